/*
 * Supplies PartyCreditActivity.CreditAdapter instances. provideAdapter builds one around the
 * provided Context and applies the members injector before returning it, and get simply forwards
 * there.
 */
package com.prirarix.ui.party;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartyCreditAdapterFactory implements Factory<PartyCreditActivity.CreditAdapter> {
  private final MembersInjector<PartyCreditActivity.CreditAdapter> adapterInjector;
  private final Provider<Context> contextProvider;

  public PartyCreditAdapterFactory(MembersInjector<PartyCreditActivity.CreditAdapter> adapterInjector, Provider<Context> contextProvider) {  
    assert adapterInjector != null;
    this.adapterInjector = adapterInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
  }

  @Override
  public PartyCreditActivity.CreditAdapter get() {  
    return provideAdapter();  
  }

  /**
   * This method keeps no instance; each call asks the Context provider again and constructs a new
   * adapter.
   */
  public PartyCreditActivity.CreditAdapter provideAdapter() {
    PartyCreditActivity.CreditAdapter adapter = new PartyCreditActivity.CreditAdapter(contextProvider.get());
    // Injection comes second, so the adapter exists before its fields are filled and its
    // constructor sees none of them.
    adapterInjector.injectMembers(adapter);
    return adapter;
  }

  public static Factory<PartyCreditActivity.CreditAdapter> create(MembersInjector<PartyCreditActivity.CreditAdapter> adapterInjector, Provider<Context> contextProvider) {  
    return new PartyCreditAdapterFactory(adapterInjector, contextProvider);
  }
}
