/*
 * Presenter for the party detail screen that starts the party-info and join requests through
 * DataManager, passing the current session token with each. Results are observed on the Android
 * main thread by subscribers that update the attached view.
 */
package com.prirarix.ui.party;

import com.prirarix.data.DataManager;
import com.prirarix.data.UserSession;
import com.prirarix.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class PartyDetailPresenter extends BasePresenter<PartyDetailActivity> {
    DataManager dataService;

    @Inject
    public PartyDetailPresenter(DataManager dataService) {
        this.dataService = dataService;
    }

    public void loadPartyInfo(int partyId) {
        // LoadingStartAction shows progress when the request is subscribed, and
        // PartyInfoSubscriber dismisses it on completion or error.
        dataService.getPartyInfo(UserSession.getInstance().getToken(), partyId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new LoadingStartAction(this))
                .subscribe(new PartyInfoSubscriber(this));
    }

    /**
     * A type other than -1, including 0 or another negative value, is sent to joinPartyWithDish.
     * The subscriber also receives partyId.
     */
    public void joinParty(int partyId, int type) {
        // type 为 -1 时调用不带 type 的接口
        (type != -1
                ? dataService.joinPartyWithDish(UserSession.getInstance().getToken(), partyId, type)
                : dataService.joinParty(UserSession.getInstance().getToken(), partyId))
                .doOnSubscribe(new JoinPartyStartAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JoinPartySubscriber(this, partyId));
    }
}
