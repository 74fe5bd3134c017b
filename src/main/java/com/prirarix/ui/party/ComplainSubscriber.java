/*
 * Observes a complaint submission that emits no values. On completion it toasts success, hides the
 * progress message and reloads the party detail. On error it toasts the failure and hides the
 * progress message.
 */
package com.prirarix.ui.party;

import com.prirarix.data.UserSession;
import com.prirarix.geo.ToastUtil;

import rx.Observer;

class ComplainSubscriber implements Observer<Void> {

    final ComplainActivity activity;

    ComplainSubscriber(ComplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        ToastUtil.showToast("投诉成功");
        activity.dismissProgress();
        // Unlike the comment flow, only the party detail is reloaded here. onTerminateDetach lets
        // the chain drop its references when it ends.
        activity.dataManager.loadPartyDetail(UserSession.getInstance().getUserId(), activity.partyId)
                .onTerminateDetach()
                .subscribe();
    }

    @Override
    public void onNext(Void aVoid) {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showError(e, "投诉失败");
        activity.dismissProgress();
    }
}
