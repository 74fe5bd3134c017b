/*
 * Binds the dish name and price inputs and the photo grid of AddDishesActivity, after the base
 * toolbar bindings, and clears those three fields again on unbind.
 */
package com.prirarix.ui.party;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;

public class AddDishesActivity$$ViewBinder<T extends AddDishesActivity>
		extends BaseToolbarActivity$$ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// The base binder runs first, so the toolbar fields are bound before any field declared
		// here.
		super.bind(finder, target, source);
		View view;
		view = finder.findRequiredView(source, R.id.dishes_name_edit, "field 'mDishesNameEdit'");
		target.mDishesNameEdit = finder.castView(view, R.id.dishes_name_edit, "field 'mDishesNameEdit'");
		view = finder.findRequiredView(source, R.id.dishes_value_edit, "field 'mDishesValueEdit'");
		target.mDishesValueEdit = finder.castView(view, R.id.dishes_value_edit, "field 'mDishesValueEdit'");
		// The grid is both a field and a click source, so this one lookup feeds the cast and the
		// listener.
		view = finder.findRequiredView(source, R.id.dishes_photo_grid_view, "field 'mGridView' and method 'onItemClick'");
		target.mGridView = finder.castView(view, R.id.dishes_photo_grid_view, "field 'mGridView'");
		((AdapterView<?>) view).setOnItemClickListener(new AddDishesItemClickListener(this, target));
	}

	@Override public void unbind(T target) {
		// The base fields are cleared before the three fields this binder set.
		super.unbind(target);
		target.mDishesNameEdit = null;
		target.mDishesValueEdit = null;
		target.mGridView = null;
	}
}
