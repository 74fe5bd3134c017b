/*
 * Builds a UserMsgAdapter from a Context obtained from its provider, then applies the adapter's
 * member injector before returning it, giving a new adapter on each get call.
 */
package com.prirarix.ui.user;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserMsgAdapterFactory implements Factory<UserMsgAdapter> {
    private final MembersInjector<UserMsgAdapter> adapterInjector;
    private final Provider<Context> contextProvider;

    public UserMsgAdapterFactory(
            MembersInjector<UserMsgAdapter> adapterInjector, Provider<Context> contextProvider) {
        // These asserts only check when assertions are enabled; otherwise a null fails at the
        // first get.
        assert adapterInjector != null;
        this.adapterInjector = adapterInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public UserMsgAdapter get() {
        UserMsgAdapter instance = new UserMsgAdapter(contextProvider.get());
        adapterInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UserMsgAdapter> create(
            MembersInjector<UserMsgAdapter> adapterInjector, Provider<Context> contextProvider) {
        return new UserMsgAdapterFactory(adapterInjector, contextProvider);
    }
}
