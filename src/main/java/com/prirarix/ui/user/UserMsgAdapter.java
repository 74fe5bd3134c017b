/*
 * Shows a list of MsgInfo messages as rows with the sender's avatar, sender name, relative time,
 * message text and an accept button. BaseRecyclerAdapter supplies the items list, inflater,
 * context and onItemClickListener that this class reads. onCreateViewHolder inflates the row
 * layout, and onBindViewHolder fills that row from the item at the given position.
 */
package com.prirarix.ui.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.data.model.MsgInfo;
import com.prirarix.di.ForApplication;
import com.prirarix.geo.AppUtils;
import com.prirarix.ui.base.BaseRecyclerAdapter;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

public class UserMsgAdapter extends BaseRecyclerAdapter<MsgInfo, UserMsgAdapter.ViewHolder> {

    @Inject
    public UserMsgAdapter(@ForApplication Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.user_msg_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MsgInfo msgInfo = items.get(position);
        Picasso.with(context).load(msgInfo.SenderAvatar).fit().placeholder(R.drawable.ic_avatar_def).into(holder.userAvatar);
        holder.userName.setText(msgInfo.SenderName);
        holder.msgTime.setText(AppUtils.formatTimeAgo(msgInfo.CreateDate));
        holder.msgContent.setText(msgInfo.getMessageText());
        holder.msgBtn.setText(context.getString(R.string.accept));
        // The button is clickable only for messages not yet handled. Rows are recycled, so the
        // enabled state is set on every bind, both ways.
        holder.msgBtn.setEnabled(!msgInfo.Handled);
        // The message is stored on the button as its tag, so the shared click listener can tell
        // which message was accepted.
        holder.msgBtn.setTag(msgInfo);
        holder.msgBtn.setOnClickListener(onItemClickListener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_avatar)
        CircleImageView userAvatar;
        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.msg_time)
        TextView msgTime;
        @Bind(R.id.msg_content)
        TextView msgContent;
        @Bind(R.id.msg_btn)
        TextView msgBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
