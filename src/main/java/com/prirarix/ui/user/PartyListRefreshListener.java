/*
 * A swipe refresh reloads the current party type from page 0 and marks the load as a refresh.
 */
package com.prirarix.ui.user;

import android.support.v4.widget.SwipeRefreshLayout;

class PartyListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final UserPartyListActivity activity;

  PartyListRefreshListener(UserPartyListActivity activity) {
    this.activity = activity;
  }

  @Override public void onRefresh() {
    this.activity.loadParties(this.activity.partyType, 0, true);
  }
}
