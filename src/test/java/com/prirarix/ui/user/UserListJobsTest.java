/*
 * Runs the user-list screens under Robolectric: fans and followed users, giving meal tickets, a
 * user's created parties with paging, approving a join request from the messages screen, topping
 * up through the pay screen, and the settings screen's phone binding and logout. Each test signs
 * up its own accounts. The account signed up last is the one the screens act as, and tests that
 * need another account's view switch the UserSession token. Outcomes are checked on the views and
 * by reading the server back through dataManager, with ticket counts that start at 5 for a new
 * account.
 */
package com.prirarix.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prirarix.AppTestBase;
import com.prirarix.R;
import com.prirarix.data.UserSession;
import com.prirarix.data.model.AuthType;
import com.prirarix.data.model.MsgInfo;
import com.prirarix.data.model.PartyInfo;
import com.prirarix.data.model.UserToken;
import com.prirarix.ui.login.LoginActivity;
import com.prirarix.ui.login.RegisterActivity;
import com.prirarix.ui.party.PartyDetailActivity;
import com.prirarix.ui.party.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Jobs 23-25: follows and fans, meal tickets, my parties, messages, top up, settings. */
public class UserListJobsTest extends AppTestBase {

    /**
     * Reads the first view with this id in the whole activity, so for list rows it returns the
     * first row's text.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * Reads the ticket count stored for userId, asking with token; used to check both sides of a
     * gift.
     */
    private int ticketsOnServer(UserToken token, int userId) {
        return dataManager().loadUserInfo(token, userId).toBlocking().single().user.TicketCount;
    }

    /**
     * Creates a party owned by token's account with only a type and begin time set, and returns
     * the server's party id.
     */
    private int createParty(UserToken token) {
        PartyInfo draft = new PartyInfo();
        draft.PartyType = 3; // chef in civil: joining spends no ticket
        draft.BeginTime = "2099-12-20 19:00:00";
        return dataManager().createParty(token, draft).toBlocking().single().partyId;
    }

    @Test
    public void job23FollowsFansAndGivingATicketLowersTheCount() {
        UserToken friend = signUp("13700000001", "secret");
        UserToken me = signUp("13700000002", "secret");
        // Follows go in both directions, so the friend appears both among the fans and among the
        // followed users.
        dataManager().followUser(friend, me.UserId).toBlocking().single();
        dataManager().followUser(me, friend.UserId).toBlocking().single();
        dataManager().loadUserProfile(me).toBlocking().single();

        // fetch_type 0 opens the fans list and 1 the followed list, as the title check shows; both
        // must list the friend and open the friend's detail.
        for (int fetchType = 0; fetchType <= 1; fetchType++) {
            UserListActivity list = Robolectric.buildActivity(UserListActivity.class,
                    new Intent().putExtra("fetch_type", fetchType)).setup().get();
            settle();
            assertEquals(fetchType == 1 ? "关注" : "粉丝", list.getSupportActionBar().getTitle());
            assertEquals("13700000001", text(list, R.id.user_name));
            list.mRecyclerView.getChildAt(0).performClick();
            Intent detail = shadowOf(list).getNextStartedActivity();
            assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(friend.UserId, detail.getIntExtra("user_id", 0));
        }

        UserTicketActivity tickets = Robolectric.buildActivity(UserTicketActivity.class).setup().get();
        settle();
        // A new account starts with 5 tickets.
        assertEquals("5", text(tickets, R.id.ticket_count));
        RecyclerView rows = (RecyclerView) tickets.findViewById(R.id.super_recycler_view);
        // The only followed user is the friend, so the first row is the friend. Confirming gives
        // one ticket: 5 becomes 4 for me and 5 becomes 6 for the friend.
        rows.getChildAt(0).performClick();
        confirmDialog();
        assertEquals("4", text(tickets, R.id.ticket_count));
        assertEquals(4, ticketsOnServer(me, me.UserId));
        assertEquals(6, ticketsOnServer(me, friend.UserId));

        shadowOf(tickets).clickMenuItem(R.id.top_up);
        assertEquals(UserTopUpActivity.class.getName(), shadowOf(tickets).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job23NoTicketLeftShowsTheNoTicketDialog() {
        UserToken friend = signUp("13700000003", "secret");
        UserToken me = signUp("13700000004", "secret");
        dataManager().followUser(me, friend.UserId).toBlocking().single();
        // Giving all 5 tickets away through the data layer leaves this account at 0 before the
        // screen opens.
        dataManager().giveTicket(me, String.valueOf(friend.UserId), 5).toBlocking().single();
        dataManager().loadUserProfile(me).toBlocking().single();

        UserTicketActivity tickets = Robolectric.buildActivity(UserTicketActivity.class).setup().get();
        settle();
        ((RecyclerView) tickets.findViewById(R.id.super_recycler_view)).getChildAt(0).performClick();
        // With no tickets left, confirming opens a second dialog instead of sending anything. The
        // server count stays at 0, not below.
        confirmDialog();
        AlertDialog noTicket = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(noTicket.isShowing());
        assertEquals("您没有饭票可以赠送", ((TextView) noTicket.findViewById(android.R.id.message)).getText().toString());
        assertEquals(0, ticketsOnServer(me, me.UserId));
    }

    @Test
    public void job23MyPartiesRefreshAndLoadMore() {
        UserToken me = signUp("13700000005", "secret");
        // 22 parties, two more than the first page of 20, so exactly one load-more is needed to
        // see them all.
        for (int i = 0; i < 22; i++) createParty(me);

        UserPartyListActivity parties = Robolectric.buildActivity(UserPartyListActivity.class,
                new Intent().putExtra("party_type", 1)).setup().get();
        settle();
        assertEquals("发起的饭局", parties.getSupportActionBar().getTitle());
        assertEquals(20, parties.adapter.getItemCount());
        // Scrolling to the end of the first page starts loading the next one. Idling the main
        // looper for 5 seconds lets the smooth scroll run far enough to trigger it.
        parties.mRecyclerView.smoothScrollToPosition(20);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        settle();
        assertEquals(22, parties.adapter.getItemCount());

        // A refresh reloads only the first page, so the count drops from 22 back to 20.
        new PartyListRefreshListener(parties).onRefresh();
        settle();
        assertEquals(20, parties.adapter.getItemCount());
        // Scrolled to the top so that child 0 is the first party before it is clicked.
        parties.mRecyclerView.scrollToPosition(0);
        settle();
        parties.mRecyclerView.getChildAt(0).performClick();
        assertEquals(PartyDetailActivity.class.getName(), shadowOf(parties).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job24JoinRequestIsApproved() {
        UserToken me = signUp("13700000006", "secret");
        // The party belongs to me. The guest, signed up after, joins it, and then the session
        // switches back so the messages screen shows my messages.
        int partyId = createParty(me);
        UserToken guest = signUp("13700000007", "secret");
        dataManager().joinParty(guest, partyId).toBlocking().lastOrDefault(null);
        UserSession.getInstance().setToken(me);

        UserMsgActivity msgs = Robolectric.buildActivity(UserMsgActivity.class).setup().get();
        settle();
        assertEquals("13700000007", text(msgs, R.id.user_name));
        TextView accept = (TextView) msgs.findViewById(R.id.msg_btn);
        assertTrue(accept.isEnabled());
        // Accepting marks the message handled on the server and moves the party to
        // waiting-to-begin; the button is then disabled.
        accept.performClick();
        settle();

        assertFalse(accept.isEnabled());
        MsgInfo onServer = dataManager().loadMessages(me).toBlocking().single().get(0);
        assertTrue(onServer.Handled);
        assertEquals(PartyInfo.STATE_WAITING_BEGIN, dataManager().getPartyInfo(guest, partyId).toBlocking().single().PartyStatusDetail);
    }

    @Test
    public void job25TopUpGoesToBillingWhichAnswersUnpaid() {
        UserToken me = signUp("13700000008", "secret");
        dataManager().loadUserProfile(me).toBlocking().single();
        UserTopUpActivity topUp = Robolectric.buildActivity(UserTopUpActivity.class).setup().get();
        settle();
        // The screen opens with ￥10 selected. The row at index 2 selects ￥50, and the pay intent
        // carries that amount as pay_fee.
        assertEquals("￥10", topUp.mTopUpFeeText.getText().toString());
        RecyclerView amounts = (RecyclerView) topUp.findViewById(R.id.top_up_list);
        amounts.getChildAt(2).performClick();
        assertEquals("￥50", topUp.mTopUpFeeText.getText().toString());

        topUp.findViewById(R.id.top_up_join).performClick();
        // The pay screen is started for a result, so its answer can come back to the top-up
        // screen.
        ShadowActivity.IntentForResult payIntent = shadowOf(topUp).getNextStartedActivityForResult();
        assertEquals(50.0, payIntent.intent.getDoubleExtra("pay_fee", 0), 0);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent.intent).setup().get();
        // PayTask is not marked paid here, so the payment fails with RESULT_CANCELED.
        pay.findViewById(R.id.pay_btn).performClick();
        settle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());

        // A cancelled result shows no dialog and adds no tickets, so the count stays at the
        // starting 5.
        shadowOf(topUp).receiveResult(payIntent.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        settle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(5, ticketsOnServer(me, me.UserId));
    }

    @Test
    public void job25SettingsRowsAndLogOut() {
        UserToken me = signUp("13700000009", "secret");
        dataManager().loadUserProfile(me).toBlocking().single();
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        settle();
        // The bound-phone row's subtitle shows the phone number used to sign up.
        assertEquals("13700000009", ((TextView) settings.findViewById(R.id.item_setting_bind_phone)
                .findViewById(R.id.item_sub_title)).getText().toString());
        settings.findViewById(R.id.item_setting_bind_phone).performClick();
        // Binding starts RegisterActivity for a result, with request code 16 and the BIND_PHONE
        // auth type.
        ShadowActivity.IntentForResult bind = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), bind.intent.getComponent().getClassName());
        assertEquals(16, bind.requestCode);
        assertEquals(AuthType.BIND_PHONE, bind.intent.getSerializableExtra("auth_type"));

        // Logging out clears the session and starts LoginActivity with FLAG_ACTIVITY_CLEAR_TASK,
        // which removes the earlier screens from the task.
        settings.findViewById(R.id.logout_btn).performClick();
        assertFalse(UserSession.getInstance().isLoggedIn());
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
