/*
 * Drives the party-creation screens end to end under Robolectric and checks what each screen shows
 * and what ends up saved. Each test signs an account in through the data manager, opens a screen
 * with an intent, and acts on it with small helpers: clicks, typed text, dialog choices and
 * activity results. Each helper idles the main looper where the screen posts work. Screens pass
 * values to each other through the PartyDraftManager singleton, so tests read and seed that draft
 * directly and clear it before each run. The next started intent is taken from the shadow queue to
 * open the following screen, which mirrors the order the app would use.
 */
package com.prirarix.ui.party;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.prirarix.AppTestBase;
import com.prirarix.R;
import com.prirarix.data.UserSession;
import com.prirarix.data.model.AuthType;
import com.prirarix.data.model.Dishes;
import com.prirarix.data.model.PartyInfo;
import com.prirarix.data.model.User;
import com.prirarix.data.model.UserToken;
import com.prirarix.data.model.UserType;
import com.prirarix.ui.login.RegisterActivity;
import com.prirarix.ui.user.UserStatusActivity;
import com.prirarix.ui.widget.InputableBorderEditText;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Jobs 10-15: creating a party, through the screens as the app opens them, against the API stand-in. */
@Config(qualifiers = "h2000dp")
public class CreatePartyJobsTest extends AppTestBase {

    /**
     * Application context used to build every intent and to reach system services such as the
     * sensor manager.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshDraft() {
        // PartyDraftManager is a process-wide singleton that outlives each test's activities, so
        // without this reset one test's theme name, members or dishes would reach the next and
        // change the refusals and counts it asserts.
        PartyDraftManager.getInstance().clearInstance();
    }

    /**
     * Signs up with the fixed password and waits on the profile load before returning, so no
     * request is still pending when the first screen of the test opens.
     */
    private UserToken signIn(String phone) {
        UserToken token = signUp(phone, "secret");
        dataManager().loadUserProfile(token).toBlocking().single();
        return token;
    }

    /**
     * Signs up a second account and writes one profile field on it, waiting for the write; job11
     * uses it to give the invited chef's account the status that lets the user search find it.
     */
    private UserToken withProfile(String phone, String key, Object value) {
        Map<String, Object> fields = new HashMap<>();
        fields.put(key, value);
        UserToken token = signUp(phone, "secret");
        dataManager().updateUserInfo(token, fields).toBlocking().subscribe();
        return token;
    }

    /**
     * Robolectric's setup() runs the activity through create, start, post-create, resume and
     * visible; the controller is kept when a test must later pause and resume the screen.
     */
    private static <T extends Activity> ActivityController<T> screen(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * For screens whose lifecycle the test never drives again, only the activity is needed.
     */
    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        return screen(intent, type).get();
    }

    /**
     * The Fill_key extra picks the kind of party the form is filling, for example THEME_ACTIVITY
     * or CHEAPER_MEAL_TICKET; the form's rows and required fields depend on it.
     */
    private Intent form(String type) {
        return new Intent(app, FillPartyInfoActivity.class).putExtra("Fill_key", type);
    }

    /**
     * Each call removes one intent from the shadow's started-activity queue, so calls must follow
     * the order the screen started them. The class name check makes a wrong destination fail here
     * rather than later, when the returned intent opens the screen.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Back on a screen after a child screen closed. */
    private static void back(ActivityController<?> screen) {
        // Pausing and then resuming mimics the return from a child screen, and idling lets the
        // resumed screen's posted updates land before the test reads its rows.
        screen.pause().resume();
        ShadowLooper.idleMainLooper();
    }

    private static void click(Activity a, int id) {
        // Idling after the click lets any dialog, toast or started activity that the handler
        // posted appear before the next assertion.
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Only sets the text and runs nothing on the looper, so a screen that reacts to typing later
     * has not reacted yet when this returns.
     */
    private static void type(View field, String text) {
        ((TextView) field).setText(text);
    }

    /** Typed into a search box: the debounce passes, the answer arrives. */
    private static void search(TextView box, String text) {
        box.setText(text);
        // Moves the main looper clock 400 ms forward, so any delayed search shorter than that
        // fires; settle then waits for the answer to reach the list.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        settle();
    }

    private static String text(Activity a, int rowId, int textId) {
        // The row id names a container layout, so the inner text view is looked up inside that
        // row; two rows sharing item_sub_title would otherwise be confused.
        return ((TextView) a.findViewById(rowId).findViewById(textId)).getText().toString();
    }

    private static String row(Activity a, int rowId) {
        // Form rows show their current value in item_sub_title, for example "Room 8" once the
        // address is saved.
        return text(a, rowId, R.id.item_sub_title);
    }

    private static RecyclerView list(Activity a, int id) {
        // Idles first so the adapter's pending layout has made its child views before the caller
        // reads them with getChildAt.
        ShadowLooper.idleMainLooper();
        return (RecyclerView) a.findViewById(id);
    }

    private static AlertDialog dialog() {
        // The cast requires the latest dialog to be a support AlertDialog; confirm, choose and
        // message all read this same dialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void confirm() {
        // The positive button's handler runs on click, and the idle lets whatever it posts appear,
        // such as a follow-up dialog or toast.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void choose(int item) {
        // The index counts rows of the dialog's list, starting at 0.
        shadowOf(dialog().getListView()).performItemClick(item);
        ShadowLooper.idleMainLooper();
    }

    private static String refusal(Activity form) {
        // Presses publish and returns the latest toast of the test; a press that showed no toast
        // would return an earlier toast's text.
        click(form, R.id.create_btn);
        return ShadowToast.getTextOfLatestToast();
    }

    private static Address place(String name, String line, double lat, double lng) {
        Address place = new Address(Locale.CHINA);
        place.setFeatureName(name);
        place.setAddressLine(0, line);
        place.setLocality("Hangzhou");
        place.setLatitude(lat);
        place.setLongitude(lng);
        return place;
    }

    /**
     * Writes a real 40x30 image file so a gallery pick or camera capture points at something the
     * screen can decode and compress; PNG output ignores the quality of 90.
     */
    private static void picture(String path, Bitmap.CompressFormat format) throws Exception {
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        }
    }

    @Test
    public void job10_chooseWhatToCreate() {
        UserToken me = signIn("13900000010");
        CreatePartyActivity a = open(new Intent(app, CreatePartyActivity.class), CreatePartyActivity.class);
        int[] choices = {R.id.cheaper_invite, R.id.cheaper_share, R.id.cheaper_ticket};
        String[] types = {"CHEAPER_MEAL_INVITE", "CHEAPER_MEAL_SHARE", "CHEAPER_MEAL_TICKET"};
        // Each pass opens the cheap-meal chooser, picks one option and takes the form intent it
        // starts, so the three Fill_key values are checked in this order.
        for (int i = 0; i < 3; i++) {
            click(a, R.id.create_cheaper);
            dialog().findViewById(choices[i]).performClick();
            assertEquals(types[i], next(a, FillPartyInfoActivity.class).getStringExtra("Fill_key"));
        }
        // not yet an organizer: the status dialog leads to the role screen
        click(a, R.id.create_chef);
        // Without organizer status the chef button shows this dialog instead of starting the form.
        assertEquals("您还不是组织者，申请成为组织者后才能发布", message());
        confirm();
        next(a, UserStatusActivity.class);

        Map<String, Object> roles = new HashMap<>();
        roles.put("OrgnizerStatus", 1);
        roles.put("PlannerStatus", 1);
        // Setting both statuses to 1 and reloading the profile lets the same screen start the chef
        // and theme forms on the next clicks without being reopened.
        dataManager().updateUserInfo(me, roles).toBlocking().subscribe();
        dataManager().loadUserProfile(me).toBlocking().single();
        click(a, R.id.create_chef);
        assertEquals("CHEF_IN_CIVIL", next(a, FillPartyInfoActivity.class).getStringExtra("Fill_key"));
        click(a, R.id.create_theme);
        assertEquals("THEME_ACTIVITY", next(a, FillPartyInfoActivity.class).getStringExtra("Fill_key"));
    }

    @Test
    public void job10_noBoundPhoneLeadsToBindPhone() {
        // A third-party login leaves the account with no bound phone, which is the case under
        // test.
        UserToken me = dataManager().thirdPartyLogin("open-10", "QQ", "access").toBlocking().single();
        dataManager().loadUserProfile(me).toBlocking().single();
        CreatePartyActivity a = open(new Intent(app, CreatePartyActivity.class), CreatePartyActivity.class);
        click(a, R.id.create_theme);
        assertEquals("发布饭局前请先绑定手机", message());
        confirm();
        // Confirming starts the register screen in bind-phone mode, passed as the auth_type extra.
        assertEquals(AuthType.BIND_PHONE, next(a, RegisterActivity.class).getSerializableExtra("auth_type"));
    }

    @Test
    public void job11_fillPartyInfoAndPublish() throws Exception {
        withProfile("13900000013", "ChefGodStatus", 1);
        UserToken me = signIn("13900000011");
        ActivityController<FillPartyInfoActivity> form = screen(form("CHEAPER_MEAL_TICKET"), FillPartyInfoActivity.class);
        FillPartyInfoActivity a = form.get();

        // place, from the place search
        shadowOf(PoiSearch.getGeocoder(a)).setFromLocation(Collections.singletonList(place("Lakeside Hall", "1 Lake Rd", 30.25, 120.15)));
        click(a, R.id.item_party_region);
        RegionInputActivity region = open(next(a, RegionInputActivity.class), RegionInputActivity.class);
        search(region.searchInput, "Lake");
        // Picking the first result row stores the place in the draft and closes the region screen.
        list(region, R.id.super_recycler_view).getChildAt(0).performClick();
        // address and summary, typed in the text screen
        click(a, R.id.item_party_address);
        TextInputActivity text = open(next(a, TextInputActivity.class), TextInputActivity.class);
        type(text.findViewById(R.id.input_edit_text), "Room 8");
        click(text, R.id.input_save_btn);
        click(a, R.id.item_party_summary);
        text = open(next(a, TextInputActivity.class), TextInputActivity.class);
        type(text.findViewById(R.id.input_edit_text), "Bring friends");
        click(text, R.id.input_save_btn);
        // head count, from the split-the-bill screen
        click(a, R.id.item_party_invite_partition);
        PartitionActivity partition = open(next(a, PartitionActivity.class), PartitionActivity.class);
        click(partition, R.id.partition_head);
        // The count typed in the head-count dialog becomes the draft's member count, shown on the
        // form as "6人".
        type(dialog().findViewById(R.id.partition_count_edit), "6");
        confirm();
        // one dish, from the dishes list and the add-dish screen
        click(a, R.id.item_party_dishes);
        DishesListActivity dishes = open(next(a, DishesListActivity.class), DishesListActivity.class);
        click(dishes, R.id.patition_add);
        AddDishesActivity add = open(next(dishes, AddDishesActivity.class), AddDishesActivity.class);
        type(add.findViewById(R.id.dishes_name_edit), "Braised Pork");
        type(add.findViewById(R.id.dishes_value_edit), "38");
        // The menu item is pressed through the shadow, since there is no action bar view to click
        // here.
        shadowOf(add).clickMenuItem(R.id.confirm_add_dishes);
        // invited chef, from the user search
        click(a, R.id.item_party_invite_chef);
        InviteUserActivity invite = open(next(a, InviteUserActivity.class), InviteUserActivity.class);
        search(invite.searchInput, "13900000013");
        // The chef account made by withProfile is found by its phone number and picked from the
        // first row.
        list(invite, R.id.super_recycler_view).getChildAt(0).performClick();
        // the draft outlives the child screens: the form shows each value when it is back
        back(form);
        // Worked values: dish count 1 from the single dish, and price 38.0 from its value 38 shown
        // as a double; the chef row shows the picked user's name, which is the phone number.
        assertEquals("Lakeside Hall|Room 8|Bring friends|6人|1|38.0|13900000013", row(a, R.id.item_party_region) + "|"
                + row(a, R.id.item_party_address) + "|" + row(a, R.id.item_party_summary) + "|"
                + row(a, R.id.item_party_invite_partition) + "|" + row(a, R.id.item_party_dishes) + "|"
                + row(a, R.id.item_party_price) + "|" + row(a, R.id.item_party_invite_chef));

        // tickets and goal, chosen in dialogs
        click(a, R.id.item_party_ticket);
        // The saved party later reads NeedTicket 2, so list item 1 in the ticket dialog stands for
        // two tickets.
        choose(1);
        click(a, R.id.item_party_type);
        // List item 2 in the goal dialog is saved as PartyGoal 2.
        choose(2);
        assertEquals("2张 尽量", row(a, R.id.item_party_ticket) + " " + row(a, R.id.item_party_type));

        // cover: picked from the gallery, compressed, sent to the Qiniu stand-in
        click(a, R.id.item_party_upload);
        // Item 1 in the cover dialog starts a gallery pick for result.
        choose(1);
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        File cover = new File(a.getCacheDir(), "cover.png");
        picture(cover.getPath(), Bitmap.CompressFormat.PNG);
        // The result carries the image file's URI, the same way a gallery app would return it.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cover)));
        settle();
        // the upload token is signed with the code's hidden key, so the SDK refuses the upload: no cover
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
        assertEquals("必须添加饭局封面", refusal(a));

        // the rest of the job: the form handed the answer Qiniu gives to a successful upload
        a.complete("cover-key", null, new JSONObject("{\"key\":\"cover-key\"}"));
        click(a, R.id.create_btn);
        settle();
        // Publishing succeeds only after settle lets the create request complete, and the form
        // finishes once its success dialog is confirmed.
        assertEquals("发布饭局成功", message());
        confirm();
        assertEquals(true, a.isFinishing());

        List<PartyInfo> found = dataManager().searchParties(me, 120.15, 30.25, 5, 1).toBlocking().single();
        assertEquals(1, found.size());
        PartyInfo party = found.get(0);
        // PartyType 2 is what CHEAPER_MEAL_TICKET is saved as here; MemberCount 6 comes from the
        // split-the-bill dialog and ChefGods holds the invited account.
        assertEquals(me.UserId + "|2|Lakeside Hall|Room 8|Bring friends|6|2|2|Braised Pork|13900000013",
                party.OrgnizerId + "|" + party.PartyType + "|" + party.District + "|" + party.DetailedAddress + "|"
                        + party.PartyDescription + "|" + party.MemberCount + "|" + party.NeedTicket + "|" + party.PartyGoal
                        + "|" + party.Dishes.get(0).DishName + "|" + party.ChefGods.get(0).UserName);
        // The signed-in profile's organized-party count reads 1 after the single publish.
        assertEquals(1, UserSession.getInstance().getProfile().user.OrgnizedPartyCount);
    }

    @Test
    public void job11_requiredFieldsFeeAndPin() {
        UserToken me = signIn("13900000014");
        FillPartyInfoActivity a = open(form("THEME_ACTIVITY"), FillPartyInfoActivity.class);
        PartyDraftManager draft = PartyDraftManager.getInstance();
        // the first missing field, in the code's order, is named
        assertEquals("必须填写主题名称", refusal(a));
        draft.setThemeName("Wine tasting");
        assertEquals("必须设置所在区域", refusal(a));
        draft.setRegionText("Hangzhou");
        assertEquals("必须设置详细地址", refusal(a));
        draft.setDetailedAddress("Cellar 2");
        assertEquals("必须设置参与人数", refusal(a));
        draft.setMemberCount(8);
        // a theme activity needs no dishes
        assertEquals("必须添加饭局封面", refusal(a));

        // the fee per head is typed in a dialog, with the number keyboard; nothing typed sets no fee
        click(a, R.id.item_party_ticket);
        TextView fee = (TextView) dialog().findViewById(R.id.partition_count_edit);
        // The fee field takes decimals, so "50" is read as 50.0.
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, fee.getInputType());
        confirm();
        // An empty fee is refused with a toast and no fee is set.
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        click(a, R.id.item_party_ticket);
        type(dialog().findViewById(R.id.partition_count_edit), "50");
        confirm();
        // An extra idle lets the form update the ticket row after the dialog closes.
        ShadowLooper.idleMainLooper();
        assertEquals("50.0元", row(a, R.id.item_party_ticket));

        // pinning costs a fee, and a pinned party is not published
        click(a, R.id.item_party_pin);
        assertEquals("置顶需要支付相关费用", message());
        // The pin dialog is accepted, and with the cover set every required field is filled, yet
        // the search that follows finds no party.
        confirm();
        draft.setPartyCover("http://cdn.party-images.example/cover");
        click(a, R.id.create_btn);
        settle();
        assertEquals(0, dataManager().searchParties(me, 0, 0, 10, 3).toBlocking().single().size());
    }

    /** Needs the picker library's font among the test assets (the aar's assets packed by aapt -A). */
    @Test
    public void job11_timeFromTheDateAndTimePickers() {
        signIn("13900000015");
        FillPartyInfoActivity a = open(form("CHEF_IN_CIVIL"), FillPartyInfoActivity.class);
        click(a, R.id.item_party_time);
        // The pickers are shown with an empty fragment tag, so both are looked up by "".
        DatePickerDialog date = (DatePickerDialog) a.getFragmentManager().findFragmentByTag("");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        // Picking three days ahead avoids today, which the comment below treats as a separate
        // case; Calendar months are zero-based and are passed to the picker unchanged.
        date.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        date.getDialog().findViewById(R.id.ok).performClick();
        ShadowLooper.idleMainLooper();
        // another day than today: the time picker starts at 19:00
        TimePickerDialog time = (TimePickerDialog) a.getFragmentManager().findFragmentByTag("");
        time.getDialog().findViewById(R.id.ok).performClick();
        ShadowLooper.idleMainLooper();
        // Expected text: the picked day as yyyy-MM-dd followed by 19:00:00, the time the picker
        // starts at when confirmed untouched.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 19:00:00", row(a, R.id.item_party_time));
    }

    @Test
    public void job12_placeSearchReturnsThePickedPlace() {
        signIn("13900000020");
        shadowOf(PoiSearch.getGeocoder(app)).setFromLocation(Arrays.asList(
                place("West Lake", "1 Lakeside Rd", 30.24, 120.14), place("Lingyin Temple", "2 Hill Rd", 30.25, 120.10)));
        // the map home asks for a place as a result; the keyboard's search key searches
        RegionInputActivity a = open(new Intent(app, RegionInputActivity.class).putExtra("FOR_RESULT", true), RegionInputActivity.class);
        a.searchInput.setText("Hangzhou");
        // Sending the search action runs the search at once, without waiting for typing to pause.
        a.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        RecyclerView places = list(a, R.id.super_recycler_view);
        // Both places set on the geocoder come back, in the order given.
        assertEquals(2, places.getAdapter().getItemCount());
        View second = places.getChildAt(1);
        assertEquals("2 Hill Rd", ((TextView) second.findViewById(R.id.region_tip_distinct)).getText().toString());
        second.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // With FOR_RESULT set, the pick returns RESULT_OK and the chosen place as a PoiItem under
        // the "data" extra; longitude 120.10 is matched within 1e-9.
        PoiItem picked = shadowOf(a).getResultIntent().getParcelableExtra("data");
        assertEquals("Lingyin Temple", picked.getTitle());
        assertEquals(120.10, picked.getLatLonPoint().getLongitude(), 1e-9);
    }

    @Test
    public void job13_inviteUsers() {
        signUp("13900000031", "secret");
        signIn("13900000030");
        // split the bill with chosen people: the add row opens the user search
        ActivityController<PartitionActivity> screen = screen(new Intent(app, PartitionActivity.class), PartitionActivity.class);
        PartitionActivity partition = screen.get();
        // The toggle turns on picking people, which shows the add row that opens the user search.
        click(partition, R.id.partition_toggle);
        click(partition, R.id.patition_add);
        InviteUserActivity invite = open(next(partition, InviteUserActivity.class), InviteUserActivity.class);
        // The prefix 1390000003 matches both phone numbers made above, so two users are listed.
        search(invite.searchInput, "1390000003");
        RecyclerView users = list(invite, R.id.super_recycler_view);
        assertEquals(2, users.getAdapter().getItemCount());
        search(invite.searchInput, "nobody"); // a search that finds none empties the list
        assertEquals(0, users.getAdapter().getItemCount());
        search(invite.searchInput, "1390000003");
        // The first row is the account ending in 31, which the draft assertion below confirms.
        users.getChildAt(0).performClick();
        assertEquals("确定要邀请该用户？", message());
        // Confirming the invite adds the user to the draft's PARTITION list and closes the search.
        confirm();
        assertEquals(true, invite.isFinishing());
        assertEquals("13900000031", PartyDraftManager.getInstance().getMembersByType(UserType.PARTITION).get(0).UserName);
        back(screen);
        // After the return, the add row's title counts the one chosen person.
        assertEquals("添加参与者（已选1人）", text(partition, R.id.patition_add, R.id.item_title));

        // picking the same user again is refused
        click(partition, R.id.patition_add);
        invite = open(next(partition, InviteUserActivity.class), InviteUserActivity.class);
        search(invite.searchInput, "13900000031");
        list(invite, R.id.super_recycler_view).getChildAt(0).performClick();
        confirm();
        // A second pick of a user already in the list shows this dialog, and the search screen
        // stays open.
        assertEquals("该用户已经在邀请列表内", message());
        assertEquals(false, invite.isFinishing());

        // a pick with a result (service providers, from the form) offers "无", which empties the choice
        PartyDraftManager.getInstance().setMembersByType(new ArrayList<>(Collections.singletonList(new User())), UserType.SERVER);
        invite = open(new Intent(app, InviteUserActivity.class).putExtra("key_type", "SERVER").putExtra("key_result", true),
                InviteUserActivity.class);
        LinearLayout content = (LinearLayout) invite.findViewById(R.id.list_content);
        // The "无" row is the list_content layout's second child; clicking the container clears the
        // choice.
        assertEquals("无", ((TextView) content.getChildAt(1).findViewById(R.id.user_name)).getText().toString());
        content.performClick();
        assertEquals(true, invite.isFinishing());
        // Clearing leaves an empty SERVER list of size 0, unlike the PARTITION toggle below, which
        // leaves null.
        assertEquals(0, PartyDraftManager.getInstance().getMembersByType(UserType.SERVER).size());
    }

    @Test
    public void job14_splitTheBillAndTheDishes() {
        signIn("13900000040");
        // split the bill: a typed head count ...
        PartitionActivity a = open(new Intent(app, PartitionActivity.class), PartitionActivity.class);
        click(a, R.id.partition_head);
        confirm(); // nothing typed
        // An empty head count is refused and the draft's member count stays 0.
        assertEquals("请输入参与人数", ShadowToast.getTextOfLatestToast());
        assertEquals(0, PartyDraftManager.getInstance().getMemberCount());
        click(a, R.id.partition_head);
        type(dialog().findViewById(R.id.partition_count_edit), "5");
        confirm();
        assertEquals("5人", text(a, R.id.partition_head, R.id.item_sub_title));
        assertEquals(5, PartyDraftManager.getInstance().getMemberCount());
        // ... or the chosen people, counted; the toggle off drops both
        User ann = new User(), bob = new User();
        ann.UserId = 41;
        bob.UserId = 42;
        // Seeding two members before the screen opens shows them as rows, and the head count
        // follows the list size instead of the typed 5.
        PartyDraftManager.getInstance().setMembersByType(new ArrayList<>(Arrays.asList(ann, bob)), UserType.PARTITION);
        a = open(new Intent(app, PartitionActivity.class), PartitionActivity.class);
        RecyclerView rows = list(a, R.id.partition_recycler_view);
        // Five rows with two members listed; after the toggle drops both, two rows remain.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("2人", text(a, R.id.partition_head, R.id.item_sub_title));
        // The arrow on row 3 removes a member: the head count drops from 2 to 1 and the draft list
        // keeps one.
        rows.getChildAt(3).findViewById(R.id.item_arrow).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1人", text(a, R.id.partition_head, R.id.item_sub_title));
        assertEquals(1, PartyDraftManager.getInstance().getMembersByType(UserType.PARTITION).size());
        click(a, R.id.partition_toggle);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Toggling off clears the list to null and resets the member count to 0.
        assertEquals(null, PartyDraftManager.getInstance().getMembersByType(UserType.PARTITION));
        assertEquals(0, PartyDraftManager.getInstance().getMemberCount());

        // split the dishes (share party): three fixed shares plus one per material someone brings
        ActivityController<FillPartyInfoActivity> form = screen(form("CHEAPER_MEAL_SHARE"), FillPartyInfoActivity.class);
        click(form.get(), R.id.item_party_invite_partition);
        ActivityController<PartitionForShareActivity> share =
                screen(next(form.get(), PartitionForShareActivity.class), PartitionForShareActivity.class);
        // A share party starts at three shares before anyone brings a material.
        assertEquals("3人", text(share.get(), R.id.partition_head, R.id.item_sub_title));
        click(share.get(), R.id.patition_add);
        AddDishesActivity material = open(next(share.get(), AddDishesActivity.class), AddDishesActivity.class);
        type(material.findViewById(R.id.dishes_name_edit), "Flour");
        // A material needs no price, so this add is accepted with only a name and the screen
        // closes.
        shadowOf(material).clickMenuItem(R.id.confirm_add_dishes);
        assertEquals(true, material.isFinishing());
        back(share);
        assertEquals("4人", text(share.get(), R.id.partition_head, R.id.item_sub_title));
        back(form);
        // The form reads the same draft, so its row shows "4人" after the return too.
        assertEquals("4人", row(form.get(), R.id.item_party_invite_partition));
        // Row 5 is the Flour material; deleting it brings the count back to 3.
        list(share.get(), R.id.partition_recycler_view).getChildAt(5).findViewById(R.id.dishes_del).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("3人", text(share.get(), R.id.partition_head, R.id.item_sub_title));

        // a long list, scrolled to its end and back: rows used again for the other kind show what theirs has
        for (int i = 0; i < 60; i++) {
            Dishes brought = new Dishes();
            // DishType 1 marks a material, so each one adds a share row with a delete button.
            brought.DishType = 1;
            brought.DishName = "Material " + i;
            PartyDraftManager.getInstance().addDish(brought);
        }
        back(share);
        RecyclerView shares = list(share.get(), R.id.partition_recycler_view);
        // Scrolling to the last row and back makes the list reuse views across row kinds, which
        // tests that each bind sets visibility both ways.
        shares.scrollToPosition(shares.getAdapter().getItemCount() - 1);
        settle();
        for (int i = 0; i < shares.getChildCount(); i++) {
            assertEquals(View.VISIBLE, shares.getChildAt(i).findViewById(R.id.dishes_del).getVisibility());
        }
        shares.scrollToPosition(0);
        settle();
        // Rows 2 to 4 are fixed shares: they show a price and no delete button even after holding
        // material rows.
        for (int i = 2; i < 5; i++) {
            assertEquals(View.VISIBLE, shares.getChildAt(i).findViewById(R.id.dishes_price).getVisibility());
            assertEquals(View.GONE, shares.getChildAt(i).findViewById(R.id.dishes_del).getVisibility());
        }
    }

    @Test
    public void job15_dishesAndText() throws Exception {
        signUp("13900000051", "secret");
        PartyInfo other = new PartyInfo();
        other.BeginTime = "2026-12-20 19:00:00";
        Dishes fish = new Dishes();
        fish.DishName = "Steamed Fish";
        other.Dishes = Collections.singletonList(fish);
        // The party whose dish the shake later picks is created first, under the token the session
        // holds at that point; its id is passed to the choose screen.
        int partyId = dataManager().createParty(UserSession.getInstance().getToken(), other).toBlocking().single().partyId;
        signIn("13900000050");

        // add a dish: a name is required, and a price unless it is a material (type 1)
        AddDishesActivity add = open(new Intent(app, AddDishesActivity.class), AddDishesActivity.class);
        // a field with its own corner radius leaves the other fields' borders as they are
        InputableBorderEditText rounded = new InputableBorderEditText(add,
                Robolectric.buildAttributeSet().addAttribute(R.attr.borderCornerRadius, "8px").build());
        assertEquals(8f, ((GradientDrawable) rounded.getBackground()).getCornerRadius(), 0f);
        assertEquals(0f, ((GradientDrawable) add.findViewById(R.id.dishes_name_edit).getBackground()).getCornerRadius(), 0f);
        shadowOf(add).clickMenuItem(R.id.confirm_add_dishes);
        // The name is checked before the price, so the first press names the missing name.
        assertEquals("请输入菜名", ShadowToast.getTextOfLatestToast());
        type(add.findViewById(R.id.dishes_name_edit), "Dumplings");
        shadowOf(add).clickMenuItem(R.id.confirm_add_dishes);
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        // its picture: taken with the camera, then refused by the SDK (hidden key): progress ends, no photo
        GridView grid = (GridView) add.findViewById(R.id.dishes_photo_grid_view);
        ShadowLooper.idleMainLooper();
        // Item 0 of the photo grid opens the picture dialog, and item 0 of that dialog starts the
        // camera.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        choose(0);
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        // The camera writes to the URI given in EXTRA_OUTPUT, so the test writes the image there
        // and returns no data intent.
        picture(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath(), Bitmap.CompressFormat.JPEG);
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        settle();
        // The progress dialog is closed after the failed upload, and the dish keeps no cover.
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
        // A lone "." is not read as a price and is refused like an empty field; the screen stays
        // open.
        type(add.findViewById(R.id.dishes_value_edit), ".");
        shadowOf(add).clickMenuItem(R.id.confirm_add_dishes);
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        assertEquals(false, add.isFinishing());
        type(add.findViewById(R.id.dishes_value_edit), "12.5");
        shadowOf(add).clickMenuItem(R.id.confirm_add_dishes);
        Dishes dish = PartyDraftManager.getInstance().getPartyInfo().Dishes.get(0);
        // Worked result: value 12.5 from the typed text, type 0 since it is not a material, cover
        // null since the upload failed.
        assertEquals("Dumplings 12.5 0 null", dish.DishName + " " + dish.DishValue + " " + dish.DishType + " " + dish.DishCover);

        // the dishes list shows it and deletes it
        DishesListActivity list = open(new Intent(app, DishesListActivity.class), DishesListActivity.class);
        assertEquals("Dumplings", text(list, R.id.partition_recycler_view, R.id.dishes_name));
        list.findViewById(R.id.dishes_del).performClick();
        // With its only dish deleted, the draft reports null for non-material dishes rather than
        // an empty list.
        assertEquals(null, PartyDraftManager.getInstance().getNonMaterialDishes());

        // choose a dish to bring: a shake asks the server
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer must be registered before the screen opens so the screen can listen to
        // it.
        shadowOf(sensors).addSensor(accelerometer);
        ChooseDishActivity choose = open(new Intent(app, ChooseDishActivity.class).putExtra("key", partyId), ChooseDishActivity.class);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {30f, 5f, 9.8f}).build());
        settle();
        assertEquals("您需要携带 Steamed Fish", message());
        confirm();
        // Confirming returns RESULT_OK with the chosen dish under "data".
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        assertEquals("Steamed Fish", ((Dishes) shadowOf(choose).getResultIntent().getParcelableExtra("data")).DishName);

        // text input: empty text is refused; the theme name is kept
        TextInputActivity text = open(new Intent(app, TextInputActivity.class).putExtra("key", 2), TextInputActivity.class);
        click(text, R.id.input_save_btn);
        // Saving with no text is refused with a toast, and the screen stays open.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        type(text.findViewById(R.id.input_edit_text), "Hot pot night");
        click(text, R.id.input_save_btn);
        assertEquals(true, text.isFinishing());
        assertEquals("Hot pot night", PartyDraftManager.getInstance().getThemeName());
    }
}
