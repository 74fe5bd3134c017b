/*
 * Observes a follow or unfollow request from the user detail screen. When the stream ends, whether
 * it completes or fails, the loading view is hidden and the follow button is shown again. Each
 * result restyles the button from the new follow state.
 */
package com.prirarix.ui.user;

import android.view.View;
import android.widget.TextView;

import com.prirarix.R;
import com.prirarix.data.model.FollowResult;
import com.prirarix.geo.ToastUtil;

import rx.Observer;

class FollowResultSubscriber implements Observer<FollowResult> {
  final UserDetailActivity activity;
  final View loadingView;
  final View followButton;

  FollowResultSubscriber(UserDetailActivity activity, View loadingView, View followButton) {
    this.activity = activity;
    this.loadingView = loadingView;
    this.followButton = followButton;
  }

  @Override public void onCompleted() {
    this.loadingView.setVisibility(View.GONE);
    this.followButton.setVisibility(View.VISIBLE);
  }

  @Override public void onError(Throwable e) {
    this.loadingView.setVisibility(View.GONE);
    this.followButton.setVisibility(View.VISIBLE);
    // A failure leaves the button's styling as it was and shows the error with a fixed message.
    ToastUtil.showError(e, "操作失败");
  }

  /**
   * The casts assume the follow button is a TextView. The one nowFollowed flag picks the label,
   * the top drawable and the text colour together.
   */
  @Override public void onNext(FollowResult result) {
    ((TextView)followButton).setText(result.nowFollowed ? "已关注" : "关注");
    ((TextView)followButton).setCompoundDrawablesWithIntrinsicBounds(0, result.nowFollowed ? R.drawable.ic_unfollowed : R.drawable.ic_followed, 0, 0);
    ((TextView)followButton).setTextColor(this.activity.getResources().getColor(result.nowFollowed ? R.color.textGrayLight : R.color.red));
  }
}
