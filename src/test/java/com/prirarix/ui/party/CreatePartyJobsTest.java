package com.prirarix.ui.party;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.prirarix.AppTestBase;
import com.prirarix.R;
import com.prirarix.data.UserSession;
import com.prirarix.data.model.AuthType;
import com.prirarix.data.model.UserToken;
import com.prirarix.ui.login.RegisterActivity;
import com.prirarix.ui.user.UserStatusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

/** Jobs 10-15: creating a party, through the screens as the app opens them, against the API stand-in. */
public class CreatePartyJobsTest extends AppTestBase {

    private UserToken signIn(String phone) {
        UserToken token = signUp(phone, "secret");
        dataManager().getUserProfile(token).toBlocking().single();
        return token;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void confirm() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Intent next(Activity a, Class<?> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void job10_chooseWhatToCreate() {
        UserToken me = signIn("13900000010");
        CreatePartyActivity a = Robolectric.buildActivity(CreatePartyActivity.class).setup().get();
        int[] choices = {R.id.cheaper_invite, R.id.cheaper_share, R.id.cheaper_ticket};
        String[] types = {"CHEAPER_MEAL_INVITE", "CHEAPER_MEAL_SHARE", "CHEAPER_MEAL_TICKET"};
        for (int i = 0; i < 3; i++) {
            click(a, R.id.create_cheaper);
            dialog().findViewById(choices[i]).performClick();
            assertEquals(types[i], next(a, FillPartyInfoActivity.class).getStringExtra("Fill_key"));
        }
        // not yet an organizer: the status dialog leads to the role screen
        click(a, R.id.create_chef);
        assertEquals("您还不是组织者，申请成为组织者后才能发布", message());
        confirm();
        next(a, UserStatusActivity.class);

        Map<String, Object> roles = new HashMap<>();
        roles.put("OrgnizerStatus", 1);
        roles.put("PlannerStatus", 1);
        dataManager().updateUserInfo(me, roles).toBlocking().subscribe();
        dataManager().getUserProfile(me).toBlocking().single();
        click(a, R.id.create_chef);
        assertEquals("CHEF_IN_CIVIL", next(a, FillPartyInfoActivity.class).getStringExtra("Fill_key"));
        click(a, R.id.create_theme);
        assertEquals("THEME_ACTIVITY", next(a, FillPartyInfoActivity.class).getStringExtra("Fill_key"));
    }

    @Test
    public void job10_noBoundPhoneLeadsToBindPhone() {
        UserToken me = dataManager().thirdPartyLogin("open-10", "QQ", "access").toBlocking().single();
        dataManager().getUserProfile(me).toBlocking().single();
        CreatePartyActivity a = Robolectric.buildActivity(CreatePartyActivity.class).setup().get();
        click(a, R.id.create_theme);
        assertEquals("发布饭局前请先绑定手机", message());
        confirm();
        assertEquals(AuthType.BIND_PHONE, next(a, RegisterActivity.class).getSerializableExtra("auth_type"));
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String row(Activity a, int id) {
        return ((TextView) a.findViewById(id).findViewById(R.id.item_sub_title)).getText().toString();
    }

    private static void choose(int item) {
        shadowOf(dialog().getListView()).performItemClick(item);
        ShadowLooper.idleMainLooper();
    }

    private static void type(android.view.View field, String text) {
        ((TextView) field).setText(text);
    }

    @Test
    public void job11_fillPartyInfoAndPublish() throws Exception {
        signUp("13900000012", "secret");
        Map<String, Object> chef = new HashMap<>();
        chef.put("ChefGodStatus", 1);
        chef.put("NickName", "Chef Wang");
        dataManager().updateUserInfo(UserSession.getInstance().getToken(), chef).toBlocking().subscribe();
        UserToken me = signIn("13900000011");

        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FillPartyInfoActivity.class)
                .putExtra("Fill_key", "CHEAPER_MEAL_TICKET");
        org.robolectric.android.controller.ActivityController<FillPartyInfoActivity> form =
                Robolectric.buildActivity(FillPartyInfoActivity.class, start).setup();
        FillPartyInfoActivity a = form.get();

        // time: date picker, then time picker (19:00 on a later day)
        click(a, R.id.item_party_time);
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog date =
                (com.wdullaer.materialdatetimepicker.date.DatePickerDialog) a.getFragmentManager().findFragmentByTag("");
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, 3);
        date.onDayOfMonthSelected(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DATE));
        date.getDialog().findViewById(R.id.ok).performClick();
        ShadowLooper.idleMainLooper();
        com.wdullaer.materialdatetimepicker.time.TimePickerDialog time =
                (com.wdullaer.materialdatetimepicker.time.TimePickerDialog) a.getFragmentManager().findFragmentByTag("");
        time.getDialog().findViewById(R.id.ok).performClick();
        ShadowLooper.idleMainLooper();
        String begin = new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 19:00:00";
        assertEquals(begin, row(a, R.id.item_party_time));

        // place, from the place search
        click(a, R.id.item_party_region);
        android.location.Address place = new android.location.Address(java.util.Locale.CHINA);
        place.setFeatureName("Lakeside Hall");
        place.setAddressLine(0, "1 Lake Road");
        place.setAdminArea("Zhejiang");
        place.setLocality("Hangzhou");
        place.setLatitude(30.25);
        place.setLongitude(120.15);
        shadowOf(com.amap.api.services.poisearch.PoiSearch.getGeocoder(a)).setFromLocation(java.util.Collections.singletonList(place));
        RegionInputActivity region = open(next(a, RegionInputActivity.class), RegionInputActivity.class);
        region.searchInput.setText("Lake");
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        settle();
        ((android.support.v7.widget.RecyclerView) region.findViewById(R.id.super_recycler_view)).getChildAt(0).performClick();
        form.pause().resume();
        assertEquals("Lakeside Hall", row(a, R.id.item_party_region));

        // address and summary, typed in the text screen
        click(a, R.id.item_party_address);
        TextInputActivity text = open(next(a, TextInputActivity.class), TextInputActivity.class);
        type(text.findViewById(R.id.input_edit_text), "Room 8");
        click(text, R.id.input_save_btn);
        click(a, R.id.item_party_summary);
        text = open(next(a, TextInputActivity.class), TextInputActivity.class);
        type(text.findViewById(R.id.input_edit_text), "Bring friends");
        click(text, R.id.input_save_btn);
        form.pause().resume();
        assertEquals("Room 8", row(a, R.id.item_party_address));
        assertEquals("Bring friends", row(a, R.id.item_party_summary));

        // head count, from the split-the-bill screen
        click(a, R.id.item_party_invite_partition);
        PartitionActivity partition = open(next(a, PartitionActivity.class), PartitionActivity.class);
        click(partition, R.id.partition_head);
        type(dialog().findViewById(R.id.partition_count_edit), "6");
        confirm();
        form.pause().resume();
        assertEquals("6人", row(a, R.id.item_party_invite_partition));

        // one dish, from the dishes list and the add-dish screen
        click(a, R.id.item_party_dishes);
        DishesListActivity dishes = open(next(a, DishesListActivity.class), DishesListActivity.class);
        click(dishes, R.id.patition_add);
        AddDishesActivity add = open(next(dishes, AddDishesActivity.class), AddDishesActivity.class);
        type(add.findViewById(R.id.dishes_name_edit), "Braised Pork");
        type(add.findViewById(R.id.dishes_value_edit), "38");
        shadowOf(add).clickMenuItem(R.id.confirm_add_dishes);
        form.pause().resume();
        assertEquals("1", row(a, R.id.item_party_dishes));
        assertEquals("38.0", row(a, R.id.item_party_price));

        // invited chef, from the user search
        click(a, R.id.item_party_invite_chef);
        InviteUserActivity invite = open(next(a, InviteUserActivity.class), InviteUserActivity.class);
        invite.searchInput.setText("Chef");
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        settle();
        ((android.support.v7.widget.RecyclerView) invite.findViewById(R.id.super_recycler_view)).getChildAt(0).performClick();
        form.pause().resume();
        assertEquals("Chef Wang", row(a, R.id.item_party_invite_chef));

        // tickets and goal, chosen in dialogs
        click(a, R.id.item_party_ticket);
        choose(1);
        click(a, R.id.item_party_type);
        choose(2);
        assertEquals("2张", row(a, R.id.item_party_ticket));
        assertEquals("尽量", row(a, R.id.item_party_type));

        // cover picture: picked from the gallery, compressed, sent to the Qiniu stand-in
        click(a, R.id.item_party_upload);
        choose(1);
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        java.io.File picture = new java.io.File(a.getCacheDir(), "cover.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        settle();
        assertEquals(null, PartyDraftManager.getInstance().getPartyCover());
        click(a, R.id.create_btn);
        assertEquals("必须添加饭局封面", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
