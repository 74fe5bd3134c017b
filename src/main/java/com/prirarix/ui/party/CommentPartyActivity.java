/*
 * Rates another party member with stars, a good or bad choice and optional text, and sends them
 * through dataManager.commentParty. The target and party ids come from extras. Commit is refused
 * while the rating is below one star.
 */
package com.prirarix.ui.party;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRatingBar;
import android.widget.CheckedTextView;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.prirarix.R;
import com.prirarix.data.DataManager;
import com.prirarix.data.UserSession;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.geo.ToastUtil;
import com.prirarix.ui.base.BaseToolbarActivity;

import javax.inject.Inject;

public class CommentPartyActivity extends BaseToolbarActivity {
	private static final String KEY_TARGET_ID = "target_id";
	private static final String KEY_PARTY_ID = "party_id";
	@Inject DataManager dataManager;
	@Bind(value = R.id.comment_rating_bar) AppCompatRatingBar mCommentRatingBar;
	@Bind(value = R.id.comment_edit) EditText mCommentEdit;
	@Bind(value = R.id.good_comment) CheckedTextView mGoodCommentBtn;
	@Bind(value = R.id.bad_comment) CheckedTextView mBadCommentBtn;
	int partyId;
	private int targetId;
	/**
	 * 0 means good and 1 means bad. It starts at 0 although neither button is checked yet.
	 */
	private int commentType = 0;

	public static void start(Context context, int targetId, int partyId) {
		Intent starter = new Intent(context, CommentPartyActivity.class);
		starter.putExtra(KEY_TARGET_ID, targetId);
		starter.putExtra(KEY_PARTY_ID, partyId);
		context.startActivity(starter);
	}

	@Override protected int getLayoutResId() {
		return R.layout.activity_comment_party_layout;
	}

	@Override protected void setComponent(ActivityComponent activityComponent) {
		activityComponent.inject(this);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing extras leave both ids at -1.
		targetId = getIntent().getIntExtra(KEY_TARGET_ID, -1);
		partyId = getIntent().getIntExtra(KEY_PARTY_ID, -1);
	}

	@OnClick(value = R.id.good_comment) void checkedGoodComment() {
		((LayerDrawable) mCommentRatingBar.getProgressDrawable()).getDrawable(2)
				.setColorFilter(getResources().getColor(R.color.green), PorterDuff.Mode.SRC_ATOP);
		// Checking one button and unchecking the other keeps the two choices exclusive.
		mGoodCommentBtn.setChecked(true);
		mBadCommentBtn.setChecked(false);
		commentType = 0;
		// Choosing a side before any star gives one star, so commit sees a non-zero value; stars
		// already chosen stay.
		if (mCommentRatingBar.getRating() < 1f) mCommentRatingBar.setRating(1f);
	}

	@OnClick(value = R.id.bad_comment) void checkedBadComment() {
		((LayerDrawable) mCommentRatingBar.getProgressDrawable()).getDrawable(2)
				.setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
		mGoodCommentBtn.setChecked(false);
		mBadCommentBtn.setChecked(true);
		commentType = 1;
		if (mCommentRatingBar.getRating() < 1f) mCommentRatingBar.setRating(1f);
	}

	@OnClick(value = R.id.commit_comment_btn) void commit() {
		// The cast truncates: 2.5 stars become 2, and 0.5 becomes 0, which is refused below.
		int rating = (int) mCommentRatingBar.getRating();
		if (rating == 0) {
			ToastUtil.showToast("请先打分");
			return;
		}
		// Sends the token, target, party, rating, type and text. Results are observed on the main
		// thread, CommentLoadingAction runs on subscribe, and CommentPartySubscriber receives the
		// outcome.
		dataManager.commentParty(UserSession.getInstance().getToken(), targetId, partyId,
				rating, commentType, mCommentEdit.getText().toString())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.doOnSubscribe(new CommentLoadingAction(this))
				.subscribe(new CommentPartySubscriber(this));
	}
}
