/*
 * Runs when the give-ticket dialog is confirmed and gives exactly one ticket to the user stored as
 * the clicked view's tag.
 */
package com.prirarix.ui.user;

import android.content.DialogInterface;
import android.view.View;

import com.prirarix.data.model.User;

class GiveTicketConfirmListener implements DialogInterface.OnClickListener {
  final GiveTicketClickListener parentListener;
  final View view;

  GiveTicketConfirmListener(GiveTicketClickListener parentListener, View view) {
    this.parentListener = parentListener;
    this.view = view;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    // Any of these cases falls through to the no-ticket dialog: a missing profile or user, a
    // ticket count of zero or less, or a tag that is not a User.
    if (parentListener.activity.profile != null && parentListener.activity.profile.user != null && parentListener.activity.profile.user.TicketCount > 0 && view.getTag() instanceof User) {
      parentListener.activity.giveTicket(((User)view.getTag()).UserId, 1);
    } else {
      parentListener.activity.showNoTicketDialog();
    }
  }
}
