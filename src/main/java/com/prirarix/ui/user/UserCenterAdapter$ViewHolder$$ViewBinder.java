/*
 * Sets the six view fields of UserCenterAdapter.ViewHolder from an item view and nulls them on
 * unbind. The adapter inflates whatever layout an item's type names, so every layout used must
 * contain all six ids or bind throws.
 */
package com.prirarix.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;

public class UserCenterAdapter$ViewHolder$$ViewBinder<T extends UserCenterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.item_top_divider, "field 'topDivider'");
    // The dividers and arrow are kept as plain View with no cast, since only their visibility and
    // layout params are used.
    target.topDivider = view;
    view = finder.findRequiredView(source, R.id.item_bottom_divider, "field 'bottomDivider'");
    target.bottomDivider = view;
    view = finder.findRequiredView(source, R.id.item_header, "field 'headerView'");
    // castView checks the found view against the field's type: ImageView here, and TextView for
    // the title and subtitle.
    target.headerView = finder.castView(view, R.id.item_header, "field 'headerView'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'title'");
    target.title = finder.castView(view, R.id.item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.item_sub_title, "field 'subTitle'");
    target.subTitle = finder.castView(view, R.id.item_sub_title, "field 'subTitle'");
    view = finder.findRequiredView(source, R.id.item_arrow, "field 'arrow'");
    target.arrow = view;
  }

  @Override public void unbind(T target) {
    target.topDivider = null;
    target.bottomDivider = null;
    target.headerView = null;
    target.title = null;
    target.subTitle = null;
    target.arrow = null;
  }
}
