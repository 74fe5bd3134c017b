package com.prirarix.ui.user;

import com.prirarix.data.model.UserList;

import rx.Observer;

/**
 * Forwards one loaded page of follows to the view, with the refresh flag telling it whether to
 * replace or append.
 */
class UserListLoadSubscriber implements Observer<UserList> {

    final UserListPresenter presenter;
    final boolean refresh;

    UserListLoadSubscriber(UserListPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override public void onCompleted() { }
    @Override public void onNext(UserList userList) {
        // A view that has detached before the response arrives gets nothing.
        if (presenter.isViewAttached()) {
            presenter.getView().showUsers(userList.list, refresh);
        }
    }

    @Override public void onError(Throwable error) {
        if (presenter.isViewAttached()) {
            presenter.getView().finishLoading(refresh);
        }
    }
}
