/*
 * Produces a UserListAdapter by asking the context provider for a Context, passing it to the
 * constructor and then running the adapter's member injector on the new object.
 */
package com.prirarix.ui.user;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserListAdapterFactory implements Factory<UserListAdapter> {
    private final MembersInjector<UserListAdapter> adapterInjector;
    private final Provider<Context> contextProvider;

    public UserListAdapterFactory(MembersInjector<UserListAdapter> adapterInjector,
            Provider<Context> contextProvider) {
        assert adapterInjector != null;
        this.adapterInjector = adapterInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public UserListAdapter get() {
        // The constructor needs the Context first, and field injection can only run once the
        // object exists, so these two steps cannot swap.
        UserListAdapter instance = new UserListAdapter(contextProvider.get());
        adapterInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UserListAdapter> create(MembersInjector<UserListAdapter> adapterInjector,
            Provider<Context> contextProvider) {
        return new UserListAdapterFactory(adapterInjector, contextProvider);
    }
}
