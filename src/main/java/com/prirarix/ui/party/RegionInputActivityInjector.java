/*
 * Fills the fields of a RegionInputActivity for Dagger. The base toolbar injector runs first, then
 * regionTipAdapter is taken from its provider. create is the static entry that builds this
 * injector from the two dependencies.
 */
package com.prirarix.ui.party;

import com.prirarix.ui.base.BaseToolbarActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RegionInputActivityInjector implements MembersInjector<RegionInputActivity> {
    private final MembersInjector<BaseToolbarActivity> baseInjector;
    private final Provider<RegionInputActivity.RegionTipAdapter> adapterProvider;

    public RegionInputActivityInjector(
            MembersInjector<BaseToolbarActivity> baseInjector,
            Provider<RegionInputActivity.RegionTipAdapter> adapterProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null argument is stored
        // and only fails later, inside injectMembers.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public void injectMembers(RegionInputActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited members are injected before the activity's own adapter field is set.
        baseInjector.injectMembers(instance);
        instance.regionTipAdapter = adapterProvider.get();
    }

    public static MembersInjector<RegionInputActivity> create(
            MembersInjector<BaseToolbarActivity> baseInjector,
            Provider<RegionInputActivity.RegionTipAdapter> adapterProvider) {
        return new RegionInputActivityInjector(baseInjector, adapterProvider);
    }
}
