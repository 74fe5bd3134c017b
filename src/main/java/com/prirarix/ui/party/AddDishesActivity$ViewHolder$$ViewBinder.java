/*
 * Binds the picture and delete views of one photo cell into an AddDishesActivity.ViewHolder, and
 * nulls them on unbind.
 */
package com.prirarix.ui.party;

import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;

/**
 * Unlike the activity binders, it has no base binder to chain to, so only the two cell views are
 * handled.
 */
public class AddDishesActivity$ViewHolder$$ViewBinder<T extends AddDishesActivity.ViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.photo_item, "field 'imageView'");
		target.imageView = finder.castView(view, R.id.photo_item, "field 'imageView'");
		view = finder.findRequiredView(source, R.id.photo_del, "field 'photoDel'");
		target.photoDel = finder.castView(view, R.id.photo_del, "field 'photoDel'");
	}

	@Override public void unbind(T target) {
		target.imageView = null;
		target.photoDel = null;
	}
}
