/*
 * Dagger members injector for the ticket screen. Its parent injector is for UserListActivity
 * rather than the base toolbar activity, so the list screen's fields are filled first and then the
 * DataManager field is set.
 */
package com.prirarix.ui.user;

import com.prirarix.data.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserTicketActivity_MembersInjector implements MembersInjector<UserTicketActivity> {
  private final MembersInjector<UserListActivity> parentInjector;
  private final Provider<DataManager> dataServiceProvider;

  public UserTicketActivity_MembersInjector(MembersInjector<UserListActivity> parentInjector, Provider<DataManager> dataServiceProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public void injectMembers(UserTicketActivity instance) {
    // Throws on null before the parent injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.dataService = dataServiceProvider.get();
  }

  public static MembersInjector<UserTicketActivity> create(MembersInjector<UserListActivity> parentInjector, Provider<DataManager> dataServiceProvider) {
    return new UserTicketActivity_MembersInjector(parentInjector, dataServiceProvider);
  }
}
