package com.prirarix.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as HomeMapTabClickListener, bound to the money package tab view.
 */
class HomeMoneyTabClickListener extends DebouncingOnClickListener {
	final HomeActivity$$ViewBinder binder;
	final HomeActivity activity;
	final ButterKnife.Finder finder;

	HomeMoneyTabClickListener(final HomeActivity$$ViewBinder binder, final HomeActivity activity, final ButterKnife.Finder finder) {
		this.binder = binder;
		this.activity = activity;
		this.finder = finder;
	}

	@Override
	public void doClick(final View v) {
		// Casts the view to the type of onTabsClick's first parameter, with the method names used
		// for the error message.
		activity.onTabsClick(finder.castParam(v, "doClick", 0, "onTabsClick", 0));
	}
}
