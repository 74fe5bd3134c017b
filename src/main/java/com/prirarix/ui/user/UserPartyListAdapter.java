/*
 * Adapts a list of PartyInfo to rows showing a cover image, name, formatted start time and a
 * coloured status. It relies on BaseRecyclerAdapter for items, inflater, context and
 * onItemClickListener. Each bound row carries its PartyInfo as the itemView tag, so that listener,
 * such as UserPartyListActivity.onClick, can find which party was tapped.
 */
package com.prirarix.ui.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.data.model.PartyInfo;
import com.prirarix.di.ForApplication;
import com.prirarix.geo.AppUtils;
import com.prirarix.ui.base.BaseRecyclerAdapter;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class UserPartyListAdapter extends BaseRecyclerAdapter<PartyInfo, UserPartyListAdapter.ViewHolder> {

    @Inject
    public UserPartyListAdapter(@ForApplication Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.user_party_list_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PartyInfo partyInfo = items.get(position);
        // Picasso shows a placeholder until the cover arrives. fit sizes the request to the view's
        // own dimensions, and centerCrop fills the view, cropping any overflow.
        Picasso.with(context).load(partyInfo.PartyCover).placeholder(AppUtils.createPlaceholderDrawable()).fit().centerCrop().into(holder.partyCover);
        holder.partyTitle.setText(partyInfo.getPartyName());
        // partyStartTime is a format pattern read from resources, with BeginTime inserted in place
        // of its specifier.
        holder.partyTime.setText(String.format(holder.partyStartTime, partyInfo.BeginTime));
        holder.partyStatus.setText(partyInfo.getPartyStatus());
        holder.partyStatus.setTextColor(partyInfo.getPartyStatusColor(context));
        holder.itemView.setTag(partyInfo);
        holder.itemView.setOnClickListener(onItemClickListener);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.party_cover)
        ImageView partyCover;
        @BindString(R.string.party_start_time)
        String partyStartTime;
        @Bind(R.id.party_title)
        TextView partyTitle;
        @Bind(R.id.party_time)
        TextView partyTime;
        @Bind(R.id.party_status)
        TextView partyStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
