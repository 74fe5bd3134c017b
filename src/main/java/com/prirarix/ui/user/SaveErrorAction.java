/*
 * Handles a failed user info save: it closes the progress dialog if a view is attached, shows a
 * toast and prints the stack trace. The presenter chains it with doOnError, so it runs before the
 * subscriber's own onError.
 */
package com.prirarix.ui.user;

import com.prirarix.R;
import com.prirarix.data.api.ServerException;
import com.prirarix.ui.base.BaseMvpActivity;
import com.prirarix.geo.ToastUtil;

import rx.functions.Action1;

class SaveErrorAction implements Action1<Throwable> {

  final UserInfoEditPresenter presenter;

  SaveErrorAction(UserInfoEditPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Throwable error) {
    onError(error);
  }

  public void onError(Throwable e) {
    if (presenter.isViewAttached()) {
      ((BaseMvpActivity) presenter.getView()).dismissProgress();
    }

    // A ServerException carries the server's own error text, and every other failure shows the
    // generic save-failed string.
    if (e instanceof ServerException) {
      ToastUtil.showToast(((ServerException) e).errorDes);
    } else {
      ToastUtil.showToast(R.string.save_failed);
    }
    e.printStackTrace();
  }
}
