/*
 * Applies one page of users to the invite screen's adapter, page counter and loading list. The
 * page number fixed at construction decides the path: page 0 replaces the whole list, and any
 * later page is appended.
 */
package com.prirarix.ui.party;

import com.prirarix.data.model.User;

import java.util.List;

import rx.Observer;

class InviteUserSubscriber implements Observer<List<User>> {
    final InviteUserActivity activity;
    final int page;

    InviteUserSubscriber(InviteUserActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.mRecyclerView.setLoadFailed();
    }

    @Override
    public void onNext(List<User> users) {
        if (page == 0) {
            // A first page replaces the items, and an empty or null one leaves none; the page
            // counter starts again with it.
            activity.page = 0;
            activity.adapter.clear();
            if (users != null) {
                activity.adapter.addAll(users);
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            // A later page that is empty or null changes nothing and leaves the counter where it
            // was.
            if (users != null && !users.isEmpty()) {
                activity.page++;
                activity.adapter.addAll(users);

                activity.adapter.notifyDataSetChanged();
            }
        }
        // The flag is true when users is null or holds fewer than 20. For example, 20 users gives
        // false, while 7 users or an empty list gives true.
        activity.mRecyclerView.finishLoad(users == null || users.size() < 20);
    }
}
