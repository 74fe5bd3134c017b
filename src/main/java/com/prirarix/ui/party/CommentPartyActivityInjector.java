/*
 * Fills the fields of a CommentPartyActivity for Dagger. The base toolbar injector runs first,
 * then dataManager is set from its provider. create is the static entry that builds this injector
 * from the two dependencies.
 */
package com.prirarix.ui.party;

import com.prirarix.data.DataManager;
import com.prirarix.ui.base.BaseToolbarActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CommentPartyActivityInjector
        implements MembersInjector<CommentPartyActivity> {
    private final MembersInjector<BaseToolbarActivity> baseInjector;
    private final Provider<DataManager> dataManagerProvider;

    public CommentPartyActivityInjector(
            MembersInjector<BaseToolbarActivity> baseInjector,
            Provider<DataManager> dataManagerProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null argument is kept
        // here and only fails later, inside injectMembers.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(CommentPartyActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members go first, so inherited fields are ready before the activity's own
        // dataManager is set.
        baseInjector.injectMembers(instance);
        instance.dataManager = dataManagerProvider.get();
    }

    public static MembersInjector<CommentPartyActivity> create(
            MembersInjector<BaseToolbarActivity> baseInjector,
            Provider<DataManager> dataManagerProvider) {
        return new CommentPartyActivityInjector(baseInjector, dataManagerProvider);
    }
}
