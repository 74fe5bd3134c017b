/*
 * Injects a UserListActivity. After the BaseToolbarActivity injector sets the inherited fields, it
 * takes a UserListAdapter and a UserListPresenter from their providers and assigns them to the
 * activity's adapter and presenter fields. The static create only forwards to the constructor, and
 * the asserts reject null providers only when assertions are enabled.
 */
package com.prirarix.ui.user;

import com.prirarix.ui.base.BaseToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserListActivityMembersInjector implements MembersInjector<UserListActivity> {
    private final MembersInjector<BaseToolbarActivity> baseMembersInjector;
    private final Provider<UserListAdapter> adapterProvider;
    private final Provider<UserListPresenter> presenterProvider;

    public UserListActivityMembersInjector(
            MembersInjector<BaseToolbarActivity> baseMembersInjector,
                    Provider<UserListAdapter> adapterProvider,
                    Provider<UserListPresenter> presenterProvider) {
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(UserListActivity instance) {
        // Null is refused up front, so no provider is called for a missing target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseMembersInjector.injectMembers(instance);
        // The adapter and presenter come from separate providers, so the activity gets whatever
        // instances those bindings hand out.
        instance.adapter = adapterProvider.get();
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<UserListActivity> create(
            MembersInjector<BaseToolbarActivity> baseMembersInjector,
            Provider<UserListAdapter> adapterProvider,
            Provider<UserListPresenter> presenterProvider) {
        return new UserListActivityMembersInjector(baseMembersInjector, adapterProvider, presenterProvider);
    }
}
