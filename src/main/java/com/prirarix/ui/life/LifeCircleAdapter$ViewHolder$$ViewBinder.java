/*
 * ButterKnife binder for the feed row holder. ViewHolder's constructor calls
 * ButterKnife.bind(this, itemView), which runs bind with the row view as source and fills the ten
 * view fields; unbind sets them all back to null. Every lookup goes through findRequiredView, so a
 * layout missing any of these ids fails at bind time instead of leaving a null field. castView
 * casts to the field's declared type, so an id whose view has a different class also fails there.
 */
package com.prirarix.ui.life;

import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;

/**
 * Binds the feed row views; every id is required.
 */
public class LifeCircleAdapter$ViewHolder$$ViewBinder<T extends LifeCircleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; only the target fields keep the views that were found.
    View view;
    // The last argument names the field in the error message when the id is absent.
    view = finder.findRequiredView(source, R.id.life_user_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.life_user_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.life_user_name, "field 'name'");
    target.name = finder.castView(view, R.id.life_user_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.life_time, "field 'time'");
    target.time = finder.castView(view, R.id.life_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.life_content, "field 'content'");
    target.content = finder.castView(view, R.id.life_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.life_photos, "field 'photos'");
    // photos is a container; the adapter adds image views to it on every bind.
    target.photos = finder.castView(view, R.id.life_photos, "field 'photos'");
    view = finder.findRequiredView(source, R.id.life_preview_comments, "field 'previewComments'");
    target.previewComments = finder.castView(view, R.id.life_preview_comments, "field 'previewComments'");
    view = finder.findRequiredView(source, R.id.life_like, "field 'like'");
    target.like = finder.castView(view, R.id.life_like, "field 'like'");
    view = finder.findRequiredView(source, R.id.life_dislike, "field 'dislike'");
    target.dislike = finder.castView(view, R.id.life_dislike, "field 'dislike'");
    view = finder.findRequiredView(source, R.id.life_comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.life_comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.life_delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.life_delete, "field 'delete'");
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.photos = null;
    target.previewComments = null;
    target.like = null;
    target.dislike = null;
    target.comment = null;
    target.delete = null;
  }
}
