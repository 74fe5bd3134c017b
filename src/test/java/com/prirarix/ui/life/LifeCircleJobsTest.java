/*
 * Drives the life-circle screens. Each test seeds posts and comments through DataManager under
 * distinct accounts, then opens HomeActivity on its life tab and reads the RecyclerView rows.
 * Robolectric does not launch the activities a screen starts, so each test takes the started
 * Intent and builds the next activity itself. When a screen finishes, back replays the lifecycle
 * of the screen underneath so that it shows again with fresh data. The account signed up last is
 * the signed-in one, so "me" is always registered after "other".
 */
package com.prirarix.ui.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prirarix.AppTestBase;
import com.prirarix.R;
import com.prirarix.data.model.LifeCircle;
import com.prirarix.data.model.UserToken;
import com.prirarix.ui.main.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Jobs 26-28: the life-circle feed, a new post, and the comments of a post with a reply. */
public class LifeCircleJobsTest extends AppTestBase {

    /**
     * The first page of the feed as the server returns it, newest post first, read straight from
     * the data layer so the screen's counts can be checked against the server.
     */
    private List<LifeCircle> feed(UserToken token) {
        return dataManager().getLifeCircles(token, 0, 20).toBlocking().single();
    }

    private void post(UserToken token, String text) {
        // lastOrDefault(null) lets the create call complete whether or not it emits an item.
        dataManager().createLifeCircle(token, text, "").toBlocking().lastOrDefault(null);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that has not been laid out.
     * Scrolling to the position and settling lays the row out first, so the holder exists before
     * its itemView is read.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * setup() takes HomeActivity through create, start and resume; the tab click then switches to
     * the life page, and settling lets its feed request answer.
     */
    private static ActivityController<HomeActivity> lifeTab() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.home_tab_life).performClick();
        settle();
        return home;
    }

    /** Another screen came and went: the tab shows again. */
    private static void back(ActivityController<?> controller) {
        // Replays the order Android uses when an activity comes back to the front, so the screen
        // runs its pause and resume steps and shows data that changed while it was covered.
        controller.pause().stop().restart().start().resume();
        settle();
    }

    @Test
    public void job26FeedNewestFirstWithPreviewsLikeDislikeAndDeleteOwn() {
        // other posts first and me second, so the feed puts my post at index 0 and other's at
        // index 1. The comment goes on index 1, the other user's post.
        UserToken other = signUp("13900000261", "secret");
        post(other, "早饭");
        UserToken me = signUp("13900000262", "secret");
        post(me, "晚饭");
        dataManager().replyLifeCircle(me, feed(me).get(1).PostId, "好吃").toBlocking().lastOrDefault(null);

        HomeActivity home = lifeTab().get();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.life_recycler_view);
        // Exactly the two seeded posts, since the server is new for each test.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("晚饭", text(row(list, 0), R.id.life_content));
        // The delete control shows only on the signed-in user's own post; the next row, by the
        // other user, has it GONE.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.life_delete).getVisibility());
        View first = row(list, 1);
        assertEquals("早饭", text(first, R.id.life_content));
        // The preview line joins the commenter's phone and the comment text with ": ".
        assertEquals("13900000262: 好吃", text(first, R.id.life_preview_comments));
        assertEquals(View.GONE, first.findViewById(R.id.life_delete).getVisibility());

        // Each later step looks the row up again instead of reusing first, because a click can
        // rebind the row and replace its view.
        first.findViewById(R.id.life_like).performClick();
        settle();
        row(list, 1).findViewById(R.id.life_dislike).performClick();
        settle();
        // A like and a dislike on the same post are both counted, 1 and 1, on the screen and on
        // the server. A second like click takes the like back off, so the count drops to 0.
        assertEquals("1", text(row(list, 1), R.id.life_like));
        assertEquals("1", text(row(list, 1), R.id.life_dislike));
        assertEquals(1, feed(me).get(1).LikeCount);
        assertEquals(1, feed(me).get(1).DislikeCount);
        row(list, 1).findViewById(R.id.life_like).performClick();
        settle();
        assertEquals("0", text(row(list, 1), R.id.life_like));
        assertEquals(0, feed(me).get(1).LikeCount);

        // Deleting my post, at index 0, leaves one row, the other user's post, both in the list
        // and on the server.
        row(list, 0).findViewById(R.id.life_delete).performClick();
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("早饭", text(row(list, 0), R.id.life_content));
        assertEquals(1, feed(me).size());
    }

    @Test
    public void job27PhotoUploadStopsAtSdkThenTextPostShowsInFeed() throws Exception {
        UserToken me = signUp("13900000271", "secret");
        ActivityController<HomeActivity> home = lifeTab();
        // The post button starts LifeCirclePostActivity, which is built here from the captured
        // Intent.
        home.get().findViewById(R.id.life_post_button).performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        LifeCirclePostActivity post = Robolectric.buildActivity(LifeCirclePostActivity.class, intent).setup().get();

        RecyclerView grid = (RecyclerView) post.findViewById(R.id.life_photo_grid);
        // The first grid cell opens a dialog; choosing its list item 1 starts an activity for a
        // result, captured as pick.
        row(grid, 0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
        // Writes a real 64 by 64 PNG into the cache dir and returns its file Uri as that result,
        // the way a picker would answer.
        File photo = new File(post.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(post).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        // The upload token's key is hidden (empty): the SDK refuses it and no photo is added.
        assertEquals(post.getString(R.string.life_upload_failed), ShadowToast.getTextOfLatestToast());
        // photoAdapter is read directly to confirm that the refused upload added nothing to the
        // grid.
        assertEquals(0, post.photoAdapter.getPhotos().size());

        // Sending with empty text shows a toast and does not finish the screen; the same send with
        // text then finishes it.
        shadowOf(post).clickMenuItem(R.id.life_send);
        assertEquals(post.getString(R.string.life_post_empty), ShadowToast.getTextOfLatestToast());
        ((TextView) post.findViewById(R.id.life_post_edit)).setText("今天的午饭");
        shadowOf(post).clickMenuItem(R.id.life_send);
        settle();
        assertTrue(post.isFinishing());
        assertEquals("今天的午饭", feed(me).get(0).Text);
        // Brings Home back to the front so the life tab shows the new post at the top.
        back(home);
        RecyclerView list = (RecyclerView) home.get().findViewById(R.id.life_recycler_view);
        assertEquals("今天的午饭", text(row(list, 0), R.id.life_content));
    }

    @Test
    public void job28CommentsOfAPostAndAReplyThatShowsThere() {
        UserToken other = signUp("13900000281", "secret");
        post(other, "夜宵");
        UserToken me = signUp("13900000282", "secret");
        // Index 0 is the only post, other's; my comment on it is the one the comments screen shows
        // first.
        int postId = feed(me).get(0).PostId;
        dataManager().replyLifeCircle(me, postId, "哪家店").toBlocking().lastOrDefault(null);

        HomeActivity home = lifeTab().get();
        // Clicking the row starts LifeCommentListActivity, built from that Intent.
        row((RecyclerView) home.findViewById(R.id.life_recycler_view), 0).performClick();
        ActivityController<LifeCommentListActivity> comments = Robolectric.buildActivity(
                LifeCommentListActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        settle();
        RecyclerView list = (RecyclerView) comments.get().findViewById(R.id.life_recycler_view);
        assertEquals("哪家店", text(row(list, 0), R.id.life_content));

        // The reply button starts LifePostCommentActivity; once the reply is sent, that screen
        // finishes.
        comments.get().findViewById(R.id.life_reply_button).performClick();
        LifePostCommentActivity reply = Robolectric.buildActivity(LifePostCommentActivity.class,
                shadowOf(comments.get()).getNextStartedActivity()).setup().get();
        ((TextView) reply.findViewById(R.id.life_reply_edit)).setText("楼下那家");
        shadowOf(reply).clickMenuItem(R.id.life_send);
        settle();
        assertTrue(reply.isFinishing());
        // Resuming the comments screen makes it show the reply. list was taken before, and still
        // holds because back reuses the same activity and does not recreate it.
        back(comments);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("楼下那家", text(row(list, 1), R.id.life_content));
        // The server counts both comments: the one seeded through DataManager and the one sent
        // through the screen.
        assertEquals(2, feed(me).get(0).CommentCount);
    }
}
