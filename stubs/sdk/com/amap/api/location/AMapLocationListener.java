// Stand-in for AMap's location SDK (com.amap.api.location needs AMap's servers and the device):
// the listener AMapLocationClient calls with every fix or failure.
package com.amap.api.location;

public interface AMapLocationListener {
  void onLocationChanged(AMapLocation location);
}
