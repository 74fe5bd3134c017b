/*
 * Fills and clears the row holder's five view fields from an inflated item view. Every lookup is
 * required, so the item layout must contain both dividers, the avatar image and both text views,
 * or binding fails. castView checks each view against its field's type, and unbind drops all five
 * references.
 */
package com.prirarix.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;

public class UserInfoEditAdapter$ViewHolder$$ViewBinder<T extends UserInfoEditAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.item_top_divider, "field 'topDivider'");
    target.topDivider = view;
    view = finder.findRequiredView(source, R.id.item_bottom_divider, "field 'bottomDivider'");
    target.bottomDivider = view;
    view = finder.findRequiredView(source, R.id.item_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.item_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'title'");
    target.title = finder.castView(view, R.id.item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.item_sub_title, "field 'subTitle'");
    target.subTitle = finder.castView(view, R.id.item_sub_title, "field 'subTitle'");
  }

  @Override public void unbind(T target) {

    target.topDivider = null;
    target.bottomDivider = null;
    target.avatar = null;
    target.title = null;
    target.subTitle = null;
  }
}
