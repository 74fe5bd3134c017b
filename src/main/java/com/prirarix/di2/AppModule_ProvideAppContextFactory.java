/*
 * Adapts AppModule's application-context method to a Dagger Factory; get delegates to the module
 * on every call, and create builds a factory around a given module.
 */
package com.prirarix.di2;

import android.content.Context;

import dagger.internal.Factory;

public final class AppModule_ProvideAppContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideAppContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    Context provided = module.provideAppContext();
    // Throwing here turns a null from the module into an immediate failure instead of a null
    // injection.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(AppModule module) {  
    return new AppModule_ProvideAppContextFactory(module);
  }
}
