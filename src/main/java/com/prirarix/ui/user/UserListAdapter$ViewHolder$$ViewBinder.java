/*
 * Binds the user row holder. All four views are looked up as optional, so a row layout may omit
 * any of them and that field is left null. The fan count format string is read from the context's
 * resources. unbind clears the four view fields but keeps the string.
 */
package com.prirarix.ui.user;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;

public class UserListAdapter$ViewHolder$$ViewBinder<T extends UserListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    Resources res = finder.getContext(source).getResources();

    View view;
    view = finder.findOptionalView(source, R.id.user_avatar, null);
    target.avatar = finder.castView(view, R.id.user_avatar, "field 'avatar'");
    view = finder.findOptionalView(source, R.id.user_name, null);
    target.name = finder.castView(view, R.id.user_name, "field 'name'");
    view = finder.findOptionalView(source, R.id.user_count, null);
    target.count = finder.castView(view, R.id.user_count, "field 'count'");
    view = finder.findOptionalView(source, R.id.item_arrow, null);
    target.arrow = finder.castView(view, R.id.item_arrow, "field 'arrow'");

    target.fans = res.getString(R.string.fans_count);
  }

  @Override public void unbind(T target) {

    target.avatar = null;
    target.name = null;
    target.count = null;
    target.arrow = null;
  }
}
