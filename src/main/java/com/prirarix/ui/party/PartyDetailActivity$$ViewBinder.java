/*
 * Attaches the party detail activity's views after the toolbar base bindings: the list, the fee
 * text, the join background and the join text. The join view also gets a click listener that calls
 * joinParty, and unbind nulls all four fields after the base unbind.
 */
package com.prirarix.ui.party;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;

public class PartyDetailActivity$$ViewBinder<T extends PartyDetailActivity> extends BaseToolbarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.party_detail_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.party_detail_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.party_fee, "field 'mPartyFeeText'");
    target.mPartyFeeText = finder.castView(view, R.id.party_fee, "field 'mPartyFeeText'");
    view = finder.findRequiredView(source, R.id.party_join, "field 'mPartyJoinBg' and method 'joinParty'");
    // Kept as a plain View, so no cast is needed.
    target.mPartyJoinBg = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its posted re-enable runs
    // on the main thread, so a rapid double tap calls joinParty only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.joinParty();
      }
    });
    view = finder.findRequiredView(source, R.id.party_join_text, "field 'mPartyJoinText'");
    target.mPartyJoinText = finder.castView(view, R.id.party_join_text, "field 'mPartyJoinText'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mRecyclerView = null;
    target.mPartyFeeText = null;
    target.mPartyJoinBg = null;
    target.mPartyJoinText = null;
  }
}
