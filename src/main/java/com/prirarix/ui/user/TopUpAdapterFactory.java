/*
 * Dagger factory for the top-up screen's adapter. Each get builds a new adapter from the current
 * Context, then runs the members injector on it so its injected fields are filled before it is
 * returned.
 */
package com.prirarix.ui.user;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TopUpAdapterFactory implements Factory<UserTopUpActivity.TopUpAdapter> {
  private final MembersInjector<UserTopUpActivity.TopUpAdapter> parentInjector;
  private final Provider<Context> contextProvider;

  public TopUpAdapterFactory(MembersInjector<UserTopUpActivity.TopUpAdapter> parentInjector, Provider<Context> contextProvider) {  
    // Asserts run only when assertions are enabled. Without them, a null argument is stored here
    // and fails later, in get.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserTopUpActivity.TopUpAdapter get() {  
    UserTopUpActivity.TopUpAdapter instance = new UserTopUpActivity.TopUpAdapter(contextProvider.get());
    parentInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserTopUpActivity.TopUpAdapter> create(MembersInjector<UserTopUpActivity.TopUpAdapter> parentInjector, Provider<Context> contextProvider) {
    return new TopUpAdapterFactory(parentInjector, contextProvider);
  }
}
