package com.prirarix.ui.life;

import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;

/**
 * Binds the text field and photo grid after the toolbar.
 */
public class LifeCirclePostActivity$$ViewBinder<T extends LifeCirclePostActivity> extends BaseToolbarActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.life_post_edit, "field 'mTextEdit'");
    target.mTextEdit = finder.castView(view, R.id.life_post_edit, "field 'mTextEdit'");
    view = finder.findRequiredView(source, R.id.life_photo_grid, "field 'mPhotoGrid'");
    target.mPhotoGrid = finder.castView(view, R.id.life_photo_grid, "field 'mPhotoGrid'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mTextEdit = null;
    target.mPhotoGrid = null;
  }
}
