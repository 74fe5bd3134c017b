/*
 * Opens the detail screen for the user whose User object is stored in the clicked view's tag; a
 * null tag or a tag of another type fails in onClick.
 */
package com.prirarix.ui.user;

import android.view.View;

import com.prirarix.data.model.User;

class UserItemClickListener implements View.OnClickListener {

    final UserListActivity activity;

    UserItemClickListener(UserListActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        User user = (User) view.getTag();
        UserDetailActivity.start(activity, user.UserId);
    }
}
