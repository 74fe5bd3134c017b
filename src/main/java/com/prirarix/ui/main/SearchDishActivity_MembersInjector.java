/*
 * Fills a SearchDishActivity's injected fields. The BaseToolbarActivity injector runs first. Then
 * a SearchDishAdapter and a DataManager are taken from their providers and stored in mAdapter and
 * mDataManager, in that order. A null target raises NullPointerException first. create() is a
 * static shortcut to the constructor.
 */
package com.prirarix.ui.main;

import com.prirarix.data.DataManager;
import com.prirarix.ui.base.BaseToolbarActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SearchDishActivity_MembersInjector implements MembersInjector<SearchDishActivity> {
  private final MembersInjector<BaseToolbarActivity> baseInjector;
  private final Provider<SearchDishActivity.SearchDishAdapter> adapterProvider;
  private final Provider<DataManager> dataProvider;

  public SearchDishActivity_MembersInjector(
      MembersInjector<BaseToolbarActivity> baseInjector, Provider<SearchDishActivity.SearchDishAdapter> adapterProvider, Provider<DataManager> dataProvider) {
    // These assertions take effect only when enabled at runtime.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public void injectMembers(SearchDishActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the adapter and data manager below.
    baseInjector.injectMembers(instance);
    instance.mAdapter = adapterProvider.get();
    // mDataManager gets the same DataManager type that MainActivity receives.
    instance.mDataManager = dataProvider.get();
  }

  public static MembersInjector<SearchDishActivity> create(
      MembersInjector<BaseToolbarActivity> baseInjector, Provider<SearchDishActivity.SearchDishAdapter> adapterProvider, Provider<DataManager> dataProvider) {
    return new SearchDishActivity_MembersInjector(baseInjector, adapterProvider, dataProvider);
  }
}
