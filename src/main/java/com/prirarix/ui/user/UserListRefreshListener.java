/*
 * A pull to refresh reloads the user list from page 0 with the refresh flag set, so the view
 * replaces its list rather than appending to it.
 */
package com.prirarix.ui.user;

import android.support.v4.widget.SwipeRefreshLayout;

class UserListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final UserListActivity activity;

    UserListRefreshListener(UserListActivity activity) {
        this.activity = activity;
    }

    @Override public void onRefresh() {
        activity.loadData(0, true);
    }
}
