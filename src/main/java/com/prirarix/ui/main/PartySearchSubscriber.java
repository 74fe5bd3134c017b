/*
 * Feeds party search results to the presenter's view. Each emitted list goes to showParties, and
 * completion or error hides the loading indicator. Both happen only while a view is attached, so a
 * detached screen is left untouched.
 */
package com.prirarix.ui.main;

import com.prirarix.data.model.PartyInfo;
import com.prirarix.geo.ToastUtil;

import java.util.List;

import rx.Observer;

class PartySearchSubscriber implements Observer<List<PartyInfo>> {
	final PartyPresenter presenter;

	PartySearchSubscriber(final PartyPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onCompleted() {
		if (presenter.isViewAttached()) {
			presenter.getView().hideLoading();
		}
	}

	@Override
	public void onError(final Throwable e) {
		if (presenter.isViewAttached()) {
			presenter.getView().hideLoading();
		}
		// The error toast is shown even when no view is attached.
		ToastUtil.showError(e, "未搜索到相关内容");
	}

	@Override
	public void onNext(final List<PartyInfo> parties) {
		if (presenter.isViewAttached()) {
			presenter.getView().showParties(parties);
		}
	}
}
