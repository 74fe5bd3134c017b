/*
 * On each click, opens SearchDishActivity using the fragment's activity field as the Intent
 * context. Repeat clicks are not filtered here.
 */
package com.prirarix.ui.main;

import android.content.Intent;
import android.view.View;

class SearchDishClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	SearchDishClickListener(final HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v) {
		fragment.startActivity(new Intent(fragment.activity, SearchDishActivity.class));
	}
}
