/*
 * Debounced click handler bound through RegisterActivity's view binder. Each accepted tap calls
 * RegisterActivity.register(), unlike RegisterClickListener, which targets LoginActivity.
 */
package com.prirarix.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSubmitClickListener extends DebouncingOnClickListener {
  final RegisterActivity$$ViewBinder viewBinder;
  final RegisterActivity activity;

  RegisterSubmitClickListener(RegisterActivity$$ViewBinder viewBinder, RegisterActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.register();
  }
}
