/*
 * Dagger members injector for the party list screen. Base toolbar activity fields are filled
 * first, then the list adapter and the presenter are set from their providers, in that order.
 */
package com.prirarix.ui.user;

import com.prirarix.ui.base.BaseToolbarActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserPartyListActivity_MembersInjector implements MembersInjector<UserPartyListActivity> {
  private final MembersInjector<BaseToolbarActivity> parentInjector;
  private final Provider<UserPartyListAdapter> adapterProvider;
  private final Provider<UserPartyListPresenter> presenterProvider;

  /**
   * The providers are stored and only called on each injection, so building the injector creates
   * no adapter or presenter.
   */
  public UserPartyListActivity_MembersInjector(MembersInjector<BaseToolbarActivity> parentInjector, Provider<UserPartyListAdapter> adapterProvider, Provider<UserPartyListPresenter> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UserPartyListActivity instance) {
    // A null instance throws immediately rather than failing partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // Neither provider's result is checked here; whatever they return is stored as it is.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<UserPartyListActivity> create(MembersInjector<BaseToolbarActivity> parentInjector, Provider<UserPartyListAdapter> adapterProvider, Provider<UserPartyListPresenter> presenterProvider) {
    return new UserPartyListActivity_MembersInjector(parentInjector, adapterProvider, presenterProvider);
  }
}
