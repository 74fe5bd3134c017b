/*
 * Shows one party's details and drives joining it. start passes the party id as an extra, and
 * onCreate wires the list and asks the presenter to load that party. The PartyInfo arrives either
 * through the EventBus subscriber or a direct showPartyInfo call; it is stored in partyInfo and
 * turned into a list of section layouts for DetailAdapter. joinParty picks a path from the party's
 * status and type: it opens another screen, shows a dialog, or calls presenter.joinParty. The
 * dish-choice and payment screens finish the join in onActivityResult.
 */
package com.prirarix.ui.party;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirarix.R;
import com.prirarix.data.UserSession;
import com.prirarix.data.model.Dishes;
import com.prirarix.data.model.PartyInfo;
import com.prirarix.data.model.PartyType;
import com.prirarix.data.model.User;
import com.prirarix.data.model.UserProfile;
import com.prirarix.di.ForApplication;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.geo.AppUtils;
import com.prirarix.geo.ToastUtil;
import com.prirarix.ui.base.BasePresenter;
import com.prirarix.ui.base.BaseRecyclerAdapter;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.prirarix.ui.user.UserDetailActivity;
import com.prirarix.ui.widget.SparseViewHolder;
import com.squareup.picasso.Picasso;
import com.wefika.flowlayout.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PartyDetailActivity extends BaseToolbarActivity implements View.OnClickListener {
  private static final String EXTRA_PARTY_ID = "key";
  /**
   * Request codes that let onActivityResult tell the dish picker's result from the payment
   * screen's result.
   */
  private static final int REQUEST_PAY = 226;
  private static final int REQUEST_CHOOSE_DISH = 227;

  @Inject PartyDetailPresenter presenter;
  @Inject DetailAdapter adapter;

  @Bind(R.id.party_detail_recycler_view) RecyclerView mRecyclerView;
  @Bind(R.id.party_fee) TextView mPartyFeeText;
  @Bind(R.id.party_join) View mPartyJoinBg;
  @Bind(R.id.party_join_text) TextView mPartyJoinText;

  /**
   * Null until showPartyInfo runs. joinParty checks for null; onClick and onActivityResult read it
   * and so depend on data having been shown first.
   */
  PartyInfo partyInfo;

  public static void start(Activity activity, int partyId) {
    Intent starter = new Intent(activity, PartyDetailActivity.class);
    starter.putExtra(EXTRA_PARTY_ID, partyId);
    activity.startActivity(starter);
  }

  @Override protected int getLayoutResId() {
    return R.layout.activity_party_detail_layout;
  }

  @Override protected BasePresenter getPresenter() {
    return presenter;
  }

  @Override protected void setComponent(ActivityComponent component) {
    component.inject(this);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    EventBus.getDefault().register(this);

    // A missing extra yields party id 0.
    int partyId = getIntent().getIntExtra(EXTRA_PARTY_ID, 0);

    // Set before attaching the adapter so that every bound row and avatar gets this activity as
    // its click listener.
    adapter.setOnItemClickListener(this);

    mRecyclerView.setAdapter(adapter);
    mRecyclerView.addItemDecoration(new DashedDividerDecoration(this));
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    // Runs last, after the list is ready, so whatever result comes back can be shown at once.
    presenter.loadPartyInfo(partyId);
  }

  @Override protected void onDestroy() {
    super.onDestroy();

    // Pairs with the register call in onCreate so a destroyed activity no longer receives
    // PartyInfo events.
    EventBus.getDefault().unregister(this);
  }

  /**
   * A PartyInfo posted to the default bus from any thread is handled on the main thread, because
   * showPartyInfo touches views.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PartyInfo partyInfo) {
    showPartyInfo(partyInfo);
  }

  @Override public void onClick(View v) {
    // Clicks come from two kinds of view: the chef row's go_comment button and the member avatars.
    // Both are tagged with a User.
    if (v.getId() == R.id.go_comment && v.getTag() instanceof User) {
      User user = (User) v.getTag();
      CommentPartyActivity.start(this, user.UserId, partyInfo.PartyId);
    } else if(v instanceof CircleImageView && v.getTag() instanceof User){
      User user = (User) v.getTag();
      // Tapping someone else's avatar in a completed party opens a list of actions from
      // R.array.party_user; tapping your own avatar, or any avatar while the party is not
      // completed, opens the profile.
      if(user.UserId != UserSession.getInstance().getProfile().user.UserId
        && partyInfo.isPartyCompleted()){
        new AlertDialog.Builder(this).setTitle("请选择")
          .setItems(R.array.party_user, new UserActionClickListener(this, user))
          .setNegativeButton(R.string.cancel, null)
          .show();
      } else {
        UserDetailActivity.start(this, user.UserId);
      }
    }
  }

  @OnClick(R.id.party_join)
  void joinParty() {
    // The button does nothing while no data has loaded or the status is one of these six.
    if (partyInfo == null
      || partyInfo.PartyStatusDetail == PartyInfo.STATE_COMPLETE
      || partyInfo.PartyStatusDetail == PartyInfo.STATE_HAS_COMMENT
      || partyInfo.PartyStatusDetail == PartyInfo.STATE_HAS_END
      || partyInfo.PartyStatusDetail == PartyInfo.STATE_HAS_FILL
      || partyInfo.PartyStatusDetail == PartyInfo.STATE_WAITING_BEGIN
      || partyInfo.PartyStatusDetail == PartyInfo.STATE_WAITING_CONFIRM) {
      //do nothing
    } else if (partyInfo.PartyStatusDetail == PartyInfo.STATE_NO_COMMENT) {
      // A party with no comment yet opens the comment screen for the organizer.
      CommentPartyActivity.start(this, partyInfo.OrgnizerId, partyInfo.PartyId);
    } else if (partyInfo.PartyStatusDetail == PartyInfo.STATE_NO_APPLY) {
      // Checks for a not-yet-applied user run in order: bound phone, then credit rank, then the
      // rule for the party type. Example: CreditRank 2 against NeedCredit 4 stops at the credit
      // dialog.
      UserProfile.Info user = UserSession.getInstance().getProfile().user;
      if (TextUtils.isEmpty(user.BindPhone)) {
        new AlertDialog.Builder(this).setMessage(R.string.bind_phone_before_for_join)
          .setPositiveButton(R.string.go_bind_phone, new BindPhoneClickListener(this))
          .setNegativeButton(R.string.cancel, null)
          .show();
      } else if (user.CreditRank < partyInfo.NeedCredit) {
        new AlertDialog.Builder(this).setMessage("您的信用等级不足，无法参加该饭局")
          .setPositiveButton(R.string.confirm, null)
          .show();
      } else if (partyInfo.PartyType == PartyType.CHEAPER_MEAL_INVITE.getType()) {
        // An invite party needs at least one credit ticket and then joins directly, with no dish.
        if (user.CreditTicketCount <= 0) {
          new AlertDialog.Builder(this).setMessage("您没有足够的信用饭票，去发布一个饭局吧~")
            .setPositiveButton(R.string.confirm, null)
            .show();
        } else {
          presenter.joinParty(partyInfo.PartyId, -1);
        }
      } else if (partyInfo.PartyType == PartyType.CHEAPER_MEAL_SHARE.getType()) {
        if (user.CreditTicketCount <= 0) {
          new AlertDialog.Builder(this).setMessage("您没有足够的信用饭票，去发布一个饭局吧~")
            .setPositiveButton(R.string.confirm, null)
            .show();
        } else {
          // A share party also needs a credit ticket; the join goes through the dish picker and
          // ends in onActivityResult.
          ChooseDishActivity.start(this, partyInfo.PartyId, REQUEST_CHOOSE_DISH);
        }
      } else if (partyInfo.PartyType == PartyType.CHEAPER_MEAL_TICKET.getType()) {
        // A ticket party compares the user's tickets with NeedTicket; when they fall short, the
        // positive button leads to a top-up.
        if (user.TicketCount < partyInfo.NeedTicket) {
          new AlertDialog.Builder(this).setMessage("您没有足够的饭票，去充值吧~")
            .setPositiveButton("去充值", new TopUpClickListener(this))
            .setNegativeButton(R.string.cancel, null)
            .show();
        } else {
          presenter.joinParty(partyInfo.PartyId, -1);
        }
      } else if (partyInfo.NeedFee <= 0) {
        presenter.joinParty(partyInfo.PartyId, -1);
      } else {
        PayActivity.start(this, REQUEST_PAY, "付款", partyInfo.NeedFee);
      }
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any result other than RESULT_OK, such as a cancel, leaves the user not joined.
    if (resultCode == RESULT_OK) {
      if (requestCode == REQUEST_CHOOSE_DISH) {
        // The picker returns the chosen Dishes under the "data" extra; when it is missing, no join
        // is attempted.
        Dishes dishes = data.getParcelableExtra("data");
        if (dishes != null) {
          // -1 in the other joinParty calls stands for "no dish chosen"; here the picked dish id
          // goes along.
          presenter.joinParty(partyInfo.PartyId, dishes.DishId);
        }
      } else if (requestCode == REQUEST_PAY) {
        // Payment succeeded, so the join is sent with no dish.
        presenter.joinParty(partyInfo.PartyId, -1);
      }
    }
  }

  public void showPartyInfo(PartyInfo partyInfo) {
    this.partyInfo = partyInfo;

    // Sections are added in display order, and the optional ones only when there is data for them.
    // Example: no chef, no dishes, an empty description and no members give three rows: head,
    // begin time and address.
    List<DetailItem> items = new ArrayList<>();
    items.add(new DetailItem(R.layout.party_detail_head_layout));
    if (partyInfo.getChefCount() > 0) {
      items.add(new DetailItem(R.layout.partyt_detail_chef_layout));
    }
    items.add(new DetailItem(R.layout.partyt_detail_begin_time_layout));
    items.add(new DetailItem(R.layout.partyt_detail_address_layout));
    if (partyInfo.getEatDishesCount() > 0) {
      items.add(new DetailItem(R.layout.partyt_detail_dishes_layout));
    }
    if (!TextUtils.isEmpty(partyInfo.PartyDescription)) {
      items.add(new DetailItem(R.layout.partyt_detail_des_layout));
    }
    if (partyInfo.Members != null && !partyInfo.Members.isEmpty()) {
      items.add(new DetailItem(R.layout.partyt_detail_partition_layout));
    }

    // setPartyData resets the fill guards and replaces the items; notifyDataSetChanged then
    // rebinds every row.
    adapter.setPartyData(partyInfo, items);
    adapter.notifyDataSetChanged();

    // A fee of 0 shows "免费"; any other value, for example 30, shows "30元/位".
    if (partyInfo.NeedFee == 0) {
      mPartyFeeText.setText("免费");
    } else {
      mPartyFeeText.setText(String.format("%s元/位", partyInfo.NeedFee));
    }
    mPartyJoinText.setText(this.partyInfo.getPartyStatus());
    mPartyJoinText.setBackgroundColor(this.partyInfo.getPartyStatusColor(this));
  }

  /**
   * The confirm button is handled by JoinWaitingClickListener.
   */
  public void showJoinSuccess() {
    new AlertDialog.Builder(this).setMessage("加入饭局成功")
      .setPositiveButton(R.string.confirm, new JoinWaitingClickListener(this))
      .show();
  }

  /**
   * Each item's layout id is also its view type, so createDetailHolder inflates that layout, and
   * bindDetailHolder fills it from the shared partyInfo.
   */
  static class DetailAdapter extends BaseRecyclerAdapter {
    private PartyInfo partyInfo;
    /**
     * Guards that keep the dishes and member sections from being filled twice. New data in a later
     * showPartyInfo resets them, and those sections are filled again.
     */
    private boolean partitionAdded;
    private boolean dishesAdded;

    @Inject public DetailAdapter(@ForApplication Context context) {
      super(context);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createDetailHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindDetailHolder((SparseViewHolder) holder, position);
    }

    public void setPartyData(PartyInfo partyInfo, List<DetailItem> items) {
      this.partyInfo = partyInfo;
      partitionAdded = dishesAdded = false;
      clear();
      addAll(items);
    }

    public SparseViewHolder createDetailHolder(ViewGroup parent, int viewType) {
      // viewType is a layout resource id, taken from getItemViewType.
      return new SparseViewHolder(inflater.inflate(viewType, parent, false), viewType);
    }

    public void bindDetailHolder(SparseViewHolder holder, int position) {
      DetailItem item = (DetailItem) items.get(position);
      switch (item.layoutId) {
        case R.layout.party_detail_head_layout:
          ImageView partyCover = holder.getView(R.id.party_cover);
          Picasso.with(context)
            .load(partyInfo.PartyCover)
            .fit().centerCrop().placeholder(AppUtils.createPlaceholderDrawable())
            .into(partyCover);
          TextView partyTitle = holder.getView(R.id.party_title);
          partyTitle.setText(partyInfo.getPartyName());
          TextView partyMembers = holder.getView(R.id.party_members);
          partyMembers.setText(
            String.format("已有%s人报名（最多%s人）", partyInfo.JoinedCount, partyInfo.MemberCount));
          break;
        case R.layout.partyt_detail_chef_layout:
          ImageView avatar = holder.getView(R.id.user_avatar);
          // The chef row shows only the first entry of ChefGods.
          Picasso.with(context)
            .load(partyInfo.ChefGods.get(0).UserAvatar)
            .fit().placeholder(R.drawable.ic_avatar_def)
            .into(avatar);
          TextView userName = holder.getView(R.id.user_name);
          userName.setText(partyInfo.ChefGods.get(0).UserName);
          TextView userComment = holder.getView(R.id.user_comment);
          int commentCount = 4;
          userComment.setText(String.format("%s条用户评价", commentCount));
          View goComment = holder.getView(R.id.go_comment);
          boolean partyCompleted = partyInfo.isPartyCompleted();
          boolean isChefSelf = partyInfo.ChefGods.get(0).UserId == UserSession.getInstance()
            .getProfile().user.UserId;
          // The comment button shows only for a completed party viewed by someone other than that
          // chef. Its User tag sends the click to the comment branch of the activity's onClick.
          int goCommentVisible = partyCompleted && !isChefSelf ? View.VISIBLE : View.GONE;
          goComment.setVisibility(goCommentVisible);
          goComment.setTag(partyInfo.ChefGods.get(0));
          goComment.setOnClickListener(onItemClickListener);
          break;
        case R.layout.partyt_detail_begin_time_layout:
          TextView beginTime = holder.getView(R.id.party_begin_time);
          beginTime.setText(partyInfo.BeginTime);
          break;
        case R.layout.partyt_detail_address_layout:
          TextView address = holder.getView(R.id.party_address);
          address.setText(partyInfo.District + partyInfo.DetailedAddress);
          break;
        case R.layout.partyt_detail_dishes_layout:
          // Without the guard, each rebind, such as scrolling back to this row, would add the
          // dishes again. Example: a title plus 3 old dishes gives 4 children, and removeViews(1,
          // 3) leaves only the title.
          if (!dishesAdded) {
            ViewGroup view = (ViewGroup) holder.itemView;
            view.removeViews(1, view.getChildCount() - 1); // the dishes of the last data; 0 is the title
            for (Dishes dishes : partyInfo.getEatDishes()) {
              View dishesView = inflater.inflate(R.layout.partyt_detail_dishes_item_layout, view,
                false);
              TextView dishesName = ButterKnife.findById(dishesView, R.id.dishes_name);
              dishesName.setText(dishes.DishName);
              view.addView(dishesView);
            }
            dishesAdded = true;
          }
          break;
        case R.layout.partyt_detail_des_layout:
          TextView des = holder.getView(R.id.party_des);
          des.setText(partyInfo.PartyDescription);
          break;
        case R.layout.partyt_detail_partition_layout:
          // Filled once per data set for the same reason as the dishes; the container is cleared
          // first so that members from earlier data do not stay.
          if (!partitionAdded) {
            TextView textView = holder.getView(R.id.party_partition_title);
            textView.setText(String.format("参与者（%s人）", partyInfo.Members.size()));
            FlowLayout container = holder.getView(R.id.party_partition_layout);
            container.removeAllViews();
            // Each avatar is 50dp square with a 1dp border and a 24dp gap to its right.
            int size = ToastUtil.dpToPx(50);
            int borderWidth = ToastUtil.dpToPx(1);
            int margin = ToastUtil.dpToPx(24);
            int borderColor = context.getResources().getColor(R.color.borderDeep);
            for (User user : partyInfo.Members) {
              CircleImageView itemView = new CircleImageView(context);
              itemView.setBorderWidth(borderWidth);
              itemView.setBorderColor(borderColor);
              FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(size, size);
              params.rightMargin = margin;
              itemView.setLayoutParams(params);
              container.addView(itemView);
              Picasso.with(context)
                .load(user.UserAvatar)
                .placeholder(R.drawable.ic_avatar_def)
                .fit()
                .into(itemView);
              // The User tag routes the click to the avatar branch of the activity's onClick.
              itemView.setTag(user);
              itemView.setOnClickListener(onItemClickListener);
            }
            partitionAdded = true;
          }
          break;
      }
    }

    @Override public int getItemViewType(int position) {
      // Returns the layout id, which onCreateViewHolder passes to createDetailHolder as the layout
      // to inflate.
      return ((DetailItem) items.get(position)).layoutId;
    }
  }

  /**
   * A list entry that holds only the section layout; all of its content is read from the adapter's
   * partyInfo.
   */
  private static class DetailItem {
    int layoutId;

    public DetailItem(int layoutId) {
      this.layoutId = layoutId;
    }
  }
}
