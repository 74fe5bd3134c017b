/*
 * Forwards each click that passes the debouncing base class to changeLocation() on the
 * HomeFragment captured at construction.
 */
package com.prirarix.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeLocationClickListener extends DebouncingOnClickListener {
	final HomeFragment$$ViewBinder binder;
	final HomeFragment fragment;

	ChangeLocationClickListener(final HomeFragment$$ViewBinder binder, final HomeFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(final View v) {
		fragment.changeLocation();
	}
}
