/*
 * Forwards the wrapped adapter's change, insert and remove notifications of EndlessRecyclerView to
 * the wrapper adapter, with the same positions and counts. No shift is needed, because the wrapper
 * keeps the inner items at their own indices and only adds the footer after them.
 */
package com.prirarix.ui.widget;

import android.support.v7.widget.RecyclerView;

class EndlessDataObserver extends RecyclerView.AdapterDataObserver {

  final EndlessRecyclerView.WrapperAdapter wrapperAdapter;

  EndlessDataObserver(EndlessRecyclerView.WrapperAdapter adapter) {
    super();
    wrapperAdapter = adapter;
  }

  @Override
  public void onChanged() {
    super.onChanged();
    wrapperAdapter.notifyDataSetChanged();
  }

  @Override
  public void onItemRangeInserted(int positionStart, int itemCount) {
    super.onItemRangeInserted(positionStart, itemCount);
    wrapperAdapter.notifyItemRangeInserted(positionStart, itemCount);
  }

  @Override
  public void onItemRangeRemoved(int positionStart, int itemCount) {
    super.onItemRangeRemoved(positionStart, itemCount);
    wrapperAdapter.notifyItemRangeRemoved(positionStart, itemCount);
  }

  @Override
  public void onItemRangeChanged(int position, int count) {
    super.onItemRangeChanged(position, count);
    wrapperAdapter.notifyItemRangeChanged(position, count);
  }
}
