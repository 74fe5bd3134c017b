/*
 * Binds the status container LinearLayout of UserStatusActivity after the toolbar base binder, and
 * clears it in unbind after the base unbinding. The container must exist in the layout, because
 * onCreate adds every status row to it.
 */
package com.prirarix.ui.user;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;

public class UserStatusActivity$$ViewBinder<T extends UserStatusActivity> extends BaseToolbarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.user_status, "field 'mLinearLayout'");
    target.mLinearLayout = finder.<LinearLayout>castView(view, R.id.user_status, "field 'mLinearLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mLinearLayout = null;
  }
}
