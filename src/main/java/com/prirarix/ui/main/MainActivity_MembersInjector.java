/*
 * Fills a MainActivity's injected fields. The BaseMvpActivity injector runs first, then a
 * DataManager from its provider is stored in mDataManager. A null target raises
 * NullPointerException before any provider is touched. create() is a static shortcut to the
 * constructor.
 */
package com.prirarix.ui.main;

import com.prirarix.data.DataManager;
import com.prirarix.ui.base.BaseMvpActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseMvpActivity> baseInjector;
  private final Provider<DataManager> dataProvider;

  public MainActivity_MembersInjector(
      MembersInjector<BaseMvpActivity> baseInjector, Provider<DataManager> dataProvider) {
    // These assertions take effect only when enabled at runtime; otherwise the constructor stores
    // whatever it receives.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go first so that anything the base class sets up is already present when
    // mDataManager is assigned.
    baseInjector.injectMembers(instance);
    instance.mDataManager = dataProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<BaseMvpActivity> baseInjector, Provider<DataManager> dataProvider) {
    return new MainActivity_MembersInjector(baseInjector, dataProvider);
  }
}
