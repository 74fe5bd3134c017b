/*
 * A click asks for confirmation before a ticket is given. Confirming passes the clicked view to
 * GiveTicketConfirmListener, and cancel just closes the dialog.
 */
package com.prirarix.ui.user;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.prirarix.R;

class GiveTicketClickListener implements View.OnClickListener {
  final UserTicketActivity activity;

  GiveTicketClickListener(UserTicketActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    new AlertDialog.Builder(this.activity).setTitle(R.string.give_a_ticket_title).setMessage(R.string.give_a_ticket_msg).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.confirm, new GiveTicketConfirmListener(this, view)).show();
  }
}
