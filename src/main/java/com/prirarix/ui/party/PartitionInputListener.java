package com.prirarix.ui.party;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Saves the typed number as the draft member count and as the adapter's count.
 */
class PartitionInputListener implements DialogInterface.OnClickListener {
    final PartitionActivity activity;
    final EditText input;

    PartitionInputListener(PartitionActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Integer.valueOf throws NumberFormatException on empty or non-numeric text. In that case
        // neither the draft nor the adapter is updated.
        PartyDraftManager.getInstance().setMemberCount(Integer.valueOf(input.getText().toString()));
        activity.adapter.setCount(Integer.valueOf(input.getText().toString()));
        activity.adapter.notifyDataSetChanged();
    }
}
