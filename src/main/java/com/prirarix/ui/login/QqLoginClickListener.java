/*
 * Debounced click handler bound through LoginActivity's view binder. Each accepted tap calls
 * LoginActivity.qqLogin(), and the base class drops rapid repeat taps.
 */
package com.prirarix.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QqLoginClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder viewBinder;
  final LoginActivity activity;

  QqLoginClickListener(LoginActivity$$ViewBinder viewBinder, LoginActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.qqLogin();
  }
}
