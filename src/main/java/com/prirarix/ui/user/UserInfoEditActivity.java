/*
 * Screen for editing the signed-in user's profile. It shows five fixed rows built from the session
 * profile, and one click listener shared by all rows opens the matching editor: the nickname
 * screen, the picture picker, a date picker, or the gender or marriage choice dialog. A picked and
 * cropped picture is uploaded, and the upload callback hands the resulting URL to the presenter.
 * Profile changes arrive as bus events that rebuild every row, and the bus registration made in
 * onCreate is undone in onDestroy.
 */
package com.prirarix.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.prirarix.R;
import com.prirarix.data.AppConstants;
import com.prirarix.data.UserSession;
import com.prirarix.data.holder.TokenHolder;
import com.prirarix.data.holder.UserProfileHolder;
import com.prirarix.data.model.UserProfile;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.geo.ShareUploadUtils;
import com.prirarix.ui.base.BasePresenter;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.prirarix.ui.user.UserInfoEditAdapter.ProfileItem;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.soundcloud.android.crop.Crop;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class UserInfoEditActivity extends BaseToolbarActivity implements View.OnClickListener, UpCompletionHandler {

  @Inject UserInfoEditPresenter<UserInfoEditActivity> presenter;

  @Inject UserInfoEditAdapter adapter;

  @Bind(R.id.user_center_recycler_view) RecyclerView mRecyclerView;

  @Override protected int getLayoutResId() {
    return R.layout.activity_user_info_edit_layout;
  }

  @Override protected BasePresenter getPresenter() {
    return presenter;
  }

  @Override protected void setComponent(ActivityComponent component) {
    component.inject(this);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This registration must be paired with the unregister in onDestroy, or the bus keeps a
    // reference to the finished activity.
    EventBus.getDefault().register(this);

    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter.setOnItemClickListener(this);
    // Stable ids must be turned on before setAdapter, because RecyclerView rejects the change once
    // an observer is attached. The ids are the row view ids from buildItems.
    adapter.setHasStableIds(true);
    adapter.setItems(buildItems(UserSession.getInstance().getProfile()));
    mRecyclerView.setAdapter(adapter);
  }

  @Override public void onClick(View v) {
    // The profile is read fresh on each click so the dialogs pre-check current values. It may be
    // null before a profile is loaded.
    UserProfile profile = UserSession.getInstance().getProfile();
    switch (v.getId()) {
      case R.id.item_user_edit_name:
        startActivity(new Intent(this, UserNickNameActivity.class));
        break;
      case R.id.item_user_edit_avatar:
        ShareUploadUtils.showPicturePicker(this);
        break;
      case R.id.item_user_edit_age:
        // the date picker texts follow the default locale
        Locale.setDefault(Locale.CHINA);
        // The picker opens on 1 January 1990 whatever the stored age is.
        DatePickerDialog.newInstance(new BirthdayPickerListener(this), 1990, Calendar.JANUARY, 1).show(getFragmentManager(), "");
        break;
      case R.id.item_user_edit_gender:
        // The stored Gender value is used directly as the checked index into gender_array, so it
        // must lie within that array's range; with no profile loaded yet nothing is checked.
        new AlertDialog.Builder(this).setTitle(R.string.setting_gender).setSingleChoiceItems(R.array.gender_array, profile == null || profile.user == null ? -1 : profile.user.Gender,
            new GenderChoiceListener(this)).show();
        break;
      case R.id.item_user_edit_marriage:
        // As with gender, Marriage is used as the checked index into single_array, and -1 when no
        // profile is loaded.
        new AlertDialog.Builder(this).setTitle(R.string.setting_is_single).setSingleChoiceItems(R.array.single_array, profile == null || profile.user == null ? -1 : profile.user.Marriage,
            new MarriageChoiceListener(this)).show();
        break;
    }
  }

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is offered to the photo result handler first. The crop check below still
		// runs for every result.
		photo.picker.result.PhotoResultHandler.handleActivityResult(requestCode, resultCode, data, this, new AvatarPickCallback(this));
		// result of the crop screen
		if (resultCode == RESULT_OK && requestCode == Crop.REQUEST_CROP) {
			// The progress stays visible until complete() runs.
			showProgressById(R.string.uploading_picture);
			// This activity is the completion handler, so complete() receives the outcome of the
			// upload of the crop output file.
			ShareUploadUtils.uploadPicture(AppConstants.cropOutputUri.getPath(), null, this, null);
		}
	}

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Runs on the main thread because it touches the adapter. All rows are rebuilt from the posted
   * profile rather than patched.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(UserProfileHolder holder) {
    timber.log.Timber.d("OnEvent - %s", holder.profile);
    adapter.setItems(buildItems(holder.profile));
    adapter.notifyDataSetChanged();
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(TokenHolder holder) {
    // The token carried by the event is what gets passed to saveNickName.
    presenter.saveNickName(holder.token);
  }

  /**
   * Builds five rows in a fixed order: avatar, nickname, age, gender, marriage. Each row's id is
   * also the view id that onClick switches on and the adapter's stable id. With a null profile or
   * user, the avatar URL and every subtitle stay null. The flags split the rows into two groups,
   * avatar with nickname and then age, gender and marriage. The first row of each group draws a
   * top divider, inner rows indent their bottom divider, and the last row of each group adds a
   * bottom margin.
   */
  protected List<ProfileItem> buildItems(UserProfile profile) {
    List<ProfileItem> items = new ArrayList<>();
    ProfileItem avatarItem = new ProfileItem();
    avatarItem.id = R.id.item_user_edit_avatar;
    avatarItem.title = getString(R.string.setting_avatar);
    avatarItem.avatarUrl = profile == null || profile.user == null ? null : profile.user.Avatar;
    avatarItem.showAvatar = true;
    avatarItem.showTopDivider = true;
    avatarItem.showBottomDivider = true;
    avatarItem.indentBottomDivider = true;
    items.add(avatarItem);

    ProfileItem nickNameItem = new ProfileItem();
    nickNameItem.id = R.id.item_user_edit_name;
    nickNameItem.title = getString(R.string.setting_nick_name);
    nickNameItem.subTitle = profile == null || profile.user == null ? null : String.valueOf(profile.user.NickName);
    nickNameItem.showBottomDivider = true;
    nickNameItem.hasBottomMargin = true;
    items.add(nickNameItem);

    ProfileItem ageItem = new ProfileItem();
    ageItem.id = R.id.item_user_edit_age;
    ageItem.title = getString(R.string.setting_age);
    ageItem.subTitle = profile == null || profile.user == null ? null : String.valueOf(profile.user.Age);
    ageItem.showTopDivider = true;
    ageItem.showBottomDivider = true;
    ageItem.indentBottomDivider = true;
    items.add(ageItem);

    ProfileItem genderItem = new ProfileItem();
    genderItem.id = R.id.item_user_edit_gender;
    genderItem.title = getString(R.string.setting_gender);
    genderItem.subTitle = profile == null || profile.user == null ? null : profile.user.getGender(this);
    genderItem.showBottomDivider = true;
    genderItem.indentBottomDivider = true;
    items.add(genderItem);

    ProfileItem marriageItem = new ProfileItem();
    marriageItem.id = R.id.item_user_edit_marriage;
    marriageItem.title = getString(R.string.setting_is_single);
    marriageItem.subTitle = profile == null || profile.user == null ? null : profile.user.getMarriage(this);
    marriageItem.showBottomDivider = true;
    marriageItem.hasBottomMargin = true;
    items.add(marriageItem);

    return items;
  }

  /**
   * An upload that returns no JSON body only dismisses the progress.
   */
  @Override public void complete(String key, ResponseInfo info, JSONObject response) {
    timber.log.Timber.d("upload complete %s - %s", info, response);
    if (response == null) { // a failed upload delivers no response
      dismissProgress();
      return;
    }
    // The key field of the JSON body is appended to the fixed image host prefix to form the avatar
    // URL sent to the presenter.
    String url = "http://images.example/" + response.optString("key");
    presenter.saveAvatar(url);
  }
}
