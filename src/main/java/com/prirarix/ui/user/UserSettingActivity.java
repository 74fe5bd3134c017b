/*
 * Settings screen built on UserInfoEditActivity. buildItems supplies three rows: status
 * application, bound phone and rescuer phone. onClick routes a click on each row's id to the
 * screen that handles it. The logout button ends the session and restarts at the login screen.
 */
package com.prirarix.ui.user;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.prirarix.R;
import com.prirarix.data.UserSession;
import com.prirarix.data.model.AuthType;
import com.prirarix.data.model.UserProfile;
import com.prirarix.ui.login.LoginActivity;
import com.prirarix.ui.login.RegisterActivity;

import java.util.ArrayList;
import java.util.List;

public class UserSettingActivity extends UserInfoEditActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_setting_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_setting_status_apply:
                startActivity(new Intent(this, UserStatusActivity.class));
                break;
            case R.id.item_setting_bind_phone:
                // The phone is bound through the registration screen, opened for a result with
                // AuthType.BIND_PHONE.
                RegisterActivity.startForResult(this, 16, null, AuthType.BIND_PHONE);
                break;
            case R.id.item_setting_bind_rescuer_phone:
                startActivity(new Intent(this, UserBindRescuerActivity.class));
                break;
		default:break;
        }
    }

    /**
     * The ids set here are the ones onClick switches on. Only the first row has a top divider. All
     * three rows have bottom dividers, and only the first two set indentBottomDivider.
     */
    @Override
    protected List<UserInfoEditAdapter.ProfileItem> buildItems(UserProfile userProfile) {
        List<UserInfoEditAdapter.ProfileItem> items = new ArrayList<>();

        UserInfoEditAdapter.ProfileItem statusItem = new UserInfoEditAdapter.ProfileItem();
        statusItem.id = R.id.item_setting_status_apply;
        statusItem.title = getString(R.string.status_apply);
        statusItem.showTopDivider = true;
        statusItem.showBottomDivider = true;
        statusItem.indentBottomDivider = true;
        items.add(statusItem);

        UserInfoEditAdapter.ProfileItem phoneNumberItem = new UserInfoEditAdapter.ProfileItem();
        phoneNumberItem.id = R.id.item_setting_bind_phone;
        phoneNumberItem.title = getString(R.string.bind_phone);
        // Shows the currently bound number under the title, so userProfile and its user must be
        // non-null here.
        phoneNumberItem.subTitle = userProfile.user.BindPhone;
        phoneNumberItem.showBottomDivider = true;
        phoneNumberItem.indentBottomDivider = true;
        items.add(phoneNumberItem);

        UserInfoEditAdapter.ProfileItem rescuerItem = new UserInfoEditAdapter.ProfileItem();
        rescuerItem.id = R.id.item_setting_bind_rescuer_phone;
        rescuerItem.title = getString(R.string.bind_rescuer_phone);
        rescuerItem.showBottomDivider = true;
        items.add(rescuerItem);
        return items;
    }

    @OnClick(R.id.logout_btn)
    void logout() {
        UserSession.getInstance().logout();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so Back
        // from the login screen cannot return to these screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
