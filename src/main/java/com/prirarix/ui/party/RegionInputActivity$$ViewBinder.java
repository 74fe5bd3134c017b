/*
 * Binds RegionInputActivity's recycler view and swipe refresh layout after the base toolbar
 * binder, and clears both on unbind. The search input is not bound here; the activity looks it up
 * in onCreate.
 */
package com.prirarix.ui.party;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;
import com.prirarix.ui.widget.EndlessRecyclerView;

public class RegionInputActivity$$ViewBinder<T extends RegionInputActivity> extends BaseToolbarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.super_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.super_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_layout_view, "field 'mSwipeLayoutView'");
    target.mSwipeLayoutView = finder.castView(view, R.id.swipe_layout_view, "field 'mSwipeLayoutView'");
  }

  /**
   * Unbind nulls the references so a destroyed activity's views are no longer held.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
    target.mSwipeLayoutView = null;

  }
}
