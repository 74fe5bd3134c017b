/*
 * Builds AccountAuthPresenter instances for Dagger. Each get() call constructs a new presenter and
 * runs the members injector on it, so dataManager is filled before the presenter is returned.
 */
package com.prirarix.ui.login;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AccountAuthPresenterFactory implements Factory<AccountAuthPresenter> {

  private final MembersInjector<AccountAuthPresenter> membersInjector;

  public AccountAuthPresenterFactory(MembersInjector<AccountAuthPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AccountAuthPresenter get() {
    return newInstance();
  }

  public AccountAuthPresenter newInstance() {
    // The constructor leaves dataManager unset, and only the injection on the next line fills it.
    AccountAuthPresenter instance = new AccountAuthPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AccountAuthPresenter> create(MembersInjector<AccountAuthPresenter> membersInjector) {
    return new AccountAuthPresenterFactory(membersInjector);
  }
}
