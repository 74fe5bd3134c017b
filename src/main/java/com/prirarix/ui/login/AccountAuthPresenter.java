/*
 * Drives the phone-entry step of account verification. A phone number that passes
 * AppUtils.matchesPattern triggers a verification-code request, and AuthCodeSubscriber opens
 * RegisterActivity once that request completes.
 */
package com.prirarix.ui.login;

import android.app.Activity;

import com.prirarix.R;
import com.prirarix.data.DataManager;
import com.prirarix.data.model.AuthType;
import com.prirarix.geo.AppUtils;
import com.prirarix.geo.ToastUtil;
import com.prirarix.ui.base.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class AccountAuthPresenter extends BasePresenter<AccountAuthActivity> {

  @Inject
  DataManager dataManager;

  @Inject
  public AccountAuthPresenter() {
  }

  /**
   * 提交手机号，验证并跳转到写验证码界面
   * @param activity
   * @param phone
   * @param authType
   */
  public void submitPhone(Activity activity, String phone, AuthType authType) {
    // An invalid number only shows a toast, and no request is sent.
    if (!AppUtils.matchesPattern(phone)) {
      ToastUtil.showToast(R.string.invalid_phone_number);
    } else {
      // doOnSubscribe shows the loading dialog as soon as subscribe is called, and results come
      // back on the main thread for the view updates.
      dataManager.sendVerifyCode(phone)
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe(new ShowLoadingAction(this))
          .subscribe(new AuthCodeSubscriber(this, activity, phone, authType));
    }
  }
}
