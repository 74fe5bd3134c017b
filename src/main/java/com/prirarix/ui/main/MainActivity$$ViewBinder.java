/*
 * Binds MainActivity's splash ImageView from R.id.splash_view, failing if the view is absent, and
 * clears the field on unbind.
 */
package com.prirarix.ui.main;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.prirarix.R;

public class MainActivity$$ViewBinder<T extends com.prirarix.ui.main.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mImageView = finder.castView(finder.findRequiredView(source, R.id.splash_view, "field 'mImageView'"), R.id.splash_view, "field 'mImageView'");
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
  }
}
