/*
 * Fills the injectable fields of a UserInfoEditPresenter. The BasePresenter injector first sets
 * the inherited fields, then a DataManager from the provider goes into the presenter's
 * userRepository field; create only wraps the constructor.
 */
package com.prirarix.ui.user;

import com.prirarix.data.DataManager;
import com.prirarix.ui.base.BaseMvpActivity;
import com.prirarix.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HolderMembersInjector<T extends BaseMvpActivity> implements MembersInjector<UserInfoEditPresenter<T>> {
    private final MembersInjector<BasePresenter<T>> baseMembersInjector;
    private final Provider<DataManager> dataServiceProvider;

    public HolderMembersInjector(
            MembersInjector<BasePresenter<T>> baseMembersInjector,
                    Provider<DataManager> dataServiceProvider) {
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert dataServiceProvider != null;
        this.dataServiceProvider = dataServiceProvider;
    }

    @Override
    public void injectMembers(UserInfoEditPresenter<T> instance) {
        // A null target is rejected before any injector or provider is touched, so nothing is left
        // half injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are set before the subclass field, following the class hierarchy from
        // base to subclass.
        baseMembersInjector.injectMembers(instance);
        // Each call asks the provider again; whether that yields a shared or a new DataManager
        // depends on how the provider is bound.
        instance.userRepository = dataServiceProvider.get();
    }

    public static <T extends BaseMvpActivity> MembersInjector<UserInfoEditPresenter<T>> create(
            MembersInjector<BasePresenter<T>> baseMembersInjector,
            Provider<DataManager> dataServiceProvider) {
        return new HolderMembersInjector<T>(baseMembersInjector, dataServiceProvider);
    }
}
