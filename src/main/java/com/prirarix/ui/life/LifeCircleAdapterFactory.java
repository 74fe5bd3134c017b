package com.prirarix.ui.life;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the adapter with the provided context, then injects its fields.
 */
public final class LifeCircleAdapterFactory implements Factory<LifeCircleAdapter> {
  private final MembersInjector<LifeCircleAdapter> adapterInjector;
  private final Provider<Context> contextProvider;

  public LifeCircleAdapterFactory(MembersInjector<LifeCircleAdapter> adapterInjector, Provider<Context> contextProvider) {
    assert adapterInjector != null;
    this.adapterInjector = adapterInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LifeCircleAdapter get() {
    LifeCircleAdapter instance = new LifeCircleAdapter(contextProvider.get());
    adapterInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LifeCircleAdapter> create(MembersInjector<LifeCircleAdapter> adapterInjector,
      Provider<Context> contextProvider) {
    return new LifeCircleAdapterFactory(adapterInjector, contextProvider);
  }
}
