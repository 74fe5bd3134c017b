/*
 * Forwards each click that passes the debouncing base class to returnMyLocation() on the
 * HomeFragment captured at construction.
 */
package com.prirarix.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnLocationClickListener extends DebouncingOnClickListener {
	final HomeFragment$$ViewBinder binder;
	final HomeFragment fragment;

	ReturnLocationClickListener(final HomeFragment$$ViewBinder binder, final HomeFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(final View v) {
		fragment.returnMyLocation();
	}
}
