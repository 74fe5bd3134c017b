/*
 * Builds LoginPresenter instances for Dagger. Each get() call constructs a new presenter and
 * injects dataManager and shareApi into it before returning it.
 */
package com.prirarix.ui.login;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {

  private final MembersInjector<LoginPresenter> membersInjector;

  public LoginPresenterFactory(MembersInjector<LoginPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LoginPresenter get() {
    return newInstance();
  }

  public LoginPresenter newInstance() {
    LoginPresenter instance = new LoginPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector) {
    // create only wraps the injector; no presenter is built until get() is called.
    return new LoginPresenterFactory(membersInjector);
  }
}
