/*
 * Builds a SearchDishAdapter on each get(). A Context from the context provider goes to the
 * adapter's constructor, then the member injector fills the remaining injected fields before the
 * adapter is returned. create() is a static shortcut to the constructor.
 */
package com.prirarix.ui.main;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SearchDishAdapter_Factory implements Factory<SearchDishActivity.SearchDishAdapter> {
  private final MembersInjector<SearchDishActivity.SearchDishAdapter> adapterInjector;
  private final Provider<Context> contextProvider;

  public SearchDishAdapter_Factory(MembersInjector<SearchDishActivity.SearchDishAdapter> adapterInjector, Provider<Context> contextProvider) {
    assert adapterInjector != null;
    this.adapterInjector = adapterInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchDishActivity.SearchDishAdapter get() {
    SearchDishActivity.SearchDishAdapter instance = new SearchDishActivity.SearchDishAdapter(contextProvider.get());
    // This runs after construction, so injected fields are not yet available inside the adapter's
    // constructor.
    adapterInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SearchDishActivity.SearchDishAdapter> create(MembersInjector<SearchDishActivity.SearchDishAdapter> adapterInjector, Provider<Context> contextProvider) {
    return new SearchDishAdapter_Factory(adapterInjector, contextProvider);
  }
}
