/*
 * Starts UserStatusActivity from CreatePartyActivity when the dialog button this listener is
 * attached to is pressed.
 */
package com.prirarix.ui.party;

import android.content.DialogInterface;
import android.content.Intent;

import com.prirarix.ui.user.UserStatusActivity;

class OpenUserStatusDialogListener implements DialogInterface.OnClickListener {
  final CreatePartyActivity activity;

  OpenUserStatusDialogListener(CreatePartyActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    // The activity is the Intent's Context and the starter, so no FLAG_ACTIVITY_NEW_TASK is
    // needed; which is not checked.
    activity.startActivity(new Intent(activity, UserStatusActivity.class));
  }
}
