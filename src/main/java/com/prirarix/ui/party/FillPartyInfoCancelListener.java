/*
 * Dialog button handler that closes FillPartyInfoActivity whatever button or item was pressed,
 * because which is ignored.
 */
package com.prirarix.ui.party;

import android.content.DialogInterface;

class FillPartyInfoCancelListener implements DialogInterface.OnClickListener {
  final FillPartyInfoActivity activity;
  FillPartyInfoCancelListener(FillPartyInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.content.DialogInterface dialog, int which) {
    activity.finish();
  }
}
