/*
 * Dagger factory for the user center adapter. get constructs the adapter from the provided
 * Context, then injects its members. It returns a new instance on each call unless a scope wraps
 * this factory.
 */
package com.prirarix.ui.user;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UserCenterAdapterFactory implements Factory<UserCenterAdapter> {
  private final MembersInjector<UserCenterAdapter> parentInjector;
  private final Provider<Context> contextProvider;

  public UserCenterAdapterFactory(MembersInjector<UserCenterAdapter> parentInjector, Provider<Context> contextProvider) {  
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserCenterAdapter get() {  
    // The constructor needs the Context, and members injection must come after it because fields
    // can only be set on an object that already exists.
    UserCenterAdapter instance = new UserCenterAdapter(contextProvider.get());
    parentInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserCenterAdapter> create(MembersInjector<UserCenterAdapter> parentInjector, Provider<Context> contextProvider) {
    return new UserCenterAdapterFactory(parentInjector, contextProvider);
  }
}
