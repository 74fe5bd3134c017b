/*
 * A Parcelable creator that rebuilds EndlessRecyclerView.SavedState by passing the parcel to its
 * constructor, and makes arrays of it for the framework.
 */
package com.prirarix.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads EndlessRecyclerView's saved state back from a parcel.
 */
class SavedStateCreator implements Parcelable.Creator<EndlessRecyclerView.SavedState> {
  @Override
  public EndlessRecyclerView.SavedState createFromParcel(Parcel source) {
    return new EndlessRecyclerView.SavedState(source);
  }

  @Override
  public EndlessRecyclerView.SavedState[] newArray(int size) {
    // The array's elements start as null for the framework to fill.
    return new EndlessRecyclerView.SavedState[size];
  }
}
