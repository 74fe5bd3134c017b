/*
 * Dagger members injector for the profile edit screen. After the base toolbar activity's injector
 * runs, it sets the edit adapter and then the presenter. The presenter is typed to the edit
 * activity itself, and it is the field that the choice listeners reach through activity.presenter
 * to save gender, marriage status and age.
 */
package com.prirarix.ui.user;

import com.prirarix.ui.base.BaseToolbarActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserInfoEditActivity_MembersInjector implements MembersInjector<UserInfoEditActivity> {
  private final MembersInjector<BaseToolbarActivity> parentInjector;
  private final Provider<UserInfoEditAdapter> adapterProvider;
  private final Provider<UserInfoEditPresenter<UserInfoEditActivity>> presenterProvider;

  public UserInfoEditActivity_MembersInjector(MembersInjector<BaseToolbarActivity> parentInjector, Provider<UserInfoEditAdapter> adapterProvider, Provider<UserInfoEditPresenter<UserInfoEditActivity>> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UserInfoEditActivity instance) {
    // Rejects null before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.adapter = adapterProvider.get();
    // Each field gets its own provider call, so whether the same presenter is reused depends on
    // the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<UserInfoEditActivity> create(MembersInjector<BaseToolbarActivity> parentInjector, Provider<UserInfoEditAdapter> adapterProvider, Provider<UserInfoEditPresenter<UserInfoEditActivity>> presenterProvider) {
    return new UserInfoEditActivity_MembersInjector(parentInjector, adapterProvider, presenterProvider);
  }
}
