/*
 * Holds the rescuer dialog and its two inputs. Once the dialog is shown, it replaces the positive
 * button's click handler so that bad input can keep the dialog open.
 */
package com.prirarix.ui.user;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

class RescuerDialogShowListener implements DialogInterface.OnShowListener {
  final UserBindRescuerActivity activity;
  final AlertDialog dialog;
  final EditText nameInput;
  final EditText phoneInput;

  RescuerDialogShowListener(UserBindRescuerActivity activity, AlertDialog dialog, EditText nameInput, EditText phoneInput) {
    this.activity = activity;
    this.dialog = dialog;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
  }

  @Override public void onShow(DialogInterface dialogInterface) {
    // An AlertDialog's buttons exist only after it is shown, so the handler is attached here
    // rather than when the dialog is built.
    this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new RescuerBindClickListener(this));
  }
}
