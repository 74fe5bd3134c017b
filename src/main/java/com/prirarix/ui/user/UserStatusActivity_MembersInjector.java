/*
 * Dagger members injector for the status screen. The base toolbar activity's injector runs first,
 * then the presenter is set from a provider typed as UserInfoEditPresenter of this activity. The
 * edit and rescuer screens use the same presenter type.
 */
package com.prirarix.ui.user;

import com.prirarix.ui.base.BaseToolbarActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserStatusActivity_MembersInjector implements MembersInjector<UserStatusActivity> {
  private final MembersInjector<BaseToolbarActivity> parentInjector;
  private final Provider<UserInfoEditPresenter<UserStatusActivity>> presenterProvider;

  public UserStatusActivity_MembersInjector(MembersInjector<BaseToolbarActivity> parentInjector, Provider<UserInfoEditPresenter<UserStatusActivity>> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UserStatusActivity instance) {
    // Null is rejected before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // The provider is called once per injection, so reuse depends on its scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<UserStatusActivity> create(MembersInjector<BaseToolbarActivity> parentInjector, Provider<UserInfoEditPresenter<UserStatusActivity>> presenterProvider) {
    return new UserStatusActivity_MembersInjector(parentInjector, presenterProvider);
  }
}
