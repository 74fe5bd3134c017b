package com.prirarix.ui.life;

import com.prirarix.data.DataManager;
import com.prirarix.ui.base.BaseToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the base activity members, then the photo adapter and the data manager.
 */
public final class LifeCirclePostActivityMembersInjector
    implements MembersInjector<LifeCirclePostActivity> {
  private final MembersInjector<BaseToolbarActivity> baseInjector;
  private final Provider<LifeCirclePhotoAdapter> photoAdapterProvider;
  private final Provider<DataManager> dataManagerProvider;

  public LifeCirclePostActivityMembersInjector(MembersInjector<BaseToolbarActivity> baseInjector,
      Provider<LifeCirclePhotoAdapter> photoAdapterProvider, Provider<DataManager> dataManagerProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert photoAdapterProvider != null;
    this.photoAdapterProvider = photoAdapterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(LifeCirclePostActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.photoAdapter = photoAdapterProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }

  public static MembersInjector<LifeCirclePostActivity> create(
      MembersInjector<BaseToolbarActivity> baseInjector,
      Provider<LifeCirclePhotoAdapter> photoAdapterProvider, Provider<DataManager> dataManagerProvider) {
    return new LifeCirclePostActivityMembersInjector(baseInjector, photoAdapterProvider,
        dataManagerProvider);
  }
}
