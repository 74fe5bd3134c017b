/*
 * Binds CommentPartyActivity's rating bar, comment text and good and bad buttons, and routes three
 * clicks to listeners that hold this binder and the target. The fields are cleared on unbind.
 */
package com.prirarix.ui.party;

import android.view.View;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;

public class CommentPartyActivity$$ViewBinder<T extends CommentPartyActivity>
		extends BaseToolbarActivity$$ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);
		View view;
		view = finder.findRequiredView(source, R.id.comment_rating_bar, "field 'mCommentRatingBar'");
		target.mCommentRatingBar = finder.castView(view, R.id.comment_rating_bar, "field 'mCommentRatingBar'");
		view = finder.findRequiredView(source, R.id.comment_edit, "field 'mCommentEdit'");
		target.mCommentEdit = finder.castView(view, R.id.comment_edit, "field 'mCommentEdit'");
		// The good button is both a field and a click source; its listener is
		// CommentGoodClickListener.
		view = finder.findRequiredView(source, R.id.good_comment, "field 'mGoodCommentBtn' and method 'checkedGoodComment'");
		target.mGoodCommentBtn = finder.castView(view, R.id.good_comment, "field 'mGoodCommentBtn'");
		view.setOnClickListener(new CommentGoodClickListener(this, target));
		// The bad button is bound the same way, with CommentBadClickListener.
		view = finder.findRequiredView(source, R.id.bad_comment, "field 'mBadCommentBtn' and method 'checkedBadComment'");
		target.mBadCommentBtn = finder.castView(view, R.id.bad_comment, "field 'mBadCommentBtn'");
		view.setOnClickListener(new CommentBadClickListener(this, target));
		// The commit button is only a click source, so no field is set and unbind has nothing to
		// clear for it.
		view = finder.findRequiredView(source, R.id.commit_comment_btn, "method 'commit'");
		view.setOnClickListener(new CommentCommitClickListener(this, target));
	}

	@Override public void unbind(T target) {
		// Only the four fields set in bind are cleared, after the base fields.
		super.unbind(target);
		target.mCommentRatingBar = null;
		target.mCommentEdit = null;
		target.mGoodCommentBtn = null;
		target.mBadCommentBtn = null;
	}
}
