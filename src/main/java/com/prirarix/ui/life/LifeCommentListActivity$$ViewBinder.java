package com.prirarix.ui.life;

import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;

/**
 * Binds the refresh layout, list and reply bar after the toolbar.
 */
public class LifeCommentListActivity$$ViewBinder<T extends LifeCommentListActivity> extends BaseToolbarActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.life_swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.life_swipe_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.life_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.life_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.life_reply_button, "field 'mReplyButton'");
    target.mReplyButton = finder.castView(view, R.id.life_reply_button, "field 'mReplyButton'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mReplyButton = null;
  }
}
