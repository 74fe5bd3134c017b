package com.prirarix.ui.party;

import com.prirarix.data.model.AddPartyResult;
import com.prirarix.data.model.UserToken;
import com.prirarix.geo.ToastUtil;

import rx.Observer;

/**
 * The result items are ignored; only completion or an error matters.
 */
class CreatePartySubscriber implements Observer<AddPartyResult> {
  final UserToken token;
  final FillPartyInfoActivity activity;
  CreatePartySubscriber(FillPartyInfoActivity activity, UserToken token) {
    this.activity = activity;
    this.token = token;
  }

  @Override
  public void onCompleted() {
    activity.dismissProgress();
    // After the party is created, the profile loads again (the count of parties begun); the result is not used here.
    activity.repository.loadUserProfile(token).onTerminateDetach().subscribe();
    activity.showPublishSuccess();
  }

  @Override
  public void onError(Throwable t) {
    activity.dismissProgress();
    // The progress dialog is closed on error too, so it never stays up.
    ToastUtil.showError(t, "发布饭局失败");
    t.printStackTrace();
  }

  @Override
  public void onNext(AddPartyResult result) {

  }
}
