/*
 * Loads the session user's messages through DataManager, observes them on the main thread and lets
 * MessagesLoadSubscriber push them to the view or report the failure.
 */
package com.prirarix.ui.user;

import com.prirarix.data.DataManager;
import com.prirarix.data.UserSession;
import com.prirarix.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class UserMsgPresenter extends BasePresenter<UserMsgActivity> {

    private DataManager dataService;

    @Inject
    public UserMsgPresenter(DataManager dataService) {
        this.dataService = dataService;
    }

    public void loadMessages() {
        // Each call starts a new request; nothing here keeps or cancels earlier subscriptions.
        dataService.loadMessages(UserSession.getInstance().getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessagesLoadSubscriber(this));
    }
}
