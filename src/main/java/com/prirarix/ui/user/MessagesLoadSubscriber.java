/*
 * Delivers the loaded message list to the presenter's view, or tells it loading failed. Either
 * happens only while a view is attached, so results that arrive after detach are dropped.
 */
package com.prirarix.ui.user;

import com.prirarix.data.model.MsgInfo;

import java.util.List;

import rx.Observer;

class MessagesLoadSubscriber implements Observer<List<MsgInfo>> {

    final UserMsgPresenter presenter;

    MessagesLoadSubscriber(UserMsgPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onCompleted() { }
    @Override public void onNext(List<MsgInfo> messages) {
        if (presenter.isViewAttached()) {
            // The list is passed on as received, so an empty list reaches showMsgs unchanged.
            presenter.getView().showMsgs(messages);
        }
    }

    @Override public void onError(Throwable e) {
        if (presenter.isViewAttached()) {
            presenter.getView().showLoadFailed();
        }
    }
}
