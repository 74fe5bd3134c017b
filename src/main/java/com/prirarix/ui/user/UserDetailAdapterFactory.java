/*
 * Dagger factory for the user detail adapter, a type nested in the detail activity. get constructs
 * the adapter with the provided Context, then injects its members before returning it.
 */
package com.prirarix.ui.user;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UserDetailAdapterFactory implements Factory<UserDetailActivity.UserDetailAdapter> {
  private final MembersInjector<UserDetailActivity.UserDetailAdapter> parentInjector;
  private final Provider<Context> contextProvider;

  public UserDetailAdapterFactory(MembersInjector<UserDetailActivity.UserDetailAdapter> parentInjector, Provider<Context> contextProvider) {  
    // These null checks are assertions and only run when assertions are enabled. In a normal run,
    // a null provider shows up only when get is called.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDetailActivity.UserDetailAdapter get() {  
    UserDetailActivity.UserDetailAdapter instance = new UserDetailActivity.UserDetailAdapter(contextProvider.get());
    parentInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserDetailActivity.UserDetailAdapter> create(MembersInjector<UserDetailActivity.UserDetailAdapter> parentInjector, Provider<Context> contextProvider) {
    return new UserDetailAdapterFactory(parentInjector, contextProvider);
  }
}
