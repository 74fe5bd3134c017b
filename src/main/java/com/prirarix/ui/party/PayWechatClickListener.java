/*
 * A debounced click handler that calls choiceWepay on the payment screen. The ButterKnife base
 * class drops rapid repeat clicks first.
 */
package com.prirarix.ui.party;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayWechatClickListener extends DebouncingOnClickListener {
  final PayActivity$$ViewBinder binder;
  final PayActivity activity;

  PayWechatClickListener(PayActivity$$ViewBinder binder, PayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.choiceWepay();
  }
}
