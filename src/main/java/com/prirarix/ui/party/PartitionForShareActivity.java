/*
 * Lists what party members bring or do: a header with a count, an add row, then dish entries.
 * onResume rebuilds the entries each time from three fixed rows plus the material dishes held by
 * PartyDraftManager, so dishes added in AddDishesActivity appear on return. A delete tap removes
 * the tagged dish from both the draft and the adapter.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.prirarix.R;
import com.prirarix.data.model.Dishes;
import com.prirarix.di.ForApplication;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.ui.base.BaseRecyclerAdapter;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.prirarix.ui.widget.SparseViewHolder;

import javax.inject.Inject;

/**
 * 分菜列表
 */
public class PartitionForShareActivity extends BaseToolbarActivity implements View.OnClickListener {

    @Bind(R.id.partition_recycler_view) RecyclerView mRecyclerView;

    @Inject PartitionDishAdapter adapter;

    public static void start(final Activity activity) {
        Intent intent = new Intent(activity, PartitionForShareActivity.class);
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
        // Row taps, including the add row and each delete icon, are handled in onClick below.
        mRecyclerView.addItemDecoration(new ShareDividerDecoration(this));
        adapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override public void onClick(View v) {
        if (v.getId() == R.id.patition_add) {
            // Opens the dish picker for material dishes, whose results are read back from the
            // draft in onResume.
            AddDishesActivity.start(this, Dishes.MATERIAL_TYPE);
        } else if (v.getId() == R.id.dishes_del) {
            // Only non-pinned rows carry a Dishes tag, set in bindHolder.
            if (v.getTag() instanceof Dishes) {
                PartyDraftManager.getInstance().removeDish((Dishes) v.getTag());
                adapter.remove((Dishes) v.getTag());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Clears the adapter and adds the three fixed entries first, with types 2, 3 and 4, so they
     * always sit at adapter positions 2 to 4, ahead of any material dishes.
     */
    @Override protected void onResume() {
        super.onResume();
        adapter.clear();
        Dishes dishes = new Dishes();
        dishes.DishType = 2;
        dishes.DishName = "白吃";
        adapter.add(dishes);
        dishes = new Dishes();
        dishes.DishType = 3;
        dishes.DishName = "洗碗";
        adapter.add(dishes);
        dishes = new Dishes();
        dishes.DishType = 4;
        dishes.DishName = "做饭";
        adapter.add(dishes);
        // Material dishes follow the fixed entries; with none in the draft the list shows only the
        // three.
        if (PartyDraftManager.getInstance().getMaterialDishes() != null)
            adapter.addAll(PartyDraftManager.getInstance().getMaterialDishes());
        adapter.notifyDataSetChanged();
    }

    /**
     * Plain adapter whose positions 0 and 1 are the header and add rows, with every later position
     * a Dishes entry from items.
     */
    static class PartitionDishAdapter extends BaseRecyclerAdapter {

        private static final int TYPE_HEAD = 9;
        private static final int TYPE_DISH = 10;
        private static final int TYPE_ADD = 11;

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createDishHolder(parent, viewType);
        }

        /**
         * Every holder is made by createDishHolder, so each one is a SparseViewHolder.
         */
        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((SparseViewHolder) holder, position);
        }

        @Inject public PartitionDishAdapter(@ForApplication Context context) {
            super(context);
        }

        /**
         * Header and add types get their own layouts; every other type gets the dish row layout.
         */
        public SparseViewHolder createDishHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEAD) {
                return new SparseViewHolder(inflater.inflate(R.layout.partition_head_item_layout, parent, false), viewType);
            } else if (viewType == TYPE_ADD) {
                return new SparseViewHolder(inflater.inflate(R.layout.partition_add_item_layout, parent, false), viewType);
            } else {
                return new SparseViewHolder(inflater.inflate(R.layout.dishes_list_item_layout, parent, false), viewType);
            }
        }

        public void bindHolder(SparseViewHolder holder, int position) {
            if (holder.viewType == TYPE_HEAD) {
                TextView subTitle = holder.getView(R.id.item_sub_title);
                // The count covers every item, the three fixed entries included, so two material
                // dishes show 5.
                subTitle.setText(context.getString(R.string.partition_count_suffix, items.size()));
                subTitle.setEnabled(false);
            } else if (holder.viewType == TYPE_ADD) {
                TextView title = holder.getView(R.id.item_title);
                title.setText("携带菜品材料");
                holder.itemView.setOnClickListener(onItemClickListener);
            } else {
                // the first two rows are the head and add items
                int itemPosition = position - 2;
                // Adapter position 2 maps to items[0], the first fixed entry.
                Dishes dishes = (Dishes) items.get(itemPosition);
                TextView name = holder.getView(R.id.dishes_name);
                name.setText(dishes.DishName);
                ImageView del = holder.getView(R.id.dishes_del);
                TextView price = holder.getView(R.id.dishes_price);
                // Rows where isPin() is true have no delete button; the others hide the price and
                // carry their Dishes as a tag for removal. Both are set, as a row may be reused.
                if (dishes.isPin()) {
                    del.setVisibility(View.GONE);
                    price.setVisibility(View.VISIBLE);
                } else {
                    del.setVisibility(View.VISIBLE);
                    price.setVisibility(View.GONE);
                    del.setTag(items.get(itemPosition));
                    del.setOnClickListener(onItemClickListener);
                }
            }
        }

        @Override public int getItemCount() {
            // Always two more than the items, so the header and add rows show even with no dishes.
            return super.getItemCount() + 2;
        }

        @Override public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEAD;
            } else if (position == 1) {
                return TYPE_ADD;
            } else {
                // Every position from 2 on is a dish row.
                return TYPE_DISH;
            }
        }

    }

}
