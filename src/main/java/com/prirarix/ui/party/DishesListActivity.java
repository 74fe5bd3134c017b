/*
 * Shows the dishes in PartyDraftManager's draft, either the material list or the non-material list
 * as chosen by the start extra, with one add row after them. The activity is the single click
 * listener for both the add row and each row's delete view. Add opens AddDishesActivity with the
 * matching dish type, and delete removes the tagged dish from the draft and reloads. The list is
 * read again in onResume, so dishes added on the next screen show up on return.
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
import android.widget.TextView;

import com.prirarix.R;
import com.prirarix.data.model.Dishes;
import com.prirarix.ui.base.BaseRecyclerAdapter;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.prirarix.ui.widget.SparseViewHolder;

import java.util.List;

/**
 * 菜品清单：草稿里的菜品，最后一行添加菜品
 */
public class DishesListActivity extends BaseToolbarActivity implements View.OnClickListener {
    /**
     * Key of the boolean that picks the material list. If the extra is missing, it reads as false,
     * which means the non-material list.
     */
    private static final String EXTRA_MATERIAL = "key";

    /**
     * 菜品行数，添加行就在这个位置
     */
    int mDishCount;
    private boolean material;
    private DishesAdapter adapter;

    public static void start(Activity activity, boolean material) {
        Intent intent = new Intent(activity, DishesListActivity.class);
        intent.putExtra(EXTRA_MATERIAL, material);
        activity.startActivity(intent);
    }

    @Override protected int getLayoutResId() {
        return R.layout.activity_partition_layout;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("菜品清单");
        material = getIntent().getBooleanExtra(EXTRA_MATERIAL, false);
        adapter = new DishesAdapter(this);
        adapter.setOnItemClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.partition_recycler_view);
        recyclerView.addItemDecoration(new DishesListItemDecoration(this, this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * AddDishesActivity 写入草稿，回到本页时重新读取
     */
    @Override protected void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        List<Dishes> dishes = material ? PartyDraftManager.getInstance().getMaterialDishes()
                : PartyDraftManager.getInstance().getNonMaterialDishes();
        // A null list counts as zero dishes. For example, with no draft the adapter shows only the
        // add row, at position 0.
        mDishCount = dishes == null ? 0 : dishes.size();
        // Clearing first keeps repeated refreshes from duplicating rows.
        adapter.clear();
        if (dishes != null) {
            adapter.addAll(dishes);
        }
        // The whole list is notified because both the dish rows and the position of the add row
        // may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override public void onClick(View v) {
        // The add row is matched by view id and a delete view by its Dishes tag. Any other view
        // does nothing.
        if (v.getId() == R.id.patition_add) {
            AddDishesActivity.start(this, material ? Dishes.MATERIAL_TYPE : Dishes.EAT_TYPE);
        } else if (v.getTag() instanceof Dishes) {
            // The dish is removed from the draft, then refresh reads the draft again instead of
            // editing the adapter directly.
            PartyDraftManager.getInstance().removeDish((Dishes) v.getTag());
            refresh();
        }
    }

    /**
     * Shows every item as a dish row and adds one add row after them.
     */
    static class DishesAdapter extends BaseRecyclerAdapter<Dishes, SparseViewHolder> {
        private static final int TYPE_DISH = 0;
        private static final int TYPE_ADD = 1;

        DishesAdapter(Context context) {
            super(context);
        }

        @Override public int getItemCount() {
            // One extra slot for the add row. For example, 3 dishes give 4 rows.
            return super.getItemCount() + 1;
        }

        @Override public int getItemViewType(int position) {
            // Positions 0 to size-1 are dishes, and position size is the add row.
            return position < items.size() ? TYPE_DISH : TYPE_ADD;
        }

        @Override public SparseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout = viewType == TYPE_DISH ? R.layout.dishes_list_item_layout : R.layout.partition_add_item_layout;
            // The view type goes into the holder so that onBindViewHolder can tell the two kinds
            // of row apart.
            return new SparseViewHolder(inflater.inflate(layout, parent, false), viewType);
        }

        @Override public void onBindViewHolder(SparseViewHolder holder, int position) {
            if (holder.viewType == TYPE_ADD) {
                ((TextView) holder.getView(R.id.item_title)).setText("添加菜品");
                // The add row shares its listener with the delete views, and onClick tells them
                // apart.
                holder.itemView.setOnClickListener(onItemClickListener);
                return;
            }
            Dishes dishes = items.get(position);
            ((TextView) holder.getView(R.id.dishes_name)).setText(dishes.DishName);
            ((TextView) holder.getView(R.id.dishes_price)).setText(String.format("￥%s", dishes.DishValue));
            View del = holder.getView(R.id.dishes_del);
            // The tag carries this exact dish to onClick, which removes it from the draft.
            del.setTag(dishes);
            del.setOnClickListener(onItemClickListener);
        }
    }
}
