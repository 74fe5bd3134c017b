/*
 * Extends the toolbar activity's binding: after the base binds its views, bind fills mRecyclerView
 * from R.id.partition_recycler_view, and unbind clears it after the base unbind.
 */
package com.prirarix.ui.main;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;

public class SearchDishActivity$$ViewBinder<T extends com.prirarix.ui.main.SearchDishActivity> extends BaseToolbarActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.partition_recycler_view, "field 'mRecyclerView'"), R.id.partition_recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
  }
}
