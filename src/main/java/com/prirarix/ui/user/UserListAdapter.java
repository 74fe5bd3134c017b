/*
 * Builds user rows whose item layout the owning screen chooses through setLayoutId. Each bound row
 * shows the user's avatar, name and formatted fan count. Each row also carries its User as the
 * view tag and shares the inherited click listener, so a click handler can read the picked user
 * from the tag.
 */
package com.prirarix.ui.user;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.data.model.User;
import com.prirarix.di.ForApplication;
import com.prirarix.ui.base.BaseRecyclerAdapter;
import com.prirarix.ui.widget.SparseViewHolder;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class UserListAdapter extends BaseRecyclerAdapter {
	private int layoutId;

	@Inject
	public UserListAdapter(@ForApplication Context context) {
		super(context);
	}

	/**
	 * This must be set before the first holder is created, since every holder inflates this
	 * layout.
	 */
	public void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}

	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindViewHolder((UserListAdapter.ViewHolder) holder, position);
	}

	public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(inflater.inflate(layoutId, parent, false), viewType);
	}

	public void bindViewHolder(ViewHolder holder, int position) {
		// The holder fields are optional, but avatar, name and count are used unconditionally
		// here, so any layout used with this adapter needs those three ids.
		User item = (User) items.get(position);
		Picasso.with(context).load(item.UserAvatar).fit().placeholder(R.drawable.ic_avatar_def).into(holder.avatar);
		holder.name.setText(item.UserName);
		holder.count.setText(String.format(holder.fans, item.UserFansCount));
		// The tag is replaced on every bind, so a recycled view always points at the user it
		// currently shows.
		holder.itemView.setTag(item);
		holder.itemView.setOnClickListener(onItemClickListener);
	}

	public static class ViewHolder extends SparseViewHolder {
		@Nullable @Bind(R.id.user_avatar) ImageView avatar;
		@Nullable @Bind(R.id.user_name) TextView name;
		@Nullable @Bind(R.id.user_count) TextView count;

		@Nullable @Bind(R.id.item_arrow) public ImageView arrow;

		@Nullable @BindString(R.string.fans_count) String fans;

		public ViewHolder(View view, int type) {
			super(view, type);
			ButterKnife.bind(this, view);
		}
	}
}
