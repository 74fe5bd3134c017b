package com.prirarix.ui.party;

import android.content.DialogInterface;

/**
 * The selected dialog index is stored as the party goal without any mapping.
 */
class FillPartyInfoChoiceListener implements DialogInterface.OnClickListener {
  final FillPartyInfoActivity activity;
  FillPartyInfoChoiceListener(FillPartyInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.content.DialogInterface dia, int wch) {
    dia.dismiss();
    PartyDraftManager.getInstance().setPartyGoal(wch);
    activity.refreshItems();
  }
}
