/*
 * Binds the swipe layout and the recycler view of UserDetailActivity after the base binder runs,
 * and clears both after the base unbind. Both ids are required: findRequiredView fails with the
 * quoted description if one is missing from the layout, and castView fails if a view has the wrong
 * type.
 */
package com.prirarix.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;

public class UserDetailActivity$$ViewBinder<T extends UserDetailActivity> extends BaseToolbarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.swipe_layout_view, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipe_layout_view, "field 'mSwipeLayout'");
    view = finder.findRequiredView(source, R.id.super_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.super_recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    // The base unbind runs first, following the same order as bind.
    super.unbind(target);

    target.mSwipeLayout = null;
    target.mRecyclerView = null;
  }
}
