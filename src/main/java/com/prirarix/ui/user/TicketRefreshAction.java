package com.prirarix.ui.user;

import rx.functions.Action0;

class TicketRefreshAction implements Action0 {
  final UserTicketActivity activity;

  TicketRefreshAction(UserTicketActivity activity) {
    this.activity = activity;
  }

  @Override public void call() {
    // Shows the progress dialog while the ticket is given.
    activity.showProgress("");
  }
}
