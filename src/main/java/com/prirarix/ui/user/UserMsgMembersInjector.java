/*
 * Injects a UserMsgActivity in four steps: the inherited BaseToolbarActivity fields, then the
 * adapter, the presenter and a DataManager in the service field. MessageHandleSubscriber sends
 * handleMessage through this service field, and MessageHandledSubscriber refreshes this adapter,
 * so both must be injected before any message is handled. create only forwards to the constructor.
 */
package com.prirarix.ui.user;

import com.prirarix.data.DataManager;
import com.prirarix.ui.base.BaseToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserMsgMembersInjector implements MembersInjector<UserMsgActivity> {
    private final MembersInjector<BaseToolbarActivity> baseMembersInjector;
    private final Provider<UserMsgAdapter> adapterProvider;
    private final Provider<UserMsgPresenter> presenterProvider;
    private final Provider<DataManager> dataServiceProvider;

    public UserMsgMembersInjector(
            MembersInjector<BaseToolbarActivity> baseMembersInjector,
                    Provider<UserMsgAdapter> adapterProvider,
                    Provider<UserMsgPresenter> presenterProvider,
                    Provider<DataManager> dataServiceProvider) {
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert dataServiceProvider != null;
        this.dataServiceProvider = dataServiceProvider;
    }

    @Override
    public void injectMembers(UserMsgActivity instance) {
        // A null activity is rejected before any provider is asked for an instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseMembersInjector.injectMembers(instance);
        instance.adapter = adapterProvider.get();
        instance.presenter = presenterProvider.get();
        // The activity's service and the presenter's own dataService come from separate provider
        // calls, so they are the same object only if the DataManager binding shares one.
        instance.service = dataServiceProvider.get();
    }

    public static MembersInjector<UserMsgActivity> create(
            MembersInjector<BaseToolbarActivity> baseMembersInjector,
            Provider<UserMsgAdapter> adapterProvider,
            Provider<UserMsgPresenter> presenterProvider,
            Provider<DataManager> dataServiceProvider) {
        return new UserMsgMembersInjector(
                baseMembersInjector, adapterProvider, presenterProvider, dataServiceProvider);
    }
}
