package com.prirarix.ui.life;

import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;

/**
 * Binds the photo cell's image.
 */
public class LifeCirclePhotoAdapter$ViewHolder$$ViewBinder<T extends LifeCirclePhotoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.life_photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.life_photo, "field 'photo'");
  }

  @Override public void unbind(T target) {
    target.photo = null;
  }
}
