/*
 * Dagger factory that builds a UserInfoEditAdapter. get constructs the adapter with a Context from
 * the provider, then lets the members injector fill its injected fields, so those fields are set
 * only after the constructor has run. Each get call makes a new adapter.
 */
package com.prirarix.ui.user;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoEditAdapterFactory implements Factory<UserInfoEditAdapter> {
  private final MembersInjector<UserInfoEditAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public UserInfoEditAdapterFactory(
      MembersInjector<UserInfoEditAdapter> membersInjector, Provider<Context> contextProvider) {
    // These asserts fire only when assertions are enabled. Otherwise a null is stored and fails
    // later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserInfoEditAdapter get() {
    UserInfoEditAdapter adapter = new UserInfoEditAdapter(contextProvider.get());
    membersInjector.injectMembers(adapter);
    return adapter;
  }

  public static Factory<UserInfoEditAdapter> create(
      MembersInjector<UserInfoEditAdapter> membersInjector, Provider<Context> contextProvider) {
    return new UserInfoEditAdapterFactory(membersInjector, contextProvider);
  }

}
