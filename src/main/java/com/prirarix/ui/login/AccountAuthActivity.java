package com.prirarix.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.data.model.AuthType;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.ui.base.BasePresenter;
import com.prirarix.ui.base.BaseToolbarActivity;

import javax.inject.Inject;

/**
 * Asks for the phone number of a forgotten password or a phone to bind, by AuthType; the code is
 * then sent and RegisterActivity takes over.
 */
public class AccountAuthActivity extends BaseToolbarActivity implements View.OnClickListener {
    private static final String EXTRA_AUTH_TYPE = "auth_type";

    @Inject
    AccountAuthPresenter presenter;

    private AuthType authType;

    public static void start(Activity activity, AuthType authType) {
        activity.startActivity(new Intent(activity, AccountAuthActivity.class).putExtra(EXTRA_AUTH_TYPE, authType));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_auth_layout;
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
        setTitle(authType == AuthType.BIND_PHONE ? R.string.bind_phone : R.string.forget_password);
        findViewById(R.id.auth_next_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        EditText phoneInput = ButterKnife.findById(this, R.id.auth_phone_input);
        presenter.submitPhone(this, phoneInput.getText().toString(), authType);
    }
}
