/*
 * Builds a PartyPresenter on each get(). It takes a DataManager from its provider for the
 * constructor, then runs the member injector on the new presenter before returning it. create() is
 * a static shortcut to the constructor.
 */
package com.prirarix.ui.main;

import com.prirarix.data.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PartyPresenter_Factory implements Factory<PartyPresenter> {
  private final MembersInjector<PartyPresenter> presenterInjector;
  private final Provider<DataManager> dataProvider;

  public PartyPresenter_Factory(MembersInjector<PartyPresenter> presenterInjector, Provider<DataManager> dataProvider) {
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public PartyPresenter get() {
    PartyPresenter instance = new PartyPresenter(dataProvider.get());
    // This runs after construction, so the constructor-supplied DataManager is already set when
    // the other members are injected.
    presenterInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PartyPresenter> create(MembersInjector<PartyPresenter> presenterInjector, Provider<DataManager> dataProvider) {
    return new PartyPresenter_Factory(presenterInjector, dataProvider);
  }
}
