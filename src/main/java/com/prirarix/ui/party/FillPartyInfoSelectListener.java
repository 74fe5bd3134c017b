/*
 * Stores a dialog pick as the draft's ticket need and refreshes the items. The index is shifted by
 * one, so the first item (which 0) stores 1 and the second stores 2.
 */
package com.prirarix.ui.party;

import android.content.DialogInterface;

class FillPartyInfoSelectListener implements DialogInterface.OnClickListener {
  final FillPartyInfoActivity activity;
  FillPartyInfoSelectListener(FillPartyInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.content.DialogInterface dialog, int which) {
    dialog.dismiss();
    PartyDraftManager.getInstance().setNeedTicket(which + 1);
    activity.refreshItems();
  }
}
