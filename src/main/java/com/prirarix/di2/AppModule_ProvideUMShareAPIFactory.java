/*
 * Exposes AppModule's UMShareAPI as a Dagger Factory; each get calls the module, which passes the
 * application to UMShareAPI.get.
 */
package com.prirarix.di2;

import com.umeng.socialize.UMShareAPI;

import dagger.internal.Factory;

public final class AppModule_ProvideUMShareAPIFactory implements Factory<UMShareAPI> {
  private final AppModule module;

  public AppModule_ProvideUMShareAPIFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UMShareAPI get() {  
    UMShareAPI provided = module.provideUMShareAPI();
    // A null from the share library is refused with NullPointerException instead of being
    // injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UMShareAPI> create(AppModule module) {  
    return new AppModule_ProvideUMShareAPIFactory(module);
  }
}
