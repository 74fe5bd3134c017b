/*
 * Forwards a click to CreatePartyActivity.createTheme() through ButterKnife's
 * DebouncingOnClickListener, which drops further clicks until it re-enables itself, so a quick
 * double tap reaches doClick once.
 */
package com.prirarix.ui.party;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateThemeClickListener extends DebouncingOnClickListener {
  /**
   * Kept as passed in; doClick only uses the activity.
   */
  final CreatePartyActivity$$ViewBinder binder;
  final CreatePartyActivity activity;

  CreateThemeClickListener(CreatePartyActivity$$ViewBinder binder, CreatePartyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.createTheme();
  }
}
