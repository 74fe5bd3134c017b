/*
 * Creates PartitionActivity.PartitionAdapter objects for Dagger. provideAdapter, reached through
 * get, passes the provider's Context to the adapter constructor and then hands the adapter to the
 * members injector. Injected fields are therefore set only after the constructor has run, and no
 * instance is kept between calls.
 */
package com.prirarix.ui.party;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartitionAdapterFactory implements Factory<PartitionActivity.PartitionAdapter> {
  private final MembersInjector<PartitionActivity.PartitionAdapter> adapterInjector;
  private final Provider<Context> contextProvider;

  public PartitionAdapterFactory(MembersInjector<PartitionActivity.PartitionAdapter> adapterInjector, Provider<Context> contextProvider) {  
    assert adapterInjector != null;
    this.adapterInjector = adapterInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
  }

  @Override
  public PartitionActivity.PartitionAdapter get() {  
    return provideAdapter();  
  }

  public PartitionActivity.PartitionAdapter provideAdapter() {
    PartitionActivity.PartitionAdapter adapter = new PartitionActivity.PartitionAdapter(contextProvider.get());
    adapterInjector.injectMembers(adapter);
    return adapter;
  }

  /**
   * Static entry point that wraps both dependencies and adds no checks beyond the constructor's
   * asserts.
   */
  public static Factory<PartitionActivity.PartitionAdapter> create(MembersInjector<PartitionActivity.PartitionAdapter> adapterInjector, Provider<Context> contextProvider) {  
    return new PartitionAdapterFactory(adapterInjector, contextProvider);
  }
}
