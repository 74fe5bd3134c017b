package com.prirarix.ui.life;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.prirarix.R;
import com.prirarix.data.model.LifeCircleComment;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.ui.base.BasePresenter;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.prirarix.ui.widget.EndlessRecyclerView;

import java.util.List;

import javax.inject.Inject;

/**
 * Comments of one post, reloaded whenever the screen comes back so a sent reply shows; the reply
 * bar opens LifePostCommentActivity.
 */
public class LifeCommentListActivity extends BaseToolbarActivity {
  static final String EXTRA_POST_ID = "post_id";

  @Inject LifeCommentPresenter presenter;

  @Inject LifeCommentAdapter adapter;

  @Bind(R.id.life_swipe_layout) SwipeRefreshLayout mSwipeRefreshLayout;

  @Bind(R.id.life_recycler_view) EndlessRecyclerView mRecyclerView;

  @Bind(R.id.life_reply_button) View mReplyButton;

  int postId;

  /** Index of the last page shown; a refresh resets it to 0. */
  int pageIndex;

  public static void start(Activity activity, int postId) {
    Intent intent = new Intent(activity, LifeCommentListActivity.class);
    intent.putExtra(EXTRA_POST_ID, postId);
    activity.startActivity(intent);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_life_comment_list_layout;
  }

  @Override
  protected BasePresenter getPresenter() {
    return presenter;
  }

  @Override
  protected void setComponent(ActivityComponent component) {
    component.inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.life_comments);
    postId = getIntent().getIntExtra(EXTRA_POST_ID, 0);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setLoadFailedText(R.string.loading_failed_retry);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setOnLoadingMoreListener(() -> {
      presenter.loadComments(postId, pageIndex + 1);
      return true;
    });
    mSwipeRefreshLayout.setOnRefreshListener(() -> presenter.loadComments(postId, 0));
    mReplyButton.setOnClickListener(v -> LifePostCommentActivity.start(this, postId));
  }

  @Override
  protected void onResume() {
    super.onResume();
    mSwipeRefreshLayout.setRefreshing(true);
    presenter.loadComments(postId, 0);
  }

  public void showComments(List<LifeCircleComment> comments, boolean isRefresh) {
    if (isRefresh) {
      mSwipeRefreshLayout.setRefreshing(false);
      pageIndex = 0;
      adapter.clear();
    } else {
      pageIndex++;
    }
    if (comments != null) adapter.addAll(comments);
    adapter.notifyDataSetChanged();
    mRecyclerView.finishLoad(comments == null || comments.size() < LifeCommentPresenter.PAGE_SIZE);
  }

  public void showLoadFailed(boolean isRefresh) {
    if (isRefresh) mSwipeRefreshLayout.setRefreshing(false);
    mRecyclerView.setLoadFailed();
  }
}
