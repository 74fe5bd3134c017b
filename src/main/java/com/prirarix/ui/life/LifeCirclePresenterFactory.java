package com.prirarix.ui.life;

import com.prirarix.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a presenter with the data manager, then injects its remaining members.
 */
public final class LifeCirclePresenterFactory implements Factory<LifeCirclePresenter> {
  private final MembersInjector<LifeCirclePresenter> presenterInjector;
  private final Provider<DataManager> dataManagerProvider;

  public LifeCirclePresenterFactory(MembersInjector<LifeCirclePresenter> presenterInjector, Provider<DataManager> dataManagerProvider) {
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LifeCirclePresenter get() {
    LifeCirclePresenter instance = new LifeCirclePresenter(dataManagerProvider.get());
    presenterInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LifeCirclePresenter> create(MembersInjector<LifeCirclePresenter> presenterInjector,
      Provider<DataManager> dataManagerProvider) {
    return new LifeCirclePresenterFactory(presenterInjector, dataManagerProvider);
  }
}
