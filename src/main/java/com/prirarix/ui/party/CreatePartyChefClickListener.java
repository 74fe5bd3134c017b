/*
 * A debounced click handler that calls createChef on the party-creation screen. The ButterKnife
 * base class drops rapid repeat clicks first.
 */
package com.prirarix.ui.party;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreatePartyChefClickListener extends DebouncingOnClickListener {
  final CreatePartyActivity$$ViewBinder binder;
  final CreatePartyActivity activity;

  CreatePartyChefClickListener(CreatePartyActivity$$ViewBinder binder, CreatePartyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.createChef();
  }
}
