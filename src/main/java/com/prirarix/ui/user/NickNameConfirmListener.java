/*
 * Click handler for the nickname screen's confirm control. The debouncing base class drops rapid
 * repeat clicks before doClick calls the activity's confirm.
 */
package com.prirarix.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NickNameConfirmListener extends DebouncingOnClickListener {
  final UserNickNameActivity$$ViewBinder binder;
  final UserNickNameActivity activity;

  NickNameConfirmListener(UserNickNameActivity$$ViewBinder binder, UserNickNameActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    this.activity.confirm();
  }
}
