/*
 * Builds the rows in onCreate from the session's profile and rebuilds them from each
 * UserProfileHolder posted on the EventBus, so the adapter has data before the view exists and is
 * refilled in place later. onViewCreated only attaches a layout manager and the injected adapter.
 * Each row carries a view id, and the fragment, as the adapter's click listener, maps that id to
 * the screen it opens. The bus registration lasts from onCreate to onDestroy, so events also
 * arrive while the view is gone.
 */
package com.prirarix.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.prirarix.R;
import com.prirarix.data.UserSession;
import com.prirarix.data.holder.UserProfileHolder;
import com.prirarix.data.model.UserProfile;
import com.prirarix.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user center tab of Home: the signed-in user's row, then rows opening the user screens, in
 * groups; rebuilt whenever a new profile is posted.
 */
public class UserCenterFragment extends BaseFragment implements View.OnClickListener {

  @Inject UserCenterAdapter adapter;

  @Bind(R.id.user_center_recycler_view) RecyclerView mRecyclerView;

  @Override protected int getLayoutRes() {
    return R.layout.fragment_user_center_layout;
  }

  @Override protected int getTitleRes() {
    return R.string.user_center;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // activity must already be set at this point, and injection has to come before the adapter is
    // used on the next line.
    activity.getComponent().inject(this);
    adapter.setItems(buildItems(UserSession.getInstance().getProfile()));
    adapter.setItemClickListener(this);
    // Registered after the first rows are set, and paired with the unregister in onDestroy.
    EventBus.getDefault().register(this);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    mRecyclerView.setAdapter(adapter);
  }

  @Override public void onDestroy() {
    // Unregistering before super ends the bus's hold on this fragment.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * MAIN delivers on the UI thread, which the adapter update needs. The rows are rebuilt in full,
   * not patched.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(UserProfileHolder holder) {
    adapter.setItems(buildItems(holder.profile));
    // Needed here because the list may already be on screen. onCreate skips it because the adapter
    // is not attached yet.
    adapter.notifyDataSetChanged();
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.item_user_center_profile:
        startActivity(new Intent(activity, UserInfoEditActivity.class));
        break;
      case R.id.item_user_center_follow:
        // The int picks the list: 1 for follow here and 0 for fans below.
        UserListActivity.start(activity, 1);
        break;
      case R.id.item_user_center_fans:
        UserListActivity.start(activity, 0);
        break;
      case R.id.item_user_center_ticket:
        startActivity(new Intent(activity, UserTicketActivity.class));
        break;
      case R.id.item_user_center_favor:
        // 0, 1 and 2 pick the favourite, created and joined party lists, matching the three item
        // ids.
        UserPartyListActivity.start(activity, 0);
        break;
      case R.id.item_user_center_create:
        UserPartyListActivity.start(activity, 1);
        break;
      case R.id.item_user_center_join:
        UserPartyListActivity.start(activity, 2);
        break;
      case R.id.item_user_center_msg:
        startActivity(new Intent(activity, UserMsgActivity.class));
        break;
      case R.id.item_user_center_setting:
        startActivity(new Intent(activity, UserSettingActivity.class));
        break;
    }
  }

  private List<UserCenterAdapter.UserCenterItem> buildItems(UserProfile profile) {
    // A missing profile or user gives a blank Info, so the rows still build, with empty fields.
    UserProfile.Info user = profile == null || profile.user == null ? new UserProfile.Info() : profile.user;
    List<UserCenterAdapter.UserCenterItem> items = new ArrayList<>();
    // The profile row uses the avatar as its icon and passes no count, so it gets no subtitle. It
    // both starts and ends its own group.
    add(items, R.id.item_user_center_profile, user.Avatar, user.NickName, null, true, true);
    // The groups are: follow, fans and tickets; then the three party rows; then messages and
    // settings. Each group's first row passes groupStart true and its last passes groupEnd true.
    add(items, R.id.item_user_center_follow, R.drawable.ic_user_follow, getString(R.string.follow), user.FollowingCount, true, false);
    add(items, R.id.item_user_center_fans, R.drawable.ic_user_follow, getString(R.string.fans), user.FansCount, false, false);
    add(items, R.id.item_user_center_ticket, R.drawable.ic_ticket, getString(R.string.meal_ticket_title), user.TicketCount, false, true);
    add(items, R.id.item_user_center_favor, R.drawable.ic_user_party, getString(R.string.favor_meal_party), user.FavouritePartyCount, true, false);
    add(items, R.id.item_user_center_create, R.drawable.ic_user_party, getString(R.string.create_meal_party), user.OrgnizedPartyCount, false, false);
    add(items, R.id.item_user_center_join, R.drawable.ic_user_party, getString(R.string.join_meal_party), user.ParticipantPartyCount, false, true);
    add(items, R.id.item_user_center_msg, R.drawable.ic_user_msg, getString(R.string.user_messages), null, true, false);
    add(items, R.id.item_user_center_setting, R.drawable.ic_user_setting, getString(R.string.user_settings), null, false, true);
    return items;
  }

  /** One row; the first of a group draws the top divider, the last one ends it with a gap. */
  private void add(List<UserCenterAdapter.UserCenterItem> items, int id, Object icon, String title, Integer count,
      boolean groupStart, boolean groupEnd) {
    UserCenterAdapter.UserCenterItem<Object> item = new UserCenterAdapter.UserCenterItem<>();
    item.id = id;
    // Every row shares one layout, which is also used as its item type.
    item.type = R.layout.user_center_item_layout;
    item.icon = icon;
    item.title = title;
    // Rows without a number pass null and get no subtitle. A count of 5 becomes "5".
    item.subTitle = count == null ? null : String.valueOf(count);
    item.subTitleColor = getResources().getColor(R.color.textGrayLight);
    // Every row draws a bottom divider. Inside a group the divider is indented, and a group's last
    // row gets a full-width divider plus spacing. For example, fans (false, false) gets no top
    // divider, an indented bottom divider and no gap.
    item.showTopDivider = groupStart;
    item.showBottomDivider = true;
    item.indentDivider = !groupEnd;
    item.hasBottomSpacing = groupEnd;
    items.add(item);
  }
}
