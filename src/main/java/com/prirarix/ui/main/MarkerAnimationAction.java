/*
 * Starts a marker slide on the handler's thread. call posts a MarkerAnimationFrame, which moves
 * the marker from startPoint toward endPoint over 1500 ms, shaped by the interpolator. The frame
 * reposts itself every 16 ms until the interpolated value reaches 1. Each frame reads these fields
 * through its owner.
 */
package com.prirarix.ui.main;

import android.os.Handler;
import android.view.animation.Interpolator;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

import rx.functions.Action1;

class MarkerAnimationAction implements Action1<Long> {
	final AMap map;
	final LatLng startPoint;
	final Marker marker;
	final HomeFragment fragment;
	final Handler handler;
	final Interpolator interpolator;
	final LatLng endPoint;

	MarkerAnimationAction(final HomeFragment fragment, final Handler handler, final Interpolator interpolator, final LatLng endPoint, final LatLng startPoint, final Marker marker, AMap map) {
		this.fragment = fragment;
		this.handler = handler;
		this.interpolator = interpolator;
		this.endPoint = endPoint;
		this.startPoint = startPoint;
		this.marker = marker;
		this.map = map;
	}

	/**
	 * startTime must come from SystemClock.uptimeMillis, because each frame subtracts it from that
	 * clock.
	 */
	@Override
	public void call(final Long startTime) {
		postFrame(startTime);
	}

	public void postFrame(final Long time) {
		handler.post(new MarkerAnimationFrame(this, time));
	}
}
