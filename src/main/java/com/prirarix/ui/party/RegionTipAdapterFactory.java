/*
 * Builds a RegionTipAdapter for Dagger. The Context provider supplies the constructor argument,
 * then the member injector fills any injected fields. create is the static way to build this
 * factory.
 */
package com.prirarix.ui.party;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RegionTipAdapterFactory implements Factory<RegionInputActivity.RegionTipAdapter> {
    private final MembersInjector<RegionInputActivity.RegionTipAdapter> injector;
    private final Provider<Context> contextProvider;

    public RegionTipAdapterFactory(
            MembersInjector<RegionInputActivity.RegionTipAdapter> injector,
            Provider<Context> contextProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null argument surfaces
        // later, inside createAdapter.
        assert injector != null;
        this.injector = injector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public RegionInputActivity.RegionTipAdapter get() {
        return createAdapter();
    }

    public RegionInputActivity.RegionTipAdapter createAdapter() {
        // The adapter is constructed before member injection. Nothing here caches it, so every get
        // returns a new adapter.
        RegionInputActivity.RegionTipAdapter instance =
                new RegionInputActivity.RegionTipAdapter(contextProvider.get());
        injector.injectMembers(instance);
        return instance;
    }

    public static Factory<RegionInputActivity.RegionTipAdapter> create(
            MembersInjector<RegionInputActivity.RegionTipAdapter> injector,
            Provider<Context> contextProvider) {
        return new RegionTipAdapterFactory(injector, contextProvider);
    }
}
