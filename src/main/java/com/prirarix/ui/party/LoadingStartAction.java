/*
 * Runs when a party load is subscribed and shows the loading message, but only while the presenter
 * still has a view attached.
 */
package com.prirarix.ui.party;

import com.prirarix.R;

import rx.functions.Action0;

class LoadingStartAction implements Action0 {
    final PartyDetailPresenter presenter;

    LoadingStartAction(PartyDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        if (presenter.isViewAttached()) {
            presenter.getView().showProgressById(R.string.loading_msg);
        }
    }
}
