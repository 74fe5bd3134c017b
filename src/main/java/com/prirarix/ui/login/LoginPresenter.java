/*
 * Handles phone-and-password login and third-party OAuth login. Both routes end in subscribeLogin,
 * which shows progress through LoginLoadingAction and passes the result to LoginSubscriber.
 * LoginSubscriber then loads the user profile. ThirdPartyAuthListener turns a finished
 * authorization into a login request.
 */
package com.prirarix.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.prirarix.R;
import com.prirarix.data.DataManager;
import com.prirarix.data.model.UserToken;
import com.prirarix.geo.AppUtils;
import com.prirarix.geo.ToastUtil;
import com.prirarix.ui.base.BasePresenter;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<LoginActivity> {

  @Inject
  DataManager dataManager;
  @Inject
  UMShareAPI shareApi;

  @Inject
  public LoginPresenter() {
  }

  /**
   * ThirdPartyAuthListener also calls this method. doOnSubscribe fires when subscribe is called,
   * and observeOn moves the subscriber's callbacks onto the main thread.
   */
  void subscribeLogin(Observable<UserToken> observable) {
    observable.observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new LoginLoadingAction(this))
        .subscribe(new LoginSubscriber(this));
  }

  public void loginWithPassword(String phone, String pwd) {
    // A bad phone is reported first, and an empty or null password is reported only for a valid
    // phone.
    if (!AppUtils.matchesPattern(phone)) {
      ToastUtil.showToast(R.string.invalid_phone_number);
    } else if (TextUtils.isEmpty(pwd)) {
      ToastUtil.showToast(R.string.invalid_password);
    } else {
      subscribeLogin(dataManager.loginWithPassword(phone, pwd));
    }
  }

  public void authorize(Activity activity, SHARE_MEDIA platform) {
    // The outcome arrives later in ThirdPartyAuthListener, not as a return value.
    shareApi.doOauthVerify(activity, platform, new ThirdPartyAuthListener(this));
  }

  public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    shareApi.onActivityResult(requestCode, resultCode, data);
  }
}
