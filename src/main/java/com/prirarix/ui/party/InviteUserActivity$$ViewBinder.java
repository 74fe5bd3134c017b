/*
 * Binds the invite-user screen's recycler view, swipe layout and list container into the
 * activity's fields by resource id, after the base toolbar binder has done its own views, and
 * nulls them again on unbind.
 */
package com.prirarix.ui.party;

import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;

public class InviteUserActivity$$ViewBinder<T extends InviteUserActivity> extends BaseToolbarActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each view is looked up as required, so a layout without one of these ids fails at bind time
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.super_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.super_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_layout_view, "field 'mSwipeLayoutView'");
    target.mSwipeLayoutView = finder.castView(view, R.id.swipe_layout_view, "field 'mSwipeLayoutView'");
    view = finder.findRequiredView(source, R.id.list_content, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.list_content, "field 'mLinearLayout'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Cleared after the base unbind so the activity no longer holds these views.
    target.mRecyclerView = null;
    target.mSwipeLayoutView = null;
    target.mLinearLayout = null;
  }
}
