/*
 * Receives the outcome of the code request started by AccountAuthPresenter.submitPhone. On
 * completion it hides the progress, opens RegisterActivity with the same phone and authType, and
 * finishes the current activity. On error it hides the progress and shows an error toast.
 */
package com.prirarix.ui.login;

import android.app.Activity;

import com.prirarix.data.model.AuthType;
import com.prirarix.geo.ToastUtil;

import rx.Observer;

class AuthCodeSubscriber implements Observer<String> {
  final AccountAuthPresenter presenter;
  final Activity activity;
  final String phone;
  final AuthType authType;

  AuthCodeSubscriber(AccountAuthPresenter presenter, Activity activity, String phone,
      AuthType authType) {
    this.presenter = presenter;
    this.activity = activity;
    this.phone = phone;
    this.authType = authType;
  }

  @Override
  public void onCompleted() {
    // The progress is dismissed only while a view is attached, but the navigation below runs
    // either way.
    if (presenter.isViewAttached()) {
      presenter.getView().dismissProgress();
    }

    // 验证码发送成功后，跳转到验证码输入界面
    RegisterActivity.start(activity, phone, authType);
    activity.finish();
  }

  @Override
  public void onError(Throwable throwable) {
    if (presenter.isViewAttached()) {
      presenter.getView().dismissProgress();
    }
    ToastUtil.showError(throwable, "\u670d\u52a1\u5668\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
  }

  /**
   * The emitted string is ignored; only completion moves the flow on.
   */
  @Override
  public void onNext(String s) {

  }
}
