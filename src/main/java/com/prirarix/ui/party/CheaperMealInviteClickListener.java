/*
 * Handles a tap inside an AlertDialog owned by CreatePartyActivity: it closes that dialog, then
 * opens FillPartyInfoActivity for the CHEAPER_MEAL_INVITE party type.
 */
package com.prirarix.ui.party;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.prirarix.data.model.PartyType;

class CheaperMealInviteClickListener implements View.OnClickListener {
  final CreatePartyActivity activity;
  final AlertDialog dialog;

  CheaperMealInviteClickListener(CreatePartyActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    // The dialog is dismissed first so it is not still showing when the user comes back to
    // CreatePartyActivity.
    dialog.dismiss();
    FillPartyInfoActivity.start(activity, PartyType.CHEAPER_MEAL_INVITE);
  }
}
