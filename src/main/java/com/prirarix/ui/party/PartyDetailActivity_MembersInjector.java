/*
 * Performs field injection for PartyDetailActivity. Once the instance is known to be non-null, the
 * base toolbar members are injected first. The presenter and the detail adapter are then each
 * taken from their own providers and assigned. The constructor and create take the base injector,
 * presenter provider and adapter provider in that order.
 */
package com.prirarix.ui.party;

import com.prirarix.ui.base.BaseToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartyDetailActivity_MembersInjector implements MembersInjector<PartyDetailActivity> {
  private final MembersInjector<BaseToolbarActivity> baseInjector;
  private final Provider<PartyDetailPresenter> presenterProvider;
  private final Provider<PartyDetailActivity.DetailAdapter> adapterProvider;

  public PartyDetailActivity_MembersInjector(MembersInjector<BaseToolbarActivity> baseInjector, Provider<PartyDetailPresenter> presenterProvider, Provider<PartyDetailActivity.DetailAdapter> adapterProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;  
  }

  @Override
  public void injectMembers(PartyDetailActivity instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    baseInjector.injectMembers(instance);
    // The presenter and adapter come from separate providers and are not linked to each other
    // here.
    instance.presenter = presenterProvider.get();  
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<PartyDetailActivity> create(MembersInjector<BaseToolbarActivity> baseInjector, Provider<PartyDetailPresenter> presenterProvider, Provider<PartyDetailActivity.DetailAdapter> adapterProvider) {  
    return new PartyDetailActivity_MembersInjector(baseInjector, presenterProvider, adapterProvider);
  }
}
