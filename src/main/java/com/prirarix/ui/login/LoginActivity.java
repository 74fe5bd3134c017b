package com.prirarix.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.prirarix.R;
import com.prirarix.data.model.AuthType;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.ui.base.BasePresenter;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.prirarix.ui.main.HomeActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import javax.inject.Inject;

/**
 * Log in with phone and password, or through QQ, WeChat or Weibo; links to register and to the
 * forgotten-password flow.
 */
public class LoginActivity extends BaseToolbarActivity {
    @Bind(R.id.login_phone_input)
    EditText mPhoneInput;
    @Bind(R.id.login_password_input)
    EditText mPasswordInput;

    @Inject
    LoginPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_layout;
    }

    @Override
    protected void setComponent(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.login);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.login_btn)
    void login() {
        presenter.loginWithPassword(mPhoneInput.getText().toString(), mPasswordInput.getText().toString());
    }

    @OnClick(R.id.login_register)
    void register() {
        RegisterActivity.start(this, "", AuthType.REGISTER);
    }

    @OnClick(R.id.login_forget)
    void forget() {
        AccountAuthActivity.start(this, AuthType.FORGET_PASSWORD);
    }

    @OnClick(R.id.login_qq)
    void qqLogin() {
        presenter.authorize(this, SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.login_wechat)
    void wechatLogin() {
        presenter.authorize(this, SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.login_weibo)
    void weiboLogin() {
        presenter.authorize(this, SHARE_MEDIA.SINA);
    }

    public void goHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
