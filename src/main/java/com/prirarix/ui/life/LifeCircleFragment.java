package com.prirarix.ui.life;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.prirarix.R;
import com.prirarix.data.model.LifeCircle;
import com.prirarix.ui.base.BaseFragment;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.prirarix.ui.widget.EndlessRecyclerView;

import java.util.List;

import javax.inject.Inject;

/**
 * Life-circle tab: the feed of posts, refreshed whenever the tab comes back (so a new post or
 * reply shows), with like, dislike, delete of one's own post, and a toolbar button to post.
 */
public class LifeCircleFragment extends BaseFragment implements View.OnClickListener {
  @Inject LifeCircleAdapter adapter;

  @Inject LifeCirclePresenter presenter;

  @Bind(R.id.life_swipe_layout) SwipeRefreshLayout mSwipeRefreshLayout;

  @Bind(R.id.life_recycler_view) EndlessRecyclerView mRecyclerView;

  /** Index of the last page shown; a refresh resets it to 0. */
  int pageIndex;

  private View mPostButton;

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_life_circle_layout;
  }

  @Override
  protected int getTitleRes() {
    return R.string.life_circle;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activity.getComponent().inject(this);
    presenter.attachView(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    adapter.setOnItemClickListener(this);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    mRecyclerView.setLoadFailedText(R.string.loading_failed_retry);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setOnLoadingMoreListener(() -> {
      presenter.loadLifeCircles(pageIndex + 1);
      return true;
    });
    mSwipeRefreshLayout.setOnRefreshListener(() -> presenter.loadLifeCircles(0));
  }

  @Override
  public void onResume() {
    super.onResume();
    mSwipeRefreshLayout.setRefreshing(true);
    presenter.loadLifeCircles(0);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void configureToolbar(BaseToolbarActivity activity) {
    super.configureToolbar(activity);
    if (mPostButton == null) {
      ImageView button = new ImageView(activity);
      button.setId(R.id.life_post_button);
      button.setImageResource(R.drawable.life_ic_post);
      button.setContentDescription(activity.getString(R.string.life_post));
      button.setOnClickListener(this);
      mPostButton = button;
    }
    activity.getToolbar().addView(mPostButton, new Toolbar.LayoutParams(Gravity.END));
  }

  @Override
  public void cleanupToolbar(BaseToolbarActivity activity) {
    activity.getToolbar().removeView(mPostButton);
  }

  /** Row views carry their post as tag; the row itself and its comment count open the comments. */
  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.life_post_button) {
      LifeCirclePostActivity.start(activity);
      return;
    }
    LifeCircle circle = (LifeCircle) v.getTag();
    if (v.getId() == R.id.life_like) {
      presenter.like(circle);
    } else if (v.getId() == R.id.life_dislike) {
      presenter.dislike(circle);
    } else if (v.getId() == R.id.life_delete) {
      presenter.delete(circle);
    } else {
      LifeCommentListActivity.start(activity, circle.PostId);
    }
  }

  public void showLifeCircles(List<LifeCircle> circles, boolean isRefresh) {
    if (isRefresh) {
      mSwipeRefreshLayout.setRefreshing(false);
      pageIndex = 0;
      adapter.clear();
    } else {
      pageIndex++;
    }
    if (circles != null) adapter.addAll(circles);
    adapter.notifyDataSetChanged();
    mRecyclerView.finishLoad(circles == null || circles.size() < LifeCirclePresenter.PAGE_SIZE);
  }

  public void showLoadFailed(boolean isRefresh) {
    if (isRefresh) mSwipeRefreshLayout.setRefreshing(false);
    mRecyclerView.setLoadFailed();
  }

  public void showChanged() {
    adapter.notifyDataSetChanged();
  }

  public void showDeleted(LifeCircle circle) {
    adapter.remove(circle);
    adapter.notifyDataSetChanged();
  }
}
