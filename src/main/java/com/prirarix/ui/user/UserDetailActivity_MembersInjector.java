/*
 * Dagger members injector for the user detail screen. After the base toolbar activity's injector
 * runs, it sets the data manager and then the detail adapter from their providers, in that fixed
 * order.
 */
package com.prirarix.ui.user;

import com.prirarix.data.DataManager;
import com.prirarix.ui.base.BaseToolbarActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserDetailActivity_MembersInjector implements MembersInjector<UserDetailActivity> {
  private final MembersInjector<BaseToolbarActivity> parentInjector;
  private final Provider<DataManager> dataServiceProvider;
  private final Provider<UserDetailActivity.UserDetailAdapter> adapterProvider;

  public UserDetailActivity_MembersInjector(MembersInjector<BaseToolbarActivity> parentInjector, Provider<DataManager> dataServiceProvider, Provider<UserDetailActivity.UserDetailAdapter> adapterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(UserDetailActivity instance) {
    // A null instance throws at once with a descriptive message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // The DataManager provider fills the field named userService, not a field named after the
    // provider.
    instance.userService = dataServiceProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<UserDetailActivity> create(MembersInjector<BaseToolbarActivity> parentInjector, Provider<DataManager> dataServiceProvider, Provider<UserDetailActivity.UserDetailAdapter> adapterProvider) {
    return new UserDetailActivity_MembersInjector(parentInjector, dataServiceProvider, adapterProvider);
  }
}
