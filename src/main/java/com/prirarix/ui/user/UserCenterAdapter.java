/*
 * Shows a list of configurable rows: each UserCenterItem picks its row layout through its type,
 * and bindViewHolder copies its id, title, subtitle, icon, divider, arrow and spacing settings
 * onto a reused ViewHolder. The caller supplies the item list and a click listener shared by all
 * rows. setItems stores the list without calling notify, so the caller must refresh the
 * RecyclerView after changing it.
 */
package com.prirarix.ui.user;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.di.ForApplication;
import com.prirarix.geo.ToastUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

public class UserCenterAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final LayoutInflater inflater;
    private List<UserCenterItem> items;
    private View.OnClickListener itemClickListener;

    @Inject
    public UserCenterAdapter(@ForApplication Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<UserCenterItem> items) {
        // The list is stored by reference and must be set before the RecyclerView asks for a
        // count, since getItemCount reads it directly.
        this.items = items;
    }

    public UserCenterItem getItem(int position) {
        return items.get(position);
    }

    public void setItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value getItemViewType returned for the position, the item's type field.
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    // the view type is the layout resource of the item
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(viewType, parent, false));
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        UserCenterItem item = getItem(position);
        // Each row takes its item's id as its view id, so the shared click listener can tell rows
        // apart by view.getId().
        holder.itemView.setId(item.id);
        holder.title.setText(TextUtils.isEmpty(item.title) ? "" : item.title);
        // A null or empty subtitle hides the view with GONE, so it takes no space in the row.
        holder.subTitle.setVisibility(!TextUtils.isEmpty((item.subTitle)) ? View.VISIBLE : View.GONE);
        holder.subTitle.setText(item.subTitle);
        holder.subTitle.setTextColor(item.subTitleColor);
        holder.subTitle.setBackgroundDrawable(item.subTitleBackground);
        holder.topDivider.setVisibility(item.showTopDivider ? View.VISIBLE : View.GONE);
        holder.bottomDivider.setVisibility(item.showBottomDivider ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the arrow's space. The margins below are set on every
        // bind, to a value or to 0, because holders are reused; both views' layout params must be
        // MarginLayoutParams for the casts to succeed.
        holder.arrow.setVisibility(item.hideArrow ? View.INVISIBLE : View.VISIBLE);
        ((ViewGroup.MarginLayoutParams) holder.bottomDivider.getLayoutParams()).leftMargin = item.indentDivider ?
                ToastUtil.dpToPx(45) : 0;
        ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).bottomMargin = item.hasBottomSpacing ?
                ToastUtil.dpToPx(10) : 0;
        // the icon is either a drawable resource or an image url
        if (item.icon instanceof Integer) {
            // Any icon that is not an Integer goes through the String cast below, so an icon of
            // another type throws ClassCastException.
            holder.headerView.setImageResource((Integer) item.icon);
        } else {
            // fit() sizes the image to the header view's bounds, and the default avatar shows
            // until the image is loaded.
            Picasso.with(context).load((String) item.icon).fit().placeholder(R.drawable.ic_avatar_def).into(holder.headerView);
        }
        if (itemClickListener != null) {
            // With no listener set, a reused holder keeps whatever listener it had before.
            holder.itemView.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Items with the same type share one layout and one pool of recycled holders.
        return getItem(position).type;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_top_divider)View topDivider;
        @Bind(R.id.item_bottom_divider)View bottomDivider;
        @Bind(R.id.item_header)ImageView headerView;
        @Bind(R.id.item_title)TextView title;
        @Bind(R.id.item_sub_title) TextView subTitle;
        @Bind(R.id.item_arrow)View arrow;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one row's settings; T is the icon's type, an Integer or a String as bindViewHolder
     * expects.
     */
    static class UserCenterItem<T> {
        int id;
        int type;
        T icon;
        String title;
        String subTitle;
        int subTitleColor;
        Drawable subTitleBackground;
        boolean hideArrow;
        boolean showTopDivider;
        boolean showBottomDivider;
        boolean indentDivider;
        boolean hasBottomSpacing;
    }

}
