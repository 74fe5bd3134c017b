/*
 * Fills an AroundPartyActivity's injected fields. The BaseToolbarActivity injector runs first. A
 * PartyPresenter and a PartyAdapter are then taken from their providers and stored in mPresenter
 * and mAdapter. The static create method only forwards the three collaborators to the constructor.
 */
package com.prirarix.ui.main;

import com.prirarix.ui.base.BaseToolbarActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AroundPartyActivity_MembersInjector implements MembersInjector<AroundPartyActivity> {
  private final MembersInjector<BaseToolbarActivity> baseInjector;
  private final Provider<PartyPresenter> presenterProvider;
  private final Provider<AroundPartyActivity.PartyAdapter> adapterProvider;

  public AroundPartyActivity_MembersInjector(
      MembersInjector<BaseToolbarActivity> baseInjector, Provider<PartyPresenter> presenterProvider, Provider<AroundPartyActivity.PartyAdapter> adapterProvider) {
    // These checks apply only when assertions are enabled at runtime.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(AroundPartyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before this class's own fields. Whether each get() below returns a
    // new or a shared object is up to the provider.
    baseInjector.injectMembers(instance);
    instance.mPresenter = presenterProvider.get();
    instance.mAdapter = adapterProvider.get();
  }

  public static MembersInjector<AroundPartyActivity> create(
      MembersInjector<BaseToolbarActivity> baseInjector, Provider<PartyPresenter> presenterProvider, Provider<AroundPartyActivity.PartyAdapter> adapterProvider) {
    return new AroundPartyActivity_MembersInjector(baseInjector, presenterProvider, adapterProvider);
  }
}
