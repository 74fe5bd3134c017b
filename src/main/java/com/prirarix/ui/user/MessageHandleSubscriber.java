/*
 * First stage of a two-stage chain: when the observed Void stream completes, it asks the
 * activity's DataManager to handle this message with the session token. It then switches to the
 * main thread and hands the result to MessageHandledSubscriber, which keeps a reference back to
 * this object for the activity and message.
 */
package com.prirarix.ui.user;

import com.prirarix.data.UserSession;
import com.prirarix.data.model.MsgInfo;
import com.prirarix.geo.ToastUtil;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

class MessageHandleSubscriber implements Observer<Void> {

    final UserMsgActivity activity;
    final MsgInfo message;

    MessageHandleSubscriber(UserMsgActivity activity, MsgInfo message) {
        this.activity = activity;
        this.message = message;
    }

    @Override public void onCompleted() {
        activity.service.handleMessage(UserSession.getInstance().getToken(), message.MessageId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageHandledSubscriber(this));
    }
    @Override public void onNext(Void aVoid) { }
    /**
     * A failure of the first stage only shows an error toast and never starts the handleMessage
     * call.
     */
    @Override public void onError(Throwable error) { ToastUtil.showError(error, "加入饭局失败"); }
}
