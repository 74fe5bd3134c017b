/*
 * RecyclerView that loads more items as the user scrolls to the end. setAdapter wraps the given
 * adapter in WrapperAdapter, which can add one footer row after the real items, and
 * setLayoutManager inflates that footer, which shows a spinner, a failure text or a no-more text.
 * EndlessScrollListener calls OnLoadMoreListener when scrolling stops near the end. The caller
 * then reports the result through finishLoad or setLoadFailed, which move the footer state and
 * unblock further loads. setEnableLoadMore(true) must come before setAdapter, and the footer text
 * setters need setLayoutManager first.
 */
package com.prirarix.ui.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirarix.R;

import java.lang.reflect.Field;

public class EndlessRecyclerView extends RecyclerView implements View.OnClickListener {

  private FrameLayout footerView;
  private ProgressBar loadingProgressBar;
  private TextView noMoreText;
  private TextView failedText;
  /**
   * Set only by onRestoreInstanceState and read by restoreLoadMoreState.
   */
  private SavedState savedState;
  /**
   * Null when load more is off, when no adapter is set, or while the view is detached; getAdapter
   * and the footer helpers check it.
   */
  private WrapperAdapter<? extends Adapter> wrapperAdapter;

  /**
   * UNSET means no footer state has been shown since the last setAdapter. HIDDEN means the footer
   * was removed on purpose and must not come back on restore.
   */
  private static final int STATE_UNSET      = -1;
  private static final int STATE_FAILED     = 1;
  private static final int STATE_LOADING    = 2;
  private static final int STATE_NO_MORE    = 3;
  private static final int STATE_HIDDEN     = 4;

  private int state = STATE_UNSET;

  /**
   * The failure and no-more displays are used only after the caller has set their text or
   * drawables. Otherwise the footer is removed at the end, and a failure shows nothing.
   */
  private boolean loadFailedTextSet;
  private boolean noMoreTextSet;

  private boolean loadMoreEnabled = true;

  private final EndlessScrollListener scrollListener = new EndlessScrollListener();

  public EndlessRecyclerView(Context context) {
    this(context, null);
  }

  public EndlessRecyclerView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EndlessRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Load more is on by default, so the listener is added here, and setEnableLoadMore only adds
    // or removes it when the setting changes.
    addOnScrollListener(scrollListener);
  }

  /**
   * Enabling after an adapter is set throws, because that adapter would not be wrapped and could
   * not show the footer. Disabling only removes the scroll listener, and an existing wrapper stays
   * in place.
   */
  public void setEnableLoadMore(boolean enableLoadMore) {
    if (loadMoreEnabled != enableLoadMore) {
      if (enableLoadMore) {
        if (getAdapter() != null) {
          throw new RuntimeException("Call before setAdapter");
        }
        addOnScrollListener(scrollListener);
      } else {
        removeOnScrollListener(scrollListener);
      }
      loadMoreEnabled = enableLoadMore;
    }
  }

  @Override
  public void setAdapter(Adapter adapter) {
    // Resetting to UNSET lets the next show call update the footer views even if the state equals
    // the old adapter's.
    state = STATE_UNSET;
    // The wrapper of the adapter before lets go of it, so it neither hears nor answers for it.
    if (hasWrapperAdapter()) {
      wrapperAdapter.unregisterDataObserver();
      wrapperAdapter = null;
    }
    // A null adapter, or any adapter while load more is off, is passed through unwrapped.
    if (loadMoreEnabled && adapter != null) {
      wrapperAdapter = new WrapperAdapter<Adapter>(adapter);
      super.setAdapter(wrapperAdapter);
    } else {
      super.setAdapter(adapter);
    }
  }

  @Override
  public Adapter getAdapter() {
    // Callers get the inner adapter, not the footer wrapper. While detached the field is null, so
    // this falls back to the adapter the RecyclerView holds, which is the wrapper itself.
    return wrapperAdapter != null ? wrapperAdapter.wrappedAdapter : super.getAdapter();
  }

  @Override
  public void setLayoutManager(LayoutManager layout) {
    if (!loadMoreEnabled) {
      super.setLayoutManager(layout);
    } else {
      // GridLayoutManager extends LinearLayoutManager, so grids pass this check too.
      if (layout instanceof LinearLayoutManager
          || layout instanceof StaggeredGridLayoutManager) {
        super.setLayoutManager(layout);
        // Inflated against this view to get its layout params but not attached; the wrapper
        // adapter shows it as its last row. Each call makes a new footer view.
        footerView = (FrameLayout) LayoutInflater.from(getContext())
            .inflate(R.layout.base_loading_layout, EndlessRecyclerView.this, false);
        loadingProgressBar = (ProgressBar) footerView.findViewById(R.id.base_loading_progress_bar);
        noMoreText = (TextView) footerView.findViewById(R.id.base_loading_no_more_text);
        failedText = (TextView) footerView.findViewById(R.id.base_loading_failed_text);
        footerView.setOnClickListener(this);
        if (layout instanceof GridLayoutManager) {
          LayoutParams layoutParams =
              new GridLayoutManager.LayoutParams(footerView.getLayoutParams());
          // Let the footer span the whole row
          try {
            // Sets the private span size through reflection so the footer's params ask for the
            // full span count. If the field is missing, the error is printed and the footer keeps
            // its default span.
            Field field = layoutParams.getClass().getDeclaredField("mSpanSize");
            field.setAccessible(true);
            field.set(layoutParams, ((GridLayoutManager) layout).getSpanCount());
          } catch (NoSuchFieldException e) {
            e.printStackTrace();
          } catch (IllegalAccessException e) {
            e.printStackTrace();
          }
          footerView.setLayoutParams(layoutParams);
        } else if (layout instanceof StaggeredGridLayoutManager) {
          LayoutParams layoutParams =
              new StaggeredGridLayoutManager.LayoutParams(footerView.getLayoutParams());
          ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
          footerView.setLayoutParams(layoutParams);
        }
      } else {
        throw new RuntimeException("Unsupported LayoutManager used. Valid ones are " +
            "LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
      }
    }
  }

  /**
   * The slop is how many items before the end loading may start; onScrollStateChanged has the
   * arithmetic. It is ignored while load more is off.
   */
  public void setLoadMoreSlop(int slop) {
    if (loadMoreEnabled) {
      scrollListener.loadMoreSlop = slop;
    }
  }

  /**
   * Needs setLayoutManager first, as noMoreText exists only after it. Marking the text as set
   * makes finishLoad(true) keep the footer with this text instead of removing it.
   */
  public void setNoMoreText(@StringRes int resId) {
    if (loadMoreEnabled) {
      noMoreText.setText(resId);
      noMoreTextSet = true;
    }
  }

  public void setNoMoreText(String text) {
    if (loadMoreEnabled) {
      noMoreText.setText(text);
      noMoreTextSet = true;
    }
  }

  /**
   * Works before the footer exists. Clearing the flag makes later ends remove the footer again.
   */
  public void resetNoMoreText() {
    if (noMoreText != null) {
      noMoreText.setText("");
    }
    noMoreTextSet = false;
  }

  /**
   * Marks the failure display as wanted, so setLoadFailed shows the footer with this text. Needs
   * setLayoutManager first.
   */
  public void setLoadFailedText(@StringRes int resId) {
    if (loadMoreEnabled) {
      failedText.setText(resId);
      loadFailedTextSet = true;
    }
  }

  /**
   * Also counts as setting the failure display, so a drawable alone is enough for setLoadFailed to
   * show the footer.
   */
  public void setLoadFailedDrawables(
      @DrawableRes int left, @DrawableRes int top, @DrawableRes int right, @DrawableRes int bottom) {
    if (loadMoreEnabled) {
      failedText.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
      loadFailedTextSet = true;
    }
  }

  /**
   * Ignored while load more is off.
   */
  public void setOnLoadingMoreListener(OnLoadMoreListener loadMoreListener) {
    if (loadMoreEnabled) {
      scrollListener.loadMoreListener = loadMoreListener;
    }
  }

  private boolean hasWrapperAdapter() {
    return wrapperAdapter != null;
  }

  /**
   * Compares by identity with the current footer view. It is only valid while a wrapper exists,
   * which callers check first.
   */
  private boolean isFooterAttached() {
    return wrapperAdapter.isFooterView(footerView);
  }

  /**
   * Each show method makes one of the three footer children visible and records the state, and the
   * guard skips the work when that state already holds. INVISIBLE rather than GONE keeps the
   * footer's height steady across states.
   */
  private void showFailedState() {
    if (state != STATE_FAILED) {
      failedText.setVisibility(VISIBLE);
      loadingProgressBar.setVisibility(INVISIBLE);
      noMoreText.setVisibility(INVISIBLE);
      state = STATE_FAILED;
    }
  }

  private void showLoadingState() {
    if (state != STATE_LOADING) {
      loadingProgressBar.setVisibility(VISIBLE);
      failedText.setVisibility(INVISIBLE);
      noMoreText.setVisibility(INVISIBLE);
      state = STATE_LOADING;
    }
  }

  private void showNoMoreState() {
    if (state != STATE_NO_MORE) {
      noMoreText.setVisibility(VISIBLE);
      failedText.setVisibility(INVISIBLE);
      loadingProgressBar.setVisibility(INVISIBLE);
      state = STATE_NO_MORE;
    }
  }

  private boolean addFooter() {
    if (hasWrapperAdapter() && !isFooterAttached()) {
      wrapperAdapter.setFooterView(footerView);
      // Once set, the footer is the last row, e.g. 10 items give a count of 11 and the footer
      // index 10.
      final int footerIndex = wrapperAdapter.getItemCount() - 1;
      wrapperAdapter.notifyItemInserted(footerIndex);
      return true;
    }
    return false;
  }

  private boolean removeFooter() {
    if (hasWrapperAdapter() && isFooterAttached()) {
      // Marking HIDDEN stops a later restore from bringing the footer back, and lets the next show
      // call update the views.
      state = STATE_HIDDEN;
      wrapperAdapter.clearFooter();
      // With the footer cleared, the count is the footer's old index.
      final int footerIndex = wrapperAdapter.getItemCount();
      wrapperAdapter.notifyItemRemoved(footerIndex);
      return true;
    }
    return false;
  }

  /**
   * Brings back the footer state saved before recreation. It acts only when the footer views
   * exist, a visible state was saved and nothing has hidden the footer since. Without a wrapper,
   * addFooter does nothing, but the footer views still get the saved visibility.
   */
  private void restoreLoadMoreState() {
    if (loadMoreEnabled && footerView != null && savedState != null && savedState.state != STATE_UNSET &&
        savedState.state != STATE_HIDDEN && state != STATE_HIDDEN) {
      addFooter();
      switch (savedState.state) {
        case STATE_FAILED:
          showFailedState();
          break;
        case STATE_LOADING:
          showLoadingState();
          break;
        case STATE_NO_MORE:
          showNoMoreState();
          break;
        default:
          break;
      }
    }
  }

  /**
   * The state is set here as well, because removeFooter marks HIDDEN only when a footer was
   * attached.
   */
  public void hideFooter() {
    if (loadMoreEnabled) {
      state = STATE_HIDDEN;
      removeFooter();
    }
  }

  /**
   * Reports the end of a load. With isEnd and a no-more text, the footer shows that text; with
   * isEnd and no text, the footer is removed; otherwise the footer shows the spinner for the next
   * page. Clearing loading and loadFailed lets scrolling trigger another load, unless isEnd is
   * true.
   */
  public void finishLoad(boolean isEnd) {
    if (loadMoreEnabled) {
      if (isEnd) {
        if (noMoreTextSet) {
          addFooter();
          showNoMoreState();
        } else {
          removeFooter();
        }
      } else {
        addFooter();
        showLoadingState();
      }
      scrollListener.isEnd = isEnd;
      scrollListener.loading = false;
      scrollListener.loadFailed = false;
    }
  }

  /**
   * Only sets the flag, even while load more is off, and leaves the footer as it is.
   */
  public void setIsEnd(boolean isEnd) {
    scrollListener.isEnd = isEnd;
  }

  /**
   * Without a failure text or drawable, the footer is left as it is. loadFailed blocks
   * scroll-triggered loads until finishLoad, or a tap on the failure text, clears it.
   */
  public void setLoadFailed() {
    if (loadMoreEnabled) {
      if (loadFailedTextSet) {
        addFooter();
        showFailedState();
      }
      scrollListener.loading = false;
      scrollListener.loadFailed = true;
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Takes back the wrapper that detaching let go of, and shows the changes missed meanwhile.
    if (!hasWrapperAdapter() && super.getAdapter() instanceof WrapperAdapter) {
      // The cast is unchecked. The footer cleared on detach stays off until addFooter runs again.
      wrapperAdapter = (WrapperAdapter<? extends Adapter>) super.getAdapter();
      wrapperAdapter.registerDataObserver();
      wrapperAdapter.notifyDataSetChanged();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // The wrapper stays set on the RecyclerView; only this view's reference and the forwarding
    // observer are dropped, and onAttachedToWindow picks them back up.
    if (hasWrapperAdapter()) {
      wrapperAdapter.clearFooter();
      wrapperAdapter.unregisterDataObserver();
      wrapperAdapter = null;
    }
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    Parcelable parcelable = super.onSaveInstanceState();
    SavedState loadMoreState = new SavedState(parcelable);
    // Only the footer state code is added to the RecyclerView's own state.
    loadMoreState.state = state;
    return loadMoreState;
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    // Assumes the state came from onSaveInstanceState above; any other Parcelable type fails the
    // cast.
    savedState = (SavedState) state;
    super.onRestoreInstanceState(savedState.getSuperState());
    restoreLoadMoreState();
  }

  @Override
  public void onClick(View v) {
    // Acts as a retry only while the failure text shows and a listener is set. loading takes the
    // listener's answer, so a false return leaves further loads unblocked.
    if (failedText.isShown() && scrollListener.loadMoreListener != null) {
      showLoadingState();
      scrollListener.loadFailed = false;
      scrollListener.loading = scrollListener.loadMoreListener.onLoadMore();
    }
  }

  public interface OnLoadMoreListener {

    /**
     * Returns true when a load was started, which blocks further triggers until finishLoad or
     * setLoadFailed is called.
     */
    boolean onLoadMore();
  }

  /**
   * Tracks the last visible position on every scroll, but decides on load more only when the
   * scroll state changes. A load therefore starts once scrolling has come to rest, not while it
   * moves.
   */
  private static class EndlessScrollListener extends OnScrollListener {

    /**
     * Each of these blocks the trigger while true, and the outer view sets them.
     */
    private boolean loading;
    private boolean isEnd;
    private boolean loadFailed;

    private int layoutType = -1;
    private static final int LAYOUT_LINEAR = 0;
    private static final int LAYOUT_GRID = 1;
    private static final int LAYOUT_STAGGERED = 2;

    private OnLoadMoreListener loadMoreListener;

    private int lastVisibleItem;
    private int[] lastPositions;

    private int scrollState;

    /**
     * -1 counts as zero, so loading starts at the last item.
     */
    private int loadMoreSlop = -1;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);

      LayoutManager layoutManager = recyclerView.getLayoutManager();
      // The layout type is found on the first scroll and reused from then on.
      if (layoutType == -1) {
        if (layoutManager instanceof LinearLayoutManager) {
          layoutType = LAYOUT_LINEAR;
        } else if (layoutManager instanceof GridLayoutManager) {
          layoutType = LAYOUT_GRID;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
          layoutType = LAYOUT_STAGGERED;
        } else {
          throw new RuntimeException("Unsupported LayoutManager used. Valid ones are " +
              "LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
        }
      }

      switch (layoutType) {
        case LAYOUT_LINEAR:
          lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
          break;
        case LAYOUT_GRID:
          lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
          break;
        case LAYOUT_STAGGERED:
          StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager)
              layoutManager;
          // One slot per span, allocated once. The staggered manager fills in each span's last
          // visible position, and the largest of these is used.
          if (lastPositions == null) {
            lastPositions = new int[manager.getSpanCount()];
          }
          manager.findLastVisibleItemPositions(lastPositions);
          lastVisibleItem = findMax(lastPositions);
          break;
        default:
          break;
      }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      scrollState = newState;
      if (loadMoreListener != null) {
        final LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The child count is the number of laid-out views and is used only to skip empty lists.
        // The item count includes the footer row, because the bound adapter is the wrapper.
        final int totalItemCount = layoutManager.getChildCount();
        int loadMoreFromPosition = layoutManager.getItemCount();
        // The slop is only applied when it does not go below zero
        final int slopPosition = loadMoreFromPosition - Math.max(0, loadMoreSlop);
        if (slopPosition >= 0) {
          loadMoreFromPosition = slopPosition;
        }
        // Worked example: 20 items with slop 3 give 17, then 16, so loading starts once position
        // 16 is visible. The default slop gives 19, the last row. With 2 items and slop 5, 2 - 5
        // is below zero, so 2 is kept, giving 1.
        loadMoreFromPosition--;
        // lastVisibleItem comes from the latest onScrolled call and is 0 before the first one.
        if (!loading && !isEnd && !loadFailed) {
          if (totalItemCount > 0 && scrollState == RecyclerView.SCROLL_STATE_IDLE
              && lastVisibleItem >= loadMoreFromPosition) {
            loading = loadMoreListener.onLoadMore();
          }
        }
      }
    }

    private int findMax(int[] lastPositions) {
      int max = lastPositions[0];
      for (int value : lastPositions) {
        if (value > max) {
          max = value;
        }
      }
      return max;
    }
  }

  /**
   * Shows the wrapped adapter's items at the same positions and, when a footer view is set, one
   * extra footer row after them. It registers the forwarding observer on construction, so inner
   * changes reach the RecyclerView.
   */
  static class WrapperAdapter<T extends Adapter> extends Adapter<ViewHolder> {

    /**
     * Must differ from every view type the wrapped adapter returns, or those rows would be built
     * as footers.
     */
    private static final int FOOTER_VIEW_TYPE = -3000;
    private final T wrappedAdapter;
    private View footerView;
    private AdapterDataObserver dataObserver;

    public WrapperAdapter(T adapter) {
      wrappedAdapter = adapter;
      dataObserver = new EndlessDataObserver(this);
      adapter.registerAdapterDataObserver(dataObserver);
    }

    public boolean isFooterView(@NonNull View footerView) {
      return this.footerView == footerView;
    }


    public void setFooterView(@NonNull View view) {
      footerView = view;
    }


    public void clearFooter() {
      footerView = null;
    }

    public void registerDataObserver() {
      wrappedAdapter.registerAdapterDataObserver(dataObserver);
    }

    public void unregisterDataObserver() {
      if (dataObserver != null && wrappedAdapter != null) {
        wrappedAdapter.unregisterAdapterDataObserver(dataObserver);
      }
    }

    @Override
    public int getItemViewType(int position) {
      // Any position at or past the inner count is the footer, e.g. position 10 with 10 items.
      return position < wrappedAdapter.getItemCount() ?
          wrappedAdapter.getItemViewType(position) : FOOTER_VIEW_TYPE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return viewType == FOOTER_VIEW_TYPE ?
          new FooterViewHolder(this, footerView) : wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
      // The footer row is not bound here; its content changes through the outer view's show
      // methods.
      if (position < wrappedAdapter.getItemCount()) {
        wrappedAdapter.onBindViewHolder(viewHolder, position);
      }
    }

    @Override
    public int getItemCount() {
      int footerCount = 0;
      int size = wrappedAdapter.getItemCount();
      if (footerView != null) {
        footerCount = 1;
      }
      return size + footerCount;
    }
  }

  /**
   * Holds the RecyclerView's own saved state plus the footer state code.
   */
  static class SavedState implements Parcelable {

    public static final Parcelable.Creator<SavedState>
        CREATOR = new SavedStateCreator();
    /**
     * Marker for a missing super state. A null read from a parcel becomes EMPTY_STATE, and
     * wrapping EMPTY_STATE stores null again.
     */
    public static final SavedState EMPTY_STATE = new SavedState();
    Parcelable superState;
    int state;

    private SavedState() {
      superState = null;
    }

    SavedState(Parcelable superState) {
      this.superState = superState == EMPTY_STATE ? null : superState;
    }

    SavedState(Parcel in) {
      Parcelable superState = in.readParcelable(RecyclerView.class.getClassLoader());
      this.superState = superState == null ? EMPTY_STATE : superState;
      state = in.readInt();
    }

    public Parcelable getSuperState() {
      return superState;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      // Written in the order the Parcel constructor reads it back: the super state, then the state
      // code.
      out.writeParcelable(superState, flags);
      out.writeInt(state);
    }
  }
}
