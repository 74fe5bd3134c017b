/*
 * Exposes AppModule's ApiService as a Dagger Factory; this class keeps no cache, so a single
 * shared instance comes from the component's Singleton scoping, not from get.
 */
package com.prirarix.di2;

import com.prirarix.data.api.ApiService;

import dagger.internal.Factory;

public final class AppModule_ProvideDataServiceFactory implements Factory<ApiService> {
  private final AppModule module;

  public AppModule_ProvideDataServiceFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ApiService get() {  
    ApiService provided = module.provideDataService();
    // A null service is refused with NullPointerException rather than injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ApiService> create(AppModule module) {  
    return new AppModule_ProvideDataServiceFactory(module);
  }
}
