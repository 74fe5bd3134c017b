/*
 * Shows a paged list of users, either fans or followed users, chosen by the fetch type passed in
 * the intent. onCreate sets up the swipe refresh and the endless list, then requests page 0 as a
 * refresh. The presenter answers through showUsers on success or finishLoading on failure. Refresh
 * results replace the list and reset the page counter, while load-more results are appended and
 * advance it.
 */
package com.prirarix.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.prirarix.R;
import com.prirarix.data.model.User;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.geo.ToastUtil;
import com.prirarix.ui.base.BasePresenter;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.prirarix.ui.widget.DividerDecoration;
import com.prirarix.ui.widget.EndlessRecyclerView;

import java.util.List;

import javax.inject.Inject;

public class UserListActivity extends BaseToolbarActivity {
  protected static final String EXTRA_FETCH_TYPE = "fetch_type";
  @Inject UserListPresenter presenter;

  @Inject UserListAdapter adapter;

  @Bind(R.id.swipe_layout_view) SwipeRefreshLayout mSwipeRefreshLayout;

  @Bind(R.id.super_recycler_view) EndlessRecyclerView mRecyclerView;

  /**
   * Counts the pages appended since the last refresh that returned users. It stays unchanged when
   * a request returns nothing.
   */
  int pageIndex;

  private int fetchType;

  @Override protected int getLayoutResId() {
    return R.layout.activity_user_list_layout;
  }

  @Override protected BasePresenter getPresenter() {
    return presenter;
  }

  @Override protected void setComponent(ActivityComponent component) {
    component.inject(this);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    fetchType = getIntent().getIntExtra(EXTRA_FETCH_TYPE, 0);
    // A fetch type of 1 selects the follow title, and 0 or any other value shows the fans title.
    setTitle(fetchType == 1 ? R.string.follow : R.string.fans);

    // The layout and listener come from overridable hooks and are set before setAdapter, so the
    // first holders already use them.
    adapter.setLayoutId(getItemLayoutId());
    adapter.setOnItemClickListener(getItemClickListener());

    mSwipeRefreshLayout.setProgressViewOffset(false, 0, ToastUtil.dpToPx(32));
    mSwipeRefreshLayout.setRefreshing(true);

    mRecyclerView.addItemDecoration(new DividerDecoration(this));
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setLoadFailedText(R.string.loading_failed_retry);
    mRecyclerView.setAdapter(adapter);

    mSwipeRefreshLayout.setOnRefreshListener(new UserListRefreshListener(this));
    mRecyclerView.setOnLoadingMoreListener(new UserListLoadMoreListener(this));

    // First load starts at page 0 as a refresh, matching the spinner set above.
    loadData(0, true);
  }

  protected View.OnClickListener getItemClickListener() {
    return new UserItemClickListener(this);
  }

  protected int getItemLayoutId() {
    return R.layout.user_list_item_layout;
  }

  void loadData(int pageIndex, boolean isRefresh) {
    // Both requests use a page size of 20. Fetch types other than 0 and 1 request nothing.
    switch (fetchType) {
      case 0:
        presenter.loadFans(20, pageIndex, isRefresh);
        break;
      case 1:
        presenter.loadFollowing(20, pageIndex, isRefresh);
        break;
    }
  }

  public void showUsers(List<User> users, boolean isRefresh) {
    if (isRefresh) {
      mSwipeRefreshLayout.setRefreshing(false);
      // A null or empty refresh result keeps the rows already shown.
      if (users != null && !users.isEmpty()) {
        pageIndex = 0;
        adapter.clear();
        adapter.addAll(users);
        adapter.notifyDataSetChanged();
      }
    } else if (users != null && !users.isEmpty()) {
      pageIndex++;
      adapter.addAll(users);
      adapter.notifyDataSetChanged();
    }
    // A page shorter than 20 or a null list passes true, and a full page passes false. For
    // example, 13 users passes true and 20 users passes false.
    mRecyclerView.finishLoad(users == null || users.size() < 20);
  }

  public void finishLoading(boolean isRefresh) {
    if (isRefresh) mSwipeRefreshLayout.setRefreshing(false);
    // Both refresh and load-more failures put the list into its load-failed state.
    mRecyclerView.setLoadFailed();
  }

  /**
   * Launches this screen with the given fetch type: 0 for fans, 1 for following.
   */
  public static void start(Activity activity, int fetchType) {
    Intent intent = new Intent(activity, UserListActivity.class);
    intent.putExtra(EXTRA_FETCH_TYPE, fetchType);
    activity.startActivity(intent);
  }
}
