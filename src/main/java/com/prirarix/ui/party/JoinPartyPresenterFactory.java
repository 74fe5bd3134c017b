/*
 * Builds a PartyDetailPresenter for Dagger. The DataManager provider supplies the constructor
 * argument, then the member injector fills any injected fields. create is the static way to build
 * this factory.
 */
package com.prirarix.ui.party;

import com.prirarix.data.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class JoinPartyPresenterFactory implements Factory<PartyDetailPresenter> {
    private final MembersInjector<PartyDetailPresenter> injector;
    private final Provider<DataManager> dataServiceProvider;

    public JoinPartyPresenterFactory(
            MembersInjector<PartyDetailPresenter> injector,
            Provider<DataManager> dataServiceProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null argument surfaces
        // later, inside createPresenter.
        assert injector != null;
        this.injector = injector;
        assert dataServiceProvider != null;
        this.dataServiceProvider = dataServiceProvider;
    }

    @Override
    public PartyDetailPresenter get() {
        return createPresenter();
    }

    public PartyDetailPresenter createPresenter() {
        // The presenter is fully constructed before its members are injected. Nothing here caches
        // the result, so every get returns a new presenter.
        PartyDetailPresenter instance =
                new PartyDetailPresenter(dataServiceProvider.get());
        injector.injectMembers(instance);
        return instance;
    }

    public static Factory<PartyDetailPresenter> create(
            MembersInjector<PartyDetailPresenter> injector,
            Provider<DataManager> dataServiceProvider) {
        return new JoinPartyPresenterFactory(injector, dataServiceProvider);
    }
}
