package com.prirarix.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;

/**
 * Binds the two inputs and the six click handlers of LoginActivity on top of the toolbar.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseToolbarActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    target.mPhoneInput = finder.castView(finder.findRequiredView(source, R.id.login_phone_input, "field 'mPhoneInput'"), R.id.login_phone_input, "field 'mPhoneInput'");
    target.mPasswordInput = finder.castView(finder.findRequiredView(source, R.id.login_password_input, "field 'mPasswordInput'"), R.id.login_password_input, "field 'mPasswordInput'");
    ((View) finder.findRequiredView(source, R.id.login_btn, "method 'login'")).setOnClickListener(new LoginClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.login_register, "method 'register'")).setOnClickListener(new RegisterClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.login_forget, "method 'forget'")).setOnClickListener(new ForgetClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.login_qq, "method 'qqLogin'")).setOnClickListener(new QqLoginClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.login_wechat, "method 'wechatLogin'")).setOnClickListener(new WechatLoginClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.login_weibo, "method 'weiboLogin'")).setOnClickListener(new WeiboLoginClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mPhoneInput = null;
    target.mPasswordInput = null;
  }
}
