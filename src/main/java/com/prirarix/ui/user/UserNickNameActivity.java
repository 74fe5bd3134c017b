/*
 * Screen where the user types a nickname. Pressing confirm shows a hint toast when the field is
 * empty. Otherwise it posts the text, wrapped in a TokenHolder, on the default EventBus and then
 * closes the screen.
 */
package com.prirarix.ui.user;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.prirarix.R;
import com.prirarix.data.holder.TokenHolder;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.geo.ToastUtil;
import com.prirarix.ui.base.BaseToolbarActivity;

import org.greenrobot.eventbus.EventBus;

public class UserNickNameActivity extends BaseToolbarActivity {

    @Bind(R.id.nick_name_edit_text)
    EditText nickNameEditText;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_nick_name_layout;
    }

    @Override
    protected void setComponent(ActivityComponent component) {
        super.setComponent(component);
    }

    @OnClick(R.id.nick_name_confirm_btn)
    void confirm() {
        // Only zero-length text counts as empty here, so a nickname made only of spaces is posted
        // as it is.
        if (TextUtils.isEmpty(nickNameEditText.getText().toString())) {
            ToastUtil.showToast(R.string.hint_input_nick_name);
        } else {
            EventBus.getDefault().post(new TokenHolder(nickNameEditText.getText().toString()));
            finish();
        }
    }
}
