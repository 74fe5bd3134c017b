/*
 * Validates the rescuer form when the dialog's positive button is clicked. An empty name, or a
 * phone that fails the pattern check, shows a toast and leaves the dialog open. Otherwise the
 * dialog closes and the rescuer is added through the presenter.
 */
package com.prirarix.ui.user;

import android.text.TextUtils;
import android.view.View;

import com.prirarix.R;
import com.prirarix.data.model.Rescuer;
import com.prirarix.geo.AppUtils;
import com.prirarix.geo.ToastUtil;

class RescuerBindClickListener implements View.OnClickListener {
  final RescuerDialogShowListener owner;

  RescuerBindClickListener(RescuerDialogShowListener owner) {
    this.owner = owner;
  }

  @Override public void onClick(View view) {
    String name = this.owner.nameInput.getText().toString();
    String phone = this.owner.phoneInput.getText().toString();
    // The name is checked before the phone, so each click shows at most one toast.
    if (TextUtils.isEmpty(name)) {
      ToastUtil.showToast(R.string.invalid_user_number);
    } else if (!AppUtils.matchesPattern(phone)) {
      ToastUtil.showToast(R.string.invalid_phone_number);
    } else {
      this.owner.dialog.dismiss();
      this.owner.activity.presenter.addRescuer(new Rescuer(name, phone));
    }
  }
}
