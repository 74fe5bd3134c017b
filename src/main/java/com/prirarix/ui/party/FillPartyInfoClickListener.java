/*
 * Sends a click on to FillPartyInfoActivity.createParty. Extending DebouncingOnClickListener
 * suppresses rapid repeat clicks, so a quick double tap does not start creation twice.
 */
package com.prirarix.ui.party;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FillPartyInfoClickListener extends DebouncingOnClickListener {
  final FillPartyInfoActivity$$ViewBinder binder;
  final FillPartyInfoActivity activity;
  FillPartyInfoClickListener(FillPartyInfoActivity$$ViewBinder binder, FillPartyInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override 
  public void doClick(View view) {
    activity.createParty();
  }
}
