package com.prirarix.ui.login;

import com.prirarix.ui.base.BaseToolbarActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects the BaseToolbarActivity members into AccountAuthActivity, then sets its presenter.
 */
public final class AccountAuthActivity_MembersInjector implements MembersInjector<AccountAuthActivity> {
  private final MembersInjector<BaseToolbarActivity> membersInjector;
  private final Provider<AccountAuthPresenter> presenterProvider;

  public AccountAuthActivity_MembersInjector(MembersInjector<BaseToolbarActivity> membersInjector,
      Provider<AccountAuthPresenter> presenterProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AccountAuthActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AccountAuthActivity> create(MembersInjector<BaseToolbarActivity> membersInjector,
      Provider<AccountAuthPresenter> presenterProvider) {
    return new AccountAuthActivity_MembersInjector(membersInjector, presenterProvider);
  }
}
