package com.prirarix.ui.life;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.di.ForActivity;
import com.prirarix.ui.base.BaseRecyclerAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

/**
 * Uploaded photo urls of a new post, followed by one "add" cell until MAX_PHOTOS are in; only the
 * add cell reports taps to the click listener.
 */
public class LifeCirclePhotoAdapter
    extends BaseRecyclerAdapter<String, LifeCirclePhotoAdapter.ViewHolder> {
  static final int MAX_PHOTOS = 9;

  @Inject
  public LifeCirclePhotoAdapter(@ForActivity Context context) {
    super(context);
  }

  public List<String> getPhotos() {
    return items;
  }

  @Override
  public int getItemCount() {
    return items.size() < MAX_PHOTOS ? items.size() + 1 : items.size();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(inflater.inflate(R.layout.life_photo_item_layout, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    if (position == items.size()) {
      Picasso.with(context).cancelRequest(holder.photo);
      holder.photo.setImageResource(R.drawable.life_ic_add_photo);
      holder.itemView.setOnClickListener(onItemClickListener);
    } else {
      Picasso.with(context).load(items.get(position)).placeholder(R.drawable.life_photo_placeholder)
          .into(holder.photo);
      holder.itemView.setOnClickListener(null);
    }
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.life_photo) ImageView photo;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
