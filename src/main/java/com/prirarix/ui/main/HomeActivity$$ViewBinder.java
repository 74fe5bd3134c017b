/*
 * Wires HomeActivity's views once its layout exists. The base binder runs first, then the pager
 * field is found and cast, and each of the four tab views and the create button gets its own
 * listener object. unbind clears only the pager reference.
 */
package com.prirarix.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;

/**
 * Binds the pager, the four tab clicks and the create click of HomeActivity.
 */
public class HomeActivity$$ViewBinder<T extends HomeActivity> extends BaseToolbarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class binder runs first, so its bindings are done before this class adds its own.
    super.bind(finder, target, source);

    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.home_view_pager, "field 'mViewPager'"), R.id.home_view_pager, "field 'mViewPager'");
    View view;
    view = finder.findRequiredView(source, R.id.home_tab_map, "method 'onTabsClick'");
    // Each tab gets a new listener holding the binder, the target and the finder. findRequiredView
    // fails with the quoted description if the id is not in the layout.
    view.setOnClickListener(new HomeTabsClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.home_tab_life, "method 'onTabsClick'");
    view.setOnClickListener(new HomeTabsClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.home_tab_money, "method 'onTabsClick'");
    view.setOnClickListener(new HomeTabsClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.home_tab_user, "method 'onTabsClick'");
    view.setOnClickListener(new HomeTabsClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.home_create_btn, "method 'onCreateClick'");
    view.setOnClickListener(new HomeCreateClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The pager is the only field, so it is the only reference dropped here.
    target.mViewPager = null;
  }
}
