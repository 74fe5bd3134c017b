/*
 * Opens the registration screen in BIND_PHONE mode for CreatePartyActivity when a dialog button
 * that uses this listener is pressed.
 */
package com.prirarix.ui.party;

import android.content.DialogInterface;

import com.prirarix.data.model.AuthType;
import com.prirarix.ui.login.RegisterActivity;

class BindPhoneDialogListener implements DialogInterface.OnClickListener {
  final CreatePartyActivity activity;

  BindPhoneDialogListener(CreatePartyActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    // The which argument is ignored, so every button sharing this listener opens the same screen
    // with an empty string argument.
    RegisterActivity.start(activity, "", AuthType.BIND_PHONE);
  }
}
