/*
 * Observes a join-party request that emits no values. On completion it hides the progress message,
 * reports success to any attached view, and reloads the party detail and the current user's info.
 * On error it hides the progress message and toasts the failure.
 */
package com.prirarix.ui.party;

import com.prirarix.data.UserSession;
import com.prirarix.geo.ToastUtil;

import rx.Observer;

class JoinPartySubscriber implements Observer<Void> {

    final PartyDetailPresenter presenter;

    final int partyId;

    JoinPartySubscriber(PartyDetailPresenter presenter, int partyId) {
        this.presenter = presenter;
        this.partyId = partyId;
    }

    @Override
    public void onCompleted() {
        // View calls are guarded because the screen may have detached while the request ran. The
        // reloads below run either way.
        if (presenter.isViewAttached()) {
            presenter.getView().dismissProgress();
            presenter.getView().showJoinSuccess();
        }
        // Refreshes the detail of the party that was joined, using the partyId captured at
        // construction. Both reloads detach on termination so the finished chains hold no
        // references.
        presenter.dataService
                .loadPartyDetail(UserSession.getInstance().getUserId(), partyId)
                .onTerminateDetach()
                .subscribe();
        presenter.dataService
                .loadUserInfo(UserSession.getInstance().getUserId())
                .onTerminateDetach()
                .subscribe();
    }

    @Override
    public void onNext(Void aVoid) {

    }

    @Override
    public void onError(Throwable e) {
        if (presenter.isViewAttached()) {
            presenter.getView().dismissProgress();
        }
        ToastUtil.showError(e, "加入饭局失败");
    }
}
