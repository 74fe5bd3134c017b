/*
 * Builds a UserInfoEditPresenter for any activity type T by calling its no-argument constructor
 * and then handing the new object to the member injector, so each get call returns a fresh
 * presenter with its fields filled.
 */
package com.prirarix.ui.user;

import com.prirarix.ui.base.BaseMvpActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class HolderFactory<T extends BaseMvpActivity> implements Factory<UserInfoEditPresenter<T>> {
    private final MembersInjector<UserInfoEditPresenter<T>> delegate;

    public HolderFactory(MembersInjector<UserInfoEditPresenter<T>> delegate) {
        // The assert only checks when assertions are enabled; otherwise a null injector fails
        // later, in get.
        assert delegate != null;
        this.delegate = delegate;
    }

    @Override
    public UserInfoEditPresenter<T> get() {
        UserInfoEditPresenter<T> instance = new UserInfoEditPresenter<T>();

        this.delegate.injectMembers(instance);
        return instance;
    }

    public static <T extends BaseMvpActivity> Factory<UserInfoEditPresenter<T>> create(
            MembersInjector<UserInfoEditPresenter<T>> delegate) {
        return new HolderFactory<T>(delegate);
    }
}
