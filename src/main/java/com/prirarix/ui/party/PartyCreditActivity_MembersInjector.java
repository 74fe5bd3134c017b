/*
 * Fills a PartyCreditActivity in two steps: its BaseToolbarActivity members through the base
 * injector, then the credit adapter from adapterProvider. create builds this injector from the
 * same two dependencies.
 */
package com.prirarix.ui.party;

import com.prirarix.ui.base.BaseToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartyCreditActivity_MembersInjector implements MembersInjector<PartyCreditActivity> {
  private final MembersInjector<BaseToolbarActivity> baseInjector;
  private final Provider<PartyCreditActivity.CreditAdapter> adapterProvider;

  public PartyCreditActivity_MembersInjector(MembersInjector<BaseToolbarActivity> baseInjector, Provider<PartyCreditActivity.CreditAdapter> adapterProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;  
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;  
  }

  @Override
  public void injectMembers(PartyCreditActivity instance) {  
    // A missing activity throws NullPointerException before either provider is touched.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    baseInjector.injectMembers(instance);
    // The field is written from this class, so it must not be private in the activity.
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<PartyCreditActivity> create(MembersInjector<BaseToolbarActivity> baseInjector, Provider<PartyCreditActivity.CreditAdapter> adapterProvider) {  
    return new PartyCreditActivity_MembersInjector(baseInjector, adapterProvider);
  }
}
