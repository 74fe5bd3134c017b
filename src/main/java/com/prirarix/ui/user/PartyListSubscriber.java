/*
 * Passes a page of parties, or a load error, to the party list screen through its presenter. The
 * refresh flag goes along so the view can tell a reload from an appended page.
 */
package com.prirarix.ui.user;

import com.prirarix.data.model.PartyInfo;

import java.util.List;

import rx.Observer;

class PartyListSubscriber implements Observer<List<PartyInfo>> {
  final UserPartyListPresenter presenter;
  final boolean refresh;

  PartyListSubscriber(UserPartyListPresenter presenter, boolean isRefresh) {
    this.presenter = presenter;
    this.refresh = isRefresh;
  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {
    // Both callbacks first check that the view is still attached, so a result that arrives after
    // the screen detaches is dropped.
    if (this.presenter.isViewAttached()) {
      this.presenter.getView().onLoadError(refresh);
    }

  }

  @Override public void onNext(List<PartyInfo> parties) {
    if (this.presenter.isViewAttached()) {
      this.presenter.getView().showParties(parties, refresh);
    }
  }
}
