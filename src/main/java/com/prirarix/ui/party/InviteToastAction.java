/*
 * Reacts to each emitted search text by reloading the invite screen's user list from page 0, with
 * that text as the query.
 */
package com.prirarix.ui.party;

import rx.functions.Action1;

class InviteToastAction implements Action1<CharSequence> {
    final InviteUserActivity activity;

    InviteToastAction(InviteUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(CharSequence s) {
        search(s);
    }

    public void search(CharSequence s) {
        activity.loadUsers(s.toString(), 0);
    }
}
