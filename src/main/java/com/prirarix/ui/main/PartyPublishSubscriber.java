/*
 * Reports the outcome of publishing a meal request with toasts only. Completion shows a success
 * message, failure shows an error toast built from the Throwable, and emitted items are ignored.
 */
package com.prirarix.ui.main;

import com.prirarix.geo.ToastUtil;

import rx.Observer;

class PartyPublishSubscriber implements Observer<Void> {
	final PartyPresenter presenter;

	PartyPublishSubscriber(final PartyPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onCompleted() {
		ToastUtil.showToast("发布吃饭需求成功");
	}

	@Override
	public void onError(final Throwable e) {
		ToastUtil.showError(e, "发布吃饭需求失败");
	}

	@Override
	public void onNext(final Void aVoid) {

	}
}
