/*
 * Injects a PartitionActivity. After a null check, it runs the BaseToolbarActivity injector on the
 * same instance, then sets the adapter field from its provider.
 */
package com.prirarix.ui.party;

import com.prirarix.ui.base.BaseToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartitionActivity_MembersInjector implements MembersInjector<PartitionActivity> {
  private final MembersInjector<BaseToolbarActivity> baseInjector;
  private final Provider<PartitionActivity.PartitionAdapter> adapterProvider;

  public PartitionActivity_MembersInjector(MembersInjector<BaseToolbarActivity> baseInjector, Provider<PartitionActivity.PartitionAdapter> adapterProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;  
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;  
  }

  @Override
  public void injectMembers(PartitionActivity instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    // Base fields are filled before the adapter, following the class hierarchy.
    baseInjector.injectMembers(instance);
    // The provider is asked once per call, so injecting the same activity twice replaces its
    // adapter.
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<PartitionActivity> create(MembersInjector<BaseToolbarActivity> baseInjector, Provider<PartitionActivity.PartitionAdapter> adapterProvider) {  
    return new PartitionActivity_MembersInjector(baseInjector, adapterProvider);
  }
}
