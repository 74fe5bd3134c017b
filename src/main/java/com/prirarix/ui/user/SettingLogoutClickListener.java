/*
 * Click handler for the settings screen's logout control. The debouncing base class drops rapid
 * repeat clicks before doClick calls the activity's logout.
 */
package com.prirarix.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingLogoutClickListener extends DebouncingOnClickListener {
  final UserSettingActivity$$ViewBinder binder;
  final UserSettingActivity activity;

  SettingLogoutClickListener(UserSettingActivity$$ViewBinder binder, UserSettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    this.activity.logout();
  }
}
