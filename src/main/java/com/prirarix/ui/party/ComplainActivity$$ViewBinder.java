/*
 * Binds ComplainActivity's commit click and collects its three reason views into one list, which
 * is cleared on unbind.
 */
package com.prirarix.ui.party;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import com.prirarix.R;
import com.prirarix.ui.base.BaseToolbarActivity$$ViewBinder;

public class ComplainActivity$$ViewBinder<T extends ComplainActivity>
		extends BaseToolbarActivity$$ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);
		View view;
		view = finder.findRequiredView(source, R.id.commit_btn, "method 'commit'");
		view.setOnClickListener(new ComplainCommitClickListener(this, target));
		// The list order follows the ids given here: no dish, no wash, no join.
		// ComplainActivity.onClick indexes 0 to 2 by this order.
		target.mCheckedTextViewList = ButterKnife.Finder.listOf(
				finder.<CheckedTextView>findRequiredView(source, R.id.complain_no_dish, "field 'mCheckedTextViewList'"),
				finder.<CheckedTextView>findRequiredView(source, R.id.complain_no_wash, "field 'mCheckedTextViewList'"),
				finder.<CheckedTextView>findRequiredView(source, R.id.complain_no_join, "field 'mCheckedTextViewList'")
		);
	}

	@Override public void unbind(T target) {
		super.unbind(target);
		target.mCheckedTextViewList = null;
	}
}
