package com.prirarix.ui.life;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.data.model.LifeCircleComment;
import com.prirarix.di.ForApplication;
import com.prirarix.geo.AppUtils;
import com.prirarix.ui.base.BaseRecyclerAdapter;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * Comment rows of one post: avatar, name, time and text.
 */
public class LifeCommentAdapter
    extends BaseRecyclerAdapter<LifeCircleComment, LifeCommentAdapter.ViewHolder> {

  @Inject
  public LifeCommentAdapter(@ForApplication Context context) {
    super(context);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(inflater.inflate(R.layout.life_comment_item_layout, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    LifeCircleComment item = items.get(position);
    // Picasso refuses an empty path, so an empty avatar url shows the placeholder.
    Picasso.with(context).load(TextUtils.isEmpty(item.UserAvatar) ? null : item.UserAvatar)
        .placeholder(R.drawable.ic_avatar_def).into(holder.avatar);
    holder.name.setText(item.UserText);
    holder.time.setText(AppUtils.formatTimeAgo(item.CreateDate));
    holder.content.setText(item.Text);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.life_user_avatar) ImageView avatar;
    @Bind(R.id.life_user_name) TextView name;
    @Bind(R.id.life_time) TextView time;
    @Bind(R.id.life_content) TextView content;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
