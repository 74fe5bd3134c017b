package com.prirarix.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.prirarix.R;
import com.prirarix.data.model.AuthType;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.ui.base.BasePresenter;
import com.prirarix.ui.base.BaseToolbarActivity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Phone, auth code and password, submitted by AuthType: register, reset a forgotten password, or
 * bind the phone (no password).
 */
public class RegisterActivity extends BaseToolbarActivity {
    private static final String EXTRA_PHONE = "phone";
    private static final String EXTRA_AUTH_TYPE = "auth_type";

    @Bind(R.id.register_phone_input)
    EditText mPhoneInput;
    @Bind(R.id.register_code_input)
    EditText mCodeInput;
    @Bind(R.id.register_password_input)
    EditText mPasswordInput;
    @Bind(R.id.register_get_code_btn)
    TextView mGetAuthCode;

    @Inject
    RegisterPresenter presenter;

    private AuthType authType;
    private Subscription countdown;

    public static void start(Activity activity, String phone, AuthType authType) {
        activity.startActivity(newIntent(activity, phone, authType));
    }

    public static void startForResult(Activity activity, int requestCode, String phone, AuthType authType) {
        activity.startActivityForResult(newIntent(activity, phone, authType), requestCode);
    }

    private static Intent newIntent(Activity activity, String phone, AuthType authType) {
        return new Intent(activity, RegisterActivity.class).putExtra(EXTRA_PHONE, phone).putExtra(EXTRA_AUTH_TYPE, authType);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register_layout;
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
        authType = (AuthType) getIntent().getSerializableExtra(EXTRA_AUTH_TYPE);
        String phone = getIntent().getStringExtra(EXTRA_PHONE);
        setTitle(authType == AuthType.REGISTER ? R.string.register
                : authType == AuthType.FORGET_PASSWORD ? R.string.forget_password : R.string.bind_phone);
        if (authType == AuthType.BIND_PHONE) {
            mPasswordInput.setVisibility(View.GONE);
        }
        // A phone passed in already had its code sent by AccountAuthActivity.
        if (!TextUtils.isEmpty(phone)) {
            mPhoneInput.setText(phone);
            startCountdown();
        }
    }

    @Override
    protected void onDestroy() {
        if (countdown != null) {
            countdown.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick(R.id.register_get_code_btn)
    void getAuthCode() {
        presenter.sendAuthCode(mPhoneInput.getText().toString());
    }

    @OnClick(R.id.register_submit_btn)
    void register() {
        presenter.submit(authType, mPhoneInput.getText().toString(), mCodeInput.getText().toString(),
                mPasswordInput.getText().toString());
    }

    /**
     * Ticks 0 to 60 once a second; the button is disabled until the last tick.
     */
    @SuppressWarnings("unchecked")
    void startCountdown() {
        countdown = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(61)
                .map(new LongToIntFunc(this))
                .subscribe(new AuthCodeCountdownAction(this));
    }

    void onSubmitted() {
        setResult(RESULT_OK);
        finish();
    }
}
