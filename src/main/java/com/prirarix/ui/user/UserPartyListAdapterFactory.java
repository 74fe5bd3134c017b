/*
 * Dagger factory for the party list adapter. get creates the adapter with the provided Context,
 * runs its members injector and returns it. Nothing is cached here, so each call gives a new
 * adapter.
 */
package com.prirarix.ui.user;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UserPartyListAdapterFactory implements Factory<UserPartyListAdapter> {
  private final MembersInjector<UserPartyListAdapter> parentInjector;
  private final Provider<Context> contextProvider;

  public UserPartyListAdapterFactory(MembersInjector<UserPartyListAdapter> parentInjector, Provider<Context> contextProvider) {  
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPartyListAdapter get() {  
    // The Context is fetched again on every get, so the adapter holds whatever Context the
    // provider supplies at that moment.
    UserPartyListAdapter instance = new UserPartyListAdapter(contextProvider.get());
    parentInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserPartyListAdapter> create(MembersInjector<UserPartyListAdapter> parentInjector, Provider<Context> contextProvider) {
    return new UserPartyListAdapterFactory(parentInjector, contextProvider);
  }
}
