/*
 * Returns a new UserMsgPresenter on each get call. The DataManager from the provider goes into the
 * constructor, then the member injector fills any injected fields of the presenter and its base
 * class; create is a thin wrapper.
 */
package com.prirarix.ui.user;

import com.prirarix.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserMsgPresenterFactory implements Factory<UserMsgPresenter> {
    private final MembersInjector<UserMsgPresenter> presenterInjector;
    private final Provider<DataManager> dataServiceProvider;

    public UserMsgPresenterFactory(
            MembersInjector<UserMsgPresenter> presenterInjector,
            Provider<DataManager> dataServiceProvider) {
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert dataServiceProvider != null;
        this.dataServiceProvider = dataServiceProvider;
    }

    @Override
    public UserMsgPresenter get() {
        // Construction must come first, since member injection works on an existing instance.
        UserMsgPresenter instance = new UserMsgPresenter(dataServiceProvider.get());
        presenterInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UserMsgPresenter> create(
            MembersInjector<UserMsgPresenter> presenterInjector,
            Provider<DataManager> dataServiceProvider) {
        return new UserMsgPresenterFactory(presenterInjector, dataServiceProvider);
    }
}
