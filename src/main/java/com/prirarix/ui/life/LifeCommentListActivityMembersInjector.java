package com.prirarix.ui.life;

import com.prirarix.ui.base.BaseToolbarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the base activity members, then the comment presenter and adapter.
 */
public final class LifeCommentListActivityMembersInjector
    implements MembersInjector<LifeCommentListActivity> {
  private final MembersInjector<BaseToolbarActivity> baseInjector;
  private final Provider<LifeCommentPresenter> presenterProvider;
  private final Provider<LifeCommentAdapter> adapterProvider;

  public LifeCommentListActivityMembersInjector(MembersInjector<BaseToolbarActivity> baseInjector,
      Provider<LifeCommentPresenter> presenterProvider, Provider<LifeCommentAdapter> adapterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(LifeCommentListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<LifeCommentListActivity> create(
      MembersInjector<BaseToolbarActivity> baseInjector,
      Provider<LifeCommentPresenter> presenterProvider, Provider<LifeCommentAdapter> adapterProvider) {
    return new LifeCommentListActivityMembersInjector(baseInjector, presenterProvider, adapterProvider);
  }
}
