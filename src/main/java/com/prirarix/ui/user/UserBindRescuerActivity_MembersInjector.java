/*
 * Dagger members injector for the rescuer binding screen. It first runs the base toolbar
 * activity's injector to fill inherited fields, then sets the presenter from its provider. The
 * provider is asked again on every call, so its scope decides whether the presenter is shared.
 */
package com.prirarix.ui.user;

import com.prirarix.ui.base.BaseToolbarActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserBindRescuerActivity_MembersInjector implements MembersInjector<UserBindRescuerActivity> {
  private final MembersInjector<BaseToolbarActivity> parentInjector;
  private final Provider<UserInfoEditPresenter<UserBindRescuerActivity>> presenterProvider;

  public UserBindRescuerActivity_MembersInjector(MembersInjector<BaseToolbarActivity> parentInjector, Provider<UserInfoEditPresenter<UserBindRescuerActivity>> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UserBindRescuerActivity instance) {
    // A null instance fails fast with a clear message instead of a bare null dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // Runs after the parent injector, so the activity's own field is set last.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<UserBindRescuerActivity> create(MembersInjector<BaseToolbarActivity> parentInjector, Provider<UserInfoEditPresenter<UserBindRescuerActivity>> presenterProvider) {
    return new UserBindRescuerActivity_MembersInjector(parentInjector, presenterProvider);
  }
}
