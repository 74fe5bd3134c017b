/*
 * Runs the activity's search with the String form of each emitted CharSequence. A null emission
 * would throw at toString.
 */
package com.prirarix.ui.main;

import rx.functions.Action1;

class SearchTextAction implements Action1<CharSequence> {
	final SearchDishActivity activity;

	SearchTextAction(final SearchDishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(final CharSequence text) {
		searchText(text);
	}

	public void searchText(final CharSequence text) {
		activity.search(text.toString());
	}
}
