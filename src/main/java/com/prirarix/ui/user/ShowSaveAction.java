/*
 * Shows a progress dialog with the save text when a user info save is subscribed, as long as the
 * presenter still has a view attached.
 */
package com.prirarix.ui.user;

import com.prirarix.R;
import com.prirarix.ui.base.BaseMvpActivity;

import rx.functions.Action0;

class ShowSaveAction implements Action0 {
  final UserInfoEditPresenter presenter;

  ShowSaveAction(UserInfoEditPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call() {
    if (presenter.isViewAttached()) {
      ((BaseMvpActivity) presenter.getView()).showProgressById(R.string.save);
    }
  }
}
