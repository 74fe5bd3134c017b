/*
 * Receives the result of a login request. On completion it requests the user profile with
 * UserSession's token and hands the result to ProfileSubscriber, which dismisses the progress. On
 * error it shows a message and dismisses the progress itself.
 */
package com.prirarix.ui.login;

import com.prirarix.R;
import com.prirarix.data.UserSession;
import com.prirarix.data.api.ServerException;
import com.prirarix.data.model.UserToken;
import com.prirarix.geo.ToastUtil;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

class LoginSubscriber implements Observer<UserToken> {

  final LoginPresenter loginPresenter;

  LoginSubscriber(LoginPresenter loginPresenter) {
    this.loginPresenter = loginPresenter;
  }

  @Override
  public void onCompleted() {
    // 获取用户信息
    loginPresenter.dataManager.loadUserProfile(UserSession.getInstance().getToken())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ProfileSubscriber(this));
  }

  @Override
  public void onError(Throwable throwable) {
    throwable.printStackTrace();
    // A ServerException shows its errorDes text; any other error shows the generic login-failure
    // string.
    if (throwable instanceof ServerException) {
      ToastUtil.showToast(((ServerException) throwable).errorDes);
    } else {
      ToastUtil.showToast(R.string.login_failed_msg);
    }
    if (loginPresenter.isViewAttached()) {
      loginPresenter.getView().dismissProgress();
    }
  }

  /**
   * The UserToken is ignored here; the profile request reads the token from UserSession instead.
   */
  @Override
  public void onNext(UserToken token) {

  }
}
