/*
 * Binds TextInputActivity's edit text and attaches TextInputSaveClickListener to the save button,
 * on top of the base toolbar binding. Unbind clears only the edit text and leaves the listener on
 * its view.
 */
package com.prirarix.ui.party;

import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;
import com.prirarix.ui.widget.InputableBorderEditText;

public class TextInputActivity$$ViewBinder<T extends TextInputActivity> extends BaseToolbarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.input_edit_text, "field 'mInputEditText'");
    // castView checks the view type against InputableBorderEditText and, on a mismatch, fails with
    // the field name in the message.
    target.mInputEditText = finder.castView(view, R.id.input_edit_text, "field 'mInputEditText'");
    view = finder.findRequiredView(source, R.id.input_save_btn, "method 'save'");
    view.setOnClickListener(new TextInputSaveClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mInputEditText = null;

  }
}
