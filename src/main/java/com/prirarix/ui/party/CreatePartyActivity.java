/*
 * Lets the user pick the kind of party to publish. Each of the three handlers first requires a
 * bound phone number from the current UserSession profile, and shows a dialog instead of going on
 * when it is missing. The cheaper type then opens a dialog with three sub-choices. The chef and
 * theme types go straight to FillPartyInfoActivity with their PartyType, or offer an apply dialog
 * when the user lacks the organizer or planner role.
 */
package com.prirarix.ui.party;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.prirarix.R;
import com.prirarix.data.UserSession;
import com.prirarix.data.model.PartyType;
import com.prirarix.data.model.UserProfile;
import com.prirarix.ui.base.BaseToolbarActivity;

/**
 * 选择要发布的饭局类型
 */
public class CreatePartyActivity extends BaseToolbarActivity {

    @Override protected int getLayoutResId() {
        return R.layout.activity_create_party_layout;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("发布饭局");
    }

    /**
     * 蹭来蹭去分请客、拼桌、饭票三种，在弹框中选择
     */
    @OnClick(R.id.create_cheaper) void createCheaper() {
        if (!hasBindPhone()) {
            return;
        }
        // The view is inflated with a null parent because the dialog supplies the container.
        View view = getLayoutInflater().inflate(R.layout.dialog_create_cheaper_layout, null);
        // The dialog is shown first, and each of the three listeners gets it together with the
        // activity.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).show();
        view.findViewById(R.id.cheaper_invite).setOnClickListener(new CheaperMealInviteClickListener(this, dialog));
        view.findViewById(R.id.cheaper_share).setOnClickListener(new CheaperMealShareClickListener(this, dialog));
        view.findViewById(R.id.cheaper_ticket).setOnClickListener(new CheaperMealTicketClickListener(this, dialog));
    }

    /**
     * 厨神在民间需要组织者身份
     */
    @OnClick(R.id.create_chef) void createChef() {
        if (!hasBindPhone()) {
            return;
        }
        // The role check runs only once a phone is bound.
        if (user().isOrgnizer()) {
            FillPartyInfoActivity.start(this, PartyType.CHEF_IN_CIVIL);
        } else {
            // The positive button's listener is the only way forward. Cancel just closes the
            // dialog.
            showStatusDialog("您还不是组织者，申请成为组织者后才能发布", new OpenUserStatusDialogListener(this));
        }
    }

    /**
     * 主题活动需要策划者身份
     */
    @OnClick(R.id.create_theme) void createTheme() {
        if (!hasBindPhone()) {
            return;
        }
        if (user().isPlanner()) {
            FillPartyInfoActivity.start(this, PartyType.THEME_ACTIVITY);
        } else {
            showStatusDialog("您还不是策划者，申请成为策划者后才能发布", new OpenUserStatusListener(this));
        }
    }

    /**
     * The profile is read again on every call, so a profile replaced in the session is seen on the
     * next click. Both the profile and its user must be non-null here.
     */
    private UserProfile.Info user() {
        return UserSession.getInstance().getProfile().user;
    }

    /**
     * 未绑定手机时弹框引导去绑定
     */
    private boolean hasBindPhone() {
        // TextUtils.isEmpty treats both null and "" as unbound.
        if (!TextUtils.isEmpty(user().BindPhone)) {
            return true;
        }
        new AlertDialog.Builder(this).setMessage("发布饭局前请先绑定手机")
                .setPositiveButton(R.string.go_bind_phone, new BindPhoneDialogListener(this))
                .setNegativeButton(R.string.cancel, null)
                .show();
        // false tells the handler to stop. The dialog's positive button leads on to binding
        // instead.
        return false;
    }

    private void showStatusDialog(String message, DialogInterface.OnClickListener goApply) {
        // Used by the chef and theme paths. A null negative listener only dismisses the dialog.
        new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton("去申请", goApply)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
