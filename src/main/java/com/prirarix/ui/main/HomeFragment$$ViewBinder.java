/*
 * Binds HomeFragment's layout: bind fills the location text and segmented group fields and
 * installs three click listeners, and unbind clears those two fields.
 */
package com.prirarix.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prirarix.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class HomeFragment$$ViewBinder<T extends com.prirarix.ui.main.HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from the layout; each description string names
   * the field or method that the view feeds.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mLocationText = finder.castView(finder.findRequiredView(source, R.id.location_text, "field 'mLocationText'"), R.id.location_text, "field 'mLocationText'");
    target.mSegmentedGroup = finder.castView(finder.findRequiredView(source, R.id.home_segmented, "field 'mSegmentedGroup'"), R.id.home_segmented, "field 'mSegmentedGroup'");
    View view;
    view = finder.findRequiredView(source, R.id.notification_btn, "method 'noticeAll'");
    // Each listener holds this binder and the fragment; the three ids route to noticeAll,
    // returnMyLocation and changeLocation.
    view.setOnClickListener(new NoticeAllClickListener(this, target));
    view = finder.findRequiredView(source, R.id.location_btn, "method 'returnMyLocation'");
    view.setOnClickListener(new ReturnLocationClickListener(this, target));
    view = finder.findRequiredView(source, R.id.location_text_layout, "method 'changeLocation'");
    view.setOnClickListener(new ChangeLocationClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mLocationText = null;
    target.mSegmentedGroup = null;
  }
}
