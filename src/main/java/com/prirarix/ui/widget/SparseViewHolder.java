/*
 * Caches findViewById results by id in a SparseArray, so each child is looked up once per holder;
 * viewType is an optional tag set by the caller.
 */
package com.prirarix.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class SparseViewHolder extends RecyclerView.ViewHolder {

  public int viewType;
  private final SparseArray<View> views = new SparseArray<>();

  public SparseViewHolder(View itemView) {
    super(itemView);
  }

  public SparseViewHolder(View itemView, int viewType) {
    super(itemView);
    this.viewType = viewType;
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T getView(int viewId) {
    View view = views.get(viewId);
    if (view == null) {
      view = itemView.findViewById(viewId);
      views.put(viewId, view);
    }
    // The cast is unchecked, so asking for the wrong view type fails at the caller's assignment.
    return (T) view;
  }
}
