/*
 * Attaches a listener to each of the three party type views after running the base binder, giving
 * each listener this binder and the activity. No field is bound, so the inherited unbind is
 * enough.
 */
package com.prirarix.ui.party;

import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;

/**
 * Routes the three party type buttons to their create methods; no field is bound.
 */
public class CreatePartyActivity$$ViewBinder<T extends CreatePartyActivity> extends BaseToolbarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.create_cheaper, "method 'createCheaper'");
    view.setOnClickListener(new CreatePartyCheaperClickListener(this, target));
    view = finder.findRequiredView(source, R.id.create_chef, "method 'createChef'");
    view.setOnClickListener(new CreatePartyChefClickListener(this, target));
    view = finder.findRequiredView(source, R.id.create_theme, "method 'createTheme'");
    view.setOnClickListener(new CreateThemeClickListener(this, target));
  }
}
