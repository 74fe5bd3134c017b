/*
 * Injects a LoginActivity. BaseToolbarActivity's injector runs first for the inherited fields, and
 * then presenter is set from its provider. A null activity throws NullPointerException before
 * either step runs.
 */
package com.prirarix.ui.login;

import dagger.MembersInjector;
import com.prirarix.ui.base.BaseToolbarActivity;

import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {

  private final MembersInjector<BaseToolbarActivity> membersInjector;
  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivityMembersInjector(MembersInjector<BaseToolbarActivity> membersInjector,
      Provider<LoginPresenter> presenterProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // presenterProvider.get() is called once per injection, so injecting the same activity again
    // may replace its presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<LoginActivity> create(MembersInjector<BaseToolbarActivity> membersInjector,
      Provider<LoginPresenter> presenterProvider) {
    return new LoginActivityMembersInjector(membersInjector, presenterProvider);
  }
}
