/*
 * Dagger factory for UserPartyListPresenter. get builds the presenter through its injectable
 * constructor, using a DataManager from the provider, then runs the members injector on it.
 */
package com.prirarix.ui.user;

import com.prirarix.data.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UserPartyListPresenterFactory implements Factory<UserPartyListPresenter> {
  private final MembersInjector<UserPartyListPresenter> parentInjector;
  private final Provider<DataManager> dataServiceProvider;

  public UserPartyListPresenterFactory(MembersInjector<UserPartyListPresenter> parentInjector, Provider<DataManager> dataServiceProvider) {  
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public UserPartyListPresenter get() {  
    UserPartyListPresenter instance = new UserPartyListPresenter(dataServiceProvider.get());
    // Members injection follows construction, so any injected fields of the presenter or its base
    // class are filled after the DataManager is in place.
    parentInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserPartyListPresenter> create(MembersInjector<UserPartyListPresenter> parentInjector, Provider<DataManager> dataServiceProvider) {
    return new UserPartyListPresenterFactory(parentInjector, dataServiceProvider);
  }
}
