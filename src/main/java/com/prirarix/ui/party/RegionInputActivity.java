/*
 * Searches points of interest through the AMap PoiSearch API for text typed into a search view
 * placed in the toolbar. Results show twenty to a page in an endless list that loads further pages
 * on scroll. The menu search button starts page 0, and onLoadMore asks for pageIndex, which
 * onPoiSearched advances after each successful page. Tapping a result either writes its location
 * into the shared PartyDraftManager draft or, when opened with startForResult, returns the PoiItem
 * to the calling fragment.
 */
package com.prirarix.ui.party;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.prirarix.R;
import com.prirarix.data.LocationCache;
import com.prirarix.di.ForApplication;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.geo.ToastUtil;
import com.prirarix.ui.base.BaseRecyclerAdapter;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.prirarix.ui.widget.DividerDecoration;
import com.prirarix.ui.widget.EndlessRecyclerView;
import com.prirarix.ui.widget.SparseViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 区域搜索页面
 */
public class RegionInputActivity extends BaseToolbarActivity implements View.OnClickListener,
        PoiSearch.OnPoiSearchListener, EndlessRecyclerView.OnLoadMoreListener {
    /**
     * Found in onCreate from the inflated toolbar view rather than bound by ButterKnife; search
     * reads its text.
     */
    AppCompatAutoCompleteTextView searchInput;

    @Bind(R.id.super_recycler_view)
    EndlessRecyclerView mRecyclerView;

    @Bind(R.id.swipe_layout_view)
    SwipeRefreshLayout mSwipeLayoutView;

    /**
     * Supplied through component.inject in setComponent; onCreate attaches it to the list, so
     * injection must have happened by then.
     */
    @Inject
    RegionTipAdapter regionTipAdapter;

    Tip tip;

    private static final String FOR_RESULT_KEY = "FOR_RESULT";

    private Subscription searchSubscription;
    /**
     * True only when launched through startForResult; in onClick it chooses between updating the
     * draft and returning a result.
     */
    private boolean forResult;

    public static void start(Context context) {
        Intent intent = new Intent(context, RegionInputActivity.class);
        context.startActivity(intent);
    }

    public static void startForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), RegionInputActivity.class);
        intent.putExtra(FOR_RESULT_KEY, true);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_list_layout;
    }

    @Override
    protected void setComponent(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing mToolbar as root attaches the search layout to the toolbar. The returned view is
        // the toolbar itself, and the input and button are found inside it.
        View view = getLayoutInflater().inflate(R.layout.home_search_view_layout, mToolbar);
        View rescuerBtn = ButterKnife.findById(view, R.id.rescuer_btn);
        rescuerBtn.setVisibility(View.GONE);

        forResult = getIntent().getBooleanExtra(FOR_RESULT_KEY, false);

        mSwipeLayoutView.setProgressViewOffset(false, 0, ToastUtil.dpToPx(32));
        // Pull-to-refresh is turned off; the spinner, offset 32 dp down, appears only when
        // onOptionsItemSelected turns it on.
        mSwipeLayoutView.setEnabled(false);

        mRecyclerView.setOnLoadingMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadFailedText(R.string.loading_failed_retry);
        mRecyclerView.addItemDecoration(new DividerDecoration(this));
        mRecyclerView.setAdapter(regionTipAdapter);
        // The adapter sets this activity as each row's click listener, so taps arrive in onClick.
        regionTipAdapter.setOnItemClickListener(this);

        searchInput = ButterKnife.findById(view, R.id.home_search_input);
        searchInput.setOnEditorActionListener(new RegionSearchEditorActionListener(this));
        searchInput.setHint("搜索地点");
        searchInput.setOnItemClickListener(new RegionTipItemClickListener(this));

        // Text changes pass through only after 300 ms without typing. Typing five letters quickly
        // yields one event carrying the full text, which RegionInputTextChangeAction receives on
        // the main thread.
        searchSubscription = RxTextView.textChanges(searchInput)
                .subscribeOn(AndroidSchedulers.mainThread())
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new RegionInputTextChangeAction(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (searchSubscription != null)
            searchSubscription.unsubscribe();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_region_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A menu search always starts from page 0 with the spinner shown, and onPoiSearched hides
        // it later. The call still returns the superclass result.
        if (item.getItemId() == R.id.search_btn) {
            mSwipeLayoutView.setRefreshing(true);
            search(0);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Next page number to request on load more; onPoiSearched resets it to 0 for a first page and
     * adds one after each page.
     */
    private int pageIndex = 0;

    /**
     * Runs asynchronously, and the result arrives in onPoiSearched. An empty query instead stops
     * both indicators, marks loading as finished and empties the list.
     */
    final void search(int pageNum) {
        String query = searchInput.getText().toString();
        if (TextUtils.isEmpty(query)) {
            mSwipeLayoutView.setRefreshing(false);
            mRecyclerView.finishLoad(true);
            regionTipAdapter.clear();
            regionTipAdapter.notifyDataSetChanged();
        } else {
            LocationCache cache = LocationCache.getInstance();
            String city = "";
            // The query is limited to the cached city when a location is known.
            if (cache.hasLocation()) {
                city = cache.getLocation().getCity();
            }
            PoiSearch.Query poiQuery = new PoiSearch.Query(query, "", city);
            // A page holds 20 items; onPoiSearched compares the returned count with this size to
            // decide whether more pages may exist.
            poiQuery.setPageSize(20);
            poiQuery.setPageNum(pageNum);
            poiQuery.setCityLimit(true);
            PoiSearch poiSearch = new PoiSearch(this, poiQuery);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        }
    }

    @Override
    public boolean onLoadMore() {
        search(pageIndex);
        return true;
    }

    @Override
    public void onClick(View v) {
        // The tag is the PoiItem set by the adapter's onBindViewHolder.
        PoiItem poiItem = (PoiItem) v.getTag();
        // The draft stores the POI's latitude and longitude, its province, its city name as both
        // region text and city, and its title as district.
        if (!forResult) {
            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
            PartyDraftManager.getInstance().setLocationLatitude(latLonPoint.getLatitude());
            PartyDraftManager.getInstance().setLocationLongitude(latLonPoint.getLongitude());
            PartyDraftManager.getInstance().setRegionText(poiItem.getCityName());
            PartyDraftManager.getInstance().setProvince(poiItem.getProvinceName());
            PartyDraftManager.getInstance().setCity(poiItem.getCityName());
            PartyDraftManager.getInstance().setDistrict(poiItem.getTitle());
            finish();
        } else {
            Intent data = new Intent();
            data.putExtra("data", poiItem);
            setResult(RESULT_OK, data);
            finish();
        }
    }


    @Override
    public void onPoiItemSearched(com.amap.api.services.core.PoiItem poiItem, int rCode) {
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // A result that arrives after finish is ignored, so no views are touched.
        if (isFinishing())
            return;

        if (mSwipeLayoutView.isRefreshing())
            mSwipeLayoutView.setRefreshing(false);

        boolean loadOver = true;

        // 1000: search succeeded
        if (rCode == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {
                // Page 0 is a new search, so old results are dropped and the counter restarts.
                // Page 0 with 20 items leaves pageIndex at 1 and more loading enabled; a later
                // page with 7 items ends loading.
                if (poiResult.getQuery().getPageNum() == 0) {
                    regionTipAdapter.clear();
                    pageIndex = 0;
                }

                List<PoiItem> poiItems = poiResult.getPois();
                regionTipAdapter.addAll(poiItems);
                regionTipAdapter.notifyDataSetChanged();
                pageIndex++;

                if (poiItems.size() >= 20)
                    loadOver = false;
            } else {
                ToastUtil.showToast("对不起，没有搜索到相关数据！");
            }
        } else {
            ToastUtil.showToast("对不起，没有搜索到相关数据！");
        }

        // loadOver defaults to true, so errors and empty results also stop further load-more
        // calls.
        mRecyclerView.finishLoad(loadOver);
    }

    /**
     * Rows show each PoiItem's title and snippet and carry the item as the view tag, which onClick
     * casts back.
     */
    static class RegionTipAdapter extends BaseRecyclerAdapter<PoiItem, SparseViewHolder> {
        @Inject
        public RegionTipAdapter(@ForApplication Context context) {
            super(context);
        }

        @Override
        public SparseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SparseViewHolder(inflater.inflate(R.layout.region_tip_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(SparseViewHolder holder, int position) {
            PoiItem item = items.get(position);
            TextView name = holder.getView(R.id.region_tip_name);
            TextView distinct = holder.getView(R.id.region_tip_distinct);
            name.setText(item.getTitle());
            distinct.setText(item.getSnippet());
            holder.itemView.setTag(item);
            holder.itemView.setOnClickListener(onItemClickListener);
        }
    }
}
