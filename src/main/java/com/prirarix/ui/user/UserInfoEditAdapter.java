/*
 * Renders a list of ProfileItem rows into one shared item layout, switching the avatar, subtitle,
 * dividers and margins on or off for each row. The owning screen supplies the rows through
 * setItems and one click listener for all rows. Each row's view takes the item's id, so that
 * listener can tell rows apart by view id. Item ids come from the same ids, so they stay stable
 * when the rows are rebuilt.
 */
package com.prirarix.ui.user;

import android.content.Context;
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

public class UserInfoEditAdapter extends RecyclerView.Adapter {
  private final Context context;
  private final LayoutInflater inflater;
  private List<ProfileItem> items;
  private View.OnClickListener clickListener;

  @Inject public UserInfoEditAdapter(@ForApplication Context context) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
  }

  public void setOnItemClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  /**
   * Replaces the list reference only, so callers must notify changes themselves. The list must be
   * set before the RecyclerView asks for the count, because getItemCount dereferences it.
   */
  public void setItems(List<ProfileItem> items) {
    this.items = items;
  }

  public ProfileItem getItem(int position) {
    return items.get(position);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemViewHolder(parent, viewType);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindViewHolder((ViewHolder) holder, position);
  }

  public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(inflater.inflate(R.layout.user_info_edit_item_layout, parent, false));
  }

  public void bindViewHolder(ViewHolder holder, int position) {
    ProfileItem item = getItem(position);
    // Holders are recycled, so every property below is reset on each bind rather than only when
    // its flag is true.
    holder.itemView.setId(item.id);
    holder.avatar.setVisibility(item.showAvatar ? View.VISIBLE : View.GONE);
    holder.title.setText(TextUtils.isEmpty(item.title) ? "" : item.title);
    // The avatar and the subtitle are mutually exclusive, so a row shows one or the other.
    holder.subTitle.setVisibility(item.showAvatar ? View.GONE : View.VISIBLE);
    holder.subTitle.setText(item.subTitle);
    holder.topDivider.setVisibility(item.showTopDivider ? View.VISIBLE : View.GONE);
    holder.bottomDivider.setVisibility(item.showBottomDivider ? View.VISIBLE : View.GONE);
    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) holder.bottomDivider.getLayoutParams();
    // An indented bottom divider starts 20dp in, and any other divider spans the full width.
    mlp.leftMargin = item.indentBottomDivider ? ToastUtil.dpToPx(20) : 0;
    mlp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
    mlp.bottomMargin = item.hasBottomMargin ? ToastUtil.dpToPx(10) : 0;
    // The avatar image is requested for every row, whether it is shown or hidden.
    Picasso.with(context).load(item.avatarUrl).fit().placeholder(R.drawable.ic_avatar_def).into(holder.avatar);
    // Once set, the listener stays on the recycled view.
    if (clickListener != null) {
      holder.itemView.setOnClickListener(clickListener);
    }
  }

  @Override public int getItemCount() {
    return items.size();
  }

  /**
   * Returns the row's resource id, which differs for each of the rows built by the screen and
   * backs the stable ids.
   */
  @Override public long getItemId(int position) {
    return getItem(position).id;
  }

  /**
   * Holds one row's content and layout flags. The screen fills these plain fields, and they are
   * read only while binding.
   */
  static class ProfileItem {
    int id;
    String avatarUrl;
    String title;
    String subTitle;
    boolean showAvatar;
    boolean indentBottomDivider;
    boolean showTopDivider;
    boolean showBottomDivider;
    boolean hasBottomMargin;
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.item_avatar) ImageView avatar;
    @Bind(R.id.item_title) TextView title;
    @Bind(R.id.item_sub_title) TextView subTitle;
    @Bind(R.id.item_top_divider) View topDivider;
    @Bind(R.id.item_bottom_divider) View bottomDivider;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
