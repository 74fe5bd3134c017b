/*
 * Clears the draft's member list for the invite screen's user type, then closes the screen. A
 * missing list is left missing rather than created.
 */
package com.prirarix.ui.party;

import android.view.View;

class InviteClearClickListener implements View.OnClickListener {
    final InviteUserActivity activity;

    InviteClearClickListener(InviteUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (PartyDraftManager.getInstance().getMembersByType(activity.userType)!= null){
            PartyDraftManager.getInstance().getMembersByType(activity.userType).clear();
        }
        activity.finish();
    }
}
