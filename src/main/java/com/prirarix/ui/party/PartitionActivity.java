/*
 * Lets the user set how a party's cost is split, either by a typed participant count or by a
 * chosen member list, both kept in the PartyDraftManager singleton. The list's first rows are a
 * header showing the count, an on/off toggle and an add row, followed by the PARTITION members
 * while the toggle is on. The add row opens InviteUserActivity for PARTITION; onResume reloads the
 * members from the draft, so users chosen there appear on return. Taps from every row come back to
 * onClick, and the toggle's state changes go to the adapter, which resets the draft when it is
 * switched off.
 */
package com.prirarix.ui.party;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.data.model.User;
import com.prirarix.data.model.UserType;
import com.prirarix.di.ForApplication;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.prirarix.ui.user.UserListAdapter;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

import javax.inject.Inject;

/**
 * 分摊聚餐
 */
public class PartitionActivity extends BaseToolbarActivity implements View.OnClickListener {

    @Bind(R.id.partition_recycler_view) RecyclerView mRecyclerView;

    private static final String EXTRA_KEY = "key";
    private static final String EXTRA_KEY_COUNT = "key_count";

    @Inject PartitionAdapter adapter;

    /**
     * Both fields are read from the singleton when the activity object is created, before
     * onCreate, and only onCreate uses them.
     */
    private List<User> partitionUsers = PartyDraftManager.getInstance().getMembersByType(UserType.PARTITION);

    private int count = PartyDraftManager.getInstance().getMemberCount();

    public static void start(final Activity activity) {
        Intent intent = new Intent(activity, PartitionActivity.class);
        activity.startActivity(intent);
    }

    @Override protected int getLayoutResId() {
        return R.layout.activity_partition_layout;
    }

    @Override protected void setComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecyclerView.addItemDecoration(new PartitionDividerDecoration(this));
        adapter.setOnItemClickListener(this);
        adapter.setLayoutId(R.layout.user_list_item_layout);
        // A draft that already has members opens with the toggle on and those members listed.
        if (partitionUsers != null && !partitionUsers.isEmpty()) {
            adapter.addAll(partitionUsers);
            adapter.setToggled(true);
        }
        // The stored count is shown in the header while the toggle is off.
        adapter.setCount(count);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override public void onClick(View v) {
        // The header opens a dialog for the participant count, and PartitionInputListener reads
        // the typed value from its EditText.
        if (v.getId() == R.id.partition_head) {
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_partition_count_layout, null);
            EditText editText = ButterKnife.findById(dialogView, R.id.partition_count_edit);
            new android.support.v7.app.AlertDialog.Builder(this)
                    .setTitle("参与人数")
                    .setView(dialogView)
                    .setPositiveButton(R.string.confirm, new PartitionInputListener(this, editText))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else if (v.getId() == R.id.partition_toggle) {
            // A tap anywhere on the toggle row flips the switch; the adapter is the switch's
            // checked-change listener, set in bindViewHolder.
            SwitchButton switchButton = ButterKnife.findById(v, R.id.partition_toggle_btn);
            switchButton.setChecked(!switchButton.isChecked());
        } else if (v.getId() == R.id.patition_add) {
            InviteUserActivity.start(this, UserType.PARTITION, false);
        } else if (v.getId() == R.id.item_arrow) {
            // Only a close icon tagged with a User in bindViewHolder passes this check; the member
            // is removed from the draft and from the adapter.
            if (v.getTag() instanceof User) { //删除
                PartyDraftManager.getInstance().removeMember((User) v.getTag(), UserType.PARTITION);
                adapter.remove((User) v.getTag());
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Rebuilds the member list from the draft on every resume, so the list matches the draft after
     * returning from InviteUserActivity; the toggle state is left as it was.
     */
    @Override protected void onResume() {
        super.onResume();
        adapter.clear();
        if (PartyDraftManager.getInstance().getMembersByType(UserType.PARTITION) != null)
            adapter.addAll(PartyDraftManager.getInstance().getMembersByType(UserType.PARTITION));
        adapter.notifyDataSetChanged();
    }

    /**
     * toggled decides whether member rows and the add row exist, and count is the typed
     * participant number shown while toggled is off.
     */
    static class PartitionAdapter extends UserListAdapter implements CompoundButton.OnCheckedChangeListener {

        private boolean toggled;
        private int count;

        private static final int TYPE_HEAD = 9;
        private static final int TYPE_TOGGLE = 10;
        private static final int TYPE_ADD = 11;

        /**
         * Every view holder, fixed row or member, is made through createItemViewHolder below.
         */
        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Inject public PartitionAdapter(@ForApplication Context context) {
            super(context);
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setToggled(boolean toggled) {
            this.toggled = toggled;
        }

        /**
         * The three fixed types get their own layouts, and any other type is left to the base
         * adapter.
         */
        @Override public ViewHolder createItemViewHolder(ViewGroup parent, int type) {
            if (type == TYPE_HEAD) {
                return new ViewHolder(inflater.inflate(R.layout.partition_head_item_layout, parent, false), type);
            } else if (type == TYPE_TOGGLE) {
                return new ViewHolder(inflater.inflate(R.layout.partition_toggle_item_layout, parent, false), type);
            } else if (type == TYPE_ADD) {
                return new ViewHolder(inflater.inflate(R.layout.partition_add_item_layout, parent, false), type);
            } else {
                return super.createItemViewHolder(parent, type);
            }
        }

        /**
         * With the toggle on, the header is disabled and shows the member count; off, it is
         * clickable and shows count. Three members with the toggle on show 3, whatever count
         * holds.
         */
        @Override public void bindViewHolder(ViewHolder holder, int position) {
            if (holder.viewType == TYPE_HEAD) {
                holder.itemView.setEnabled(!toggled);
                holder.itemView.setOnClickListener(onItemClickListener);
                TextView subTitle = holder.getView(R.id.item_sub_title);
                subTitle.setText(context.getString(R.string.partition_count_suffix, toggled ? (super.getItemCount()) : count));
                subTitle.setEnabled(!toggled);
            } else if (holder.viewType == TYPE_TOGGLE) {
                holder.itemView.setOnClickListener(onItemClickListener);
                SwitchButton switchButton = holder.getView(R.id.partition_toggle_btn);
                switchButton.setChecked(toggled);
                // The listener is set after setChecked, so restoring the state while binding does
                // not call onCheckedChanged.
                switchButton.setOnCheckedChangeListener(this);
            } else if (holder.viewType == TYPE_ADD) {
                holder.itemView.setOnClickListener(onItemClickListener);
                TextView title = holder.getView(R.id.item_title);
                // The add row's title includes the current number of members.
                title.setText(context.getString(R.string.partition_count, super.getItemCount()));
            } else {
                // the first three rows are the head, toggle and add items
                int itemPosition = position - 3;
                // Adapter position 3 maps to the first member.
                super.bindViewHolder(holder, itemPosition);
                if (holder.arrow != null) {
                    holder.arrow.setImageResource(R.drawable.ic_close);
                    // The member is tagged on the close icon so onClick knows which User to
                    // remove.
                    holder.arrow.setTag(items.get(itemPosition));
                    holder.arrow.setOnClickListener(onItemClickListener);
                }
                // The row itself takes no clicks; only the close icon acts.
                holder.itemView.setOnClickListener(null);
            }
        }

        @Override public int getItemCount() {
            // Toggle on: members plus three fixed rows, so two members give 5. Toggle off: only
            // the header and toggle, which hides the add row and any members.
            return toggled ? super.getItemCount() + 3 : 2;
        }

        @Override public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEAD;
            } else if (position == 1) {
                return TYPE_TOGGLE;
            } else if (position == 2) {
                return TYPE_ADD;
            } else {
                // Positions from 3 on use the base adapter's view type.
                return super.getItemViewType(position);
            }
        }

        /**
         * Turning the switch off sets count to 0, drops the draft's member list and count, and
         * empties the adapter. Turning it on only redraws, which brings back the add row.
         */
        @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            toggled = isChecked;
            if (!toggled) { //初始化
                count = 0;
                PartyDraftManager.getInstance().setMembersByType(null,UserType.PARTITION);
                PartyDraftManager.getInstance().setMemberCount(0);
                clear();
            }
            notifyDataSetChanged();
        }
    }

}
