/*
 * Binds the swipe refresh container and the endless recycler view after the toolbar base fields.
 * Both are looked up as required ids, so the layout must have them. unbind clears both after the
 * base binder clears its own.
 */
package com.prirarix.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;

public class UserListActivity$$ViewBinder<T extends UserListActivity> extends BaseToolbarActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.swipe_layout_view, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_layout_view, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.super_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.super_recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
