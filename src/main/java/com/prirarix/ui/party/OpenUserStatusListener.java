/*
 * Launches UserStatusActivity from CreatePartyActivity in response to a dialog button press.
 */
package com.prirarix.ui.party;

import android.content.DialogInterface;
import android.content.Intent;

import com.prirarix.ui.user.UserStatusActivity;

class OpenUserStatusListener implements DialogInterface.OnClickListener {
  final CreatePartyActivity activity;

  OpenUserStatusListener(CreatePartyActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    // The button index is ignored; any button wired to this listener starts the same screen.
    activity.startActivity(new Intent(activity, UserStatusActivity.class));
  }
}
