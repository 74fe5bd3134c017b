/*
 * Creates a UserListPresenter by passing a DataManager from its provider to the constructor. It
 * then runs the presenter's member injector so that any injected fields of the class and its bases
 * are filled too; create is a plain wrapper around the constructor.
 */
package com.prirarix.ui.user;

import com.prirarix.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserListPresenterFactory implements Factory<UserListPresenter> {
    private final MembersInjector<UserListPresenter> presenterInjector;
    private final Provider<DataManager> dataServiceProvider;

    public UserListPresenterFactory(
            MembersInjector<UserListPresenter> presenterInjector,
            Provider<DataManager> dataServiceProvider) {
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert dataServiceProvider != null;
        this.dataServiceProvider = dataServiceProvider;
    }

    @Override
    public UserListPresenter get() {
        // Constructor injection supplies dataService, and the member injector must then run on the
        // constructed object, hence this order.
        UserListPresenter instance = new UserListPresenter(dataServiceProvider.get());
        presenterInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UserListPresenter> create(
            MembersInjector<UserListPresenter> presenterInjector,
            Provider<DataManager> dataServiceProvider) {
        return new UserListPresenterFactory(presenterInjector, dataServiceProvider);
    }
}
