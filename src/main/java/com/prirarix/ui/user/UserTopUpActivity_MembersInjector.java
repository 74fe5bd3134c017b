/*
 * Dagger members injector for the top-up screen. The base toolbar activity's injector runs first,
 * then the top-up adapter and the DataManager are set from their providers. The adapter provider
 * is for the same nested adapter type that TopUpAdapterFactory builds.
 */
package com.prirarix.ui.user;

import com.prirarix.data.DataManager;
import com.prirarix.ui.base.BaseToolbarActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserTopUpActivity_MembersInjector implements MembersInjector<UserTopUpActivity> {
  private final MembersInjector<BaseToolbarActivity> parentInjector;
  private final Provider<UserTopUpActivity.TopUpAdapter> adapterProvider;
  private final Provider<DataManager> dataServiceProvider;

  /**
   * The constructor stores its arguments in the same order that create takes them: parent,
   * adapter, data manager.
   */
  public UserTopUpActivity_MembersInjector(MembersInjector<BaseToolbarActivity> parentInjector, Provider<UserTopUpActivity.TopUpAdapter> adapterProvider, Provider<DataManager> dataServiceProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public void injectMembers(UserTopUpActivity instance) {
    // A null instance throws at once, before the parent injector sees it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // The adapter is set before the data manager, and neither depends on the other here.
    instance.adapter = adapterProvider.get();
    instance.dataService = dataServiceProvider.get();
  }

  public static MembersInjector<UserTopUpActivity> create(MembersInjector<BaseToolbarActivity> parentInjector, Provider<UserTopUpActivity.TopUpAdapter> adapterProvider, Provider<DataManager> dataServiceProvider) {
    return new UserTopUpActivity_MembersInjector(parentInjector, adapterProvider, dataServiceProvider);
  }
}
