/*
 * Runs the party screens under Robolectric as a guest looking at a party another account created:
 * viewing and joining, joining a share party through the dish chooser, paying a fee, rating the
 * organizer, and the organizer complaining about the guest. A last test covers input the screens
 * refuse. partyByOtherUser sets the organizer and guest fields that approveAsOrganizer and
 * commentsTo read, so every test that uses those helpers calls it first. Each screen is built from
 * the intent the previous screen started, and results are handed back with receiveResult, so the
 * test carries control between activities. Outcomes are checked on the views and again through
 * dataManager calls that read back what the server stored.
 */
package com.prirarix.ui.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.prirarix.AppTestBase;
import com.prirarix.R;
import com.prirarix.data.UserSession;
import com.prirarix.data.model.Dishes;
import com.prirarix.data.model.PartyInfo;
import com.prirarix.data.model.User;
import com.prirarix.data.model.UserComment;
import com.prirarix.data.model.UserToken;
import com.prirarix.thrid.PayResultParser;
import com.prirarix.ui.user.UserDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** JOBS.md 16-18: a party another user created, seen, joined, paid, rated and complained about. */
@Config(qualifiers = "h1000dp") // tall enough that every row of the party detail is on screen
public class PartyJobsTest extends AppTestBase {

    /**
     * Set by partyByOtherUser, organizer first and guest second; the helpers below switch the
     * session between these two tokens.
     */
    private UserToken organizer;
    private UserToken guest;
    /**
     * Read by partyByOtherUser as the new party's begin time. job18 reassigns it, and since JUnit
     * builds a new instance for each test method, the change does not reach other tests.
     */
    private String begins = "2099-12-13 19:00:00";

    /** The organizer creates the party on the server; then the guest signs up and is signed in. */
    private int partyByOtherUser(int type, double fee) {
        organizer = signUp("13900000001", "secret");
        PartyInfo draft = new PartyInfo();
        draft.PartyType = type;
        draft.NeedFee = fee;
        // Each joiner spends this many tickets, so job16 expects the guest's count to drop from 5
        // to 4.
        draft.NeedTicket = 1;
        // Shown as the member limit in the party_members text that job16 checks.
        draft.MemberCount = 4;
        draft.BeginTime = begins;
        // District and DetailedAddress are shown joined with nothing between them, as job16's
        // address assertion expects.
        draft.District = "静安区";
        draft.DetailedAddress = "南京西路1号";
        Dishes dish = new Dishes();
        dish.DishName = "红烧肉";
        draft.Dishes = new ArrayList<>();
        draft.Dishes.add(dish);
        // single() blocks until the create call answers and fails the test unless exactly one item
        // is emitted.
        int partyId = dataManager().createParty(organizer, draft).toBlocking().single().partyId;
        // Signing the guest up after the organizer is what leaves the party owned by another
        // account when the screens open.
        guest = signUp("13900000002", "secret");
        dataManager().loadUserProfile(guest).toBlocking().single();
        return partyId;
    }

    /**
     * Builds a fresh PartyDetailActivity on each call, so reopening reads the party from the
     * server again instead of reusing earlier view state.
     */
    private Activity openDetail(int partyId) {
        Intent intent = new Intent().putExtra("key", partyId); // as PartyDetailActivity.start builds it
        Activity detail = Robolectric.buildActivity(PartyDetailActivity.class, intent).setup().get();
        // Lets the detail's load finish before the caller reads any view.
        settle();
        return detail;
    }

    /**
     * Searches only below view. Passing the RecyclerView limits the lookup to the party rows,
     * while the window's decor view reaches views outside the list. A missing id, or a view that
     * is not a TextView, throws.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first, pre-order search for the first view whose tag is a User with this UserId. It
     * returns null when none matches, so a caller that clicks the result unchecked fails with a
     * NullPointerException.
     */
    private static View avatarOf(View view, int userId) {
        if (view.getTag() instanceof User && ((User) view.getTag()).UserId == userId) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = avatarOf(((ViewGroup) view).getChildAt(i), userId);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Assumes the newest dialog is a support AlertDialog; any other kind throws
     * ClassCastException.
     */
    private static void positive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    private void approveAsOrganizer(int partyId) {
        // The approval must come from the organizer, so the session token is switched for the call
        // and then given back, leaving the screens acting as the guest afterwards.
        UserSession.getInstance().setToken(organizer);
        // lastOrDefault waits for completion and yields null if nothing is emitted, so an empty
        // answer passes where single() would throw.
        dataManager().approveMessage(organizer.UserId, partyId).toBlocking().lastOrDefault(null);
        UserSession.getInstance().setToken(guest);
    }

    private List<UserComment> commentsTo(UserToken user) {
        // Reads, as the guest, the comments stored about the given user, with 0 and 10 as the
        // paging arguments. Callers take get(0), which throws on an empty list.
        return dataManager().getUserComments(guest, user.UserId, 0, 10).toBlocking().single();
    }

    @Test
    public void job16_guestSeesPartyJoinsAndWaits() {
        // Type 2 with no fee, so the detail is expected to show that type's title and the free-fee
        // label.
        int partyId = partyByOtherUser(2, 0);
        Activity detail = openDetail(partyId);
        RecyclerView list = detail.findViewById(R.id.party_detail_recycler_view);
        assertEquals("蹭来蹭去（饭票）", text(list, R.id.party_title));
        assertEquals("2099-12-13 19:00:00", text(list, R.id.party_begin_time));
        assertEquals("静安区南京西路1号", text(list, R.id.party_address));
        assertEquals("红烧肉", text(list, R.id.dishes_name));
        // The fee and the join button's text sit outside the recycler view, so they are looked up
        // from the whole window.
        assertEquals("免费", text(detail.getWindow().getDecorView(), R.id.party_fee));
        assertEquals("报名参加", text(detail.getWindow().getDecorView(), R.id.party_join_text));

        detail.findViewById(R.id.party_join).performClick();
        settle();
        // The join is checked on the server too, by reading Joined back through a fresh
        // getPartyInfo call.
        assertTrue(dataManager().getPartyInfo(guest, partyId).toBlocking().single().Joined);
        assertEquals("已有1人报名（最多4人）", text(list, R.id.party_members));
        positive(); // "加入饭局成功"
        assertEquals("等待开始", text(detail.getWindow().getDecorView(), R.id.party_join_text));
        assertEquals(4, dataManager().loadUserInfo(guest, guest.UserId).toBlocking().single().user.TicketCount); // 5, less NeedTicket

        // reopened, the join waits for the organizer; once approved, for the party to begin
        assertEquals("等待确认", text(openDetail(partyId).getWindow().getDecorView(), R.id.party_join_text));
        // A new detail screen is opened after approval so the join text reflects the state now
        // stored on the server.
        approveAsOrganizer(partyId);
        detail = openDetail(partyId);
        list = detail.findViewById(R.id.party_detail_recycler_view);
        assertEquals("等待开始", text(detail.getWindow().getDecorView(), R.id.party_join_text));

        // the party is not over: a guest's avatar opens the profile
        avatarOf(list, guest.UserId).performClick();
        // The avatar click starts UserDetailActivity with the guest's id as user_id.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(guest.UserId, next.getIntExtra("user_id", 0));
    }

    @Test
    public void job16_shareJoinsWithTheChosenDish() {
        // Type 1 needs a credit ticket and a chosen dish before a guest can join.
        int partyId = partyByOtherUser(1, 0);
        Activity detail = openDetail(partyId);
        detail.findViewById(R.id.party_join).performClick();
        settle();
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing()); // no credit ticket yet
        // Nothing is started while the dialog shows, so the join is blocked at this point.
        assertNull(shadowOf(detail).getNextStartedActivity());

        // as the dialog says, publish a party first: it earns a credit ticket
        PartyInfo own = new PartyInfo();
        own.BeginTime = "2026-12-14 12:00:00";
        dataManager().createParty(guest, own).toBlocking().single();
        // The profile is reloaded after the guest's own party is created, so the next join click
        // sees the ticket that party earned.
        dataManager().loadUserProfile(guest).toBlocking().single();
        detail.findViewById(R.id.party_join).performClick();
        Intent choose = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChooseDishActivity.class.getName(), choose.getComponent().getClassName());
        // The dish is fetched from the server and delivered as the data extra, as if
        // ChooseDishActivity had finished with RESULT_OK.
        Dishes dish = dataManager().chooseDish(guest, partyId).toBlocking().single();
        shadowOf(detail).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("data", dish));
        settle();
        assertTrue(dataManager().getPartyInfo(guest, partyId).toBlocking().single().Joined);
    }

    @Test
    public void job17_payAlipayUnpaidFailsPaidSucceedsAndJoins() {
        // Type 3 with a fee of 30. The double prints as 30.0, giving the per-person label on the
        // detail and ￥30.0 on the pay screen.
        int partyId = partyByOtherUser(3, 30);
        Activity detail = openDetail(partyId);
        assertEquals("30.0元/位", text(detail.getWindow().getDecorView(), R.id.party_fee));
        detail.findViewById(R.id.party_join).performClick();
        Intent payIntent = shadowOf(detail).getNextStartedActivity();
        // PayActivity is built from the intent the join click started, so the fee it shows comes
        // from that intent.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        assertEquals("￥30.0", text(pay.getWindow().getDecorView(), R.id.pay_fee_text));
        CheckBox alipay = (CheckBox) pay.findViewById(R.id.pay_choice_aplipay);
        CheckBox wechat = (CheckBox) pay.findViewById(R.id.pay_choice_wepay);

        // The two choices are exclusive: picking WeChat clears Alipay, and picking Alipay checks
        // it again.
        pay.findViewById(R.id.wepay_choice).performClick();
        settle();
        assertTrue(wechat.isChecked());
        assertFalse(alipay.isChecked());
        pay.findViewById(R.id.alipay_choice).performClick();
        settle();
        assertTrue(alipay.isChecked());

        // With PayTask not marked paid, the payment fails with a toast and RESULT_CANCELED.
        pay.findViewById(R.id.pay_btn).performClick();
        settle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
        // The paid flag is reset in finally so it cannot carry into later tests, even if the click
        // throws.
        PayTask.setPaid(true);
        try {
            pay.findViewById(R.id.pay_btn).performClick();
            settle();
        } finally {
            PayTask.setPaid(false);
        }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());

        // The pay screen's result code is handed back to the detail screen, which joins the party
        // once it receives RESULT_OK.
        shadowOf(detail).receiveResult(payIntent, shadowOf(pay).getResultCode(), null);
        settle();
        assertTrue(dataManager().getPartyInfo(guest, partyId).toBlocking().single().Joined);
    }

    @Test
    public void job18_creditCommentAndOrganizerComplains() {
        // The screen lists 21 credit limits; a pick stores both its label and its credit value in
        // the PartyDraftManager singleton.
        Activity credit = Robolectric.buildActivity(PartyCreditActivity.class).setup().get();
        settle();
        RecyclerView rows = credit.findViewById(R.id.party_credit_recycler_view);
        assertEquals(21, rows.getAdapter().getItemCount());
        // The list has just opened at the top, so child index 3 is also adapter position 3, which
        // maps to 41 credits.
        rows.getChildAt(3).performClick(); // "3星"
        assertEquals(41, PartyDraftManager.getInstance().getNeedCredit());
        assertEquals("3星", PartyDraftManager.getInstance().getLimitText());
        // A pick finishes the screen, so a new one is built for the second pick.
        assertTrue(credit.isFinishing());
        credit = Robolectric.buildActivity(PartyCreditActivity.class).setup().get();
        rows = credit.findViewById(R.id.party_credit_recycler_view);
        // Position 19 is not laid out on a fresh list, so the list is scrolled there and the
        // holder is found by adapter position instead of child index.
        rows.scrollToPosition(19);
        settle();
        rows.findViewHolderForAdapterPosition(19).itemView.performClick(); // the yellow crowns go on as the others: x5, x10
        assertEquals("4黄冠 5000001", PartyDraftManager.getInstance().getLimitText() + " " + PartyDraftManager.getInstance().getNeedCredit());
        // Resets the singleton these picks wrote into, so its values do not carry into the rest of
        // this test or into other tests.
        PartyDraftManager.getInstance().clearInstance();

        // the guest joined and was approved; the party has begun: 未评价 opens the rating of the organizer
        begins = "2026-01-01 19:00:00";
        int partyId = partyByOtherUser(3, 0);
        // The guest joins through dataManager rather than the screen, and the organizer then
        // approves, so the detail opens in the rating state.
        dataManager().joinParty(guest, partyId).toBlocking().lastOrDefault(null);
        approveAsOrganizer(partyId);
        Activity detail = openDetail(partyId);
        assertEquals("未评价", text(detail.getWindow().getDecorView(), R.id.party_join_text));
        detail.findViewById(R.id.party_join).performClick();
        Intent rate = shadowOf(detail).getNextStartedActivity();
        Activity comment = Robolectric.buildActivity(CommentPartyActivity.class, rate).setup().get();
        ((RatingBar) comment.findViewById(R.id.comment_rating_bar)).setRating(4);
        comment.findViewById(R.id.good_comment).performClick(); // the stars chosen first stay
        settle();
        ((EditText) comment.findViewById(R.id.comment_edit)).setText("好吃");
        comment.findViewById(R.id.commit_comment_btn).performClick();
        settle();
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        UserComment sent = commentsTo(organizer).get(0);
        assertEquals("好吃", sent.CommentText);
        assertEquals(4, sent.Score);
        assertEquals(0, sent.Rank);
        // Reopening shows the rated state, so the join text depends on whether the guest has
        // already commented.
        assertEquals("已评价", text(openDetail(partyId).getWindow().getDecorView(), R.id.party_join_text));

        // the party is over for the organizer: a guest's avatar offers profile or complaint
        UserSession.getInstance().setToken(organizer);
        dataManager().loadUserProfile(organizer).toBlocking().single();
        detail = openDetail(partyId);
        assertEquals("已完成", text(detail.getWindow().getDecorView(), R.id.party_join_text));
        // For the organizer, an avatar opens a choice dialog instead of starting the profile
        // directly.
        avatarOf(detail.findViewById(R.id.party_detail_recycler_view), guest.UserId).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // "投诉"
        Intent complainIntent = shadowOf(detail).getNextStartedActivity();
        Activity complain = Robolectric.buildActivity(ComplainActivity.class, complainIntent).setup().get();
        // One reason is ticked; the stored complaint's text must equal that checkbox's label, as
        // the last assertion checks.
        complain.findViewById(R.id.complain_no_wash).performClick();
        complain.findViewById(R.id.commit_btn).performClick();
        settle();
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
        assertEquals(text(complain.getWindow().getDecorView(), R.id.complain_no_wash), commentsTo(guest).get(0).CommentText);
    }

    @Test
    public void rules_payStatusAndRefusedInput() {
        // The parser returns the text inside the braces after resultStatus=. A string without that
        // key yields null rather than throwing.
        assertEquals("9000", new PayResultParser("resultStatus={9000};memo={};result={x}").getResultStatus());
        assertEquals("6001", new PayResultParser("resultStatus={6001};memo={user cancelled};result={}").getResultStatus());
        assertNull(new PayResultParser("memo={}").getResultStatus());

        // a comment without a rating is refused before anything is sent; so is a complaint without a reason
        int partyId = partyByOtherUser(3, 0);
        // One intent with the target and party ids feeds both the rating screen and the complaint
        // screen.
        Intent rate = new Intent().putExtra("target_id", organizer.UserId).putExtra("party_id", partyId);
        Activity comment = Robolectric.buildActivity(CommentPartyActivity.class, rate).setup().get();
        ((EditText) comment.findViewById(R.id.comment_edit)).setText("好吃");
        // Text alone is not enough: with no stars set, the submit stops with a toast.
        comment.findViewById(R.id.commit_comment_btn).performClick();
        settle();
        assertEquals("请先打分", ShadowToast.getTextOfLatestToast());
        Activity complain = Robolectric.buildActivity(ComplainActivity.class, rate).setup().get();
        complain.findViewById(R.id.commit_btn).performClick();
        settle();
        assertEquals("请选择投诉内容", ShadowToast.getTextOfLatestToast());
        // Neither refused submit reached the server, so no comment about the organizer is stored.
        assertTrue(commentsTo(organizer).isEmpty());
    }
}
