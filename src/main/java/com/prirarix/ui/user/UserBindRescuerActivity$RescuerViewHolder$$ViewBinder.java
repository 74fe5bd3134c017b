/*
 * Fills and clears the two TextView fields of a RescuerViewHolder from an inflated rescuer item
 * view.
 */
package com.prirarix.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;

public class UserBindRescuerActivity$RescuerViewHolder$$ViewBinder<T extends UserBindRescuerActivity.RescuerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Both ids are required; a row layout missing either makes findRequiredView throw, naming the
    // field.
    view = finder.findRequiredView(source, R.id.rescuer_name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.rescuer_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.rescuer_phone, "field 'phoneText'");
    target.phoneText = finder.castView(view, R.id.rescuer_phone, "field 'phoneText'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views.
    target.nameText = null;
    target.phoneText = null;
  }
}
