/*
 * Shows a list of credit levels to pick as a party's required credit, and returns the choice
 * through a shared draft. onCreate fills the injected adapter with 21 integer values, one per row.
 * Binding turns each row position into a label with matching icons and tags the row with a pair of
 * its value and that label. A row click reaches onClick, which stores both parts in the
 * PartyDraftManager singleton and closes the screen.
 */
package com.prirarix.ui.party;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.prirarix.R;
import com.prirarix.di.ForApplication;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.geo.ToastUtil;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.prirarix.ui.base.BaseRecyclerAdapter;
import com.prirarix.ui.widget.DividerDecoration;
import com.prirarix.ui.widget.SparseViewHolder;

import javax.inject.Inject;

public class PartyCreditActivity extends BaseToolbarActivity implements View.OnClickListener {
  @Inject CreditAdapter adapter;

  @Bind(R.id.party_credit_recycler_view) RecyclerView mRecyclerView;

  @Override protected int getLayoutResId() {
    return R.layout.activity_party_credit_layout;
  }

  @Override protected void setComponent(ActivityComponent component) {
    component.inject(this);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The row count must stay at 21: positions 1 to 20 map to types 0 to 3, and a position 21
    // would index past the four-entry format and icon arrays.
    adapter.add(0);
    adapter.add(4);
    adapter.add(11);
    adapter.add(41);
    adapter.add(91);
    adapter.add(151);
    adapter.add(251);
    adapter.add(501);
    adapter.add(1001);
    adapter.add(2001);
    adapter.add(5001);
    adapter.add(10001);
    adapter.add(20001);
    adapter.add(50001);
    adapter.add(100001);
    adapter.add(200001);
    adapter.add(500001);
    adapter.add(1000001);
    adapter.add(2000001);
    adapter.add(5000001);
    adapter.add(10000001);
    // Set before the adapter is attached, since each bind hands this listener to the row view.
    adapter.setOnItemClickListener(this);

    mRecyclerView.addItemDecoration(new DividerDecoration(this));
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
  }

  @Override public void onClick(View v) {
    // The tag is the Pair set in bindCreditHolder: first is the item value of that row, second is
    // the label shown on it.
    Pair<Integer, String> pair = (Pair<Integer, String>) v.getTag();
    PartyDraftManager.getInstance().setNeedCredit(pair.first);
    PartyDraftManager.getInstance().setLimitText(pair.second);
    finish();
  }

  static class CreditAdapter extends BaseRecyclerAdapter {
    /**
     * Right padding in pixels after each icon, computed once when the class loads.
     */
    private static final int iconPadding = ToastUtil.dpToPx(2);

    /**
     * Indexed by type in bindCreditHolder in step with iconResIds, so both arrays must keep the
     * same length and order.
     */
    private static final String[] titleFormats = {
      "%s星",
      "%s钻",
      "%s蓝冠",
      "%s黄冠",
    };

    private static final int[] iconResIds = {
      R.drawable.ic_star,
      R.drawable.ic_diamond,
      R.drawable.ic_blue_crown,
      R.drawable.ic_yellow_crown,
    };

    @Inject public CreditAdapter(@ForApplication Context context) {
      super(context);
    }

    public SparseViewHolder createCreditHolder(ViewGroup parent, int viewType) {
      return new SparseViewHolder(inflater.inflate(R.layout.credit_list_item_layout, parent, false));
    }

    public void bindCreditHolder(SparseViewHolder holder, int position) {
      TextView creditTitleText = holder.getView(R.id.credit_title);
      LinearLayout iconLayout = holder.getView(R.id.credit_icon_layout);
      // A recycled holder still holds the icons of its previous row, so they are cleared before
      // this row's count is added.
      iconLayout.removeAllViews();

      String title = "";
      if (position == 0) {
        title = "不限";
        creditTitleText.setText(title);
      } else {
        // every five positions switch to the next icon type, showing one to five icons
        int index = position - 1;
        // Example: position 7 gives index 6, type 1 (second icon kind), count 7 % 5 = 2; position
        // 10 gives type 1, count 0, which becomes 5.
        int type = index / 5;
        int count = position % 5;
        // Maps remainder 0 to five, so within each group of five rows the counts run 1 to 5.
        count = count == 0 ? 5 : count;

        title = String.format(titleFormats[type], count);
        creditTitleText.setText(title);

        for (int i = 0; i < count; i++) {
          ImageView icon = new ImageView(context);
          icon.setImageResource(iconResIds[type]);
          icon.setPadding(0, 0, iconPadding, 0);

          iconLayout.addView(icon);
        }
      }

      // Row 0 yields the first threshold paired with "不限".
      holder.itemView.setTag(Pair.create(items.get(position), title));
      holder.itemView.setOnClickListener(onItemClickListener);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createCreditHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindCreditHolder((SparseViewHolder) holder, position);
    }
  }
}
