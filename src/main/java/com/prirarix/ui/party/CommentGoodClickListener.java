/*
 * A debounced click handler that calls checkedGoodComment on the comment screen. The ButterKnife
 * base class drops rapid repeat clicks before doClick runs.
 */
package com.prirarix.ui.party;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentGoodClickListener extends DebouncingOnClickListener {
  final CommentPartyActivity$$ViewBinder binder;
  final CommentPartyActivity activity;

  CommentGoodClickListener(CommentPartyActivity$$ViewBinder binder, CommentPartyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.checkedGoodComment();
  }
}
