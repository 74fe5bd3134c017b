package com.prirarix.ui.user;

import com.prirarix.ui.widget.EndlessRecyclerView.OnLoadMoreListener;

/**
 * When the endless list asks for more, it loads the page after the activity's current pageIndex
 * without refresh, so pageIndex 2 requests page 3; it always returns true.
 */
class UserListLoadMoreListener implements OnLoadMoreListener {

    final UserListActivity activity;

    UserListLoadMoreListener(UserListActivity activity) {
        this.activity = activity;
    }

    @Override public boolean onLoadMore() {
        activity.loadData(activity.pageIndex + 1, false);
        return true;
    }
}
