/*
 * Runs EndlessRecyclerView inside a Robolectric activity over a three-row adapter and checks three
 * behaviours. First, finishing with no more data removes the footer row from the adapter the
 * RecyclerView holds. Second, a tap on the failed footer starts exactly one load, even when a
 * fling reaches the end meanwhile. Third, a list removed and added again still shows new rows.
 * Each test starts from the laid-out list that showList builds, and loads counts calls of the
 * load-more listener.
 */
package com.prirarix.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prirarix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The load-more list that the list screens rest on: its footer, its retry, and a detach. */
@RunWith(RobolectricTestRunner.class)
public class EndlessRecyclerViewTest {

    /**
     * A growable copy, because the last test adds a row; the list from Arrays.asList alone is
     * fixed-size and add would throw UnsupportedOperationException.
     */
    private final List<String> rows = new ArrayList<>(Arrays.asList("a", "b", "c"));
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(rows.get(position));
        }

        @Override public int getItemCount() {
            return rows.size();
        }
    };
    private FrameLayout content;
    private EndlessRecyclerView list;
    private int loads;

    @Before
    public void showList() {
        // setup() takes the activity through create, start and resume, so the content view can
        // attach and lay out.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = new FrameLayout(activity);
        activity.setContentView(content);
        list = new EndlessRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setLoadFailedText(R.string.loading_failed_retry);
        // Counts each call; loads starts at 0, so the answer is always true.
        list.setOnLoadingMoreListener(() -> ++loads > 0);
        list.setAdapter(adapter);
        // A tall frame, so the three rows and the footer are all laid out as children, which
        // getChildAt(3) relies on.
        content.addView(list, new FrameLayout.LayoutParams(400, 2000));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theEndRemovesTheFooterRowItself() throws Exception {
        // A footer must be present for the finishLoad(true) below to remove one.
        list.finishLoad(false);
        ShadowLooper.idleMainLooper();
        final int[] removed = {-1};
        // Registered only after the first finishLoad, so the only removal caught is the one
        // finishLoad(true) makes.
        superAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed[0] = positionStart;
            }
        });
        list.finishLoad(true); // no end text set: the footer goes
        // The footer sat after rows 0 to 2. No idle runs before this check, so the removal is
        // reported within finishLoad itself.
        assertEquals(3, removed[0]);
        // Three rows plus no footer gives 3.
        assertEquals(3, superAdapter().getItemCount());
    }

    @Test
    public void aRetryTappedOnTheFailedFooterIsTheOnlyLoad() {
        list.finishLoad(false);
        list.setLoadFailed();
        ShadowLooper.idleMainLooper();
        list.getChildAt(3).performClick(); // the failed footer: tap to retry
        // Checked without idling: the click starts the load at once.
        assertEquals(1, loads);
        list.fling(0, 5000); // scrolled at the end while the retry runs
        // Five seconds of main-looper time let the fling and any posted scroll work run; loads
        // staying at 1 means reaching the end during the retry adds no second load.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(1, loads);
    }

    @Test
    public void detachedAndAttachedAgainTheListStillFollowsItsData() {
        content.removeView(list);
        content.addView(list, new FrameLayout.LayoutParams(400, 2000));
        ShadowLooper.idleMainLooper();
        // Detaching does not replace the adapter the caller set.
        assertSame(adapter, list.getAdapter());
        rows.add("d");
        // The new row lands at position 3, after "c".
        adapter.notifyItemInserted(3);
        ShadowLooper.idleMainLooper();
        // The row shown at child 3 reads "d", so inserts still reach the view after the list is
        // attached again.
        assertEquals("d", ((TextView) list.getChildAt(3)).getText().toString());
    }

    /** What the RecyclerView itself holds: the wrapper, with the footer. */
    private RecyclerView.Adapter<?> superAdapter() throws Exception {
        // Reads the RecyclerView's own field, since getAdapter returns the caller's adapter, as
        // the last test asserts. If the field were renamed, getDeclaredField would throw
        // NoSuchFieldException, which the test passes on.
        Field held = RecyclerView.class.getDeclaredField("mAdapter");
        held.setAccessible(true);
        return (RecyclerView.Adapter<?>) held.get(list);
    }
}
