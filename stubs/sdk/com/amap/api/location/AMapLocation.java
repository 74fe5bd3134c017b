// Stand-in for AMap's location SDK: a fix from Android's LocationManager, with the address parts
// Android's Geocoder gave for it; or a failure, told by a non-zero error code.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {
  static final int ERROR_NO_PROVIDER = 1;
  static final int ERROR_NO_PERMISSION = 2;
  static final int ERROR_MOCK = 3;

  private int errorCode;
  private String province = "";
  private String city = "";
  private String poiName = "";

  public AMapLocation(Location location) {
    super(location);
  }

  AMapLocation(String provider, int errorCode) {
    super(provider);
    this.errorCode = errorCode;
  }

  void setAddress(Address address) {
    province = orEmpty(address.getAdminArea());
    city = orEmpty(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea());
    poiName = orEmpty(address.getFeatureName());
  }

  private static String orEmpty(String s) {
    return s == null ? "" : s;
  }

  /** 0 for a good fix. */
  public int getErrorCode() {
    return errorCode;
  }

  public String getProvince() {
    return province;
  }

  public String getCity() {
    return city;
  }

  public String getPoiName() {
    return poiName;
  }
}
