/*
 * Binds UserSettingActivity by running the UserInfoEditActivity binder first, then attaching a
 * click listener to the required logout view. unbind only defers to the parent, since this class
 * binds no fields of its own.
 */
package com.prirarix.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;

public class UserSettingActivity$$ViewBinder<T extends UserSettingActivity> extends UserInfoEditActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.logout_btn, "method 'logout'");
    view.setOnClickListener(new SettingLogoutClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
