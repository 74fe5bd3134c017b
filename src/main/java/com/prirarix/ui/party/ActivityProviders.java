package com.prirarix.ui.party;

/**
 * Holds one adapter provider for each party screen. Any provider field may still be null until it
 * is assigned.
 */
public final class ActivityProviders {
  public javax.inject.Provider<PartyCreditActivity.CreditAdapter> partyCreditActivityProvider;

  public javax.inject.Provider<PartyDetailActivity.DetailAdapter> partyDetailActivityProvider;

  public javax.inject.Provider<PartitionActivity.PartitionAdapter> partitionActivityProvider;

  public javax.inject.Provider<InviteUserActivity.InviteUserAdapter> inviteUserActivityProvider;

  public javax.inject.Provider<PartitionForShareActivity.PartitionDishAdapter> partitionForShareActivityProvider;

  public javax.inject.Provider<RegionInputActivity.RegionTipAdapter> regionInputActivityProvider;
}
