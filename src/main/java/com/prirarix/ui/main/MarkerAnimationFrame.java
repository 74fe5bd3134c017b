package com.prirarix.ui.main;

import android.os.SystemClock;

import com.amap.api.maps2d.model.LatLng;

/**
 * One animation frame that moves the marker between two points over 1500 ms.
 */
class MarkerAnimationFrame implements Runnable {
	final MarkerAnimationAction owner;
	final Long startTime;

	MarkerAnimationFrame(final MarkerAnimationAction owner, final Long startTime) {
		this.owner = owner;
		this.startTime = startTime;
	}

	@Override
	public void run() {
		long t = SystemClock.uptimeMillis() - startTime;
		// The elapsed fraction is t/1500; for example 750 ms gives 0.5 before interpolation.
		float v = owner.interpolator.getInterpolation((float) t / 1500);
		// A value of 0 puts the marker at startPoint and 1 puts it at endPoint, so it moves from
		// start to end.
		double lng = v * owner.endPoint.longitude + (1 - v) * owner.startPoint.longitude;
		double lat = v * owner.endPoint.latitude + (1 - v) * owner.startPoint.latitude;
		owner.marker.setPosition(new LatLng(lat, lng));
		owner.map.invalidate();
		// Frames repeat every 16 ms until the interpolated value reaches 1.
		if (v < 1.0) {
			owner.handler.postDelayed(this, 16);
		}
	}
}
