/*
 * Runs when AccountAuthPresenter's code request is subscribed. With a view attached, it hides the
 * keyboard and shows a progress dialog with the loading message; otherwise it does nothing.
 */
package com.prirarix.ui.login;

import com.prirarix.R;
import com.prirarix.geo.ToastUtil;

import rx.functions.Action0;

class ShowLoadingAction implements Action0 {

  final AccountAuthPresenter presenter;

  ShowLoadingAction(AccountAuthPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call() {
    if (presenter.isViewAttached()) {
      ToastUtil.hideKeyboard(presenter.getView());
      presenter.getView().showProgressById(R.string.loading_msg);
    }
  }
}
