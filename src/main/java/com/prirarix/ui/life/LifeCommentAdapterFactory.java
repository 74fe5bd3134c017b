package com.prirarix.ui.life;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the adapter with the provided context, then injects its fields.
 */
public final class LifeCommentAdapterFactory implements Factory<LifeCommentAdapter> {
  private final MembersInjector<LifeCommentAdapter> adapterInjector;
  private final Provider<Context> contextProvider;

  public LifeCommentAdapterFactory(MembersInjector<LifeCommentAdapter> adapterInjector, Provider<Context> contextProvider) {
    assert adapterInjector != null;
    this.adapterInjector = adapterInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LifeCommentAdapter get() {
    LifeCommentAdapter instance = new LifeCommentAdapter(contextProvider.get());
    adapterInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LifeCommentAdapter> create(MembersInjector<LifeCommentAdapter> adapterInjector,
      Provider<Context> contextProvider) {
    return new LifeCommentAdapterFactory(adapterInjector, contextProvider);
  }
}
