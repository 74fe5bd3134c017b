/*
 * Loads a page of follows or fans for the signed-in user through DataManager, using the session
 * token and its UserId. Each page is delivered on the main thread to a subscriber that carries the
 * refresh flag.
 */
package com.prirarix.ui.user;

import com.prirarix.data.DataManager;
import com.prirarix.data.UserSession;
import com.prirarix.data.model.UserToken;
import com.prirarix.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class UserListPresenter extends BasePresenter<UserListActivity> {

    DataManager dataService;

    @Inject
    public UserListPresenter(DataManager dataService) {
        this.dataService = dataService;
    }

    public void loadFollowing(int count, int pageIndex, boolean requestFresh) {
        // A session token must exist here, because its UserId is read right away.
        UserToken token = UserSession.getInstance().getToken();

        // The data call takes pageIndex before count, the reverse of this method's parameter
        // order, so loadFollowing(20, 0, true) asks for page 0 with count 20.
        dataService.loadFollowing(token, token.UserId, pageIndex, count)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserListLoadSubscriber(this, requestFresh));
    }

    public void loadFans(int count, int pageIndex, boolean requestFresh) {
        UserToken token = UserSession.getInstance().getToken();

        dataService.loadFans(token, token.UserId, pageIndex, count)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserListReloadSubscriber(this, requestFresh));
    }
}
