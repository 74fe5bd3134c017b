/*
 * Confirm handler for the member-count dialog on the partition screen. It parses the typed text as
 * a whole number, stores it in the party draft, passes it to the list adapter and refreshes the
 * list.
 */
package com.prirarix.ui.party;

import android.content.DialogInterface;
import android.widget.EditText;

import com.prirarix.geo.ToastUtil;

class PartitionInputListener implements DialogInterface.OnClickListener {
    final PartitionActivity activity;
    final EditText input;

    PartitionInputListener(PartitionActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // On empty or non-numeric text neither the draft nor the adapter is updated.
        int count;
        try {
            // Integer.valueOf rejects blank, decimal or out-of-range text such as "3.5". Negative
            // text like "-2" parses and is stored.
            count = Integer.valueOf(input.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtil.showToast("请输入参与人数");
            return;
        }
        PartyDraftManager.getInstance().setMemberCount(count);
        activity.adapter.setCount(count);
        activity.adapter.notifyDataSetChanged();
    }
}
