/*
 * Feeds one page of a user's comments into the detail screen's adapter and list. Page 0 replaces
 * the list and resets the page counter, while later pages are appended and advance the counter.
 */
package com.prirarix.ui.user;

import com.prirarix.R;
import com.prirarix.data.model.UserComment;
import com.prirarix.geo.ToastUtil;

import java.util.List;

import rx.Observer;

class UserCommentsSubscriber implements Observer<List<UserComment>> {
  final int pageIndex;
  final UserDetailActivity activity;

  UserCommentsSubscriber(UserDetailActivity activity, int pageIndex) {
    this.activity = activity;
    this.pageIndex = pageIndex;
  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable throwable) {
    // A failed page stops the spinner and ends the load as failed.
    activity.mSwipeLayout.setRefreshing(false);
    activity.mRecyclerView.setLoadFailed();
    ToastUtil.showToast(R.string.loading_failed);
  }

  @Override public void onNext(List<UserComment> userComments) {
    // A null list or fewer than 20 items marks the end, so no more pages load. For example, 12
    // comments ends paging, while exactly 20 leaves it open.
    activity.mRecyclerView.finishLoad(userComments == null || userComments.size() < 20);
    if (pageIndex == 0) {
      activity.currentPage = 0;
      activity.adapter.clearComments();
      activity.adapter.addComments(userComments);
      activity.adapter.notifyDataSetChanged();
      activity.mSwipeLayout.setRefreshing(false);
    } else {
      activity.currentPage++;
      activity.adapter.addComments(userComments);
      activity.adapter.notifyDataSetChanged();
    }
  }
}
