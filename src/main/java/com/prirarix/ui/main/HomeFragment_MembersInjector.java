/*
 * Fills a HomeFragment's injected fields. It throws NullPointerException for a null target, runs
 * the BaseFragment injector, and then stores a PartyPresenter from its provider in mPresenter.
 * create() is a static shortcut to the constructor, which holds both collaborators.
 */
package com.prirarix.ui.main;

import com.prirarix.ui.base.BaseFragment;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<PartyPresenter> presenterProvider;

  public HomeFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector, Provider<PartyPresenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, before mPresenter is assigned below.
    baseInjector.injectMembers(instance);
    instance.mPresenter = presenterProvider.get();
  }

  public static MembersInjector<HomeFragment> create(
      MembersInjector<BaseFragment> baseInjector, Provider<PartyPresenter> presenterProvider) {
    return new HomeFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
