/*
 * Reads the price dialog's text as a double, stores it as the draft's fee and refreshes the
 * activity's items; text that cannot be parsed only shows a toast.
 */
package com.prirarix.ui.party;

import android.content.DialogInterface;
import android.widget.EditText;

import com.prirarix.geo.ToastUtil;

class FillPartyInfoPriceListener implements DialogInterface.OnClickListener {
  final EditText priceEdit;
  final FillPartyInfoActivity activity;
  FillPartyInfoPriceListener(FillPartyInfoActivity activity, EditText priceEdit) {
    this.activity = activity;
    this.priceEdit = priceEdit;
  }

  @Override
  public void onClick(android.content.DialogInterface dialog, int which) {
    // Empty or non-numeric text stores no fee.
    double price;
    try {
      // For input "12.5", price becomes 12.5 and setNeedFee receives 12.5.
      price = Double.valueOf(priceEdit.getText().toString());
    } catch (NumberFormatException e) {
      ToastUtil.showToast("请输入价格");
      return;
    }
    PartyDraftManager.getInstance().setNeedFee(price);
    activity.refreshItems();
  }
}
