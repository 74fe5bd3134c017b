package com.prirarix.ui.life;

import com.prirarix.data.DataManager;
import com.prirarix.ui.base.BaseToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the base activity members, then the data manager.
 */
public final class LifePostCommentActivityMembersInjector
    implements MembersInjector<LifePostCommentActivity> {
  private final MembersInjector<BaseToolbarActivity> baseInjector;
  private final Provider<DataManager> dataManagerProvider;

  public LifePostCommentActivityMembersInjector(MembersInjector<BaseToolbarActivity> baseInjector,
      Provider<DataManager> dataManagerProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(LifePostCommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.dataManager = dataManagerProvider.get();
  }

  public static MembersInjector<LifePostCommentActivity> create(
      MembersInjector<BaseToolbarActivity> baseInjector, Provider<DataManager> dataManagerProvider) {
    return new LifePostCommentActivityMembersInjector(baseInjector, dataManagerProvider);
  }
}
