/*
 * Handles the confirm button of the duplicate-invite notice by closing the dialog it belongs to.
 */
package com.prirarix.ui.party;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final InviteAddUserListener owner;

    DismissDialogListener(InviteAddUserListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
