package com.prirarix.ui.life;

import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;

/**
 * Binds the comment row views; every id is required.
 */
public class LifeCommentAdapter$ViewHolder$$ViewBinder<T extends LifeCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.life_user_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.life_user_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.life_user_name, "field 'name'");
    target.name = finder.castView(view, R.id.life_user_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.life_time, "field 'time'");
    target.time = finder.castView(view, R.id.life_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.life_content, "field 'content'");
    target.content = finder.castView(view, R.id.life_content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.name = null;
    target.time = null;
    target.content = null;
  }
}
