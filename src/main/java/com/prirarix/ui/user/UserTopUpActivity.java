/*
 * Lets the user pick one of five fixed top-up amounts, shows the chosen fee and starts PayActivity
 * for it. When the payment returns OK, it shows a success dialog and reloads the user profile. The
 * activity is the adapter's row click listener and moves the selected position, which TopUpAdapter
 * stores and onBindViewHolder reads to tick one checkbox.
 */
package com.prirarix.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.prirarix.R;
import com.prirarix.data.DataManager;
import com.prirarix.data.UserSession;
import com.prirarix.di.ForApplication;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.ui.base.BaseRecyclerAdapter;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.prirarix.ui.party.PayActivity;
import com.prirarix.ui.widget.DividerDecoration;
import com.prirarix.ui.widget.SparseViewHolder;

import javax.inject.Inject;

public class UserTopUpActivity extends BaseToolbarActivity implements View.OnClickListener {

    /**
     * Passed to PayActivity.start and checked again in onActivityResult to recognise that
     * activity's result.
     */
    private static final int PAY_REQUEST_CODE = 224;

    @Inject TopUpAdapter adapter;
    @Inject DataManager dataService;

    @Bind(R.id.top_up_list) RecyclerView mRecyclerView;
    @Bind(R.id.top_up_fee) TextView mTopUpFeeText;

    @Override protected int getLayoutResId() { return R.layout.activity_top_up_layout; }
    @Override protected void setComponent(ActivityComponent component) { component.inject(this); }

    @Override protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each amount is shown with a ticket count of amount / 10, so 50 gives 5.
        adapter.add(10);
        adapter.add(20);
        adapter.add(50);
        adapter.add(100);
        adapter.add(200);
        // Position 0 is preselected, matching the fee text set just below.
        adapter.setSelectedPosition(0);
        adapter.setOnItemClickListener(this);

        // The currency sign goes before the number, as in onClick: "￥20".
        mTopUpFeeText.setText(String.format("￥%s", 10));

        mRecyclerView.addItemDecoration(new DividerDecoration(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override public void onClick(View view) {
        // The row's adapter position picks the amount; clicking the third row gives 50, and the
        // text becomes "￥50".
        int position = mRecyclerView.getChildAdapterPosition(view);
        adapter.setSelectedPosition(position);
        // The whole list is redrawn so that the old row's checkbox clears and the new one ticks.
        adapter.notifyDataSetChanged();

        mTopUpFeeText.setText(String.format("￥%s", adapter.getItem(position)));
    }

    @OnClick(R.id.top_up_join)
    void topUp() {
        // Pays the amount at the currently selected position, under a fixed title string.
        PayActivity.start(this, PAY_REQUEST_CODE, "饭票充值", adapter.getItem(adapter.selectedPosition));
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the result code and the request code must match; a cancelled payment does nothing.
        if (resultCode == RESULT_OK && requestCode == PAY_REQUEST_CODE) {
            new AlertDialog.Builder(this).setMessage("充值成功")
                    .setPositiveButton(R.string.confirm, null)
                    .show();

            // The reload is subscribed to without observing its result here; onTerminateDetach
            // releases the upstream and subscriber references once the stream ends.
            dataService.loadUserProfile(UserSession.getInstance().getToken()).onTerminateDetach().subscribe();
        }
    }

    /**
     * Adapter of Integer fees that remembers one selected position. Binding ticks only the row at
     * that position and gives every row the same item click listener.
     */
    static class TopUpAdapter extends BaseRecyclerAdapter<Integer, SparseViewHolder> {
        @Inject public TopUpAdapter(@ForApplication Context context) {
            super(context);
        }

        /**
         * Not range-checked; topUp in the outer class reads it directly.
         */
        private int selectedPosition;

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        @Override public SparseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SparseViewHolder(inflater.inflate(R.layout.top_up_item_layout, parent, false));
        }

        @Override public void onBindViewHolder(SparseViewHolder holder, int position) {
            Integer fee = items.get(position);
            TextView feeText, ticketText;
            CheckBox checkBox;

            feeText = holder.getView(R.id.top_up_fee);
            ticketText = holder.getView(R.id.top_up_ticket);
            checkBox = holder.getView(R.id.top_up_checked);
            checkBox.setChecked(position == selectedPosition);

            // A fee of 20 is shown as 20 with a fixed suffix, and the integer division below gives
            // 2 tickets; an amount under 10 would give 0.
            feeText.setText(String.format("%s元", fee));
            // ten yuan buy one meal ticket
            ticketText.setText(String.format("%s张饭票", fee / 10));

            // The listener here is the one passed to setOnItemClickListener, which onCreate sets
            // to the activity.
            holder.itemView.setOnClickListener(onItemClickListener);
        }
    }
}
