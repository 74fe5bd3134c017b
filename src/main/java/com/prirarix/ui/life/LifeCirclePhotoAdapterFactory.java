package com.prirarix.ui.life;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the adapter with the provided context, then injects its fields.
 */
public final class LifeCirclePhotoAdapterFactory implements Factory<LifeCirclePhotoAdapter> {
  private final MembersInjector<LifeCirclePhotoAdapter> adapterInjector;
  private final Provider<Context> contextProvider;

  public LifeCirclePhotoAdapterFactory(MembersInjector<LifeCirclePhotoAdapter> adapterInjector, Provider<Context> contextProvider) {
    assert adapterInjector != null;
    this.adapterInjector = adapterInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LifeCirclePhotoAdapter get() {
    LifeCirclePhotoAdapter instance = new LifeCirclePhotoAdapter(contextProvider.get());
    adapterInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LifeCirclePhotoAdapter> create(MembersInjector<LifeCirclePhotoAdapter> adapterInjector,
      Provider<Context> contextProvider) {
    return new LifeCirclePhotoAdapterFactory(adapterInjector, contextProvider);
  }
}
