/*
 * Puts a loaded user profile into the detail adapter and redraws only item 0. The refresh spinner
 * stops on either completion or error, and an error also shows a loading-failed toast.
 */
package com.prirarix.ui.user;

import com.prirarix.R;
import com.prirarix.data.model.UserProfile;
import com.prirarix.geo.ToastUtil;

import rx.Observer;

class UserProfileSubscriber implements Observer<UserProfile> {
  final UserDetailActivity activity;

  UserProfileSubscriber(UserDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onCompleted() {
    activity.mSwipeLayout.setRefreshing(false);
  }

  @Override public void onError(Throwable throwable) {
    activity.mSwipeLayout.setRefreshing(false);
    ToastUtil.showToast(R.string.loading_failed);
  }

  @Override public void onNext(UserProfile userProfile) {
    activity.adapter.setProfile(userProfile);
    activity.adapter.notifyItemChanged(0);
  }
}
