/*
 * Dagger factory for FillPartyInfoAdapter. Each get builds a new adapter from the provided
 * Context, then runs the members injector on it before returning it. Nothing is cached here.
 */
package com.prirarix.ui.party;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FillPartyInfoAdapterFactory implements Factory<FillPartyInfoAdapter> {
  private final MembersInjector<FillPartyInfoAdapter> adapterInjector;
  private final Provider<Context> contextProvider;

  public FillPartyInfoAdapterFactory(MembersInjector<FillPartyInfoAdapter> adapterInjector, Provider<Context> contextProvider) {  
    assert adapterInjector != null;
    this.adapterInjector = adapterInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
  }

  @Override
  public FillPartyInfoAdapter get() {  
    return provideAdapter();  
  }

  public FillPartyInfoAdapter provideAdapter() {
    FillPartyInfoAdapter adapter = new FillPartyInfoAdapter(contextProvider.get());
    // Injection follows construction, so the adapter's constructor cannot use any injected field.
    adapterInjector.injectMembers(adapter);
    return adapter;
  }

  public static Factory<FillPartyInfoAdapter> create(MembersInjector<FillPartyInfoAdapter> adapterInjector, Provider<Context> contextProvider) {  
    return new FillPartyInfoAdapterFactory(adapterInjector, contextProvider);
  }
}
