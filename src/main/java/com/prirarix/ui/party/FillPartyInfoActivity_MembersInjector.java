/*
 * Fills FillPartyInfoActivity's injected fields for Dagger. injectMembers first runs the
 * BaseToolbarActivity injector, then sets the adapter and the repository from their providers.
 */
package com.prirarix.ui.party;

import com.prirarix.data.DataManager;
import com.prirarix.ui.base.BaseToolbarActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FillPartyInfoActivity_MembersInjector implements MembersInjector<FillPartyInfoActivity> {
  private final MembersInjector<BaseToolbarActivity> baseMembersInjector;
  private final Provider<FillPartyInfoAdapter> fillPartyInfoAdapterProvider;
  private final Provider<DataManager> repositoryProvider;

  public FillPartyInfoActivity_MembersInjector(
      MembersInjector<BaseToolbarActivity> baseMembersInjector,
      Provider<FillPartyInfoAdapter> fillPartyInfoAdapterProvider,
      Provider<DataManager> repositoryProvider) {  
    // These asserts only run when the JVM has assertions enabled; otherwise null arguments are
    // accepted here and fail later, during injection.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert fillPartyInfoAdapterProvider != null;
    this.fillPartyInfoAdapterProvider = fillPartyInfoAdapterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(FillPartyInfoActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first so superclass state is in place before this class's fields. Each call
    // asks the providers again, so a provider without a scope yields new instances on every
    // injection.
    baseMembersInjector.injectMembers(instance);
    instance.adapter = fillPartyInfoAdapterProvider.get();
    instance.repository = repositoryProvider.get();
  }

  public static MembersInjector<FillPartyInfoActivity> create(
      MembersInjector<BaseToolbarActivity> baseMembersInjector,
      Provider<FillPartyInfoAdapter> fillPartyInfoAdapterProvider,
      Provider<DataManager> repositoryProvider) {  
    return new FillPartyInfoActivity_MembersInjector(
        baseMembersInjector, fillPartyInfoAdapterProvider, repositoryProvider);
  }
}
