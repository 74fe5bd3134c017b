/*
 * Closes the given AlertDialog and starts FillPartyInfoActivity with the CHEAPER_MEAL_SHARE party
 * type when the view it is set on is tapped.
 */
package com.prirarix.ui.party;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.prirarix.data.model.PartyType;

class CheaperMealShareClickListener implements View.OnClickListener {
  final CreatePartyActivity activity;
  final AlertDialog dialog;

  CheaperMealShareClickListener(CreatePartyActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    // Dismissing before starting the next screen keeps the dialog from lingering over
    // CreatePartyActivity on return.
    dialog.dismiss();
    FillPartyInfoActivity.start(activity, PartyType.CHEAPER_MEAL_SHARE);
  }
}
