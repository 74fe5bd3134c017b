package com.prirarix.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.prirarix.R;
import com.prirarix.data.model.PartyInfo;
import com.prirarix.di.ForApplication;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.ui.base.BasePresenter;
import com.prirarix.ui.base.BaseRecyclerAdapter;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.prirarix.ui.party.PartyDetailActivity;
import com.prirarix.ui.widget.DividerDecoration;
import com.prirarix.ui.widget.SparseViewHolder;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists the parties around a point by party type; a row opens the party, and a meal request can be
 * published around the cached fix.
 */
public class AroundPartyActivity extends BaseToolbarActivity implements PartyListView, View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {
    private static final String EXTRA_CENTER = "center";

    @Inject
    PartyPresenter mPresenter;
    @Inject
    PartyAdapter mAdapter;

    /**
     * Party type searched and published: 1 cheaper, 2 chef, 3 theme.
     */
    int mFilterType = 1;
    private LatLng mCenter;

    public static void start(Activity activity, LatLng center) {
        activity.startActivity(new Intent(activity, AroundPartyActivity.class).putExtra(EXTRA_CENTER, center));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_around_party_layout;
    }

    @Override
    protected void setComponent(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.around_party);
        mCenter = getIntent().getParcelableExtra(EXTRA_CENTER);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.around_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        ((RadioGroup) findViewById(R.id.around_segmented)).setOnCheckedChangeListener(this);
        findViewById(R.id.around_publish_btn).setOnClickListener(this);

        mPresenter.searchParties(mCenter, mFilterType);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        mFilterType = checkedId == R.id.party_chef ? 2 : checkedId == R.id.party_theme ? 3 : 1;
        mPresenter.searchParties(mCenter, mFilterType);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.around_publish_btn) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.publish_meal_request)
                    .setPositiveButton(R.string.confirm, new AroundPartyClickListener(this))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else {
            PartyDetailActivity.start(this, ((PartyInfo) v.getTag()).PartyId);
        }
    }

    @Override
    public void showParties(List<PartyInfo> parties) {
        mAdapter.clear();
        if (parties != null) {
            mAdapter.addAll(parties);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        showProgress(message);
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    public static class PartyAdapter extends BaseRecyclerAdapter<PartyInfo, SparseViewHolder> {
        @Inject
        public PartyAdapter(@ForApplication Context context) {
            super(context);
        }

        @Override
        public SparseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SparseViewHolder(inflater.inflate(R.layout.around_party_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(SparseViewHolder holder, int position) {
            PartyInfo party = items.get(position);
            ((TextView) holder.getView(R.id.party_title)).setText(party.getPartyName());
            ((TextView) holder.getView(R.id.party_time)).setText(party.BeginTime);
            ((TextView) holder.getView(R.id.party_address)).setText(party.DetailedAddress);
            holder.itemView.setTag(party);
            holder.itemView.setOnClickListener(onItemClickListener);
        }
    }
}
