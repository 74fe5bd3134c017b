/*
 * Fills the injected fields of a LoginPresenter. The BasePresenter injector runs first, and then
 * dataManager and shareApi are taken from their providers. Each injection asks both providers
 * again, so whether instances are shared depends on those providers.
 */
package com.prirarix.ui.login;

import dagger.MembersInjector;
import com.prirarix.data.DataManager;
import com.prirarix.ui.base.BasePresenter;
import com.umeng.socialize.UMShareAPI;

import javax.inject.Provider;

public final class LoginPresenterMembersInjector implements MembersInjector<LoginPresenter> {

  private final MembersInjector<BasePresenter<LoginActivity>> membersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<UMShareAPI> shareApiProvider;

  public LoginPresenterMembersInjector(MembersInjector<BasePresenter<LoginActivity>> membersInjector,
      Provider<DataManager> dataManagerProvider, Provider<UMShareAPI> shareApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert shareApiProvider != null;
    this.shareApiProvider = shareApiProvider;
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A null target is rejected with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    instance.dataManager = dataManagerProvider.get();
    // shareApi has to be set before authorize or handleActivityResult runs, because both call it
    // directly.
    instance.shareApi = shareApiProvider.get();
  }

  public static MembersInjector<LoginPresenter> create(MembersInjector<BasePresenter<LoginActivity>> membersInjector,
      Provider<DataManager> dataManagerProvider, Provider<UMShareAPI> shareApiProvider) {
    return new LoginPresenterMembersInjector(membersInjector, dataManagerProvider, shareApiProvider);
  }
}
