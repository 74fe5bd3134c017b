/*
 * A UserListActivity with the fetch type forced to 1, a header showing the user's ticket count,
 * and GiveTicketClickListener on its items. The count follows UserProfileHolder events from
 * EventBus by re-reading UserSession. giveTicket sends gifts through DataManager, with
 * TicketRefreshAction run on subscribe and GiveTicketSubscriber taking the result. The toolbar
 * menu opens the top-up screen.
 */
package com.prirarix.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.prirarix.R;
import com.prirarix.data.DataManager;
import com.prirarix.data.UserSession;
import com.prirarix.data.holder.UserProfileHolder;
import com.prirarix.data.model.UserProfile;
import com.prirarix.di.component.ActivityComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class UserTicketActivity extends UserListActivity {

    @Inject DataManager dataService;

    /**
     * The profile is read once, when the activity object is created, and may be null; onEvent
     * later replaces it with the session's latest value.
     */
    UserProfile profile = UserSession.getInstance().getProfile();

    @Bind(R.id.ticket_image) ImageView mTicketImage;
    @Bind(R.id.ticket_title) TextView mTicketTitle;
    @Bind(R.id.ticket_count) TextView mTicketCount;

    @Override protected int getLayoutResId() { return R.layout.activity_ticket_layout; }
    @Override protected void setComponent(ActivityComponent component) { component.inject(this); }

    @Override protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {

        // The extra has to be set before super.onCreate, because the base list reads the fetch type
        // from the intent while it sets itself up.
        Intent intent = getIntent();
        intent.putExtra(EXTRA_FETCH_TYPE, 1);
        setIntent(intent);

        super.onCreate(savedInstanceState);

        // Registration follows super.onCreate, and onDestroy unregisters after super.onDestroy, so
        // events arrive only between the two.
        EventBus.getDefault().register(this);

        mTicketImage.setImageResource(R.drawable.ic_ticket);
        mTicketTitle.setText(R.string.meal_ticket_title);
        // Both profile and its user are checked, so with no profile the count text keeps its
        // layout value.
        if (profile != null && profile.user != null)
            mTicketCount.setText(String.valueOf(profile.user.TicketCount));
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode is needed because the handler writes to a TextView. The count is read from
     * the session rather than from the event, which works because RescuersUpdater and
     * UserFieldUpdater store the profile in UserSession before posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserProfileHolder holder) {
        profile = UserSession.getInstance().getProfile();
        if (profile != null && profile.user != null)
            mTicketCount.setText(String.valueOf(profile.user.TicketCount));
    }

    @Override protected View.OnClickListener getItemClickListener() {
        return new GiveTicketClickListener(this);
    }

    /**
     * The confirm button has no listener, so pressing it only dismisses the dialog.
     */
    final void showNoTicketDialog() {
        new AlertDialog.Builder(this).setMessage(R.string.no_ticket)
                .setPositiveButton(R.string.confirm, null)
                .show();
    }

    /**
     * The user id is sent as a string; the progress shows on subscribe and the give-ticket
     * subscriber takes the result.
     */
    void giveTicket(int targetUserId, int ticketCount) {
        dataService.giveTicket(UserSession.getInstance().getToken(), String.valueOf(targetUserId), ticketCount)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new TicketRefreshAction(this))
                .subscribe(new GiveTicketSubscriber(this));
    }

    /**
     * Shows a count directly, without changing the stored profile.
     */
    public void setTicketCount(int count) {
        mTicketCount.setText(String.valueOf(count));
    }

    @Override protected int getItemLayoutId() { return R.layout.ticket_user_list_item_layout; }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.user_ticket_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean processed;

        // Only top_up is handled here; every other item goes to the base class.
        if (item.getItemId() == R.id.top_up) {
            startActivity(new Intent(this, UserTopUpActivity.class));
            processed = true;
        } else {
            processed = super.onOptionsItemSelected(item);
        }

        return processed;
    }
}
