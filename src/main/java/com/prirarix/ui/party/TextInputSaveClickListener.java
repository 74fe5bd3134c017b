/*
 * A debounced click handler that calls save on the text input screen. The ButterKnife base class
 * drops rapid repeat clicks first.
 */
package com.prirarix.ui.party;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TextInputSaveClickListener extends DebouncingOnClickListener {
  final TextInputActivity$$ViewBinder binder;
  final TextInputActivity activity;

  TextInputSaveClickListener(TextInputActivity$$ViewBinder binder, TextInputActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.save();
  }
}
