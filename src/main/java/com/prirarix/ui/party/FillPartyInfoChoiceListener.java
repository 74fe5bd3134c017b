/*
 * Handles a single-choice dialog pick: it closes the dialog, stores the chosen index as the
 * draft's party goal, then redraws the activity's items.
 */
package com.prirarix.ui.party;

import android.content.DialogInterface;

class FillPartyInfoChoiceListener implements DialogInterface.OnClickListener {
  final FillPartyInfoActivity activity;
  FillPartyInfoChoiceListener(FillPartyInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.content.DialogInterface dialog, int which) {
    dialog.dismiss();
    PartyDraftManager.getInstance().setPartyGoal(which);
    activity.refreshItems();
  }
}
