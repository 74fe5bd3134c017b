// Stand-in for AMap's location SDK (needs AMap's servers and the device): fixes come from
// Android's LocationManager (GPS and network providers), the address from Android's Geocoder.
// Robolectric shadows both, so a run feeds them (simulateLocation, setLastKnownLocation;
// shadowOf(AMapLocationClient.getGeocoder(context)).setFromLocation(addresses)).
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
  private static Context geocoderContext;
  private static Geocoder geocoder;

  private final Context context;
  private final LocationManager manager;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private AMapLocationListener listener;
  private AMapLocationClientOption option = new AMapLocationClientOption();
  private boolean started;
  private final LocationListener updates = new LocationListener() {
    @Override public void onLocationChanged(Location location) {
      deliver(location);
    }
  };

  public AMapLocationClient(Context context) {
    this.context = context.getApplicationContext();
    manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  /** The one Geocoder (per application) the addresses of fixes come from, so a run can feed it. */
  public static synchronized Geocoder getGeocoder(Context context) {
    Context app = context.getApplicationContext();
    if (geocoder == null || geocoderContext != app) {
      geocoderContext = app;
      geocoder = new Geocoder(app);
    }
    return geocoder;
  }

  public void setLocationListener(AMapLocationListener listener) {
    this.listener = listener;
  }

  /** Taken by the next startLocation. */
  public void setLocationOption(AMapLocationClientOption option) {
    this.option = option;
  }

  /** Listens to the enabled providers; the newest last known fix among them comes first. */
  public void startLocation() {
    stopLocation();
    started = true;
    List<String> providers = new ArrayList<>();
    for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
      if (manager.isProviderEnabled(provider)) {
        providers.add(provider);
      }
    }
    if (providers.isEmpty()) {
      fail(AMapLocation.ERROR_NO_PROVIDER);
      return;
    }
    try {
      Location last = null;
      for (String provider : providers) {
        Location location = manager.getLastKnownLocation(provider);
        if (location != null && (last == null || location.getTime() > last.getTime())) {
          last = location;
        }
        manager.requestLocationUpdates(provider, option.getInterval(), 0f, updates, Looper.getMainLooper());
      }
      if (last != null) {
        final Location first = last;
        handler.post(new Runnable() {
          @Override public void run() {
            deliver(first);
          }
        });
      }
    } catch (SecurityException e) {
      stopLocation();
      fail(AMapLocation.ERROR_NO_PERMISSION);
    }
  }

  public void stopLocation() {
    started = false;
    handler.removeCallbacksAndMessages(null);
    manager.removeUpdates(updates);
  }

  public void onDestroy() {
    stopLocation();
    listener = null;
  }

  private void fail(final int errorCode) {
    handler.post(new Runnable() {
      @Override public void run() {
        if (listener != null) {
          listener.onLocationChanged(new AMapLocation(LocationManager.GPS_PROVIDER, errorCode));
        }
      }
    });
  }

  private void deliver(Location location) {
    if (!started || listener == null) {
      return;
    }
    AMapLocation fix;
    if (location.isMock() && !option.isMockEnable()) {
      fix = new AMapLocation(location.getProvider(), AMapLocation.ERROR_MOCK);
    } else {
      fix = new AMapLocation(location);
      if (option.isNeedAddress() && Geocoder.isPresent()) {
        try {
          List<Address> addresses = getGeocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
          if (addresses != null && !addresses.isEmpty()) {
            fix.setAddress(addresses.get(0));
          }
        } catch (IOException e) {
          // The fix stands without an address.
        }
      }
    }
    if (option.isOnceLocation()) {
      stopLocation();
    }
    listener.onLocationChanged(fix);
  }
}
