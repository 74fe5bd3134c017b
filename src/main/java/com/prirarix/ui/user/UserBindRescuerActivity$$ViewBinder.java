/*
 * Binds and releases the RecyclerView field of UserBindRescuerActivity, layered over the views the
 * toolbar base binder handles.
 */
package com.prirarix.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;

public class UserBindRescuerActivity$$ViewBinder<T extends UserBindRescuerActivity> extends BaseToolbarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so its views are bound before this class's field.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws with the quoted description if the layout has no
    // user_center_recycler_view.
    view = finder.findRequiredView(source, R.id.user_center_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.user_center_recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
  }
}
