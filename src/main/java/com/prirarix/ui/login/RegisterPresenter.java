package com.prirarix.ui.login;

import android.text.TextUtils;

import com.prirarix.R;
import com.prirarix.data.DataManager;
import com.prirarix.data.UserSession;
import com.prirarix.data.model.AuthType;
import com.prirarix.geo.AppUtils;
import com.prirarix.geo.ToastUtil;
import com.prirarix.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Sends auth codes and submits RegisterActivity's form by AuthType.
 */
public class RegisterPresenter extends BasePresenter<RegisterActivity> {
  @Inject
  DataManager dataManager;

  @Inject
  public RegisterPresenter() {
  }

  public void sendAuthCode(String phone) {
    if (!AppUtils.matchesPattern(phone)) {
      ToastUtil.showToast(R.string.invalid_phone_number);
    } else {
      request(dataManager.sendVerifyCode(phone), R.string.loading_msg, false);
    }
  }

  public void submit(AuthType authType, String phone, String code, String password) {
    if (!AppUtils.matchesPattern(phone)) {
      ToastUtil.showToast(R.string.invalid_phone_number);
    } else if (TextUtils.isEmpty(code)) {
      ToastUtil.showToast(R.string.invalid_auth_code);
    } else if (authType != AuthType.BIND_PHONE && TextUtils.isEmpty(password)) {
      ToastUtil.showToast(R.string.invalid_password);
    } else if (authType == AuthType.REGISTER) {
      request(dataManager.register(phone, code, password), R.string.submit_msg, true);
    } else if (authType == AuthType.FORGET_PASSWORD) {
      request(dataManager.resetPassword(phone, code, password), R.string.submit_msg, true);
    } else {
      request(dataManager.bindPhone(UserSession.getInstance().getToken(), phone, code), R.string.submit_msg, true);
    }
  }

  /**
   * Shows progress while the request runs; on completion a sent code starts the countdown and a
   * submitted form closes the screen.
   */
  private void request(Observable<?> observable, final int messageRes, final boolean submit) {
    observable.observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(() -> {
          if (isViewAttached()) {
            getView().showProgressById(messageRes);
          }
        })
        .subscribe(new Observer<Object>() {
          @Override public void onCompleted() {
            if (isViewAttached()) {
              getView().dismissProgress();
              if (submit) {
                getView().onSubmitted();
              } else {
                getView().startCountdown();
              }
            }
          }

          @Override public void onError(Throwable e) {
            if (isViewAttached()) {
              getView().dismissProgress();
              ToastUtil.showError(e, getView().getString(R.string.request_failed));
            }
          }

          @Override public void onNext(Object o) {
          }
        });
  }
}
