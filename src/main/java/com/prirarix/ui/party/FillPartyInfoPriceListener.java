package com.prirarix.ui.party;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Stores the typed price as the draft fee and then redraws the list.
 */
class FillPartyInfoPriceListener implements DialogInterface.OnClickListener {
  final EditText priceEdit;
  final FillPartyInfoActivity activity;
  FillPartyInfoPriceListener(FillPartyInfoActivity activity, EditText priceEdit) {
    this.activity = activity;
    this.priceEdit = priceEdit;
  }

  @Override
  public void onClick(android.content.DialogInterface dia, int wch) {
    // Double.valueOf throws NumberFormatException on empty or non-numeric text.
    double price = Double.valueOf(priceEdit.getText().toString());
    PartyDraftManager.getInstance().setNeedFee(price);
    activity.refreshItems();
  }
}
