/*
 * Forwards each click that passes the debouncing base class to onCreateClick() on the HomeActivity
 * captured at construction.
 */
package com.prirarix.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeCreateClickListener extends DebouncingOnClickListener {
	final HomeActivity$$ViewBinder binder;
	final HomeActivity activity;

	HomeCreateClickListener(final HomeActivity$$ViewBinder binder, final HomeActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(final View v) {
		activity.onCreateClick();
	}
}
