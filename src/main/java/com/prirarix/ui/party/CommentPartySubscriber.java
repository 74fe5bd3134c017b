/*
 * Observes a comment submission that emits no values. On completion it toasts success, hides the
 * progress message, and reloads both the party detail and the current session user's info. On
 * error it toasts the failure and hides the progress message.
 */
package com.prirarix.ui.party;

import com.prirarix.data.UserSession;
import com.prirarix.geo.ToastUtil;

import rx.Observer;

class CommentPartySubscriber implements Observer<Void> {

    final CommentPartyActivity activity;

    CommentPartySubscriber(CommentPartyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        ToastUtil.showToast("评价成功");
        activity.dismissProgress();
        // Each reload is subscribed with no handlers. onTerminateDetach makes every chain drop its
        // references once it ends.
        activity.dataManager.loadPartyDetail(UserSession.getInstance().getUserId(), activity.partyId)
                .onTerminateDetach()
                .subscribe();
        activity.dataManager.loadUserInfo(UserSession.getInstance().getUserId())
                .onTerminateDetach()
                .subscribe();
    }

    /**
     * Left empty because a Void stream only signals completion or error.
     */
    @Override
    public void onNext(Void aVoid) {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showError(e, "评价失败");
        activity.dismissProgress();
    }
}
