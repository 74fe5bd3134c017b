package com.prirarix.ui.login;

import dagger.MembersInjector;

import com.prirarix.data.DataManager;
import com.prirarix.ui.base.BasePresenter;

import javax.inject.Provider;

/**
 * Fills RegisterPresenter's fields: first the BasePresenter members, then dataManager.
 */
public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
  private final MembersInjector<BasePresenter<RegisterActivity>> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public RegisterPresenter_MembersInjector(MembersInjector<BasePresenter<RegisterActivity>> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    instance.dataManager = dataManagerProvider.get();
  }

  public static MembersInjector<RegisterPresenter> create(MembersInjector<BasePresenter<RegisterActivity>> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new RegisterPresenter_MembersInjector(membersInjector, dataManagerProvider);
  }
}
