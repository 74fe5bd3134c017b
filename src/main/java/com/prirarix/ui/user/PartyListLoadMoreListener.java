/*
 * When the endless list reaches its end, loads the next page of parties for the current type. The
 * load appends to the list rather than refreshing it.
 */
package com.prirarix.ui.user;

import com.prirarix.ui.widget.EndlessRecyclerView;

class PartyListLoadMoreListener implements EndlessRecyclerView.OnLoadMoreListener {
  final UserPartyListActivity activity;

  PartyListLoadMoreListener(UserPartyListActivity activity) {
    this.activity = activity;
  }

  @Override public boolean onLoadMore() {
    this.activity.loadParties(this.activity.partyType, this.activity.pageNo + 1, false);
    return true;
  }
}
