/*
 * Shows the "joining" progress message when the join request starts, but only while a view is
 * attached to the presenter. A detached screen is simply skipped.
 */
package com.prirarix.ui.party;

import rx.functions.Action0;

class JoinPartyStartAction implements Action0 {

    final PartyDetailPresenter presenter;

    JoinPartyStartAction(PartyDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        if (presenter.isViewAttached()) {
            presenter.getView().showProgress("加入饭局...");
        }
    }
}
