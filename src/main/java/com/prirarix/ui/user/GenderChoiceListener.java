/*
 * Saves the gender picked in a single-choice dialog through the edit screen's presenter, passing
 * the raw item index.
 */
package com.prirarix.ui.user;

import android.content.DialogInterface;

class GenderChoiceListener implements DialogInterface.OnClickListener {
  final UserInfoEditActivity activity;

  GenderChoiceListener(UserInfoEditActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    this.activity.presenter.saveGender(which);
  }
}
