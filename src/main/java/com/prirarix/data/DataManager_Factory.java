/*
 * Dagger factory: each get() asks the provider for an ApiService and builds a new DataManager, so
 * singleton scoping must come from the component that wraps this factory. create() is the static
 * entry point.
 */
package com.prirarix.data;

import com.prirarix.data.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<ApiService> apiServiceProvider;

  public DataManager_Factory(Provider<ApiService> apiServiceProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails on the
    // first get().
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DataManager get() {
    return new DataManager(apiServiceProvider.get());
  }

  public static Factory<DataManager> create(Provider<ApiService> apiServiceProvider) {
    return new DataManager_Factory(apiServiceProvider);
  }
}
