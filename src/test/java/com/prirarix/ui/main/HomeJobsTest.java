/*
 * Tests the home screen: its tab pager, the map page, the parties-around list and dish search.
 * Parties are seeded by an organizer account through party, then a second account signs up so that
 * it becomes the signed-in viewer. openHomeWithFix grants location, scripts the AMap geocoder,
 * builds HomeActivity and pushes a GPS fix before returning the map fragment. Map contents are
 * read back from the markers' attached PartyInfo objects. The field home holds the latest
 * HomeActivity, which the helpers set and the tests read.
 */
package com.prirarix.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.prirarix.AppTestBase;
import com.prirarix.R;
import com.prirarix.data.model.Dishes;
import com.prirarix.data.model.PartyInfo;
import com.prirarix.data.model.UserToken;
import com.prirarix.ui.life.LifeCircleFragment;
import com.prirarix.ui.party.CreatePartyActivity;
import com.prirarix.ui.party.PartyDetailActivity;
import com.prirarix.ui.party.RegionInputActivity;
import com.prirarix.ui.user.UserCenterFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** JOBS.md 6-9: home with its tabs, the map home, parties around, dish search. */
public class HomeJobsTest extends AppTestBase {

    /**
     * Set by openHomeWithFix or by the test itself; it is replaced each time a HomeActivity is
     * built.
     */
    private HomeActivity home;

    /** A party another user created on the server, at (lat, lng), with one dish. */
    private int party(UserToken organizer, int type, double lat, double lng, String dish) {
        // The address is built from the type, so a type 2 party gets "南京西路2号", the text the around
        // list shows later.
        PartyInfo draft = new PartyInfo();
        draft.PartyType = type;
        draft.BeginTime = "2026-12-13 19:00:00";
        draft.DetailedAddress = "南京西路" + type + "号";
        draft.LocationLatitude = lat;
        draft.LocationLongitude = lng;
        draft.MemberCount = 4;
        Dishes d = new Dishes();
        d.DishName = dish;
        draft.Dishes = new ArrayList<>(Collections.singletonList(d));
        // Only the new party's id is kept; tests compare it with marker objects and detail extras.
        return dataManager().createParty(organizer, draft).toBlocking().single().partyId;
    }

    /** Opens Home and gives the location stand-in a GPS fix at People's Square. */
    private HomeFragment openHomeWithFix() {
        Application app = RuntimeEnvironment.getApplication();
        // Permission is granted before the activity is built, so the screen can ask for location
        // when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("上海市");
        address.setLocality("黄浦区");
        address.setFeatureName("人民广场");
        // The geocoder answers with one address. The location text joins admin area, locality and
        // feature name, which gives "上海市黄浦区人民广场".
        shadowOf(AMapLocationClient.getGeocoder(app)).setFromLocation(Collections.singletonList(address));
        // A plain Intent, not the launcher one, opens Home directly without the splash.
        home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup().get();
        settle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        // The shadow LocationManager hands this fix to the registered listeners; settling lets the
        // map move and search around it.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        settle();
        ViewPager pager = (ViewPager) home.findViewById(R.id.home_view_pager);
        // Page 0 of the pager is the map page.
        return (HomeFragment) ((FragmentListPagerAdapter) pager.getAdapter()).getFragment(0);
    }

    /**
     * Markers with no attached object carry no party and are skipped. Ids are sorted so that whole
     * lists compare equal.
     */
    private static List<Integer> partiesOnMap(HomeFragment map) {
        List<Integer> ids = new ArrayList<>();
        for (Marker marker : map.aMap.getMapScreenMarkers()) {
            if (marker.getObject() != null) ids.add(((PartyInfo) marker.getObject()).PartyId);
        }
        Collections.sort(ids);
        return ids;
    }

    /**
     * Fails the test with the party id when no marker carries that party.
     */
    private Marker markerOf(HomeFragment map, int partyId) {
        for (Marker marker : map.aMap.getMapScreenMarkers()) {
            if (marker.getObject() != null && ((PartyInfo) marker.getObject()).PartyId == partyId) return marker;
        }
        throw new AssertionError("no marker for party " + partyId);
    }

    @Test
    public void tabsSwitchPagesAndCreateOpens() {
        // A signed-in account, so Home can load as it does after login.
        signUp("13700000001", "secret");
        home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup().get();
        settle();
        ViewPager pager = (ViewPager) home.findViewById(R.id.home_view_pager);
        FragmentListPagerAdapter adapter = (FragmentListPagerAdapter) pager.getAdapter();
        assertTrue(adapter.getFragment(0) instanceof HomeFragment);
        // The map tab is selected when Home opens.
        assertTrue(home.findViewById(R.id.home_tab_map).isSelected());

        int[] tabs = {R.id.home_tab_life, R.id.home_tab_money, R.id.home_tab_user, R.id.home_tab_map};
        Class<?>[] pages = {LifeCircleFragment.class, MoneyPackageTitle.class, UserCenterFragment.class, HomeFragment.class};
        // Each click must bring the matching fragment class to the current page and select its
        // tab. The last click returns to the map, where the loop began.
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            settle();
            assertTrue(pages[i].isInstance(adapter.getFragment(pager.getCurrentItem())));
            assertTrue(home.findViewById(tabs[i]).isSelected());
        }
        home.findViewById(R.id.home_tab_money).performClick();
        settle();
        // The money tab puts its own title in the action bar.
        assertEquals(home.getString(R.string.money_package), home.getSupportActionBar().getTitle());

        home.findViewById(R.id.home_create_btn).performClick();
        settle(); // lets ButterKnife's debounced clicks (one static flag) take clicks again
        assertEquals(CreatePartyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // made again, as after a rotation: the fragment manager makes each page again
        ActivityController<HomeActivity> again = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
        // recreate rebuilds the activity the way a configuration change does; the money page must
        // still be among the fragments the manager restores.
        again.recreate();
        settle();
        boolean moneyPage = false;
        // Pages may come back in any order, so the flag is set by any page of MoneyPackageTitle's
        // class.
        for (Fragment page : again.get().getSupportFragmentManager().getFragments()) moneyPage |= page instanceof MoneyPackageTitle;
        assertTrue(moneyPage);
    }

    @Test
    public void mapHomeLocatesSearchesAndMoves() {
        UserToken organizer = signUp("13700000011", "secret");
        // cheaper sits at the fix itself and chef close by; beijing is far away. The viewer signs
        // up last.
        int cheaper = party(organizer, 0, 31.2304, 121.4737, "红烧肉");
        int chef = party(organizer, 3, 31.2310, 121.4740, "佛跳墙");
        int beijing = party(organizer, 1, 39.9087, 116.3975, "烤鸭");
        signUp("13700000012", "secret");

        HomeFragment map = openHomeWithFix();
        assertEquals("上海市黄浦区人民广场", ((TextView) home.findViewById(R.id.location_text)).getText().toString());
        // At first only cheaper is on the map; chef is also near but does not show yet.
        assertEquals(Collections.singletonList(cheaper), partiesOnMap(map));

        // The info-window handler is called directly; it opens the party's detail with the party
        // id as the int extra "key".
        map.onInfoWindowClick(markerOf(map, cheaper));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(PartyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(cheaper, detail.getIntExtra("key", 0));

        // change location: the place picker returns a PoiItem
        home.findViewById(R.id.location_text_layout).performClick();
        // The location text opens RegionInputActivity; its result carries the chosen PoiItem as
        // the extra "data".
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(RegionInputActivity.class.getName(), pick.getComponent().getClassName());
        PoiItem place = new PoiItem(new LatLonPoint(39.9087, 116.3975), "天安门", "东长安街", "北京市", "东城区");
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", place));
        settle();
        // The text becomes the place's fourth, fifth and second constructor values joined, "北京市" +
        // "东城区" + "天安门", and the map shows only the Beijing party.
        assertEquals("北京市东城区天安门", ((TextView) home.findViewById(R.id.location_text)).getText().toString());
        assertEquals(Collections.singletonList(beijing), partiesOnMap(map));

        // back to my location, then the chef tab searches there
        home.findViewById(R.id.location_btn).performClick();
        settle();
        assertEquals("上海市黄浦区人民广场", ((TextView) home.findViewById(R.id.location_text)).getText().toString());
        assertEquals(Collections.singletonList(cheaper), partiesOnMap(map));
        // The chef tab searches at the same spot and now shows only the chef party.
        home.findViewById(R.id.party_chef).performClick();
        settle();
        assertEquals(Collections.singletonList(chef), partiesOnMap(map));

        // reopened with that fix cached and no new one (providers off): the map starts on it, without zoom buttons
        shadowOf(home.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(home.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup().get();
        settle();
        ViewPager pager = (ViewPager) home.findViewById(R.id.home_view_pager);
        map = (HomeFragment) ((FragmentListPagerAdapter) pager.getAdapter()).getFragment(0);
        // The camera starts within 1e-5 degrees of that fix, and the zoom buttons are off.
        assertEquals(31.2304, map.aMap.getCameraPosition().target.latitude, 1e-5);
        assertEquals(121.4737, map.aMap.getCameraPosition().target.longitude, 1e-5);
        assertFalse(map.aMap.getUiSettings().isZoomControlsEnabled());
    }

    @Test
    public void partiesAroundTheMapCentre() {
        UserToken organizer = signUp("13700000021", "secret");
        // Two parties at one point, of types 2 and 4; only the type 2 one is listed, as its
        // address shows.
        int cheaper = party(organizer, 2, 31.2300, 121.4730, "小笼包");
        party(organizer, 4, 31.2300, 121.4730, "火锅");
        signUp("13700000022", "secret");

        HomeFragment map = openHomeWithFix();
        home.findViewById(R.id.notification_btn).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The around screen gets the map's camera centre as the Parcelable extra "center".
        assertEquals(map.aMap.getCameraPosition().target, intent.getParcelableExtra("center"));
        AroundPartyActivity around = Robolectric.buildActivity(AroundPartyActivity.class, intent).setup().get();
        settle();
        RecyclerView rows = (RecyclerView) around.findViewById(R.id.around_recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        // getChildAt(0) works because settling has already laid the rows out.
        assertEquals("南京西路2号", ((TextView) rows.getChildAt(0).findViewById(R.id.party_address)).getText().toString());

        // Clicking the row opens that party's detail, with its id as "key".
        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(around).getNextStartedActivity();
        assertEquals(PartyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(cheaper, detail.getIntExtra("key", 0));
    }

    @Test
    public void searchDishesOpensAParty() {
        UserToken organizer = signUp("13700000031", "secret");
        int duck = party(organizer, 0, 31.23, 121.47, "北京烤鸭");
        party(organizer, 3, 31.23, 121.47, "红烧肉");
        signUp("13700000032", "secret");

        home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup().get();
        // The toolbar's search box starts SearchDishActivity; the search itself runs on that
        // screen.
        home.findViewById(R.id.home_search_input).performClick(); // the map page's search box in the toolbar
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchDishActivity.class.getName(), intent.getComponent().getClassName());
        SearchDishActivity search = Robolectric.buildActivity(SearchDishActivity.class, intent).setup().get();
        EditText input = (EditText) search.findViewById(R.id.home_search_input);
        RecyclerView rows = (RecyclerView) search.findViewById(R.id.partition_recycler_view);
        input.setText("烤鸭");
        // Moves the main looper 300 ms ahead so any work the text change posts with a delay up to
        // that long runs; settling then lets the search answer.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        settle();
        // Only the party whose dish contains the typed text is listed, and clicking it opens that
        // party's detail.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("北京烤鸭", ((TextView) rows.getChildAt(0).findViewById(R.id.search_dish_text)).getText().toString());

        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(PartyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(duck, detail.getIntExtra("key", 0));

        // Clearing the text empties the result list.
        input.setText("");
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        settle();
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
