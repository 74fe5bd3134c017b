/*
 * Second stage after MessageHandleSubscriber: on completion it marks the parent's message handled
 * and redraws the parent activity's adapter; errors only show a toast.
 */
package com.prirarix.ui.user;

import com.prirarix.geo.ToastUtil;

import rx.Observer;

class MessageHandledSubscriber implements Observer<Void> {

    final MessageHandleSubscriber parent;

    MessageHandledSubscriber(MessageHandleSubscriber parent) {
        this.parent = parent;
    }

    @Override public void onCompleted() {
        // This runs on the main thread because the parent observed the request there, so touching
        // the adapter is allowed.
        parent.message.Handled = true;
        parent.activity.adapter.notifyDataSetChanged();
    }

    @Override public void onNext(Void aVoid) { }
    @Override public void onError(Throwable error) { ToastUtil.showError(error, "处理异常"); }
}
