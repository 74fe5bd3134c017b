/*
 * Connects one message row's views to a UserMsgAdapter.ViewHolder. bind looks up the avatar, name,
 * time, content and button views by id inside source and stores each one in the matching holder
 * field. unbind sets those same five fields back to null. The quoted field names are only the text
 * ButterKnife reports when a required view is missing or has the wrong type.
 */
package com.prirarix.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prirarix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserMsgAdapter$ViewHolder$$ViewBinder<T extends UserMsgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar'");
    target.userAvatar = finder.castView(view, R.id.user_avatar, "field 'userAvatar'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.msg_time, "field 'msgTime'");
    target.msgTime = finder.castView(view, R.id.msg_time, "field 'msgTime'");
    view = finder.findRequiredView(source, R.id.msg_content, "field 'msgContent'");
    target.msgContent = finder.castView(view, R.id.msg_content, "field 'msgContent'");
    view = finder.findRequiredView(source, R.id.msg_btn, "field 'msgBtn'");
    target.msgBtn = finder.castView(view, R.id.msg_btn, "field 'msgBtn'");
  }

  @Override public void unbind(T target) {
    target.userAvatar = null;
    target.userName = null;
    target.msgTime = null;
    target.msgContent = null;
    target.msgBtn = null;
  }
}
