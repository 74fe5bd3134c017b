/*
 * Holds six public Provider fields, one for each adapter type nested in the party screens'
 * activities, so code given this holder can get adapter instances; nothing here sets or reads
 * them.
 */
package com.prirarix.ui.party;

public final class ActivityProviders {
  public javax.inject.Provider<PartyCreditActivity.CreditAdapter> creditAdapterProvider;

  public javax.inject.Provider<PartyDetailActivity.DetailAdapter> detailAdapterProvider;

  public javax.inject.Provider<PartitionActivity.PartitionAdapter> partitionAdapterProvider;

  public javax.inject.Provider<InviteUserActivity.InviteUserAdapter> inviteUserAdapterProvider;

  public javax.inject.Provider<PartitionForShareActivity.PartitionDishAdapter> partitionDishAdapterProvider;

  public javax.inject.Provider<RegionInputActivity.RegionTipAdapter> regionTipAdapterProvider;
}
