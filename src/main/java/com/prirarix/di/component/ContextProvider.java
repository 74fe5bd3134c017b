/*
 * Turns the AppComponent's Context into a Provider for DaggerActivityComponent. Each get() reads
 * the builder's applicationComponent at call time and asks it for the Context, throwing
 * NullPointerException instead of returning null.
 */
package com.prirarix.di.component;

import android.content.Context;

import dagger.internal.Factory;

final class ContextProvider implements Factory<Context> {
  private final DaggerActivityComponent component;
  private final DaggerActivityComponent.Builder builder;

  ContextProvider(DaggerActivityComponent component, DaggerActivityComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
  }

  @Override
  public Context get() {
    return getContext();
  }

  public Context getContext() {
    // The builder, not a copied value, is consulted, so the result always reflects whichever
    // AppComponent the builder holds when get() runs.
    Context context = builder.applicationComponent.getContext();
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return context;
  }
}
