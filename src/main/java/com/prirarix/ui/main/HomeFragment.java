/*
 * Shows parties on an AMap map around a place, and lets the user re-centre, pick another region,
 * change the sort order and open party details. onCreate sets up a location client and adds a
 * MapFragment whose ready callback goes to HomeMapReadyListener. Once the map calls activate, the
 * client runs until a good fix arrives; that fix updates the address text, is cached, triggers a
 * PartyPresenter search and stops locating. The presenter answers through the PartyListView
 * methods, and showParties rebuilds the markers, bouncing pinned parties on Rx timers kept in
 * mTimers. A region picked in RegionInputActivity becomes mLocationMarker, and sort changes then
 * search around it instead of the device fix.
 */
package com.prirarix.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.Projection;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.prirarix.R;
import com.prirarix.data.AppConstants;
import com.prirarix.data.LocationCache;
import com.prirarix.data.UserSession;
import com.prirarix.data.model.PartyInfo;
import com.prirarix.data.model.Rescuer;
import com.prirarix.data.model.UserProfile;
import com.prirarix.ui.base.BaseFragment;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.prirarix.ui.party.PartyDetailActivity;
import com.prirarix.ui.party.RegionInputActivity;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class HomeFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,
        AMapLocationListener, AMap.OnInfoWindowClickListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener,
        LocationSource, PartyListView
{
    /**
     * Request code passed to RegionInputActivity and matched in onActivityResult to recognise the
     * region pick.
     */
    private static final int REQUEST_REGION = 227;

    @Bind(R.id.location_text)
    TextView mLocationText;
    @Bind(R.id.home_segmented)
    SegmentedGroup mSegmentedGroup;

    @Inject
    PartyPresenter mPresenter;

    /**
     * Supplied by the map in activate; onLocationChanged forwards each good fix to it so the map
     * draws the own-position icon.
     */
    private LocationSource.OnLocationChangedListener mLocationListener;
    /**
     * Marker for a place picked in RegionInputActivity; while it is set, sort changes search
     * around it instead of the device fix, and returnMyLocation removes it.
     */
    private Marker mLocationMarker;
    /**
     * Marker whose info window onMarkerClick opened, kept so onMapClick can close it.
     */
    private Marker mSelectedMarker;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Count of failed fixes, used in onLocationChanged to decide when to stop retrying.
     */
    private int mLocateRetryCount;
    private List<Marker> mPartyMarkers = new ArrayList<>();
    /**
     * Bounce animation subscriptions; cancelled on pause and before markers are rebuilt, so no
     * animation keeps running on a removed marker.
     */
    private List<Subscription> mTimers = new ArrayList<>();
    /**
     * Sort code sent with every search: 1 cheaper, 2 chef, 3 theme, matching the segmented buttons
     * handled in onCheckedChanged.
     */
    private int mSortType = 1;
    /**
     * Stays null until the map is ready; noticeAll, returnMyLocation and onActivityResult check it
     * before use.
     */
    AMap aMap;
    /**
     * Becomes true at the end of onViewCreated, once the bound views are set up.
     */
    boolean mViewCreated;
    private View mSearchView;
    private MapFragment mMapFragment;

    @Override
    protected int getLayoutRes()
    {
        return R.layout.fragment_home_layout;
    }

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Injection has to come before attachView, because mPresenter is filled by
        // component.inject.
        activity.getComponent().inject(this);
        mPresenter.attachView(this);

        mLocationClient = new AMapLocationClient(activity);
        mLocationOption = new AMapLocationClientOption();
        // High accuracy with address lookup, because the province, city and POI name are shown in
        // mLocationText; mock locations are refused, and updates come every 2000 ms until a good
        // fix stops them.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationListener(this);
        mLocationClient.setLocationOption(mLocationOption);

        AMapOptions options = new AMapOptions();
        options.zoomControlsEnabled(false);
        CameraPosition cameraPosition;
        // The camera starts at the cached fix when there is one, otherwise at
        // AppConstants.DEFAULT_LAT_LNG, both at zoom 15, so the map opens near the user before a
        // new fix arrives.
        if (LocationCache.getInstance().hasLocation())
        {
            AMapLocation location = LocationCache.getInstance().getLocation();
            cameraPosition = new CameraPosition.Builder().target(new LatLng(location.getLatitude(), location.getLongitude()))
                    .zoom(15).build();
        }
        else
        {
            cameraPosition = new CameraPosition.Builder().target(AppConstants.DEFAULT_LAT_LNG).zoom(15).build();
        }
        options.camera(cameraPosition);
        mMapFragment = MapFragment.newInstance(options);
        mMapFragment.setCallback(new HomeMapReadyListener(this));

        // The map goes into R.id.location_map as a child fragment; commitAllowingStateLoss lets
        // the add go through even after state has been saved.
        getChildFragmentManager().beginTransaction()
                .add(R.id.location_map, mMapFragment, "map")
                .commitAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The cached address is shown at once; a new fix overwrites it in onLocationChanged.
        if (LocationCache.getInstance().hasLocation())
        {
            AMapLocation location = LocationCache.getInstance().getLocation();
            mLocationText.setText(location.getProvince() + location.getCity() + location.getPoiName());
        }
        // Registered only after the views are bound, so no sort change can arrive before the
        // segmented group exists.
        mSegmentedGroup.setOnCheckedChangeListener(this);
        mViewCreated = true;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Stops every marker bounce timer; bounces start again only when the markers are rebuilt,
        // not on resume.
        clearTimers();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The presenter is detached first so its results no longer reach this fragment; then the
        // map's listener is dropped and the location client is stopped, destroyed and released.
        mPresenter.detachView();
        mLocationListener = null;
        if (mLocationClient != null)
        {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @OnClick(R.id.notification_btn)
    void noticeAll()
    {
        // Opens AroundPartyActivity for the current camera centre, not the device fix, and does
        // nothing before the map exists.
        if (aMap != null)
        {
            AroundPartyActivity.start(activity, aMap.getCameraPosition().target);
        }
    }

    @OnClick(R.id.location_btn)
    void returnMyLocation()
    {
        // Dropping the picked-region marker makes later sort changes search around the device fix
        // again.
        if (mLocationMarker != null)
        {
            mLocationMarker.remove();
            mLocationMarker = null;
        }

        if (aMap != null)
        {
            // The map's last fix is the AMapLocation that onLocationChanged passed to its
            // listener, so the cast gives back the address fields.
            AMapLocation location = (AMapLocation) aMap.getMyLocation();
            if (location != null)
            {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
                mPresenter.searchParties(latLng, mSortType);
                mLocationText.setText(location.getProvince() + location.getCity() + location.getPoiName());
            }
            else
            {
                // No fix yet: the client switches to one-shot mode and starts, and
                // onLocationChanged handles the result; the one-shot flag stays set on
                // mLocationOption afterwards.
                mLocationOption.setOnceLocation(true);
                mLocationClient.setLocationOption(mLocationOption);
                mLocationClient.startLocation();
            }
        }
    }

    @OnClick(R.id.location_text_layout)
    void changeLocation()
    {
        RegionInputActivity.startForResult(this, REQUEST_REGION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only a successful region pick that carries a PoiItem under "data" is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_REGION && data.hasExtra("data"))
        {
            PoiItem poiItem = data.getParcelableExtra("data");
            mLocationText.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getTitle());
            if (mLocationMarker != null)
            {
                // The old region marker is replaced by one at the POI; with the map ready, the
                // camera moves there at zoom 15 and parties are searched around the new marker.
                mLocationMarker.remove();
            }

            if (aMap != null)
            {
                LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                MarkerOptions options = new MarkerOptions();
                options.position(latLng);
                options.icon(BitmapDescriptorFactory.defaultMarker());
                mLocationMarker = aMap.addMarker(options);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
                mPresenter.searchParties(mLocationMarker.getPosition(), mSortType);
            }
        }
    }

    private void showRescuerDialog()
    {
        // Just show the most 3 rescuers
        int listSize = 3;

        UserProfile profile = UserSession.getInstance().getProfile();
        // Falls back to the no-rescuer dialog when there is no profile, no user or an empty
        // rescuer list.
        if (profile != null && profile.user != null && !profile.user.Rescuers.isEmpty())
        {
            // Takes at most three: with 5 rescuers this is subList(0, 3), with 2 it is subList(0,
            // 2).
            List<Rescuer> rescuers = profile.user.Rescuers.subList(0, profile.user.Rescuers.size() <= listSize ? profile.user.Rescuers.size() :
                    listSize);
            ViewGroup layout = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.dialog_rescuer_list_layout, null);
            for (int i = 0; i < rescuers.size(); i++)
            {
                Rescuer rescuer = rescuers.get(i);
                View item = activity.getLayoutInflater().inflate(R.layout.dialog_rescuer_item_layout, layout, false);

                TextView name = ButterKnife.findById(item, R.id.rescuer_name);
                TextView phone = ButterKnife.findById(item, R.id.rescuer_phone);
                name.setText(rescuer.RescuerName);
                phone.setText(rescuer.RescuerNumber);

                // The tag carries the Rescuer to onClick, which dials its number.
                item.setTag(rescuer);
                item.setOnClickListener(this);

                layout.addView(item);
            }
            // The positive button has no listener, so it only dismisses the dialog.
            new android.support.v7.app.AlertDialog.Builder(activity)
                    .setTitle(R.string.rescuer_action)
                    .setView(layout)
                    .setPositiveButton(R.string.confirm, null)
                    .show();
        }
        else
        {
            new android.support.v7.app.AlertDialog.Builder(activity)
                    .setTitle(R.string.rescuer_action)
                    .setView(R.layout.dialog_no_rescuer_layout)
                    .setPositiveButton(R.string.confirm, null)
                    .show();
        }
    }

    void initMyLocationStyle(AMap aMap)
    {
        // Own-position icon with a translucent blue accuracy circle, alpha 150 for the stroke and
        // 100 for the fill.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_position));
        myLocationStyle.strokeColor(Color.argb(150, 0, 180, 255));
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 180, 255));
        myLocationStyle.strokeWidth(1);

        aMap.setMyLocationStyle(myLocationStyle);
        // With this fragment as LocationSource, enabling my-location makes the map call activate,
        // which starts the client; the built-in locate button is hidden and location_btn calls
        // returnMyLocation instead.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
    }

    @Override
    public void configureToolbar(BaseToolbarActivity activity)
    {
        super.configureToolbar(activity);

        // The search view is inflated once and reused; with attachToRoot false it must be added
        // here, and cleanupToolbar removes it, each time the toolbar is configured.
        if (mSearchView == null)
        {
            mSearchView = activity.getLayoutInflater().inflate(R.layout.home_search_view_layout, activity.getToolbar(), false);
            EditText input = ButterKnife.findById(mSearchView, R.id.home_search_input);
            // Not focusable, so a tap opens the search screen through SearchDishClickListener
            // instead of accepting typing here.
            input.setFocusable(false);
            input.setClickable(true);
            input.setOnClickListener(new SearchDishClickListener(this));
            ButterKnife.findById(mSearchView, R.id.rescuer_btn).setOnClickListener(this);
        }
        activity.getToolbar().addView(mSearchView);
    }

    @Override
    public void cleanupToolbar(BaseToolbarActivity activity)
    {
        activity.getToolbar().removeView(mSearchView);
    }

    @Override
    public void onLocationChanged(AMapLocation location)
    {
        // Error code 0 marks a good fix: the map options are recentred at zoom 15, the address is
        // shown, the map's listener draws the position, parties are searched, the fix is cached
        // for other screens and updates stop.
        if (location != null && location.getErrorCode() == 0)
        {
            if (mMapFragment != null)
            {
                CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(location.getLatitude(), location.getLongitude()))
                        .zoom(15).build();
                AMapOptions options = new AMapOptions();
                options.zoomControlsEnabled(false);
                options.camera(cameraPosition);
                mMapFragment.updateOptions(options);
            }

            mLocationText.setText(location.getProvince() + location.getCity() + location.getPoiName());
            mLocationListener.onLocationChanged(location);
            mPresenter.searchParties(new LatLng(location.getLatitude(), location.getLongitude()), mSortType);
            LocationCache.getInstance().setLocation(location);
            // Stopping after one good fix means the 2000 ms interval repeats only while fixes
            // fail.
            deactivate();
        }
        else if (location != null)
        {
            // The first three failures raise the count from 0 to 3; the fourth finds it at 3 and
            // stops the client. A toast appears on every failure.
            if (mLocateRetryCount >= 3)
            {
                deactivate();
            }
            else
            {
                mLocateRetryCount++;
            }
            Toast.makeText(activity, R.string.location_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener)
    {
        // Called by the map once my-location is enabled; the listener is kept for
        // onLocationChanged.
        mLocationListener = listener;
        if (mLocationClient != null)
        {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate()
    {
        if (mLocationClient != null)
        {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker)
    {
        // Party markers carry their PartyInfo from refreshPartyMarkers; the region marker carries
        // none, so a click on its window is ignored.
        PartyInfo party = (PartyInfo) marker.getObject();
        if (party != null)
        {
            PartyDetailActivity.start(activity, party.PartyId);
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Comes from the toolbar search view set up in configureToolbar.
            case R.id.rescuer_btn:
                showRescuerDialog();
                break;
            case R.id.rescuer_item:
                Rescuer rescuer = (Rescuer) v.getTag();
                // ACTION_CALL places the call directly rather than opening the dialer.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", rescuer.RescuerNumber, null)));
                break;
            default:
                break;
        }
    }

    private void refreshPartyMarkers(List<PartyInfo> parties)
    {
        // Old markers are removed and their bounce timers cancelled before the new list is drawn,
        // so each call fully replaces the party markers.
        for (Marker marker : mPartyMarkers)
        {
            marker.remove();
        }
        mPartyMarkers.clear();
        aMap.invalidate();
        clearTimers();

        if (aMap != null && parties != null)
        {
            for (PartyInfo party : parties)
            {
                MarkerOptions options = new MarkerOptions();
                options.position(new LatLng(party.Latitiude, party.Logitude));
                // Pinned parties get the top icon and a bounce, others the common icon; the title
                // and district fill the info window.
                boolean top = party.isOnTop();
                if (top)
                {
                    options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_top_marker));
                }
                else
                {
                    options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_common_marker));
                }
                options.title(party.getPartyName());
                options.snippet(party.District);
                Marker marker = aMap.addMarker(options);
                // The attached PartyInfo is read back by onInfoWindowClick.
                marker.setObject(party);
                mPartyMarkers.add(marker);

                if (top)
                { // 每2秒跳一次,仅跳3次
                    bounceMarker(aMap, marker);
                }
            }
        }
    }

    private void clearTimers()
    {
        for (Subscription subscription : mTimers)
        {
            subscription.unsubscribe();
        }
        mTimers.clear();
    }

    public void bounceMarker(AMap aMap, final Marker marker)
    {
        // The start point is the marker's screen position moved 100 px up, converted back to map
        // coordinates, so the drop height stays 100 px whatever the zoom.
        Projection proj = aMap.getProjection();
        final LatLng markerLatlng = marker.getPosition();
        Point markerPoint = proj.toScreenLocation(markerLatlng);
        markerPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(markerPoint);

        final BounceInterpolator bounceInterpolator = new BounceInterpolator();

        // The Handler binds to the calling thread's looper and goes to MarkerAnimationAction with
        // both positions, the interpolator, the marker and the map.
        final Handler handler = new Handler();
        // Ticks at 0, 2 and 4 s, three in all; the Subscription is
        // kept so clearTimers can cancel it.
        Subscription subscription = Observable.interval(0, 2, TimeUnit.SECONDS)
                .take(3)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(new UptimeFunc(this))
                .subscribe(new MarkerAnimationAction(this, handler, bounceInterpolator, markerLatlng, startLatLng, marker, aMap));
        mTimers.add(subscription);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // Unknown ids leave mSortType as it was, and a search runs only when the code really
        // changes.
        int oldType = mSortType;
        switch (checkedId)
        {
            case R.id.party_cheaper:
                mSortType = 1;
                break;
            case R.id.party_chef:
                mSortType = 2;
                break;
            case R.id.party_theme:
                mSortType = 3;
                break;
            default:
                break;
        }

        if (oldType != mSortType)
        {
            // No chosen place and no fix yet: nothing to search around
            if (mLocationMarker == null && (aMap == null || aMap.getMyLocation() == null))
            {
                return;
            }
            // The picked region wins over the device fix; for example, after choosing a POI,
            // switching to party_chef searches around that POI with sort 2.
            LatLng location = mLocationMarker != null ? mLocationMarker.getPosition() : new LatLng(aMap.getMyLocation().getLatitude(), aMap
                    .getMyLocation().getLongitude());
            mPresenter.searchParties(location, mSortType);
        }
    }

    @Override
    public void showMessage(String message)
    {
        // The activity can be null once the fragment is detached; both loading methods skip the
        // call then.
        if (activity != null)
        {
            activity.showProgress(message);
        }
    }

    @Override
    public void showParties(List<PartyInfo> parties)
    {
        // Each presenter result replaces every party marker on the map.
        refreshPartyMarkers(parties);
    }

    @Override
    public void hideLoading()
    {
        if (activity != null)
        {
            activity.dismissProgress();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker)
    {
        // Toggles the info window; returning true consumes the click, so the map's default marker
        // handling does not run.
        if (marker.isInfoWindowShown())
        {
            marker.hideInfoWindow();
            mSelectedMarker = null;
        }
        else
        {
            Projection projection = aMap.getProjection();
            Point markerPoint = projection.toScreenLocation(marker.getPosition());
            Point targetPoint = projection.toScreenLocation(aMap.getCameraPosition().target);
            // Pans only when the marker lies outside a box around the camera target: with the
            // target at (540, 960) on screen, x must be in 270..810 and y in 480..1440, or the
            // camera animates to the marker over 500 ms.
            if (markerPoint.x < targetPoint.x / 2 || markerPoint.x > (targetPoint.x + targetPoint.x / 2)
                    || markerPoint.y < targetPoint.y / 2 || markerPoint.y > (targetPoint.y + targetPoint.y / 2))
            {
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()), 500, null);
            }
            marker.showInfoWindow();
            mSelectedMarker = marker;
        }
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng)
    {
        // Tapping empty map closes the window that onMarkerClick opened.
        if (mSelectedMarker != null && mSelectedMarker.isInfoWindowShown())
        {
            mSelectedMarker.hideInfoWindow();
            mSelectedMarker = null;
        }
    }
}
