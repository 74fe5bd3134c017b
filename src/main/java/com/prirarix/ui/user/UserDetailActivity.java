/*
 * Shows one user's page for the id given in the start extra. onCreate wires the swipe layout, the
 * endless recycler view and the adapter, then starts a first refresh. A refresh requests the
 * profile and comment page 0 together, and later pages come from onLoadMore based on currentPage.
 * Results reach subscriber objects on the main thread. A follow click hides the button behind a
 * loading view while the follow request runs.
 */
package com.prirarix.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.prirarix.R;
import com.prirarix.data.DataManager;
import com.prirarix.data.UserSession;
import com.prirarix.data.model.UserComment;
import com.prirarix.data.model.UserProfile;
import com.prirarix.di.ForApplication;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.geo.AppUtils;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.prirarix.ui.widget.EndlessRecyclerView;
import com.prirarix.ui.widget.SparseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * A user's page: the profile with the follow button at the top, then the comments this user got,
 * 20 a page.
 */
public class UserDetailActivity extends BaseToolbarActivity
    implements SwipeRefreshLayout.OnRefreshListener, EndlessRecyclerView.OnLoadMoreListener, View.OnClickListener {
  private static final String EXTRA_USER_ID = "user_id";

  @Inject DataManager userService;
  @Inject UserDetailAdapter adapter;

  @Bind(R.id.swipe_layout_view) SwipeRefreshLayout mSwipeLayout;
  @Bind(R.id.super_recycler_view) EndlessRecyclerView mRecyclerView;

  /** Last comment page shown; page 0 resets it. */
  int currentPage;
  private int userId;

  public static void start(Activity activity, int userId) {
    Intent intent = new Intent(activity, UserDetailActivity.class);
    intent.putExtra(EXTRA_USER_ID, userId);
    activity.startActivity(intent);
  }

  @Override protected int getLayoutResId() {
    return R.layout.activity_user_list_layout;
  }

  @Override protected void setComponent(ActivityComponent component) {
    // Both injected fields must be set by the time onCreate uses them after super.onCreate.
    component.inject(this);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The id is 0 if the extra is missing.
    userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
    setTitle(R.string.user_detail);

    adapter.setFollowClickListener(this);
    mSwipeLayout.setOnRefreshListener(this);
    // The spinner is turned on by hand because the first onRefresh is called directly below, not
    // started by a swipe.
    mSwipeLayout.setRefreshing(true);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setOnLoadingMoreListener(this);
    mRecyclerView.setAdapter(adapter);
    onRefresh();
  }

  @Override public void onRefresh() {
    // The profile and the comments are separate requests and may finish in either order.
    userService.loadUserInfo(UserSession.getInstance().getToken(), userId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new UserProfileSubscriber(this));
    // Page 0 starts the comments over. The page index goes to the subscriber along with the
    // activity.
    loadComments(0);
  }

  @Override public boolean onLoadMore() {
    // Asks for the page after currentPage, for example page 2 after page 1. This method does not
    // change currentPage.
    loadComments(currentPage + 1);
    // Returns true on every call, whatever the request later returns.
    return true;
  }

  private void loadComments(int pageIndex) {
    userService.getUserComments(UserSession.getInstance().getToken(), userId, pageIndex, 20)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new UserCommentsSubscriber(this, pageIndex));
  }

  /**
   * The follow button: hidden behind its loading view until the server answers.
   */
  @Override public void onClick(View followButton) {
    // The loading view is looked up inside the button's parent, so it must sit within that same
    // parent.
    View loadingView = ((View) followButton.getParent()).findViewById(R.id.user_follow_loading);
    followButton.setVisibility(View.GONE);
    loadingView.setVisibility(View.VISIBLE);
    // Both views go to the subscriber. Nothing in this method makes the button visible again.
    userService.followUser(UserSession.getInstance().getToken(), userId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new FollowResultSubscriber(this, loadingView, followButton));
  }

  /**
   * Row 0 is the profile, the comments follow it.
   */
  public static class UserDetailAdapter extends RecyclerView.Adapter<SparseViewHolder> {
    /**
     * The adapter puts the profile header at row 0 and the comments after it.
     */
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Grows one page at a time through addComments and empties only through clearComments.
     */
    private final List<UserComment> comments = new ArrayList<>();
    private UserProfile profile;
    private View.OnClickListener followClickListener;

    /**
     * Takes the application context, which is used for both the inflater and the Picasso loads.
     */
    @Inject public UserDetailAdapter(@ForApplication Context context) {
      this.context = context;
      this.inflater = LayoutInflater.from(context);
    }

    public void setProfile(UserProfile profile) {
      this.profile = profile;
    }

    /** Appends the page. */
    public void addComments(List<UserComment> page) {
      // A null page is ignored, and comments already in the list are not filtered out.
      if (page != null) comments.addAll(page);
    }

    public void clearComments() {
      comments.clear();
    }

    public void setFollowClickListener(View.OnClickListener listener) {
      followClickListener = listener;
    }

    @Override public int getItemCount() {
      // The header always counts, so 0 comments still give 1 row.
      return comments.size() + 1;
    }

    @Override public int getItemViewType(int position) {
      // The layout id doubles as the view type, so onCreateViewHolder can inflate it directly.
      return position == 0 ? R.layout.user_detail_header_layout : R.layout.user_comment_item_layout;
    }

    @Override public SparseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new SparseViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override public void onBindViewHolder(SparseViewHolder holder, int position) {
      // Both layouts need user_avatar and user_name, because these lookups run before the kind of
      // row is checked.
      ImageView avatar = holder.getView(R.id.user_avatar);
      TextView name = holder.getView(R.id.user_name);
      if (position > 0) {
        // The index shifts by one for the header. For example, row 3 shows comments[2].
        UserComment comment = comments.get(position - 1);
        Picasso.with(context).load(comment.FromUserAvatar).fit().placeholder(R.drawable.ic_avatar_def).into(avatar);
        name.setText(comment.FromUserName);
        holder.<TextView>getView(R.id.msg_time).setText(AppUtils.formatTimeAgo(comment.CreateDate));
        holder.<TextView>getView(R.id.msg_content).setText(comment.CommentText);
        return;
      }
      // Until a profile with a user is set, the header is left as inflated or as last bound.
      if (profile == null || profile.user == null) return;
      Picasso.with(context).load(profile.user.Avatar).fit().placeholder(R.drawable.ic_avatar_def).into(avatar);
      name.setText(profile.user.NickName);
      holder.<TextView>getView(R.id.user_count).setText(context.getString(R.string.user_detail_info,
          profile.user.getGender(context), profile.user.Age, profile.user.FollowingCount, profile.user.FansCount));
      TextView follow = holder.getView(R.id.user_follow_btn);
      // The same follow string is also the button label when the user is not yet followed.
      follow.setText(profile.isFollowing ? R.string.followed : R.string.follow);
      follow.setOnClickListener(followClickListener);
    }
  }
}
