/*
 * Binds the fragment's recycler view from the given source and clears it on unbind. It implements
 * ViewBinder directly, so no base bindings run.
 */
package com.prirarix.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;

public class UserCenterFragment$$ViewBinder<T extends UserCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted field description if the layout has no user_center_recycler_view.
    view = finder.findRequiredView(source, R.id.user_center_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.user_center_recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
