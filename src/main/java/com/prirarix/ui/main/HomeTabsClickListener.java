/*
 * Passes each debounced click to HomeActivity.onTabsClick. The clicked View is first cast through
 * the finder's castParam to the parameter type onTabsClick expects. The name and index arguments
 * describe that call for castParam.
 */
package com.prirarix.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class HomeTabsClickListener extends DebouncingOnClickListener {
	final HomeActivity$$ViewBinder binder;
	final HomeActivity activity;
	final ButterKnife.Finder finder;

	HomeTabsClickListener(final HomeActivity$$ViewBinder binder, final HomeActivity activity, final ButterKnife.Finder finder) {
		this.binder = binder;
		this.activity = activity;
		this.finder = finder;
	}

	@Override
	public void doClick(final View v) {
		activity.onTabsClick(finder.castParam(v, "doClick", 0, "onTabsClick", 0));
	}
}
