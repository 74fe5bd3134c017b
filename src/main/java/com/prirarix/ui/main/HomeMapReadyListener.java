/*
 * Stores the ready map in the fragment and applies its location style. While mViewCreated is set,
 * it also checks the party_cheaper segment and clears the flag, so later calls skip that step.
 */
package com.prirarix.ui.main;

import com.amap.api.maps2d.AMap;
import com.prirarix.R;

class HomeMapReadyListener implements MapFragment.MapReadyCallback {
	final HomeFragment fragment;

	HomeMapReadyListener(final HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMapReady(final AMap map) {
		fragment.aMap = map;
		fragment.initMyLocationStyle(fragment.aMap);
		if (fragment.mViewCreated) {
			fragment.mSegmentedGroup.check(R.id.party_cheaper);
			fragment.mViewCreated = false;
		}
	}
}
