/*
 * Handles a dialog button on the party detail screen by opening the user top-up screen with a
 * plain intent carrying no extras, whichever button was pressed.
 */
package com.prirarix.ui.party;

import android.content.DialogInterface;
import android.content.Intent;

import com.prirarix.ui.user.UserTopUpActivity;

class TopUpClickListener implements DialogInterface.OnClickListener {
    final PartyDetailActivity activity;

    TopUpClickListener(PartyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(activity, UserTopUpActivity.class));
    }
}
