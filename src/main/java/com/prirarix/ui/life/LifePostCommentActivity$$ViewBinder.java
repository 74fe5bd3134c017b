package com.prirarix.ui.life;

import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;

/**
 * Binds the reply field after the toolbar.
 */
public class LifePostCommentActivity$$ViewBinder<T extends LifePostCommentActivity> extends BaseToolbarActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.life_reply_edit, "field 'mReplyEdit'");
    target.mReplyEdit = finder.castView(view, R.id.life_reply_edit, "field 'mReplyEdit'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mReplyEdit = null;
  }
}
