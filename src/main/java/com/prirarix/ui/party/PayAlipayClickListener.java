/*
 * A debounced click handler that calls choiceAlipay on the payment screen. The ButterKnife base
 * class drops rapid repeat clicks first.
 */
package com.prirarix.ui.party;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayAlipayClickListener extends DebouncingOnClickListener {
  final PayActivity$$ViewBinder binder;
  final PayActivity activity;

  PayAlipayClickListener(PayActivity$$ViewBinder binder, PayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.choiceAlipay();
  }
}
