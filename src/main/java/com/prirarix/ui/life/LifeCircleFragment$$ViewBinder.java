package com.prirarix.ui.life;

import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;

/**
 * Binds the feed's refresh layout and list; both are required in the layout.
 */
public class LifeCircleFragment$$ViewBinder<T extends LifeCircleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.life_swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.life_swipe_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.life_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.life_recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
