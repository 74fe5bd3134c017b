/*
 * Injects a RegisterActivity. The BaseToolbarActivity injector fills the inherited fields first,
 * and then presenter is set from its provider. A null activity throws NullPointerException before
 * either step runs.
 */
package com.prirarix.ui.login;

import dagger.MembersInjector;
import com.prirarix.ui.base.BaseToolbarActivity;

import javax.inject.Provider;

public final class RegisterActivityMembersInjector implements MembersInjector<RegisterActivity> {

  private final MembersInjector<BaseToolbarActivity> membersInjector;
  private final Provider<RegisterPresenter> presenterProvider;

  public RegisterActivityMembersInjector(MembersInjector<BaseToolbarActivity> membersInjector,
      Provider<RegisterPresenter> presenterProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // The provider is queried once per injection, so injecting the same activity again may replace
    // its presenter reference.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RegisterActivity> create(MembersInjector<BaseToolbarActivity> membersInjector,
      Provider<RegisterPresenter> presenterProvider) {
    return new RegisterActivityMembersInjector(membersInjector, presenterProvider);
  }
}
