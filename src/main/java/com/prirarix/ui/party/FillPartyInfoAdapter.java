/*
 * Recycler adapter that shows the party form rows the activity builds as ItemState entries. Each
 * row's layoutRes serves as both its view type and the layout inflated for it. Binding stamps the
 * row's viewId on its root view so that one shared click listener can tell the rows apart. Checked
 * changes of the pin switch go to that same listener, with the switch as the view.
 */
package com.prirarix.ui.party;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.di.ForApplication;
import com.prirarix.geo.AppUtils;
import com.prirarix.geo.ToastUtil;
import com.prirarix.ui.base.BaseRecyclerAdapter;
import com.prirarix.ui.widget.SparseViewHolder;
import com.kyleduo.switchbutton.SwitchButton;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class FillPartyInfoAdapter extends BaseRecyclerAdapter implements CompoundButton.OnCheckedChangeListener {

    /**
     * Row views; subTitle and cover are nullable because not every row layout contains them.
     */
    static class ViewHolder extends SparseViewHolder {
        @Bind(R.id.item_top_divider) View topDivider;
        @Bind(R.id.item_bottom_divider) View bottomDivider;
        @Bind(R.id.item_title) TextView title;
        @Bind(R.id.item_sub_title) @Nullable TextView subTitle;
        @Bind(R.id.item_party_cover) @Nullable ImageView cover;

        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 10 dp, used as the bottom divider's left inset on plain rows and as the gap below expanded
     * rows.
     */
    private final int padding = ToastUtil.dpToPx(10);
    private final ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Inject
    public FillPartyInfoAdapter(@ForApplication Context context) {
        super(context);
    }

    public ItemState getItem(int position) {
        return (ItemState) items.get(position);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout resource id, so inflation relies on getItemViewType returning each
        // row's layoutRes.
        View itemView = inflater.inflate(viewType, parent, false);
        return new ViewHolder(itemView, viewType);
    }

    public void bindItem(ViewHolder holder, int position) {
        ItemState itemState = getItem(position);
        // Rows are recycled, so the id, title, dividers and margins are set again on every bind.
        holder.itemView.setId(itemState.viewId);

        if (itemState.required) {
            // Appends a red marker: "Time" becomes "Time *" with length 6, and the span covers
            // indices 4 to 6, which colours the space and the asterisk.
            SpannableString spannable = new SpannableString(itemState.title + " *");
            spannable.setSpan(redSpan, spannable.length() - 2, spannable.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.title.setText(spannable);
        } else {
            holder.title.setText(itemState.title);
        }
        if (holder.subTitle != null)
            holder.subTitle.setText(itemState.subtitle);

        // Selected rows show the top divider. Expanded rows run the bottom divider edge to edge
        // and add 10 dp below the row; other rows inset the divider by 10 dp and add no gap.
        holder.topDivider.setVisibility(itemState.isSelected() ? View.VISIBLE : View.GONE);
        ((ViewGroup.MarginLayoutParams) holder.bottomDivider.getLayoutParams())
                .leftMargin = itemState.isExpanded() ? 0 : padding;
        ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams())
                .bottomMargin = itemState.isExpanded() ? padding : 0;

        // Once the draft has a cover address, the upload row loads it cropped into the cover view
        // and hides the subtitle. This branch needs the upload layout to provide both views.
        if (holder.viewType == R.layout.fill_party_info_upload_item_layout &&
                PartyDraftManager.getInstance().getPartyCover() != null) {
            Picasso.with(context)
                    .load(PartyDraftManager.getInstance().getPartyCover()).fit()
                    .placeholder(AppUtils.createPlaceholderDrawable()).centerCrop().into(holder.cover);
            holder.cover.setVisibility(View.VISIBLE);
            holder.subTitle.setVisibility(View.GONE);
        }

        // Each bind registers the adapter again as the pin switch's listener.
        if (holder.viewType == R.layout.fill_party_info_pin_item_layout) {
            ((SwitchButton) holder.getView(R.id.pin_switch_btn)).setOnCheckedChangeListener(this);
        }
        holder.itemView.setOnClickListener(onItemClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).layoutRes;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Passes the switch itself, so the listener sees the pin_switch_btn id rather than the
        // row's id.
        onItemClickListener.onClick(buttonView);
    }
}
