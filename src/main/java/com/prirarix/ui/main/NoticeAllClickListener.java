/*
 * Forwards each click that passes the debouncing base class to noticeAll() on the HomeFragment
 * captured at construction.
 */
package com.prirarix.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoticeAllClickListener extends DebouncingOnClickListener {
	final HomeFragment$$ViewBinder binder;
	final HomeFragment fragment;

	NoticeAllClickListener(final HomeFragment$$ViewBinder binder, final HomeFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(final View v) {
		fragment.noticeAll();
	}
}
