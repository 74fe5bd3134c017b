package com.prirarix.ui.life;

import com.prirarix.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a presenter with the data manager, then injects its remaining members.
 */
public final class LifeCommentPresenterFactory implements Factory<LifeCommentPresenter> {
  private final MembersInjector<LifeCommentPresenter> presenterInjector;
  private final Provider<DataManager> dataManagerProvider;

  public LifeCommentPresenterFactory(MembersInjector<LifeCommentPresenter> presenterInjector, Provider<DataManager> dataManagerProvider) {
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LifeCommentPresenter get() {
    LifeCommentPresenter instance = new LifeCommentPresenter(dataManagerProvider.get());
    presenterInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LifeCommentPresenter> create(MembersInjector<LifeCommentPresenter> presenterInjector,
      Provider<DataManager> dataManagerProvider) {
    return new LifeCommentPresenterFactory(presenterInjector, dataManagerProvider);
  }
}
