// Stand-in for AMap's location SDK: the options AMapLocationClient reads.
package com.amap.api.location;

public class AMapLocationClientOption {
  /** Only the mode the app asks for: GPS and network fixes both. */
  public enum AMapLocationMode { Hight_Accuracy }

  private boolean needAddress = true;
  private boolean mockEnable;
  private long interval = 2000;
  private boolean onceLocation;

  /** The one mode there is, which the client always uses. */
  public void setLocationMode(AMapLocationMode mode) {
  }

  /** Whether a fix gets its province, city and place name from the Geocoder. */
  public void setNeedAddress(boolean needAddress) {
    this.needAddress = needAddress;
  }

  boolean isNeedAddress() {
    return needAddress;
  }

  /** No Wi-Fi scan is made here: fixes come from LocationManager's providers. */
  public void setWifiActiveScan(boolean activeScan) {
  }

  /** Whether fixes from a mock provider are taken; when not, such a fix is a failure. */
  public void setMockEnable(boolean mockEnable) {
    this.mockEnable = mockEnable;
  }

  boolean isMockEnable() {
    return mockEnable;
  }

  /** Milliseconds between fixes while running. */
  public void setInterval(long interval) {
    this.interval = interval;
  }

  long getInterval() {
    return interval;
  }

  /** Whether the client stops after the first fix. */
  public void setOnceLocation(boolean onceLocation) {
    this.onceLocation = onceLocation;
  }

  boolean isOnceLocation() {
    return onceLocation;
  }
}
