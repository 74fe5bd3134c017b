/*
 * Shows a searchable user list for choosing members of one UserType, plus an optional row built by
 * hand above it. onCreate reads the type and hasResult extras, sets up the list and the base
 * adapter, and places a search box in the toolbar; debounced search text goes to
 * InviteToastAction. Searches and later pages go through loadUsers to DataManager.searchUsers,
 * whose results InviteUserSubscriber receives on the main thread. A tap on a user either asks for
 * confirmation and hands the view to InviteAddUserListener, or, for CHEF, writes that one user
 * into PartyDraftManager and closes the screen.
 */
package com.prirarix.ui.party;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.prirarix.R;
import com.prirarix.data.DataManager;
import com.prirarix.data.UserSession;
import com.prirarix.data.model.User;
import com.prirarix.data.model.UserType;
import com.prirarix.di.ForApplication;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.geo.ToastUtil;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.prirarix.ui.user.UserListAdapter;
import com.prirarix.ui.widget.DividerDecoration;
import com.prirarix.ui.widget.EndlessRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 选择用户
 */
public class InviteUserActivity extends BaseToolbarActivity implements View.OnClickListener, EndlessRecyclerView.OnLoadMoreListener {

    /**
     * Bound by InviteUserActivity$$ViewBinder during the base class's setup, so they are ready
     * when onCreate below first uses them.
     */
    @Bind(R.id.super_recycler_view) EndlessRecyclerView mRecyclerView;
    @Bind(R.id.swipe_layout_view) SwipeRefreshLayout mSwipeLayoutView;
    @Bind(R.id.list_content) LinearLayout mLinearLayout;

    private static final String EXTRA_KEY = "key";
    private static final String EXTRA_KEY_TYPE = "key_type";
    private static final String EXTRA_KEY_RESULT = "key_result";

    @Inject DataManager userApi;

    @Inject InviteUserAdapter adapter;

    /**
     * Restored from the extra by enum name; it picks the click behaviour in onClick and supplies
     * getType() to every search request.
     */
    UserType userType;

    EditText searchInput; //搜索框

    /**
     * When true, onCreate adds a "无" row to mLinearLayout before any search runs.
     */
    private boolean hasResult;

    /**
     * onLoadMore asks for page + 1 of the current search text.
     */
    int page;

    /**
     * Kept so onDestroy can stop the search-box text stream.
     */
    private Subscription searchSubscription;

    /**
     * The type is passed as its name() so onCreate can rebuild it with valueOf; the screen is
     * started with startActivity, not for a result.
     */
    public static void start(final Activity activity, UserType type, boolean hasResult) {
        Intent intent = new Intent(activity, InviteUserActivity.class);
        intent.putExtra(EXTRA_KEY_TYPE, type.name());
        intent.putExtra(EXTRA_KEY_RESULT, hasResult);
        activity.startActivity(intent);
    }

    @Override protected int getLayoutResId() {
        return R.layout.activity_user_list_layout;
    }

    @Override protected void setComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // UserType.valueOf throws if the extra is absent or is not a constant name, so this screen
        // must be opened through start().
        userType = UserType.valueOf(getIntent().getStringExtra(EXTRA_KEY_TYPE));
        hasResult = getIntent().getBooleanExtra(EXTRA_KEY_RESULT, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadFailedText(R.string.loading_failed_retry);
        mRecyclerView.setOnLoadingMoreListener(this);
        mRecyclerView.addItemDecoration(new DividerDecoration(this));
        // Passing null takes the empty branch of showUsers, which builds the "无" row.
        if (hasResult) {
            showUsers(null);
        }

        // With mToolbar as the root, inflate attaches the search layout to the toolbar and returns
        // the toolbar itself, so the lookups below search the whole toolbar.
        View customActionBarView = getLayoutInflater().inflate(R.layout.home_search_view_layout, mToolbar);
        searchInput = ButterKnife.findById(customActionBarView, R.id.home_search_input);
        // The 300 ms debounce passes on only the text left after typing pauses; typing "a" then
        // "b" within 300 ms yields one emission, "ab".
        searchSubscription = RxTextView.textChanges(searchInput) //EditText监听
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .debounce(300L, TimeUnit.MILLISECONDS, rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new InviteToastAction(this));

        // The shared search layout has a rescuer button that this screen hides.
        ButterKnife.findById(customActionBarView, R.id.rescuer_btn).setVisibility(View.GONE);

        // Pull-to-refresh is turned off here; further pages come only through onLoadMore.
        mSwipeLayoutView.setEnabled(false);

        // Row taps on the adapter are delivered to onClick below.
        adapter.setOnItemClickListener(this);
        adapter.setLayoutId(R.layout.user_list_item_layout);
        mRecyclerView.setAdapter(adapter);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
    }

    /**
     * Requests one page of 20 users for the keyword and this screen's type, using the session
     * token; the page number is passed on to InviteUserSubscriber.
     */
    final void loadUsers(String keyword, int page) {
        userApi.searchUsers(UserSession.getInstance().getToken(), keyword, page,
                20, userType.getType())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new InviteUserSubscriber(this, page));
    }

    /**
     * Builds rows directly into mLinearLayout rather than the adapter, each with a divider above
     * and below and 10 dp top and bottom margins. A null or empty list gives one "无" row with no
     * avatar, count or arrow, and the click listener goes on the whole container. Otherwise one
     * row is built per user, and the current user is shown as "自己" without avatar or fan count.
     */
    private void showUsers(List<User> userList) {
        if (userList == null || userList.isEmpty()) {
            ViewGroup userItemView = (ViewGroup) getLayoutInflater().inflate(R.layout.user_list_item_layout, mLinearLayout, false);
            View topDivider = getLayoutInflater().inflate(R.layout.line_divider_layout, userItemView, false);
            View bottomDivider = getLayoutInflater().inflate(R.layout.line_divider_layout, userItemView, false);
            // The divider goes in at index 0 first and the second is appended, so the pair frames
            // the row's own children.
            userItemView.addView(topDivider, 0);
            userItemView.addView(bottomDivider);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            params.topMargin = params.bottomMargin = ToastUtil.dpToPx(10);
            userItemView.setLayoutParams(params);
            TextView userName = ButterKnife.findById(userItemView, R.id.user_name);
            userName.setText("无");
            ButterKnife.findById(userItemView, R.id.user_avatar).setVisibility(View.GONE);
            ButterKnife.findById(userItemView, R.id.user_count).setVisibility(View.GONE);
            ButterKnife.findById(userItemView, R.id.item_arrow).setVisibility(View.GONE);
            // Index 1 keeps the container's first child above the new row, so mLinearLayout must
            // already hold at least one child.
            mLinearLayout.addView(userItemView, 1);
            mLinearLayout.setOnClickListener(new InviteClearClickListener(this));

        } else {
            for (User user : userList) {
                ViewGroup userItemView = (ViewGroup) getLayoutInflater().inflate(R.layout.user_list_item_layout, mLinearLayout, false);
                View topDivider = getLayoutInflater().inflate(R.layout.line_divider_layout, userItemView, false);
                View bottomDivider = getLayoutInflater().inflate(R.layout.line_divider_layout, userItemView, false);
                userItemView.addView(topDivider, 0);
                userItemView.addView(bottomDivider);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                params.topMargin = params.bottomMargin = ToastUtil.dpToPx(10);
                userItemView.setLayoutParams(params);

                // Compares against the logged-in profile, so a session with a profile must exist
                // while this list is shown.
                if (user.UserId == UserSession.getInstance().getProfile().user.UserId) {
                    TextView userName = ButterKnife.findById(userItemView, R.id.user_name);
                    userName.setText("自己");
                    ButterKnife.findById(userItemView, R.id.user_avatar).setVisibility(View.GONE);
                    ButterKnife.findById(userItemView, R.id.user_count).setVisibility(View.GONE);
                } else {
                    // Picasso loads the avatar sized to the ImageView, showing the default avatar
                    // until it arrives.
                    com.squareup.picasso.Picasso.with(this).load(user.UserAvatar).fit().placeholder(R.drawable.ic_avatar_def)
                            .into((ImageView) ButterKnife.findById(userItemView, R.id.user_avatar));
                    TextView userName = ButterKnife.findById(userItemView, R.id.user_name);
                    userName.setText(user.UserName);
                    TextView fansCount = ButterKnife.findById(userItemView, R.id.user_count);
                    fansCount.setText(getString(R.string.fans_count, user.UserFansCount));
                }
                ImageView arrowView = ButterKnife.findById(userItemView, R.id.item_arrow);
                arrowView.setVisibility(View.GONE);

                // Each row goes in at index 1 above the row added before it, so users [A, B] end
                // up in the order B, A under the first child.
                mLinearLayout.addView(userItemView, 1);
            }
        }
    }

    /**
     * For any type except CHEF, a confirmation dialog hands the tapped view to
     * InviteAddUserListener. For CHEF, the view's tag must be a User.
     */
    @Override public void onClick(View v) {
        if (userType != UserType.CHEF) {
            new android.support.v7.app.AlertDialog.Builder(this)
                    .setMessage("确定要邀请该用户？")
                    .setPositiveButton(R.string.confirm, new InviteAddUserListener(this, v))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else {
            User user = (User) v.getTag();
            // A missing list is created and an existing one is cleared, so after this the CHEF
            // list holds exactly the tapped user.
            if (PartyDraftManager.getInstance().getMembersByType(userType) == null) {
                PartyDraftManager.getInstance().setMembersByType(new ArrayList<User>(), userType);
                PartyDraftManager.getInstance().getMembersByType(userType).add(user);
            } else {
                PartyDraftManager.getInstance().getMembersByType(userType).clear();
                PartyDraftManager.getInstance().getMembersByType(userType).add(user);
            }
            finish();
        }
    }

    /**
     * Always reports that loading has started, since a request is sent on every call.
     */
    @Override public boolean onLoadMore() {
        loadUsers(searchInput.getText().toString(), page + 1);
        return true;
    }

    /**
     * Base user adapter that hides each row's arrow before the base binding runs.
     */
    static class InviteUserAdapter extends UserListAdapter {

        @Inject public InviteUserAdapter(@ForApplication Context context) {
            super(context);
        }

        @Override public void bindViewHolder(ViewHolder holder, int position) {
            holder.arrow.setVisibility(View.GONE);
            super.bindViewHolder(holder, position);
        }
    }
}
