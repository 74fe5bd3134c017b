/*
 * A debounced click handler that calls commit on the complaint screen. The ButterKnife base class
 * drops rapid repeat clicks first.
 */
package com.prirarix.ui.party;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ComplainCommitClickListener extends DebouncingOnClickListener {
  final ComplainActivity$$ViewBinder binder;
  final ComplainActivity activity;

  ComplainCommitClickListener(ComplainActivity$$ViewBinder binder, ComplainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.commit();
  }
}
