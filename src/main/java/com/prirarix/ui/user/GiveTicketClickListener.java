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
    // Asks for confirmation first; cancel does nothing, confirm hands the tapped view to
    // GiveTicketConfirmListener.
    new AlertDialog.Builder(this.activity).a(R.string.give_a_ticket_title).b(R.string.give_a_ticket_msg).b(R.string.cancel, null).a(R.string.confirm, new GiveTicketConfirmListener(this, view)).c();
  }
}
