/*
 * Binds the partition screen's recycler view into the activity by resource id, after the base
 * toolbar binder, and nulls it again on unbind.
 */
package com.prirarix.ui.party;

import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;

public class PartitionActivity$$ViewBinder<T extends PartitionActivity> extends BaseToolbarActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Looked up as required, so a layout without this id fails when binding.
    view = finder.findRequiredView(source, R.id.partition_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.partition_recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
  }
}
