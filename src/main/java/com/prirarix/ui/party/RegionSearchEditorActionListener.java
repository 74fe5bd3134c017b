/*
 * Starts a region search when the keyboard's search action fires. Before searching, it moves the
 * caret to the end of the input and closes the input's drop-down.
 */
package com.prirarix.ui.party;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class RegionSearchEditorActionListener implements TextView.OnEditorActionListener {

    final RegionInputActivity activity;

    RegionSearchEditorActionListener(RegionInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.searchInput.setSelection(activity.searchInput.length());
            activity.searchInput.dismissDropDown();
            activity.search(0);
        }
        // Returns false for every action, including search, so the event is never reported as
        // consumed and the default editor handling still runs.
        return false;
    }
}
