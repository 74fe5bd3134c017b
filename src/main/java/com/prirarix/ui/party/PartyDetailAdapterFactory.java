/*
 * Dagger factory for PartyDetailActivity.DetailAdapter. Each get goes through provideAdapter,
 * which creates the adapter with the Context from contextProvider, lets adapterInjector set its
 * fields, and returns it. The factory itself holds only its two dependencies.
 */
package com.prirarix.ui.party;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartyDetailAdapterFactory implements Factory<PartyDetailActivity.DetailAdapter> {
  private final MembersInjector<PartyDetailActivity.DetailAdapter> adapterInjector;
  private final Provider<Context> contextProvider;

  public PartyDetailAdapterFactory(MembersInjector<PartyDetailActivity.DetailAdapter> adapterInjector, Provider<Context> contextProvider) {  
    // These null checks depend on Java assertions being enabled; without them a null dependency is
    // stored and fails on first use.
    assert adapterInjector != null;
    this.adapterInjector = adapterInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
  }

  @Override
  public PartyDetailActivity.DetailAdapter get() {  
    return provideAdapter();  
  }

  public PartyDetailActivity.DetailAdapter provideAdapter() {
    PartyDetailActivity.DetailAdapter adapter = new PartyDetailActivity.DetailAdapter(contextProvider.get());
    adapterInjector.injectMembers(adapter);
    return adapter;
  }

  public static Factory<PartyDetailActivity.DetailAdapter> create(MembersInjector<PartyDetailActivity.DetailAdapter> adapterInjector, Provider<Context> contextProvider) {  
    return new PartyDetailAdapterFactory(adapterInjector, contextProvider);
  }
}
