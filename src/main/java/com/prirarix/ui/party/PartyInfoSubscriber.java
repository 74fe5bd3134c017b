/*
 * Delivers the party-info result to the detail screen. Every view call is guarded by
 * isViewAttached, so nothing touches a screen that is no longer attached.
 */
package com.prirarix.ui.party;

import com.prirarix.data.model.PartyInfo;
import com.prirarix.geo.ToastUtil;

import rx.Observer;

/**
 * Shows the loaded party on the view and hides the progress indicator.
 */
class PartyInfoSubscriber implements Observer<PartyInfo> {
    final PartyDetailPresenter presenter;

    PartyInfoSubscriber(PartyDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        if (presenter.isViewAttached()) {
            presenter.getView().dismissProgress();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The failure toast does not go through the view, so it appears even when no view is
        // attached.
        ToastUtil.showError(e, "获取饭局详情失败");
        if (presenter.isViewAttached()) {
            presenter.getView().dismissProgress();
        }
    }

    @Override
    public void onNext(PartyInfo partyInfo) {
        if (presenter.isViewAttached()) {
            presenter.getView().showPartyInfo(partyInfo);
        }
    }
}
