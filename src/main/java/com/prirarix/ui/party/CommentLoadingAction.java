/*
 * An Rx Action0 that shows the comment screen's progress text while an evaluation is being
 * submitted.
 */
package com.prirarix.ui.party;

import rx.functions.Action0;

class CommentLoadingAction implements Action0 {

    final CommentPartyActivity activity;

    CommentLoadingAction(CommentPartyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        activity.showProgress("提交评价");
    }
}
