/*
 * Fills the injected fields of an AccountAuthPresenter. The BasePresenter injector first handles
 * the fields declared on the base class, and then dataManager is set from its provider.
 * AccountAuthPresenterFactory calls injectMembers right after construction.
 */
package com.prirarix.ui.login;

import dagger.MembersInjector;
import com.prirarix.data.DataManager;
import com.prirarix.ui.base.BasePresenter;

import javax.inject.Provider;

public final class AccountAuthPresenterMembersInjector implements MembersInjector<AccountAuthPresenter> {

  private final MembersInjector<BasePresenter<AccountAuthActivity>> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public AccountAuthPresenterMembersInjector(MembersInjector<BasePresenter<AccountAuthActivity>> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(AccountAuthPresenter instance) {
    // A null target fails at once with NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // The provider is asked for a DataManager on every injection, so whether presenters share one
    // depends on that provider.
    instance.dataManager = dataManagerProvider.get();
  }

  public static MembersInjector<AccountAuthPresenter> create(MembersInjector<BasePresenter<AccountAuthActivity>> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new AccountAuthPresenterMembersInjector(membersInjector, dataManagerProvider);
  }
}
