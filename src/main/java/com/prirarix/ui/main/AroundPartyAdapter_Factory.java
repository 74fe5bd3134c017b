/*
 * Builds a PartyAdapter on each get(). It takes a Context from the context provider, passes it to
 * the adapter's constructor, and lets the member injector fill the remaining injected fields
 * before returning the adapter. create() is a static shortcut to the constructor.
 */
package com.prirarix.ui.main;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AroundPartyAdapter_Factory implements Factory<AroundPartyActivity.PartyAdapter> {
  private final MembersInjector<AroundPartyActivity.PartyAdapter> baseInjector;
  private final Provider<Context> contextProvider;

  public AroundPartyAdapter_Factory(MembersInjector<AroundPartyActivity.PartyAdapter> baseInjector, Provider<Context> contextProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AroundPartyActivity.PartyAdapter get() {
    AroundPartyActivity.PartyAdapter instance = new AroundPartyActivity.PartyAdapter(contextProvider.get());
    // This runs after the constructor, so any injected field is still unset while the constructor
    // executes.
    baseInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AroundPartyActivity.PartyAdapter> create(MembersInjector<AroundPartyActivity.PartyAdapter> baseInjector, Provider<Context> contextProvider) {
    return new AroundPartyAdapter_Factory(baseInjector, contextProvider);
  }
}
