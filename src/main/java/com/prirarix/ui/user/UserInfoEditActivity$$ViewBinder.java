/*
 * Binds and releases the activity's recycler view field. bind first lets the toolbar base binder
 * fill its own fields, then looks up the recycler view by its required id, so the layout must
 * contain it. unbind clears the field after the base binder clears its fields.
 */
package com.prirarix.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;

public class UserInfoEditActivity$$ViewBinder<T extends UserInfoEditActivity> extends BaseToolbarActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.user_center_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.user_center_recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
  }
}
