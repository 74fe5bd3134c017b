/*
 * Lists the session user's rescuers and lets the user add one through an options-menu dialog.
 * onCreate fills a RescuerAdapter with a copy of the session profile's rescuer list and registers
 * with EventBus, so each UserProfileHolder event posted later replaces the whole list on the main
 * thread. Each row is a RescuerViewHolder showing a rescuer's name and number. The presenter is
 * injected through setComponent, and the add dialog's input is handed to
 * RescuerDialogShowListener.
 */
package com.prirarix.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.data.UserSession;
import com.prirarix.data.holder.UserProfileHolder;
import com.prirarix.data.model.Rescuer;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.prirarix.ui.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserBindRescuerActivity extends BaseToolbarActivity {

    @Inject
    UserInfoEditPresenter<UserBindRescuerActivity> presenter;

    RescuerAdapter adapter;

    @Bind(R.id.user_center_recycler_view) RecyclerView mRecyclerView;

    @Override
    protected int getLayoutResId() {
        // This layout must contain user_center_recycler_view, which the view binder requires.
        return R.layout.activity_user_info_edit_layout;
    }

    @Override
    protected void setComponent(ActivityComponent component) {
        // Injection fills the @Inject presenter field.
        component.inject(this);
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; without it, profile updates would never reach
        // onEvent.
        EventBus.getDefault().register(this);
        // The session profile and its user must be non-null here; a null Rescuers list is accepted
        // and shows as an empty list.
        adapter = new RescuerAdapter(this, UserSession.getInstance().getProfile().user.Rescuers);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerDecoration(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.user_rescuer_menu, menu);
        // Returning true makes the menu, with its add_rescuer item, appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true so the add_rescuer branch reports the item as consumed; every other item
        // goes to the base class.
        boolean handled = true;
        if (item.getItemId() == R.id.add_rescuer) {
            View view = getLayoutInflater().inflate(R.layout.bind_rescuer_phone_dialog_layout, null);
            EditText nickNameEditText = (EditText) view.findViewById(R.id.bind_phone_nick_name_edit_text);
            final EditText phoneEditText =
                    (EditText) view.findViewById(R.id.bind_phone_edit_text);
            // Both buttons get a null listener here; the dialog and both edit texts go to
            // RescuerDialogShowListener, which runs when the dialog is shown.
            final AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.add_rescuer).setView(view).setPositiveButton(R.string.confirm,
                    null).setNegativeButton(R.string.cancel, null).create();
            dialog.setOnShowListener(new RescuerDialogShowListener(this, dialog, nickNameEditText, phoneEditText));
            dialog.show();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from holding and calling this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserProfileHolder holder) {
        // ThreadMode.MAIN delivers on the main thread, where adapter changes must happen; the list
        // is replaced, not merged.
        adapter.setRescuers(holder.profile.user.Rescuers);
    }

    /**
     * Keeps its own ArrayList, so the list passed in is copied and never changed by the adapter.
     */
    private static class RescuerAdapter extends RecyclerView.Adapter {

        private LayoutInflater inflater;
        private List<Rescuer> rescuers;

        public RescuerAdapter(Context context, List<Rescuer> rescuers) {
            this.rescuers = new ArrayList<>();
            this.inflater = LayoutInflater.from(context);
            if (rescuers != null) {
                this.rescuers.addAll(rescuers);
            }
        }

        public void addRescuer(Rescuer rescuer) {
            rescuers.add(rescuer);
            // The new rescuer goes at the end: with two rows, adding one makes the size 3 and
            // notifies an insertion at index 2.
            notifyItemInserted(getItemCount() - 1);
        }

        public void setRescuers(List<Rescuer> rescuers) {
            // Clearing and refilling keeps the same list object that getRescuers hands out; a null
            // argument leaves the list empty.
            this.rescuers.clear();
            if (rescuers != null) {
                this.rescuers.addAll(rescuers);
            }
            notifyDataSetChanged();
        }

        public List<Rescuer> getRescuers() {
            // Returns the live list, not a copy, so callers that change it must notify the adapter
            // themselves.
            return rescuers;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createRescuerViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every row is created as a RescuerViewHolder, so this cast holds at every position.
            bindViewHolder((RescuerViewHolder) holder, position);
        }

        public RescuerViewHolder createRescuerViewHolder(ViewGroup parent, int viewType) {
            return new RescuerViewHolder(inflater.inflate(R.layout.user_rescuer_item_layout, parent, false));
        }

        public void bindViewHolder(RescuerViewHolder holder, int position) {
            // The RecyclerView only passes positions below getItemCount, so get stays in range.
            Rescuer info = rescuers.get(position);
            holder.nameText.setText(info.RescuerName);
            holder.phoneText.setText(info.RescuerNumber);
        }

        @Override
        public int getItemCount() {
            return rescuers == null ? 0 : rescuers.size();
        }
    }

    /**
     * ButterKnife.bind in the constructor fills the name and phone TextViews through the matching
     * view binder.
     */
    static class RescuerViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rescuer_name)
        TextView nameText;
        @Bind(R.id.rescuer_phone)
        TextView phoneText;

        public RescuerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
