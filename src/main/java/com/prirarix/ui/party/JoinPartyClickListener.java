/*
 * Click handler for the join button on the party detail screen that calls joinParty. The
 * ButterKnife base class drops rapid repeat clicks.
 */
package com.prirarix.ui.party;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JoinPartyClickListener extends DebouncingOnClickListener {
    final PartyDetailActivity$$ViewBinder binder;
    final PartyDetailActivity activity;

    JoinPartyClickListener(PartyDetailActivity$$ViewBinder binder, PartyDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.joinParty();
    }
}
