/*
 * Click handler for the top-up control. The debouncing base class drops rapid repeat clicks before
 * doClick starts the activity's top-up.
 */
package com.prirarix.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopUpClickListener extends DebouncingOnClickListener {
  final UserTopUpActivity$$ViewBinder binder;
  final UserTopUpActivity activity;

  TopUpClickListener(UserTopUpActivity$$ViewBinder binder, UserTopUpActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    this.activity.topUp();
  }
}
