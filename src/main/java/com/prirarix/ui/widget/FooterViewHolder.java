/*
 * Holds the footer row view of EndlessRecyclerView's wrapper adapter, together with a reference to
 * the adapter that created it.
 */
package com.prirarix.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class FooterViewHolder extends RecyclerView.ViewHolder {

  final EndlessRecyclerView.WrapperAdapter wrapperAdapter;

  FooterViewHolder(EndlessRecyclerView.WrapperAdapter wrapperAdapter, View footerView) {
    super(footerView);
    this.wrapperAdapter = wrapperAdapter;
  }
}
