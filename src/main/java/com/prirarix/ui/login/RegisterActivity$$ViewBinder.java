package com.prirarix.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;

/**
 * Binds the inputs, the get-code button and the submit click of RegisterActivity.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends BaseToolbarActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    target.mPhoneInput = finder.castView(finder.findRequiredView(source, R.id.register_phone_input, "field 'mPhoneInput'"), R.id.register_phone_input, "field 'mPhoneInput'");
    target.mCodeInput = finder.castView(finder.findRequiredView(source, R.id.register_code_input, "field 'mCodeInput'"), R.id.register_code_input, "field 'mCodeInput'");
    target.mPasswordInput = finder.castView(finder.findRequiredView(source, R.id.register_password_input, "field 'mPasswordInput'"), R.id.register_password_input, "field 'mPasswordInput'");
    View view = finder.findRequiredView(source, R.id.register_get_code_btn, "field 'mGetAuthCode' and method 'getAuthCode'");
    target.mGetAuthCode = finder.castView(view, R.id.register_get_code_btn, "field 'mGetAuthCode'");
    view.setOnClickListener(new AuthCodeClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.register_submit_btn, "method 'register'")).setOnClickListener(new RegisterSubmitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mPhoneInput = null;
    target.mCodeInput = null;
    target.mPasswordInput = null;
    target.mGetAuthCode = null;
  }
}
