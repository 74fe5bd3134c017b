/*
 * Supplies DaggerActivityComponent's DataManager binding by asking the builder's AppComponent on
 * every get(), so activity screens share the application graph's DataManager; a null result raises
 * NullPointerException instead of being injected.
 */
package com.prirarix.di.component;

import com.prirarix.data.DataManager;

import dagger.internal.Factory;

final class DataManagerProvider implements Factory<DataManager> {
  private final DaggerActivityComponent component;
  private final DaggerActivityComponent.Builder builder;

  DataManagerProvider(DaggerActivityComponent component, DaggerActivityComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
  }

  @Override
  public DataManager get() {
    return getDataManager();
  }

  public DataManager getDataManager() {
    DataManager dataManager = builder.applicationComponent.getDataManager();
    if (dataManager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return dataManager;
  }
}
