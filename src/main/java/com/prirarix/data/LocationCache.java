/*
 * Process-wide holder of the last location fix. One instance is created eagerly, and its field
 * stays null until setLocation is called, which is what hasLocation reports. Calling
 * setLocation(null) makes hasLocation false again.
 */
package com.prirarix.data;

import com.amap.api.location.AMapLocation;

/**
 * 最近一次定位结果
 */
public class LocationCache {

    private static final LocationCache INSTANCE = new LocationCache();

    private AMapLocation location;

    public static LocationCache getInstance() {
        return INSTANCE;
    }

    public boolean hasLocation() {
        return location != null;
    }

    public AMapLocation getLocation() {
        return location;
    }

    public void setLocation(AMapLocation location) {
        this.location = location;
    }
}
