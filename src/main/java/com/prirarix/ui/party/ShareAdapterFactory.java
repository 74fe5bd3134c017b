/*
 * Produces PartitionForShareActivity.PartitionDishAdapter instances for Dagger. get calls
 * provideAdapter, which constructs the adapter from the provided Context and then runs the members
 * injector on it. The adapter's fields are therefore filled only after its constructor returns.
 */
package com.prirarix.ui.party;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareAdapterFactory implements Factory<PartitionForShareActivity.PartitionDishAdapter> {
  private final MembersInjector<PartitionForShareActivity.PartitionDishAdapter> adapterInjector;
  private final Provider<Context> contextProvider;

  public ShareAdapterFactory(MembersInjector<PartitionForShareActivity.PartitionDishAdapter> adapterInjector, Provider<Context> contextProvider) {  
    assert adapterInjector != null;
    this.adapterInjector = adapterInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
  }

  @Override
  public PartitionForShareActivity.PartitionDishAdapter get() {  
    return provideAdapter();  
  }

  public PartitionForShareActivity.PartitionDishAdapter provideAdapter() {
    // Each call creates a new adapter and queries the Context provider again.
    PartitionForShareActivity.PartitionDishAdapter adapter = new PartitionForShareActivity.PartitionDishAdapter(contextProvider.get());
    adapterInjector.injectMembers(adapter);
    return adapter;
  }

  /**
   * Callers obtain the factory through create, which forwards both dependencies to the constructor
   * unchanged.
   */
  public static Factory<PartitionForShareActivity.PartitionDishAdapter> create(MembersInjector<PartitionForShareActivity.PartitionDishAdapter> adapterInjector, Provider<Context> contextProvider) {  
    return new ShareAdapterFactory(adapterInjector, contextProvider);
  }
}
