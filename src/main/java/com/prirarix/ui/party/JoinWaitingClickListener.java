/*
 * Handles a dialog button by switching the party detail screen's join area to a light blue
 * background and setting its text to the waiting-to-start label.
 */
package com.prirarix.ui.party;

import android.content.DialogInterface;

import com.prirarix.R;

class JoinWaitingClickListener implements DialogInterface.OnClickListener {
    final PartyDetailActivity activity;

    JoinWaitingClickListener(PartyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.mPartyJoinBg.setBackgroundColor(activity.getResources().getColor(R.color.blue_light));
        activity.mPartyJoinText.setText("等待开始");
    }
}
