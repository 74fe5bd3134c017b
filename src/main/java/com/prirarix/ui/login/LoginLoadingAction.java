/*
 * Runs when a login request is subscribed. If LoginPresenter still has a view, it hides the
 * keyboard and shows a progress dialog with the login message; with no view, it does nothing.
 */
package com.prirarix.ui.login;

import com.prirarix.R;
import com.prirarix.geo.ToastUtil;

import rx.functions.Action0;

class LoginLoadingAction implements Action0 {

  final LoginPresenter loginPresenter;

  LoginLoadingAction(LoginPresenter loginPresenter) {
    this.loginPresenter = loginPresenter;
  }

  @Override
  public void call() {
    if (loginPresenter.isViewAttached()) {
      ToastUtil.hideKeyboard(loginPresenter.getView());
      loginPresenter.getView().showProgressById(R.string.login_msg);
    }
  }

}
