/*
 * Extends the map fragment so its options travel in the argument bundle under MapOptions and are
 * handed to the map delegate in onCreate. A registered MapReadyCallback then receives the map.
 * updateOptions rewrites both the bundle and the delegate.
 */
package com.prirarix.ui.main;

import android.os.Bundle;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.SupportMapFragment;

/**
 * 地图片元
 */
public class MapFragment extends SupportMapFragment {

    private MapReadyCallback callback;

    /**
     * The options go into the arguments bundle because Android restores that bundle when it
     * recreates the fragment.
     */
    public static MapFragment newInstance(AMapOptions options) {
        MapFragment mapFragment = new MapFragment();
        Bundle args = new Bundle();
        args.putParcelable("MapOptions", options);
        mapFragment.setArguments(args);
        return mapFragment;
    }

    public void setCallback(MapReadyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map reads its starting options from the delegate, not from the Parcelable argument.
        getMapFragmentDelegate().setOptions(getArguments().getParcelable("MapOptions"));
        // The callback is checked only here, so setCallback must be called before onCreate for the
        // callback to fire.
        if (callback != null) {
            callback.onMapReady(getMap());
        }
    }

    /**
     * The bundle is updated as well as the delegate, so a recreated fragment starts from these
     * options.
     */
    public void updateOptions(AMapOptions options) {
        Bundle args = getArguments();
        args.remove("MapOptions");
        args.putParcelable("MapOptions", options);
        getMapFragmentDelegate().setOptions(options);
    }

    public interface MapReadyCallback {
        void onMapReady(AMap aMap);
    }
}
