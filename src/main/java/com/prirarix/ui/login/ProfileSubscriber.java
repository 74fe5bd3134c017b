package com.prirarix.ui.login;

import com.prirarix.data.model.UserProfile;

import rx.Observer;

/**
 * Finishes login once the profile request completes: it dismisses progress and navigates home; a
 * failed request dismisses progress and shows the failure.
 */
class ProfileSubscriber implements Observer<UserProfile> {
  final LoginSubscriber loginSubscriber;

  ProfileSubscriber(LoginSubscriber loginSubscriber) {
    this.loginSubscriber = loginSubscriber;
  }

  @Override
  public void onCompleted() {
    // Navigation happens only if the view is still attached.
    if (loginSubscriber.loginPresenter.isViewAttached()) {
      loginSubscriber.loginPresenter.getView().dismissProgress();
      loginSubscriber.loginPresenter.getView().goHome();
    }
  }

  @Override
  public void onError(Throwable throwable) {
    // Shows the failure and dismisses the progress, as a failed login does.
    loginSubscriber.onError(throwable);
  }

  @Override
  public void onNext(UserProfile userProfile) {

  }
}
