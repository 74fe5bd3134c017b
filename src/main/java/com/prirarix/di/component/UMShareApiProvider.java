/*
 * Bridges the share API from the AppComponent into DaggerActivityComponent: each get() reads the
 * builder's applicationComponent, fetches the API and throws NullPointerException if it comes back
 * null.
 */
package com.prirarix.di.component;

import com.umeng.socialize.UMShareAPI;

import dagger.internal.Factory;

final class UMShareApiProvider implements Factory<UMShareAPI> {
  private final DaggerActivityComponent component;
  private final DaggerActivityComponent.Builder builder;

  UMShareApiProvider(DaggerActivityComponent component, DaggerActivityComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
  }

  @Override
  public UMShareAPI get() {
    return getUMShareApi();
  }

  public UMShareAPI getUMShareApi() {
    // Called on each get(); any reuse of one instance depends on the AppComponent's scoped
    // provider, not on this class.
    UMShareAPI api = builder.applicationComponent.getUMShareApi();
    if (api == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return api;
  }
}
