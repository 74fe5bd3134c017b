/*
 * Runs a region search with argument 0 whenever the bound text stream emits. The emitted value is
 * cast to CharSequence but is not passed on to the search.
 */
package com.prirarix.ui.party;

import rx.functions.Action1;

class RegionInputTextChangeAction implements Action1 {

    final RegionInputActivity activity;

    RegionInputTextChangeAction(RegionInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        searchRegion((CharSequence) o);
    }

    public void searchRegion(CharSequence s) {
        activity.search(0);
    }
}
