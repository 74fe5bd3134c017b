/*
 * Produces InviteUserActivity.InviteUserAdapter instances for Dagger. get delegates to
 * provideAdapter, which constructs the adapter with a Context from the provider and then fills its
 * injected fields. Every call returns a fresh adapter.
 */
package com.prirarix.ui.party;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteUserAdapterFactory implements Factory<InviteUserActivity.InviteUserAdapter> {
  private final MembersInjector<InviteUserActivity.InviteUserAdapter> adapterInjector;
  private final Provider<Context> contextProvider;

  public InviteUserAdapterFactory(MembersInjector<InviteUserActivity.InviteUserAdapter> adapterInjector, Provider<Context> contextProvider) {  
    // These asserts only run when Java assertions are enabled. Otherwise a null provider shows up
    // as a NullPointerException on the first get.
    assert adapterInjector != null;
    this.adapterInjector = adapterInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
  }

  @Override
  public InviteUserActivity.InviteUserAdapter get() {  
    return provideAdapter();  
  }

  public InviteUserActivity.InviteUserAdapter provideAdapter() {
    InviteUserActivity.InviteUserAdapter adapter = new InviteUserActivity.InviteUserAdapter(contextProvider.get());
    adapterInjector.injectMembers(adapter);
    return adapter;
  }

  public static Factory<InviteUserActivity.InviteUserAdapter> create(MembersInjector<InviteUserActivity.InviteUserAdapter> adapterInjector, Provider<Context> contextProvider) {  
    return new InviteUserAdapterFactory(adapterInjector, contextProvider);
  }
}
