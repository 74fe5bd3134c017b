/*
 * Holds two public, assignable providers: one yields SearchDishAdapter instances and one yields
 * PartyAdapter instances.
 */
package com.prirarix.ui.main;

import javax.inject.Provider;

public final class AdapterProviders {
  public Provider<SearchDishActivity.SearchDishAdapter> searchAdapter;
  public Provider<AroundPartyActivity.PartyAdapter> aroundAdapter;
}
