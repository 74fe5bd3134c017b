/*
 * Binds the swipe-refresh container and the endless recycler view of UserPartyListActivity after
 * the toolbar base binder has run. unbind nulls both fields once the base unbinding is done. Both
 * lookups are required, so a layout lacking either id fails at bind time with the quoted field
 * name rather than leaving a null field for onCreate.
 */
package com.prirarix.ui.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;
import com.prirarix.ui.widget.EndlessRecyclerView;

public class UserPartyListActivity$$ViewBinder<T extends UserPartyListActivity> extends BaseToolbarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.swipe_layout_view, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.swipe_layout_view, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.super_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<EndlessRecyclerView>castView(view, R.id.super_recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
