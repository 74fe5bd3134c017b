/*
 * Runs the user-profile screens under Robolectric. It covers the user-center tab of the home
 * screen, another user's detail page with comments, following and a failed refresh, and editing
 * nickname, gender, marriage, birthday and avatar. It also covers applying for a role and adding a
 * rescuer from settings. next opens each screen by building it from the intent the previous screen
 * started. Each edit is checked on the row's subtitle and by reading the stored profile back with
 * onServer.
 */
package com.prirarix.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirarix.AppTestBase;
import com.prirarix.R;
import com.prirarix.data.UserSession;
import com.prirarix.data.model.PartyInfo;
import com.prirarix.data.model.UserProfile;
import com.prirarix.data.model.UserToken;
import com.prirarix.ui.main.HomeActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/** Jobs 19-22: user center, user detail, profile edit, role statuses and rescuers. */
public class UserProfileJobsTest extends AppTestBase {

    /**
     * Looks up the row first and then the view inside it, because several rows reuse the same
     * inner ids, such as item_sub_title.
     */
    private static String text(Activity a, int rowId, int viewId) {
        return ((TextView) a.findViewById(rowId).findViewById(viewId)).getText().toString();
    }

    /**
     * Asserts that the last started activity has the expected class, then builds it from that
     * intent so its extras arrive as the app set them. It fails if nothing was started.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Clicks the item at position in the newest AlertDialog's list, passing the position as the id
     * too.
     */
    private static void chooseInDialog(int position) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
        settle();
    }

    /**
     * Reads userId's stored profile as token, so assertions see what the server saved rather than
     * what the screen shows.
     */
    private UserProfile.Info onServer(UserToken token, int userId) {
        return dataManager().loadUserInfo(token, userId).toBlocking().single().user;
    }

    @Test
    public void job19UserCenterShowsProfileAndEachRowOpensItsScreen() {
        UserToken me = signUp("13900000019", "secret");
        dataManager().loadUserProfile(me).toBlocking().single();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The user tab is selected first so that its rows exist to be found.
        home.findViewById(R.id.home_tab_user).performClick();
        settle();

        assertEquals("我的", home.getSupportActionBar().getTitle());
        assertEquals("13900000019", text(home, R.id.item_user_center_profile, R.id.item_title));
        assertEquals("5", text(home, R.id.item_user_center_ticket, R.id.item_sub_title));
        // rows and screens are parallel arrays of equal length: the row at index i must start
        // screens[i]. The follow and fans rows share UserListActivity and the three party rows
        // share UserPartyListActivity, so their extras are not told apart here.
        int[] rows = {R.id.item_user_center_profile, R.id.item_user_center_follow, R.id.item_user_center_fans,
                R.id.item_user_center_ticket, R.id.item_user_center_favor, R.id.item_user_center_create,
                R.id.item_user_center_join, R.id.item_user_center_msg, R.id.item_user_center_setting};
        Class<?>[] screens = {UserInfoEditActivity.class, UserListActivity.class, UserListActivity.class,
                UserTicketActivity.class, UserPartyListActivity.class, UserPartyListActivity.class,
                UserPartyListActivity.class, UserMsgActivity.class, UserSettingActivity.class};
        RecyclerView list = (RecyclerView) home.findViewById(R.id.user_center_recycler_view);
        for (int i = 0; i < rows.length; i++) {
            // Each row is scrolled into view first, because findViewById finds only rows the
            // RecyclerView has laid out.
            list.scrollToPosition(i);
            settle();
            home.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void job20UserDetailShowsCommentsAndFollowCountsOnServerAndScreen() throws Exception {
        UserToken other = signUp("13900000020", "secret");
        PartyInfo draft = new PartyInfo();
        draft.BeginTime = "2026-12-20 19:00:00";
        int partyId = dataManager().createParty(other, draft).toBlocking().single().partyId;
        UserToken me = signUp("13900000021", "secret");
        // A comment about the other user is stored first so the detail page has one to show.
        dataManager().commentParty(me, other.UserId, partyId, 5, 1, "菜很好吃").toBlocking().lastOrDefault(null);

        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class,
                new Intent().putExtra("user_id", other.UserId)).setup().get();
        settle();
        TextView name = (TextView) detail.findViewById(R.id.user_name);
        assertEquals("13900000020", name.getText().toString());
        assertEquals("菜很好吃", ((TextView) detail.findViewById(R.id.msg_content)).getText().toString());

        TextView follow = (TextView) detail.findViewById(R.id.user_follow_btn);
        follow.performClick();
        settle();
        assertEquals("已关注", follow.getText().toString());
        // Following updates the server, so the other user's fans count becomes 1, and after a
        // refresh the count line ends with it.
        assertEquals(1, onServer(me, other.UserId).FansCount);
        detail.onRefresh();
        settle();
        assertTrue(((TextView) detail.findViewById(R.id.user_count)).getText().toString().endsWith("粉丝 1"));

        // a refresh that can't reach the server: the spinner stops, the profile and the comments each say so
        int toasts = ShadowToast.shownToastCount();
        // Stopping the server makes both loads of the next refresh fail. The spinner is set
        // running first so the check that it stopped means something.
        server.stop();
        detail.mSwipeLayout.setRefreshing(true);
        detail.onRefresh();
        settle();
        assertFalse(detail.mSwipeLayout.isRefreshing());
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals(detail.getString(R.string.loading_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job21EditNickNameGenderMarriage() {
        UserToken me = signUp("13900000022", "secret");
        dataManager().loadUserProfile(me).toBlocking().single();
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();

        edit.findViewById(R.id.item_user_edit_name).performClick();
        UserNickNameActivity nick = next(edit, UserNickNameActivity.class);
        // An empty nickname is refused with a toast and the screen stays open; once text is
        // entered, confirming finishes it.
        nick.findViewById(R.id.nick_name_confirm_btn).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());
        settle();
        ((TextView) nick.findViewById(R.id.nick_name_edit_text)).setText("饭友");
        nick.findViewById(R.id.nick_name_confirm_btn).performClick();
        assertTrue(nick.isFinishing());
        settle();

        edit.findViewById(R.id.item_user_edit_gender).performClick();
        // Dialog position 2 is stored as Gender 2 and shown as 女; marriage position 1 is stored as
        // Marriage 1.
        chooseInDialog(2);
        edit.findViewById(R.id.item_user_edit_marriage).performClick();
        chooseInDialog(1);

        UserProfile.Info saved = onServer(me, me.UserId);
        assertEquals("饭友", saved.NickName);
        assertEquals(2, saved.Gender);
        assertEquals(1, saved.Marriage);
        assertEquals("饭友", text(edit, R.id.item_user_edit_name, R.id.item_sub_title));
        assertEquals("女", text(edit, R.id.item_user_edit_gender, R.id.item_sub_title));
    }

    @Test
    public void job21GenderAndMarriageBeforeTheProfileHasLoaded() {
        // No profile is loaded here, so this checks that the dialogs still save, with position 1
        // stored as 1 for both fields.
        UserToken me = signUp("13900000026", "secret");
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        edit.findViewById(R.id.item_user_edit_gender).performClick();
        chooseInDialog(1);
        edit.findViewById(R.id.item_user_edit_marriage).performClick();
        chooseInDialog(1);
        assertEquals(1, onServer(me, me.UserId).Gender);
        assertEquals(1, onServer(me, me.UserId).Marriage);
    }

    /** The date picker sets its font from the library's assets: NATIVE graphics reads them from the resource apk. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job21BirthdayGivesAge() {
        UserToken me = signUp("13900000025", "secret");
        dataManager().loadUserProfile(me).toBlocking().single();
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        edit.findViewById(R.id.item_user_edit_age).performClick();
        // Runs the pending fragment transaction so the date picker is added and can be found.
        edit.getFragmentManager().executePendingTransactions();
        DatePickerDialog birthday = (DatePickerDialog) edit.getFragmentManager().findFragmentByTag("");
        birthday.onYearSelected(1996);
        birthday.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.ok).performClick();
        settle();

        // The expected age is the current year minus 1996, and both the stored Age and the row's
        // subtitle must match it.
        int age = Calendar.getInstance().get(Calendar.YEAR) - 1996;
        assertEquals(age, onServer(me, me.UserId).Age);
        assertEquals(String.valueOf(age), text(edit, R.id.item_user_edit_age, R.id.item_sub_title));
    }

    @Test
    public void job21AvatarPickedAndCroppedThenUploadRefusedBySdk() throws Exception {
        UserToken me = signUp("13900000023", "secret");
        dataManager().loadUserProfile(me).toBlocking().single();
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        edit.findViewById(R.id.item_user_edit_avatar).performClick();
        // Item 1 of the avatar dialog picks an image with ACTION_GET_CONTENT.
        chooseInDialog(1);
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(edit.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 64 by 64 PNG is written so the crop step has a file to read.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // Returning the pick starts the crop for a result, with the picked file as its data and an
        // output uri in EXTRA_OUTPUT.
        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(6709, crop.requestCode);
        assertEquals(Uri.fromFile(photo), crop.intent.getData());
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop's output path is filled with the picked image before the crop result is
        // returned, so an image exists there.
        Files.copy(photo.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));

        // Returning the crop opens the upload progress dialog with the uploading_picture message.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(edit.getString(R.string.uploading_picture), shadowOf(progress).getMessage().toString());
        // The token's key is hidden (empty): the SDK refuses the upload and answers without a
        // response body; the progress closes and nothing is saved.
        settle();
        assertFalse(progress.isShowing());
        assertEquals(null, onServer(me, me.UserId).Avatar);
    }

    @Test
    public void job22ApplyForRoleAndAddRescuerFromSettings() {
        UserToken me = signUp("13900000024", "secret");
        Map<String, Object> opened = new HashMap<>();
        // The organizer status is set to 1 on the server before the profile loads, so the status
        // screen shows that role as opened.
        opened.put("OrgnizerStatus", 1);
        dataManager().updateUserInfo(me, opened).toBlocking().lastOrDefault(null);
        dataManager().loadUserProfile(me).toBlocking().single();
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();

        settings.findViewById(R.id.item_setting_status_apply).performClick();
        UserStatusActivity status = next(settings, UserStatusActivity.class);
        ViewGroup roles = (ViewGroup) status.findViewById(R.id.user_status);
        // There are five role rows; row 0 is the participant and row 1 is the organizer.
        assertEquals(5, roles.getChildCount());
        TextView participant = (TextView) roles.getChildAt(0).findViewById(R.id.status_flag);
        TextView organizer = (TextView) roles.getChildAt(1).findViewById(R.id.status_flag);
        assertEquals("已开通", organizer.getText().toString());
        // An opened role has no click listener, so it cannot be applied for again.
        assertFalse(organizer.hasOnClickListeners());
        assertEquals("申请", participant.getText().toString());
        // Applying changes the flag to 审核中 and stores ParticipantStatus 2, both on the server and
        // in the session's profile.
        participant.performClick();
        settle();
        assertEquals("审核中", participant.getText().toString());
        assertEquals(2, onServer(me, me.UserId).ParticipantStatus);
        assertEquals(2, UserSession.getInstance().getProfile().user.ParticipantStatus);

        settings.findViewById(R.id.item_setting_bind_rescuer_phone).performClick();
        UserBindRescuerActivity rescuers = next(settings, UserBindRescuerActivity.class);
        // The add_rescuer menu item opens a dialog with a name field and a phone field.
        shadowOf(rescuers).clickMenuItem(R.id.add_rescuer);
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.bind_phone_nick_name_edit_text)).setText("妈妈");
        ((TextView) dialog.findViewById(R.id.bind_phone_edit_text)).setText("13800000000");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // the phone check's pattern is hidden: only what it accepts (the empty text) passes
        assertTrue(dialog.isShowing());
        // A refused phone keeps the dialog open and shows the invalid_phone_number toast.
        assertEquals(settings.getString(R.string.invalid_phone_number), ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.bind_phone_edit_text)).setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Once the phone is accepted, the dialog closes, the rescuer is stored on the server, and
        // the list shows one row with its name.
        assertFalse(dialog.isShowing());
        assertEquals("妈妈", onServer(me, me.UserId).Rescuers.get(0).RescuerName);
        RecyclerView list = (RecyclerView) rescuers.findViewById(R.id.user_center_recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("妈妈", ((TextView) rescuers.findViewById(R.id.rescuer_name)).getText().toString());
    }
}
