/*
 * Screen where a user fills in a party draft and publishes it. The party type arrives as an enum
 * name in the launch intent, and every form value lives in the shared PartyDraftManager singleton.
 * buildItems turns that draft into list rows, and refreshItems rebuilds them on resume and after
 * each in-place edit. Row taps go to onClick, which opens pickers, dialogs or other input screens
 * that write into the draft. The create button validates the draft and sends it to the repository,
 * and the draft is cleared when the screen is destroyed.
 */
package com.prirarix.ui.party;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirarix.R;
import com.prirarix.data.DataManager;
import com.prirarix.data.UserSession;
import com.prirarix.data.model.PartyInfo;
import com.prirarix.data.model.PartyType;
import com.prirarix.data.model.User;
import com.prirarix.data.model.UserProfile;
import com.prirarix.data.model.UserToken;
import com.prirarix.data.model.UserType;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.geo.AppUtils;
import com.prirarix.geo.ShareUploadUtils;
import com.prirarix.geo.ToastUtil;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.kyleduo.switchbutton.SwitchButton;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONObject;

import photo.picker.result.PhotoResultHandler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Description fill basic information for party.
 */
public class FillPartyInfoActivity extends BaseToolbarActivity implements View.OnClickListener,
        UpCompletionHandler, DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {

    /**
     * Intent extra key under which start stores the party type's enum name; onCreate reads it back
     * with PartyType.valueOf, so both sides must use this key.
     */
    private static final String FILL_KEY = "Fill_key";

    @Inject
    FillPartyInfoAdapter adapter;
    @Inject DataManager repository;
    @Bind(R.id.fill_party_recycler_view) RecyclerView mRecyclerView;
    /**
     * Collects the picked date and then the picked time: onDateSet sets year, month and day, and
     * onTimeSet adds the clock fields before the full moment is checked and saved.
     */
    private Calendar calendar = Calendar.getInstance();
    private PartyType partyType;
    /**
     * Mirrors the pin switch; while it is true createParty does not publish.
     */
    private boolean pinChecked;
    /**
     * Read once in onCreate from the session profile; setupTitle uses it to pre-fill the chef list
     * for CHEF_IN_CIVIL.
     */
    private boolean isChef;

    /**
     * Sends the type as its name string rather than the enum itself; type must not be null because
     * name() is called on it.
     */
    public static void start (Activity activity, PartyType type) {
        Intent intent = new Intent(activity, FillPartyInfoActivity.class);
        intent.putExtra(FILL_KEY, type.name());
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId () {
        return R.layout.activity_fill_party_info_layout;
    }

    @Override
    protected void setComponent (ActivityComponent component) {
        component.inject(this);
    }

    /**
     * Startup order matters: the type is read first, the draft is seeded, the title step may add
     * members to the draft, and only then are the first rows built from it.
     */
    @Override
    protected void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // valueOf throws if the extra is missing or names no PartyType constant, so this screen
        // must be opened through start.
        partyType = PartyType.valueOf(getIntent().getStringExtra(FILL_KEY));
        isChef = UserSession.getInstance().getProfile().user.isChef();

        // The draft records the type by ordinal, so reordering PartyType constants changes what it
        // stores. Both cheaper-meal types start with a ticket need of 1, while their ticket row
        // shows a fixed text instead of that number.
        PartyDraftManager.getInstance().setPartyType(partyType.ordinal());
        if (partyType == PartyType.CHEAPER_MEAL_INVITE || partyType == PartyType.CHEAPER_MEAL_SHARE)
            PartyDraftManager.getInstance().setNeedTicket(1);

        // setupTitle can write the current chef into the draft, so it runs before buildItems reads
        // the draft.
        setupTitle();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is the click listener for every row and, through the adapter, for the pin
        // switch.
        adapter.setOnItemClickListener(this);
        adapter.addAll(buildItems(PartyDraftManager.getInstance().getPartyInfo()));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Input screens opened from onClick write into the draft and return here, so resuming rebuilds
     * every row to show their changes.
     */
    @Override
    protected void onResume () {
        super.onResume();
        refreshItems();
    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
        // The shared draft is cleared here, after the base class teardown, so its contents end
        // with this screen.
        PartyDraftManager.getInstance().clearInstance();
    }

    /**
     * Replaces every row instead of patching one, so any draft change is reflected. Being
     * package-private and final, it can be called by other classes in this package after they edit
     * the draft.
     */
    final void refreshItems () {
        adapter.clear();
        adapter.addAll(buildItems(PartyDraftManager.getInstance().getPartyInfo()));
        adapter.notifyDataSetChanged();
    }

    /**
     * Picks the toolbar title per type; a type not listed here gets no title from this method.
     */
    private void setupTitle () {
        if (partyType == PartyType.CHEAPER_MEAL_INVITE) {
            setTitle(R.string.cheaper_invite);
        } else if (partyType == PartyType.CHEAPER_MEAL_SHARE) {
            setTitle(R.string.cheaper_share);
        } else if (partyType == PartyType.CHEAPER_MEAL_TICKET) {
            setTitle(R.string.cheaper_ticket);
        } else if (partyType == PartyType.CHEF_IN_CIVIL) {
            setTitle(R.string.chef_in_civil_title);
            // A chef creating a CHEF_IN_CIVIL party is put into the draft as its single chef
            // member, copied from the profile's id, nickname, avatar and fan count.
            if (isChef) {
                UserProfile.Info user = UserSession.getInstance().getProfile().user;
                List<User> members = new ArrayList<>();
                User userInfo = new User();
                userInfo.UserId = user.UserId;
                userInfo.UserName = user.NickName;
                userInfo.UserAvatar = user.Avatar;
                userInfo.UserFansCount = user.FansCount;
                members.add(userInfo);
                PartyDraftManager.getInstance().setMembersByType(members, UserType.CHEF);
            }
        } else if (partyType == PartyType.THEME_ACTIVITY) {
            setTitle(R.string.theme_activity_title);
        }
    }

    /**
     * Builds the form rows for the current party type. bindItem sets each row's viewId as the row
     * view's id, and onClick switches on that id. required adds a red marker to the title, and
     * flags drives the dividers and spacing in bindItem. The last three rows (summary, cover
     * upload, pin) are shared by every type.
     */
    private List<ItemState> buildItems (PartyInfo info) {
        List<ItemState> result = new ArrayList<>();
        ItemState state = new ItemState();

        // THEME_ACTIVITY gets its own rows, starting with a required theme and servers; every
        // other type gets the meal rows in the else branch.
        if (partyType == PartyType.THEME_ACTIVITY) {
            state.viewId = R.id.item_party_theme;
            state.title = "主题活动";
            state.subtitle = info.ThemeName;
            state.flags = ItemState.FLAG_SELECTED;
            state.required = true;
            result.add(state);

            state = new ItemState();
            state.viewId = R.id.item_party_invite_server;
            state.title = "服务商";
            // The server row shows a count only when at least one server is picked; a null
            // subtitle leaves the text empty.
            state.subtitle = info.getServerCount() > 0 ? String.valueOf(info.getServerCount()) : null;
            state.flags = ItemState.FLAG_EXPANDED;
            result.add(state);

            state = new ItemState();
            state.viewId = R.id.item_party_invite_chef;
            state.title = "邀请厨神";
            state.subtitle = info.getInvitedChefName();
            state.flags = ItemState.FLAG_SELECTED | ItemState.FLAG_EXPANDED;
            result.add(state);

            state = new ItemState();
            state.viewId = R.id.item_party_time;
            state.title = "活动时间";
            state.subtitle = info.BeginTime;
            state.flags = ItemState.FLAG_SELECTED;
            state.required = true;
            result.add(state);

            state = new ItemState();
            state.viewId = R.id.item_party_region;
            state.title = "所在区域";
            state.subtitle = info.District;
            state.required = true;
            result.add(state);

            state = new ItemState();
            state.viewId = R.id.item_party_address;
            state.title = "详细地址";
            state.subtitle = info.DetailedAddress;
            state.required = true;
            result.add(state);

            state = new ItemState();
            state.viewId = R.id.item_party_invite_partition;
            state.title = "最多活动人数";
            // The head count gets a unit suffix, so 8 shows as 8 followed by the character for
            // people.
            state.subtitle = String.valueOf(info.getMemberCountForFill()) + "人";
            state.required = true;
            state.flags = ItemState.FLAG_EXPANDED;
            result.add(state);

            state = new ItemState();
            state.viewId = R.id.item_party_ticket;
            state.title = "活动费用（每人）";
            state.subtitle = info.getNeedFee();
            state.flags = ItemState.FLAG_SELECTED;
            result.add(state);
        } else {
            state.viewId = R.id.item_party_time;
            state.title = "开饭时间";
            state.subtitle = info.BeginTime;
            state.flags = ItemState.FLAG_SELECTED;
            state.required = true;
            result.add(state);

            state = new ItemState();
            state.viewId = R.id.item_party_invite_chef;
            state.title = "邀请厨神";
            state.subtitle = info.getInvitedChefName();
            state.flags = ItemState.FLAG_EXPANDED;
            result.add(state);

            state = new ItemState();
            state.viewId = R.id.item_party_region;
            state.title = "所在区域";
            state.subtitle = info.District;
            state.required = true;
            state.flags = ItemState.FLAG_SELECTED;
            result.add(state);

            state = new ItemState();
            state.viewId = R.id.item_party_address;
            state.title = "详细地址";
            state.subtitle = info.DetailedAddress;
            state.required = true;
            result.add(state);

            state = new ItemState();
            state.viewId = R.id.item_party_invite_partition;
            // For CHEAPER_MEAL_SHARE the head count is derived rather than entered: material dish
            // count plus 3, so 2 dishes show 5. validateParty writes the same formula into
            // MemberCount.
            if (partyType == PartyType.CHEAPER_MEAL_SHARE) {
                state.title = "参与人数";
                state.subtitle = String.valueOf(info.getMaterialDishesCount() + 3) + "人";
            } else {
                state.title = "参与人数";
                state.subtitle = String.valueOf(info.getMemberCountForFill()) + "人";
            }
            state.required = true;
            state.flags = ItemState.FLAG_EXPANDED;
            result.add(state);

            state = new ItemState();
            state.viewId = R.id.item_party_dishes;
            state.title = "菜品清单";
            state.subtitle = String.valueOf(info.getEatDishesCount());
            state.required = true;
            state.flags = ItemState.FLAG_SELECTED | ItemState.FLAG_EXPANDED;
            result.add(state);

            state = new ItemState();
            state.viewId = R.id.item_party_price;
            state.title = "饭局价值";
            state.subtitle = String.valueOf(info.getDishesPrice());
            state.flags = ItemState.FLAG_SELECTED;
            result.add(state);

            // CHEF_IN_CIVIL shows a per-person fee, the two cheaper-meal types show a fixed text,
            // and the remaining meal types show the ticket count kept in the draft.
            state = new ItemState();
            state.viewId = R.id.item_party_ticket;
            if (partyType == PartyType.CHEF_IN_CIVIL) {
                state.title = "参会所需费用（每人）";
                state.subtitle = info.getNeedFee();
            } else if (partyType == PartyType.CHEAPER_MEAL_INVITE ||
                    partyType == PartyType.CHEAPER_MEAL_SHARE) {
                state.title = "参会所需饭票（每人）";
                state.subtitle = "免费";
            } else {
                state.title = "参会所需饭票（每人）";
                state.subtitle = info.getNeedTicket();
            }
            result.add(state);

            state = new ItemState();
            state.viewId = R.id.item_party_credit;
            state.title = "最低参会信用";
            // The credit row's text comes from the draft manager, not from PartyInfo.
            state.subtitle = PartyDraftManager.getInstance().getLimitText();
            result.add(state);

            state = new ItemState();
            state.viewId = R.id.item_party_type;
            state.title = "聚会类型";
            state.subtitle = info.getPartyGoal(this);
            result.add(state);
        }

        state = new ItemState();
        state.viewId = R.id.item_party_summary;
        state.title = "饭局说明";
        state.subtitle = info.PartyDescription;
        state.flags = ItemState.FLAG_EXPANDED;
        result.add(state);

        state = new ItemState();
        state.viewId = R.id.item_party_upload;
        // Upload and pin rows use their own layouts. layoutRes is also the adapter's view type, so
        // these rows are recycled apart from the plain rows.
        state.layoutRes = R.layout.fill_party_info_upload_item_layout;
        state.title = "上传封面图片";
        state.subtitle = "点击上传";
        state.required = true;
        state.flags = ItemState.FLAG_SELECTED | ItemState.FLAG_EXPANDED;
        result.add(state);

        state = new ItemState();
        state.viewId = R.id.item_party_pin;
        state.layoutRes = R.layout.fill_party_info_pin_item_layout;
        state.title = "置顶";
        state.flags = ItemState.FLAG_SELECTED | ItemState.FLAG_EXPANDED;
        result.add(state);

        return result;
    }

    /**
     * Switches on the id the adapter stamps on each row from ItemState.viewId, plus the pin
     * switch's own id when the adapter forwards a checked change.
     */
    @Override
    public void onClick (View v) {
        switch (v.getId()) {
            case R.id.item_party_theme:
                TextInputActivity.start(this, TextInputActivity.TYPE_THEME);
                break;
            case R.id.item_party_time:
                // Sets the JVM-wide default locale to Locale.CHINA before the date picker is
                // built; the setting stays for the rest of the process.
                Locale.setDefault(Locale.CHINA);
                // This local calendar shadows the field. It seeds the picker with today and makes
                // today the earliest date that can be picked; the chosen date reaches the field
                // through onDateSet.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog dpd =
                        DatePickerDialog.newInstance(FillPartyInfoActivity.this,
                                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH));
                dpd.setMinDate(calendar);
                dpd.show(getFragmentManager(), "");
                break;
            case R.id.item_party_ticket:
                // The checked index is the ticket need minus one, so a need of 1 checks the first
                // entry of R.array.party_ticket. FillPartyInfoSelectListener handles the choice.
                if (partyType == PartyType.CHEAPER_MEAL_TICKET) {
                    new AlertDialog.Builder(this)
                            .setTitle("参会所需饭票")
                            .setSingleChoiceItems(R.array.party_ticket, PartyDraftManager.getInstance().getNeedTicket() - 1,
                                    new FillPartyInfoSelectListener(this))
                            .show();
                } else if (partyType == PartyType.CHEF_IN_CIVIL || partyType == PartyType.THEME_ACTIVITY) {
                    // The fee dialog reuses the partition count layout's edit field, switched to
                    // decimal number input. Confirm passes the field to
                    // FillPartyInfoPriceListener, and cancel just closes. For the two cheaper-meal
                    // types a tap on this row does nothing.
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.dialog_partition_count_layout, null);
                    EditText editText = ButterKnife.findById(dialogView, R.id.partition_count_edit);
                    editText.setHint("输入费用");
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    new AlertDialog.Builder(this)
                            .setTitle("每人费用")
                            .setView(dialogView)
                            .setPositiveButton(R.string.confirm, new FillPartyInfoPriceListener(this, editText))
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                }
                break;
            case R.id.item_party_invite_chef:
                InviteUserActivity.start(this, UserType.CHEF, true);
                break;
            case R.id.item_party_invite_server:
                InviteUserActivity.start(this, UserType.SERVER, true);
                break;
            case R.id.item_party_region:
                RegionInputActivity.start(this);
                break;
            case R.id.item_party_address:
                TextInputActivity.start(this, TextInputActivity.TYPE_ADDRESS);
                break;
            case R.id.item_party_summary:
                TextInputActivity.start(this, TextInputActivity.TYPE_NOTE);
                break;
            case R.id.item_party_credit:
                startActivity(new Intent(this, PartyCreditActivity.class));
                break;
            case R.id.item_party_type:
                // The checked entry is the draft's current goal index into R.array.party_goal;
                // FillPartyInfoChoiceListener handles the choice.
                new AlertDialog.Builder(this)
                        .setTitle("聚会类型")
                        .setSingleChoiceItems(R.array.party_goal, PartyDraftManager.getInstance().getPartyGoal(),
                                new FillPartyInfoChoiceListener(this))
                        .show();
                break;
            case R.id.item_party_invite_partition:
                if (partyType == PartyType.CHEAPER_MEAL_SHARE)
                    PartitionForShareActivity.start(this);
                else
                    PartitionActivity.start(this);
                break;
            case R.id.item_party_dishes:
                DishesListActivity.start(this, false);
                break;
            case R.id.item_party_pin: {
                // Tapping the row toggles the switch inside it
                SwitchButton pinSwitch = ButterKnife.findById(v, R.id.pin_switch_btn);
                pinChecked = !pinSwitch.isChecked();
                pinSwitch.setChecked(pinChecked);
                break;
            }
            case R.id.pin_switch_btn:
                // Reached when the adapter forwards the switch's checked change with the switch as
                // the view. Turning the switch on only shows a notice, and createParty will not
                // publish while it stays on.
                pinChecked = ((SwitchButton) v).isChecked();
                if (pinChecked) {
                    new AlertDialog.Builder(this)
                            .setMessage("置顶需要支付相关费用")
                            .setPositiveButton(R.string.confirm, null)
                            .show();
                }
                break;
            case R.id.item_party_upload:
                // The picked picture comes back through onActivityResult.
                ShareUploadUtils.showPicturePicker(this);
                break;
        }
    }

    /**
     * Package-private so that other classes in this package can show it; confirming is handled by
     * FillPartyInfoCancelListener.
     */
    final void showPublishSuccess () {
        new AlertDialog.Builder(this)
                .setMessage("发布饭局成功")
                .setPositiveButton(R.string.confirm, new FillPartyInfoCancelListener(this))
                .show();
    }

    /**
     * Bound to the create button. If validateParty returns false it has already shown a toast for
     * the first missing field; with the pin switch on, the tap does nothing.
     */
    @OnClick(R.id.create_btn) void createParty () {
        if (validateParty() && !pinChecked) {
            publishParty();
        }
    }

    private void publishParty () {
        // The same token is used for the request and for CreatePartySubscriber. Results are
        // observed on the main thread, and ShowProgressAction runs when the request is subscribed.
        UserToken token = UserSession.getInstance().getToken();
        repository.createParty(token, PartyDraftManager.getInstance().getPartyInfo()).
                observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ShowProgressAction(this))
                .subscribe(new CreatePartySubscriber(this, token));
    }

    /**
     * Checks the fields in a fixed order and shows a toast only for the first failure: theme for
     * THEME_ACTIVITY, then time, region text and address, then head count, dishes (except
     * THEME_ACTIVITY) and cover.
     */
    private boolean validateParty () {
        boolean validated = false;
        PartyInfo info = PartyDraftManager.getInstance().getPartyInfo();
        if (partyType == PartyType.THEME_ACTIVITY && TextUtils.isEmpty(info.ThemeName)) {
            ToastUtil.showToast("必须填写主题名称");
        } else if (TextUtils.isEmpty(info.BeginTime)) {
            ToastUtil.showToast("必须设置开饭时间");
        } else if (TextUtils.isEmpty(info.RegionText)) {
            ToastUtil.showToast("必须设置所在区域");
        } else if (TextUtils.isEmpty(info.DetailedAddress)) {
            ToastUtil.showToast("必须设置详细地址");
        } else {
            // Writes MemberCount into the draft before the count check, so a draft that passes
            // already carries the head count that is published with it.
            if (partyType == PartyType.CHEAPER_MEAL_SHARE)
                info.MemberCount = info.getMaterialDishesCount() + 3;
            else
                info.MemberCount = info.getMemberCountForFill();
            if (info.getMemberCountForFill() <= 0) {
                ToastUtil.showToast("必须设置参与人数");
            } else if (partyType != PartyType.THEME_ACTIVITY && info.getEatDishesCount() <= 0) {
                ToastUtil.showToast("必须添加菜品");
            } else if (TextUtils.isEmpty(info.PartyCover)) {
                ToastUtil.showToast("必须添加饭局封面");
            } else {
                validated = true;
            }
        }
        return validated;
    }

    /**
     * Every result, including the image picker's, goes to PhotoResultHandler together with a
     * PictureUploadCallback built on this activity; no other request handling happens here.
     */
    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        PhotoResultHandler.handleActivityResult(requestCode, resultCode, data, this, new PictureUploadCallback(this));
    }

    @Override
    public void onDateSet (DatePickerDialog dialog, int year, int month, int day) {
        // Only the date part is stored here; the time is applied in onTimeSet when the time picker
        // calls back.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, day);

        Calendar current = Calendar.getInstance();
        // On today's date, the time picker starts one hour after the current hour, at 23 at the
        // latest. On any other date, it starts at 19:00.
        if (day == current.get(Calendar.DATE)) {
            // The starting hour is capped: at 14:35 the picker opens at 15:00, and at 23:10 it
            // opens at 23:00.
            TimePickerDialog timePickerDialog =
                    TimePickerDialog.newInstance(FillPartyInfoActivity.this,
                            Math.min(current.get(Calendar.HOUR_OF_DAY) + 1, 23), 0, 0, true);
            timePickerDialog.show(getFragmentManager(), "");
        } else {
            TimePickerDialog timePickerDialog =
                    TimePickerDialog.newInstance(FillPartyInfoActivity.this, 19, 0, 0, true);
            timePickerDialog.show(getFragmentManager(), "");
        }
    }

    /**
     * Completes the calendar with the chosen time and rejects a moment before now. For example,
     * picking today at 09:00 when it is 10:00 shows the toast and leaves the draft unchanged.
     */
    @Override
    public void onTimeSet (RadialPickerLayout view, int hourOfDay, int minute, int second) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        Calendar current = Calendar.getInstance();
        if (calendar.before(current)) {
            ToastUtil.showToast("开饭时间不能晚于当前时间！");
        } else {
            // Saved as text through AppUtils.formatCalendar; buildItems shows it as the time
            // subtitle and validateParty checks that it is not empty.
            PartyDraftManager.getInstance().setBeginTime(AppUtils.formatCalendar(calendar));
            refreshItems();
        }
    }

    /**
     * Upload completion callback. It dismisses progress before the null check, so the indicator
     * also goes away when an upload fails.
     */
    @Override
    public void complete (String key, ResponseInfo info, JSONObject response) {
        dismissProgress();
        // A failed upload delivers no response
        if (response == null) {
            return;
        }
        // The cover address is a fixed image host prefix followed by the response's key field. The
        // refresh lets the upload row load the new picture.
        String imgUrl = "http://cdn.party-images.example/" + response.optString("key");
        PartyDraftManager.getInstance().setPartyCover(imgUrl);
        refreshItems();
    }
}
