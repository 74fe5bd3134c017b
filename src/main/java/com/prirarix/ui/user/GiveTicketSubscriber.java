/*
 * Observes a give-ticket request. Each result updates the displayed count to the sender's new
 * ticket balance. On completion or error the progress dialog closes and a matching toast is shown.
 */
package com.prirarix.ui.user;

import com.prirarix.R;
import com.prirarix.data.model.GiveTicketResult;
import com.prirarix.geo.ToastUtil;

import rx.Observer;

class GiveTicketSubscriber implements Observer<GiveTicketResult> {
  final UserTicketActivity activity;

  GiveTicketSubscriber(UserTicketActivity activity) {
    this.activity = activity;
  }

  @Override public void onCompleted() {
    activity.dismissProgress();
    ToastUtil.showToast(R.string.give_ticket_success);
  }

  @Override public void onError(Throwable e) {
    activity.dismissProgress();
    ToastUtil.showToast(R.string.give_ticket_failed);
  }

  @Override public void onNext(GiveTicketResult result) {
    activity.setTicketCount(result.senderTicket);
  }
}
