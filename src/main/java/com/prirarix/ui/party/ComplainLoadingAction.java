/*
 * An Rx Action0 that shows the complaint screen's "submitting" progress text when the request
 * starts.
 */
package com.prirarix.ui.party;

import rx.functions.Action0;

class ComplainLoadingAction implements Action0 {

    final ComplainActivity activity;

    ComplainLoadingAction(ComplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        activity.showProgress("正在提交...");
    }
}
