/*
 * Binds UserNickNameActivity's views after the toolbar base binder has bound its own. It stores
 * the nickname EditText in its field and attaches a click listener, built from this binder and the
 * target, to the required confirm button. unbind clears only the EditText after the base
 * unbinding, because the button is not kept in a field.
 */
package com.prirarix.ui.user;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;

public class UserNickNameActivity$$ViewBinder<T extends UserNickNameActivity> extends BaseToolbarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.nick_name_edit_text, "field 'nickNameEditText'");
    target.nickNameEditText = finder.castView(view, R.id.nick_name_edit_text, "field 'nickNameEditText'");
    view = finder.findRequiredView(source, R.id.nick_name_confirm_btn, "method 'confirm'");
    view.setOnClickListener(new NickNameConfirmListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.nickNameEditText = null;
  }
}
