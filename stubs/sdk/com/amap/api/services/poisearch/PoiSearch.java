// Stand-in for AMap's search SDK (com.amap.api.services needs AMap's servers): places come from
// Android's Geocoder (a run feeds it: shadowOf(PoiSearch.getGeocoder(context)).setFromLocation(addresses)).
// The answer reaches the listener on the main thread, after searchPOIAsyn has returned.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
  static final int CODE_SUCCESS = 1000;
  static final int CODE_FAILURE = 1900;

  private static Context geocoderContext;
  private static Geocoder geocoder;

  private final Context context;
  private final Query query;
  private OnPoiSearchListener listener;

  public PoiSearch(Context context, Query query) {
    this.context = context;
    this.query = query;
  }

  /** The one Geocoder (per application) the places come from, so a run can feed it. */
  public static synchronized Geocoder getGeocoder(Context context) {
    Context app = context.getApplicationContext();
    if (geocoder == null || geocoderContext != app) {
      geocoderContext = app;
      geocoder = new Geocoder(app);
    }
    return geocoder;
  }

  public void setOnPoiSearchListener(OnPoiSearchListener listener) {
    this.listener = listener;
  }

  /** Asks the Geocoder for the keyword; with the city limit on, keeps the places in the city; answers the query's page. */
  public void searchPOIAsyn() {
    if (!Geocoder.isPresent()) {
      answer(null, CODE_FAILURE);
      return;
    }
    final int first = query.pageNum * query.pageSize;
    getGeocoder(context).getFromLocationName(query.keyword, first + query.pageSize, new Geocoder.GeocodeListener() {
      @Override public void onGeocode(List<Address> addresses) {
        ArrayList<PoiItem> places = new ArrayList<>();
        for (Address address : addresses) {
          boolean inCity = !query.cityLimit || query.city.isEmpty() || query.city.equals(address.getLocality());
          if (inCity && address.hasLatitude() && address.hasLongitude()) {
            String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
            String title = address.getFeatureName() != null ? address.getFeatureName() : line;
            places.add(new PoiItem(new LatLonPoint(address.getLatitude(), address.getLongitude()), title, line,
                address.getAdminArea(), address.getLocality()));
          }
        }
        ArrayList<PoiItem> page = new ArrayList<>(places.subList(Math.min(first, places.size()),
            Math.min(first + query.pageSize, places.size())));
        answer(new PoiResult(query, page), CODE_SUCCESS);
      }

      @Override public void onError(String message) {
        answer(null, CODE_FAILURE);
      }
    });
  }

  private void answer(final PoiResult result, final int code) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override public void run() {
        if (listener != null) {
          listener.onPoiSearched(result, code);
        }
      }
    });
  }

  public static class Query {
    final String keyword;
    final String city;
    int pageSize = 20;
    int pageNum;
    boolean cityLimit;

    /** The category is not used: the Geocoder knows none. */
    public Query(String keyword, String category, String city) {
      this.keyword = keyword;
      this.city = city == null ? "" : city;
    }

    public void setPageSize(int pageSize) {
      this.pageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
      this.pageNum = pageNum;
    }

    public int getPageNum() {
      return pageNum;
    }

    public void setCityLimit(boolean cityLimit) {
      this.cityLimit = cityLimit;
    }
  }

  public interface OnPoiSearchListener {
    void onPoiSearched(PoiResult result, int rCode);

    void onPoiItemSearched(PoiItem item, int rCode);
  }
}
