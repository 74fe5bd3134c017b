/*
 * A pull to refresh asks the message activity to load its messages again through loadMsgs.
 */
package com.prirarix.ui.user;

import android.support.v4.widget.SwipeRefreshLayout;

class UserMsgRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final UserMsgActivity activity;

    UserMsgRefreshListener(UserMsgActivity activity) {
        this.activity = activity;
    }

    @Override public void onRefresh() {
        activity.loadMsgs();
    }
}
