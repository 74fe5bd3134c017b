/*
 * ButterKnife binder for BaseToolbarActivity: bind looks up R.id.toolbar in the source and casts
 * it into mToolbar, and unbind clears the field. findRequiredView throws when the layout lacks
 * that id.
 */
package com.prirarix.ui.base;

import butterknife.ButterKnife;

import com.prirarix.R;

/**
 * Binds the toolbar; subclass binders call super first.
 */
public class BaseToolbarActivity$$ViewBinder<T extends BaseToolbarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
