/*
 * Handles a dialog button on the party detail screen by opening the registration screen in
 * phone-binding mode, whichever button was pressed.
 */
package com.prirarix.ui.party;

import android.content.DialogInterface;

import com.prirarix.data.model.AuthType;
import com.prirarix.ui.login.RegisterActivity;

class BindPhoneClickListener implements DialogInterface.OnClickListener {
    final PartyDetailActivity activity;

    BindPhoneClickListener(PartyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RegisterActivity.start(activity, "", AuthType.BIND_PHONE);
    }
}
