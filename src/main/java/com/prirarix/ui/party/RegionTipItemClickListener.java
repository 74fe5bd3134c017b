/*
 * When a suggestion is picked, stores the chosen Tip on the activity, copies its name into the
 * search input and moves the caret to the end.
 */
package com.prirarix.ui.party;

import android.view.View;
import android.widget.AdapterView;

import com.amap.api.services.help.Tip;

class RegionTipItemClickListener implements AdapterView.OnItemClickListener {

    final RegionInputActivity activity;

    RegionTipItemClickListener(RegionInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item is cast to Tip, so the adapter must hold Tip objects or a ClassCastException
        // follows.
        activity.tip = (Tip) adapterView.getItemAtPosition(position);
        activity.searchInput.setText(activity.tip.getName());
        activity.searchInput.setSelection(activity.searchInput.length());
    }
}
