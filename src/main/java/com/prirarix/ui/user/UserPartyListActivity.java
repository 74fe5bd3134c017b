/*
 * Lists the current user's parties of one kind, twenty per page, with pull-to-refresh and
 * load-more. onCreate reads the kind from the launching intent, sets the title and wires the views
 * to the injected adapter. It then asks the injected presenter for page 0 as a refresh.
 * showParties and onLoadError end a load: they stop the spinner, replace or extend the rows, and
 * tell the recycler view whether more pages remain. Tapping a row opens that party's detail
 * screen.
 */
package com.prirarix.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.prirarix.R;
import com.prirarix.data.model.PartyInfo;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.geo.ToastUtil;
import com.prirarix.ui.base.BasePresenter;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.prirarix.ui.party.PartyDetailActivity;
import com.prirarix.ui.widget.DividerDecoration;
import com.prirarix.ui.widget.EndlessRecyclerView;

import java.util.List;

import javax.inject.Inject;

public class UserPartyListActivity extends BaseToolbarActivity implements View.OnClickListener {

    private final static String PARTY_TYPE_EXTRA = "party_type";

    @Bind(R.id.swipe_layout_view)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.super_recycler_view)
    EndlessRecyclerView mRecyclerView;
    @Inject
    UserPartyListPresenter presenter;
    @Inject
    UserPartyListAdapter adapter;

    int partyType;
    /**
     * Index of the last page shown. A non-empty refresh resets it to 0, and each non-empty extra
     * page raises it by one.
     */
    int pageNo;

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, UserPartyListActivity.class);
        intent.putExtra(PARTY_TYPE_EXTRA, type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_list_layout;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setComponent(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        partyType = getIntent().getIntExtra(PARTY_TYPE_EXTRA, 0);

        setTitleForType(partyType);

        mSwipeRefreshLayout.setProgressViewOffset(false, 0, ToastUtil.dpToPx(32));
        // The spinner is shown before the first request and is stopped only by showParties or
        // onLoadError when they are called with refresh set.
        mSwipeRefreshLayout.setRefreshing(true);
        mRecyclerView.addItemDecoration(new DividerDecoration(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadFailedText(R.string.loading_failed_retry);
        mRecyclerView.setAdapter(adapter);

        mSwipeRefreshLayout.setOnRefreshListener(new PartyListRefreshListener(this));
        mRecyclerView.setOnLoadingMoreListener(new PartyListLoadMoreListener(this));
        adapter.setOnItemClickListener(this);
        loadParties(partyType, 0, true);
    }

    private void setTitleForType(int partyType) {
        switch (partyType) {
            case 0:
                setTitle(R.string.favor_meal_party);
                break;
            case 1:
                setTitle(R.string.create_meal_party);
                break;
            case 2:
                setTitle(R.string.join_meal_party);
                break;
            // Any other value leaves the title unchanged.
            default:
                break;
        }
    }

    final void loadParties(int partyType, int pageNo, boolean refresh) {
        // The page size of 20 must match the 20 that showParties compares against to decide
        // whether the list has ended.
        presenter.loadParties(partyType, pageNo, 20, refresh);
    }

    /**
     * Example: a refresh returning 20 parties replaces the rows, sets pageNo to 0 and keeps
     * loading open. A following page of 7 appends its parties, sets pageNo to 1 and, being shorter
     * than 20, ends loading. An empty refresh leaves the current rows in place.
     */
    public void showParties(List<PartyInfo> parties, boolean refresh) {
        if (refresh) {
            mSwipeRefreshLayout.setRefreshing(false);
            if (parties != null && !parties.isEmpty()) {
                pageNo = 0;
                adapter.clear();
                adapter.addAll(parties);
                adapter.notifyDataSetChanged();
            }
        } else {
            if (parties != null && !parties.isEmpty()) {
                pageNo++;
                adapter.addAll(parties);
                adapter.notifyDataSetChanged();
            }
        }

        // A page shorter than the requested size means there is nothing more to load
        mRecyclerView.finishLoad(parties == null || parties.size() < 20);
    }

    public void onLoadError(boolean refresh) {
        if (refresh) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // The failed state is set for refreshes as well as for load-more, so the retry text set in
        // onCreate shows in either case.
        mRecyclerView.setLoadFailed();
    }

    @Override
    public void onClick(View v) {
        // Each row's tag is its PartyInfo, set in UserPartyListAdapter.onBindViewHolder.
        PartyInfo party = (PartyInfo) v.getTag();
        PartyDetailActivity.start(this, party.PartyId);
    }
}
