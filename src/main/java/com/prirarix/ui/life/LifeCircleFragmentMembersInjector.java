package com.prirarix.ui.life;

import com.prirarix.ui.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the base fragment members, then the feed adapter and presenter.
 */
public final class LifeCircleFragmentMembersInjector implements MembersInjector<LifeCircleFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<LifeCircleAdapter> adapterProvider;
  private final Provider<LifeCirclePresenter> presenterProvider;

  public LifeCircleFragmentMembersInjector(MembersInjector<BaseFragment> baseInjector,
      Provider<LifeCircleAdapter> adapterProvider, Provider<LifeCirclePresenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LifeCircleFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<LifeCircleFragment> create(MembersInjector<BaseFragment> baseInjector,
      Provider<LifeCircleAdapter> adapterProvider, Provider<LifeCirclePresenter> presenterProvider) {
    return new LifeCircleFragmentMembersInjector(baseInjector, adapterProvider, presenterProvider);
  }
}
