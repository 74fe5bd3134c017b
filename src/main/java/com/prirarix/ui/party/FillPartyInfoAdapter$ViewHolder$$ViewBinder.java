/*
 * Looks up the row views for FillPartyInfoAdapter.ViewHolder and nulls them all on unbind. The two
 * dividers and the title are required, so a row layout without one fails during bind. The subtitle
 * and cover are optional and stay null when the layout lacks them, which is why bindItem checks
 * subTitle before setting its text.
 */
package com.prirarix.ui.party;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prirarix.R;

public class FillPartyInfoAdapter$ViewHolder$$ViewBinder<T extends FillPartyInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_top_divider, "field 'topDivider'");
    target.topDivider = view;
    view = finder.findRequiredView(source, R.id.item_bottom_divider, "field 'bottomDivider'");
    target.bottomDivider = view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'title'");
    target.title = finder.castView(view, R.id.item_title, "field 'title'");
    view = finder.findOptionalView(source, R.id.item_sub_title, null);
    target.subTitle = finder.castView(view, R.id.item_sub_title, "field 'subTitle'");
    view = finder.findOptionalView(source, R.id.item_party_cover, null);
    target.cover = finder.castView(view, R.id.item_party_cover, "field 'cover'");
  }

  @Override
  public void unbind(T target) {
    target.topDivider = null;
    target.bottomDivider = null;
    target.title = null;
    target.subTitle = null;
    target.cover = null;
  }
}
