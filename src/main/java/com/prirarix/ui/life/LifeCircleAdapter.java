/*
 * Binds feed posts to recycled rows. Each bind fills the avatar, name, relative time and text,
 * rebuilds the photo strip and the preview comment block, sets the counters and their selected
 * state, and shows delete only for posts whose UserId matches the session. The views then receive
 * the post as a tag and the shared listener, so a single handler can read the post back with
 * getTag(). Picasso loads every image with a placeholder.
 */
package com.prirarix.ui.life;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.data.UserSession;
import com.prirarix.data.model.LifeCircle;
import com.prirarix.data.model.LifeCircleComment;
import com.prirarix.di.ForApplication;
import com.prirarix.geo.AppUtils;
import com.prirarix.geo.ToastUtil;
import com.prirarix.ui.base.BaseRecyclerAdapter;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * Feed rows; like, dislike, delete and the row itself carry their post as tag and report taps to
 * the one click listener, which tells them apart by view id.
 */
public class LifeCircleAdapter extends BaseRecyclerAdapter<LifeCircle, LifeCircleAdapter.ViewHolder> {

  @Inject
  public LifeCircleAdapter(@ForApplication Context context) {
    super(context);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(inflater.inflate(R.layout.life_circle_item_layout, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    LifeCircle item = items.get(position);
    loadImage(item.UserAvatar, R.drawable.ic_avatar_def, holder.avatar);
    holder.name.setText(item.UserText);
    holder.time.setText(AppUtils.formatTimeAgo(item.CreateDate));
    holder.content.setText(item.Text);
    // Empty or null text hides the view, so the row reserves no space for it.
    holder.content.setVisibility(TextUtils.isEmpty(item.Text) ? View.GONE : View.VISIBLE);

    // Images holds the photo urls joined by '#'.
    holder.photos.removeAllViews();
    // The removeAllViews call above matters because holders are recycled: without it, thumbnails
    // from the previously bound post would stay.
    if (!TextUtils.isEmpty(item.Images)) {
      int size = ToastUtil.dpToPx(80);
      // split drops trailing empty strings, and the check below skips the empty ones in between,
      // so "a##b#" yields a and b.
      for (String url : item.Images.split("#")) {
        if (url.isEmpty()) continue;
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each thumbnail is an 80 dp square with a 4 dp gap to its right.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = ToastUtil.dpToPx(4);
        holder.photos.addView(image, params);
        loadImage(url, R.drawable.life_photo_placeholder, image);
      }
    }
    // Decided from the children actually added, so a value made only of separators also hides the
    // strip.
    holder.photos.setVisibility(holder.photos.getChildCount() == 0 ? View.GONE : View.VISIBLE);

    StringBuilder preview = new StringBuilder();
    if (item.PreviewComments != null) {
      for (LifeCircleComment comment : item.PreviewComments) {
        // Comments are joined one per line in the form "name: text".
        if (preview.length() > 0) preview.append('\n');
        preview.append(comment.UserText).append(": ").append(comment.Text);
      }
    }
    holder.previewComments.setText(preview);
    holder.previewComments.setVisibility(preview.length() == 0 ? View.GONE : View.VISIBLE);

    holder.like.setText(String.valueOf(item.LikeCount));
    // setSelected mirrors the Liked and Disliked flags, so the layout's state styling can show
    // them.
    holder.like.setSelected(item.Liked);
    holder.dislike.setText(String.valueOf(item.DislikeCount));
    holder.dislike.setSelected(item.Disliked);
    holder.comment.setText(String.valueOf(item.CommentCount));
    // Only the signed-in user's own posts can be deleted.
    holder.delete.setVisibility(
        item.UserId == UserSession.getInstance().getUserId() ? View.VISIBLE : View.GONE);

    // Tags and listeners are set again on every bind because a recycled holder still carries the
    // previous post; the comment counter is tagged and wired as well.
    for (View view : new View[] {holder.itemView, holder.like, holder.dislike, holder.comment, holder.delete}) {
      view.setTag(item);
      view.setOnClickListener(onItemClickListener);
    }
  }

  /** An empty url shows the placeholder; Picasso refuses an empty path. */
  private void loadImage(String url, int placeholderRes, ImageView target) {
    Picasso.with(context).load(TextUtils.isEmpty(url) ? null : url).placeholder(placeholderRes)
        .into(target);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.life_user_avatar) ImageView avatar;
    @Bind(R.id.life_user_name) TextView name;
    @Bind(R.id.life_time) TextView time;
    @Bind(R.id.life_content) TextView content;
    @Bind(R.id.life_photos) LinearLayout photos;
    @Bind(R.id.life_preview_comments) TextView previewComments;
    @Bind(R.id.life_like) TextView like;
    @Bind(R.id.life_dislike) TextView dislike;
    @Bind(R.id.life_comment) TextView comment;
    @Bind(R.id.life_delete) TextView delete;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
