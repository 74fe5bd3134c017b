/*
 * Handles a choice from a dialog about one party member: it closes the dialog, then opens a screen
 * based on the chosen index.
 */
package com.prirarix.ui.party;

import android.content.DialogInterface;

import com.prirarix.data.model.User;
import com.prirarix.ui.user.UserDetailActivity;

class UserActionClickListener implements DialogInterface.OnClickListener {
    final PartyDetailActivity activity;
    final User user;

    UserActionClickListener(PartyDetailActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // Index 0 opens the user's profile. Any other index, such as 1, opens the complaint screen
        // for that user in the current party, so activity.partyInfo must already be set.
        if (which == 0) {
            UserDetailActivity.start(activity, user.UserId);
        } else {
            ComplainActivity.start(activity, user.UserId, activity.partyInfo.PartyId);
        }
    }
}
