/*
 * Shows five roles, each with a title, a description and a status badge, and lets the user apply
 * for a role not yet applied for. onCreate reads the session's user profile once, builds three
 * badge backgrounds, then inflates one row per role from parallel arrays. A click on an open badge
 * marks it with status 2 and asks the injected presenter to save that field.
 */
package com.prirarix.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.prirarix.R;
import com.prirarix.data.UserSession;
import com.prirarix.data.model.UserProfile;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.geo.ToastUtil;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.prirarix.ui.widget.RoundedBadgeDrawable;

import javax.inject.Inject;

public class UserStatusActivity extends BaseToolbarActivity implements View.OnClickListener {

    @Bind(R.id.user_status)
    LinearLayout mLinearLayout;

    private String[] statusLabels;
    /**
     * There is one background for each status value 0, 1 and 2. A status is used as an index into
     * this array and into statusLabels, so every status value must be 0, 1 or 2.
     */
    private RoundedBadgeDrawable[] statusBackgrounds = new RoundedBadgeDrawable[3];
    @Inject
    UserInfoEditPresenter<UserStatusActivity> presenter;

    @Override
    protected void setComponent(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_status_layout;
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserProfile.Info userInfo = UserSession.getInstance().getProfile().user;
        statusLabels = getResources().getStringArray(R.array.status_open_array);

        int buttonCorner = ToastUtil.dpToPx(4);

        statusBackgrounds[0] = new RoundedBadgeDrawable(getResources().getColor(R.color.green));
        statusBackgrounds[0].setRounded(true);
        statusBackgrounds[0].setCornerRadius(buttonCorner);

        statusBackgrounds[1] = new RoundedBadgeDrawable(getResources().getColor(R.color.blue_light));
        statusBackgrounds[1].setRounded(true);
        statusBackgrounds[1].setCornerRadius(buttonCorner);

        statusBackgrounds[2] = new RoundedBadgeDrawable(getResources().getColor(R.color.borderDeep));
        statusBackgrounds[2].setRounded(true);
        statusBackgrounds[2].setCornerRadius(buttonCorner);

        String[] statusTitles = getResources().getStringArray(R.array.status_array);
        String[] statusDescription = getResources().getStringArray(R.array.status_des_array);
        // columns, statuses and the three resource arrays are parallel, so index i in each refers
        // to the same role. Each resource array needs at least five entries for the loop.
        String[] columns = new String[]{
                "ParticipantStatus", "OrgnizerStatus", "ChefGodStatus", "PlannerStatus", "ServerStatus"};
        int[] statuses = new int[]{
                userInfo.ParticipantStatus, userInfo.OrgnizerStatus, userInfo.ChefGodStatus,
                userInfo.PlannerStatus, userInfo.ServerStatus};

        for (int i = 0; i < 5; i++) {
            View view = getLayoutInflater().inflate(R.layout.status_apply_item_layout, mLinearLayout, false);
            TextView title = (TextView) view.findViewById(R.id.status_title);
            TextView subTitle = (TextView) view.findViewById(R.id.status_sub_title);
            title.setText(statusTitles[i]);
            subTitle.setText(statusDescription[i]);
            TextView flag = (TextView) view.findViewById(R.id.status_flag);
            flag.setText(statusLabels[statuses[i]]);
            flag.setBackgroundDrawable(statusBackgrounds[statuses[i]]);
            // Only statuses not yet applied for can be clicked; the tag holds the field to update
            if (statuses[i] == 0) {
                flag.setOnClickListener(this);
                flag.setTag(columns[i]);
            }
            mLinearLayout.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        TextView flag = (TextView) v;
        // Example: a click on the second row, tagged "OrgnizerStatus", shows label 2 on background
        // 2. It then disables the badge so no further clicks reach it, and calls
        // saveField("OrgnizerStatus", 2).
        flag.setText(statusLabels[2]);
        flag.setBackgroundDrawable(statusBackgrounds[2]);
        flag.setEnabled(false);
        presenter.saveField((String) v.getTag(), 2);
    }
}
