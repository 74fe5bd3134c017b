/*
 * Confirm handler on the invite-user screen that adds the user stored in the clicked view's tag to
 * the shared draft's member list for the screen's user type. An empty list is created first if the
 * draft has none for that type. A new user is added and the screen closes. A user already in the
 * list keeps the screen open and gets a notice that the user is already on the invite list.
 */
package com.prirarix.ui.party;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.prirarix.R;
import com.prirarix.data.model.User;

import java.util.ArrayList;

class InviteAddUserListener implements DialogInterface.OnClickListener {
    final InviteUserActivity activity;
    final View view;

    InviteAddUserListener(InviteUserActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The view's tag must hold a User; any other object throws ClassCastException here.
        User user = (User) view.getTag();
        if (PartyDraftManager.getInstance().getMembersByType(activity.userType) == null) {
            PartyDraftManager.getInstance().setMembersByType(new ArrayList<User>(), activity.userType);
        }
        // contains relies on User.equals, so that method decides what counts as a duplicate.
        if (!PartyDraftManager.getInstance().getMembersByType(activity.userType).contains(user)) {
            PartyDraftManager.getInstance().getMembersByType(activity.userType).add(user);
            activity.finish();
        } else {
            new AlertDialog.Builder(activity)
                    .setMessage("该用户已经在邀请列表内")
                    .setPositiveButton(R.string.confirm, new DismissDialogListener(this))
                    .show();
        }
    }
}
