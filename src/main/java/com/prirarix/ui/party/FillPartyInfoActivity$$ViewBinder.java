/*
 * Binds FillPartyInfoActivity's recycler view and the create button's click handling on top of the
 * toolbar base class bindings, and on unbind clears the recycler reference after the base class
 * clears its own. Both views are looked up as required, so a layout missing either one fails
 * during bind.
 */
package com.prirarix.ui.party;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;

public class FillPartyInfoActivity$$ViewBinder<T extends FillPartyInfoActivity> extends BaseToolbarActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.fill_party_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.fill_party_recycler_view, "field 'mRecyclerView'");
    // Only the listener ties the button to the activity; unbind leaves it attached to the view and
    // clears just the recycler field.
    view = finder.findRequiredView(source, R.id.create_btn, "method 'createParty'");
    view.setOnClickListener(new FillPartyInfoClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
  }
}
