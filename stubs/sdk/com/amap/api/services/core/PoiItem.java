// Stand-in for AMap's search SDK (com.amap.api.services needs AMap's servers): one place found by
// PoiSearch. Parcelable, since the app hands it back in an intent.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiItem implements Parcelable {
  private final LatLonPoint latLonPoint;
  private final String title;
  private final String snippet;
  private final String provinceName;
  private final String cityName;

  public PoiItem(LatLonPoint latLonPoint, String title, String snippet, String provinceName, String cityName) {
    this.latLonPoint = latLonPoint;
    this.title = title;
    this.snippet = snippet;
    this.provinceName = provinceName;
    this.cityName = cityName;
  }

  public LatLonPoint getLatLonPoint() {
    return latLonPoint;
  }

  public String getTitle() {
    return title;
  }

  /** The address line. */
  public String getSnippet() {
    return snippet;
  }

  public String getProvinceName() {
    return provinceName;
  }

  public String getCityName() {
    return cityName;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeDouble(latLonPoint.getLatitude());
    dest.writeDouble(latLonPoint.getLongitude());
    dest.writeString(title);
    dest.writeString(snippet);
    dest.writeString(provinceName);
    dest.writeString(cityName);
  }

  public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
    @Override public PoiItem createFromParcel(Parcel in) {
      return new PoiItem(new LatLonPoint(in.readDouble(), in.readDouble()), in.readString(), in.readString(),
          in.readString(), in.readString());
    }

    @Override public PoiItem[] newArray(int size) {
      return new PoiItem[size];
    }
  };
}
