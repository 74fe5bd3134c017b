/*
 * Dagger members injector for the user center fragment. Base fragment fields are injected first,
 * then the adapter field is set from its provider.
 */
package com.prirarix.ui.user;

import com.prirarix.ui.base.BaseFragment;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserCenterFragment_MembersInjector implements MembersInjector<UserCenterFragment> {
  private final MembersInjector<BaseFragment> parentInjector;
  private final Provider<UserCenterAdapter> adapterProvider;

  public UserCenterFragment_MembersInjector(MembersInjector<BaseFragment> parentInjector, Provider<UserCenterAdapter> adapterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(UserCenterFragment instance) {
    // Null is rejected before any injection, so no partial state is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // The fragment keeps whatever adapter the provider returns. With an unscoped provider, each
    // injection gives a new adapter.
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<UserCenterFragment> create(MembersInjector<BaseFragment> parentInjector, Provider<UserCenterAdapter> adapterProvider) {
    return new UserCenterFragment_MembersInjector(parentInjector, adapterProvider);
  }
}
