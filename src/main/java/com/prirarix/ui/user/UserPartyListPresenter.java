package com.prirarix.ui.user;

import com.prirarix.data.DataManager;
import com.prirarix.data.UserSession;
import com.prirarix.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class UserPartyListPresenter extends BasePresenter<UserPartyListActivity> {
    private DataManager dataService;

    @Inject
    public UserPartyListPresenter(DataManager dataService) {
        this.dataService = dataService;
    }

    /**
     * Argument order differs from the data call: count goes before pageIndex there. Results
     * are delivered on the main thread.
     */
    public void loadParties(int type, int pageIndex, int count, boolean isRefresh) {
        dataService.getParties(UserSession.getInstance().getUserId(), type, count, pageIndex)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new PartyListSubscriber(this, isRefresh));
    }
}
