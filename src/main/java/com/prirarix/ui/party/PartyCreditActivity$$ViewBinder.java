/*
 * Looks up the party credit RecyclerView in the source view and stores it in the activity's
 * mRecyclerView after the base toolbar bindings run; unbind clears it after the base unbind has
 * run.
 */
package com.prirarix.ui.party;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;

public class PartyCreditActivity$$ViewBinder<T extends PartyCreditActivity> extends BaseToolbarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with an error naming the field when the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.party_credit_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.party_credit_recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mRecyclerView = null;
  }
}
