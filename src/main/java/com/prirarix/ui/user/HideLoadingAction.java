/*
 * Dismisses the save progress dialog when the save completes, and does nothing if the presenter
 * has no attached view.
 */
package com.prirarix.ui.user;

import com.prirarix.ui.base.BaseMvpActivity;

import rx.functions.Action0;

class HideLoadingAction implements Action0 {
  final UserInfoEditPresenter presenter;

  HideLoadingAction(UserInfoEditPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call() {
    if (presenter.isViewAttached()) {
      ((BaseMvpActivity) presenter.getView()).dismissProgress();
    }
  }
}
