package com.prirarix.ui.user;

import com.prirarix.data.model.UserProfile;

import rx.Observer;

class UserProfileSubscriber implements Observer<UserProfile> {
  final UserDetailActivity activity;

  UserProfileSubscriber(UserDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onCompleted() {
    // The refresh spinner stops only on completion; an error leaves it spinning.
    activity.mSwipeLayout.setRefreshing(false);
  }

  @Override public void onError(Throwable throwable) {
  }

  @Override public void onNext(UserProfile userProfile) {
    // The profile occupies adapter position 0, so only that item is redrawn.
    activity.adapter.setProfile(userProfile);
    activity.adapter.notifyItemChanged(0);
  }
}
