/*
 * Maps each tick to the current SystemClock.uptimeMillis() and ignores the tick value. This yields
 * a start time on the clock that MarkerAnimationFrame subtracts from.
 */
package com.prirarix.ui.main;

import android.os.SystemClock;

import rx.functions.Func1;

class UptimeFunc implements Func1<Long, Long> {
	final HomeFragment fragment;

	UptimeFunc(final HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public Long call(final Long tick) {
		return currentTime(tick);
	}

	public Long currentTime(final Long tick) {
		return SystemClock.uptimeMillis();
	}
}
