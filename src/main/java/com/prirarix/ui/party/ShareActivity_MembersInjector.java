/*
 * Member injector for PartitionForShareActivity. It checks the instance, applies the
 * BaseToolbarActivity injector to it, then stores a PartitionDishAdapter from the provider in its
 * adapter field.
 */
package com.prirarix.ui.party;

import com.prirarix.ui.base.BaseToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareActivity_MembersInjector implements MembersInjector<PartitionForShareActivity> {
  private final MembersInjector<BaseToolbarActivity> baseInjector;
  private final Provider<PartitionForShareActivity.PartitionDishAdapter> adapterProvider;

  public ShareActivity_MembersInjector(MembersInjector<BaseToolbarActivity> baseInjector, Provider<PartitionForShareActivity.PartitionDishAdapter> adapterProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;  
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;  
  }

  @Override
  public void injectMembers(PartitionForShareActivity instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    // Superclass members go first; the screen's own adapter is set only after that.
    baseInjector.injectMembers(instance);
    instance.adapter = adapterProvider.get();
  }

  /**
   * Static factory returning a new injector around the given base injector and adapter provider.
   */
  public static MembersInjector<PartitionForShareActivity> create(MembersInjector<BaseToolbarActivity> baseInjector, Provider<PartitionForShareActivity.PartitionDishAdapter> adapterProvider) {  
    return new ShareActivity_MembersInjector(baseInjector, adapterProvider);
  }
}
