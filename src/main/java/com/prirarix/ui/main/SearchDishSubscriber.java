/*
 * Replaces the activity adapter's contents with each emitted party list: it clears, adds all, then
 * notifies so the list redraws. An error shows a toast and keeps the previous list. Completion
 * does nothing.
 */
package com.prirarix.ui.main;

import com.prirarix.data.model.PartyInfo;
import com.prirarix.geo.ToastUtil;

import java.util.List;

import rx.Observer;

class SearchDishSubscriber implements Observer<List<PartyInfo>> {
	final SearchDishActivity activity;

	SearchDishSubscriber(final SearchDishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompleted() {

	}

	@Override
	public void onError(final Throwable e) {
		ToastUtil.showError(e, "没有搜索到相关内容");
	}

	@Override
	public void onNext(final List<PartyInfo> parties) {
		activity.mAdapter.clear();
		activity.mAdapter.addAll(parties);
		activity.mAdapter.notifyDataSetChanged();
	}
}
