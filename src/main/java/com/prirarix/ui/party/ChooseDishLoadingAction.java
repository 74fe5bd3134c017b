/*
 * An Rx Action0 that puts the activity's progress message on screen, telling the user a dish is
 * being picked for them.
 */
package com.prirarix.ui.party;

import rx.functions.Action0;

class ChooseDishLoadingAction implements Action0 {

    final ChooseDishActivity activity;

    ChooseDishLoadingAction(ChooseDishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        activity.showProgress("正在为您挑选菜品...");
    }
}
