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
    wrapperAdapter.d();
  }

  @Override
  public void b(int positionStart, int itemCount) {
    super.b(positionStart, itemCount);
    wrapperAdapter.c(positionStart, itemCount);
  }

  @Override
  public void c(int positionStart, int itemCount) {
    super.c(positionStart, itemCount);
    wrapperAdapter.d(positionStart, itemCount);
  }

  @Override
  public void a(int position, int count) {
    super.a(position, count);
    wrapperAdapter.a(position, count);
  }
}
