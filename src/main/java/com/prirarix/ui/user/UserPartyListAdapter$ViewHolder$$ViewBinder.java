/*
 * Fills a UserPartyListAdapter.ViewHolder. bind looks up the cover image and the title, time and
 * status texts by id, casting each view to its field type. It also reads the party start time
 * string from the resources of the context behind source into partyStartTime. unbind nulls the
 * four view fields and leaves partyStartTime as it is.
 */
package com.prirarix.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prirarix.R;

public class UserPartyListAdapter$ViewHolder$$ViewBinder<T extends UserPartyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.party_cover, "field 'partyCover'");
    target.partyCover = finder.<ImageView>castView(view, R.id.party_cover, "field 'partyCover'");
    view = finder.findRequiredView(source, R.id.party_title, "field 'partyTitle'");
    target.partyTitle = finder.<TextView>castView(view, R.id.party_title, "field 'partyTitle'");
    view = finder.findRequiredView(source, R.id.party_time, "field 'partyTime'");
    target.partyTime = finder.<TextView>castView(view, R.id.party_time, "field 'partyTime'");
    view = finder.findRequiredView(source, R.id.party_status, "field 'partyStatus'");
    target.partyStatus = finder.<TextView>castView(view, R.id.party_status, "field 'partyStatus'");
    target.partyStartTime = finder.getContext(source).getResources().getString(R.string.party_start_time);
  }

  @Override public void unbind(T target) {
    target.partyCover = null;
    target.partyTitle = null;
    target.partyTime = null;
    target.partyStatus = null;
  }
}
