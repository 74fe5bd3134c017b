/*
 * Sends a complaint about a party member with one of three reasons. The activity makes the three
 * reason views act as a single choice. On commit, the checked reason's text goes through
 * dataManager.commentParty with rating 0 and type 0. The target and party ids come from extras.
 */
package com.prirarix.ui.party;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.prirarix.R;
import com.prirarix.data.DataManager;
import com.prirarix.data.UserSession;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.geo.ToastUtil;
import com.prirarix.ui.base.BaseToolbarActivity;

import java.util.List;

import javax.inject.Inject;

public class ComplainActivity extends BaseToolbarActivity implements View.OnClickListener {
	private static final String KEY_TARGET_ID = "target_id";
	private static final String KEY_PARTY_ID = "party_id";
	@Inject DataManager dataManager;
	@Bind(value = { R.id.complain_no_dish, R.id.complain_no_wash,
			R.id.complain_no_join }) List<CheckedTextView> mCheckedTextViewList;
	int partyId;
	private int targetId;

	public static void start(Context context, int targetId, int partyId) {
		Intent intent = new Intent(context, ComplainActivity.class);
		intent.putExtra(KEY_TARGET_ID, targetId);
		intent.putExtra(KEY_PARTY_ID, partyId);
		context.startActivity(intent);
	}

	@Override protected int getLayoutResId() {
		return R.layout.activity_complain_layout;
	}

	@Override protected void setComponent(ActivityComponent activityComponent) {
		activityComponent.inject(this);
	}

	@Override protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing extras leave both ids at -1.
		targetId = getIntent().getIntExtra(KEY_TARGET_ID, -1);
		partyId = getIntent().getIntExtra(KEY_PARTY_ID, -1);
		// Click handling is wired here instead of through the binder, so onClick below manages the
		// check state.
		for (CheckedTextView checkedTextView : mCheckedTextViewList) {
			checkedTextView.setOnClickListener(this);
		}
	}

	@OnClick(value = R.id.commit_btn) void commit() {
		String content = null;
		// The first checked view wins; onClick leaves at most one checked.
		for (CheckedTextView checkedTextView : mCheckedTextViewList) {
			if (checkedTextView.isChecked()) {
				content = checkedTextView.getText().toString();
				break;
			}
		}
		// A null result means no reason was chosen.
		if (content == null) {
			ToastUtil.showToast("请选择投诉内容");
			return;
		}
		// a complaint is sent as a comment without rating and type
		dataManager.commentParty(UserSession.getInstance().getToken(), targetId, partyId,
				0, 0, content)
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.doOnSubscribe(new ComplainLoadingAction(this))
				.subscribe(new ComplainSubscriber(this));
	}

	@Override public void onClick(View v) {
		// Each case checks the tapped view and unchecks the other two. The indices follow the
		// binder's list order, so tapping no wash checks index 1 only.
		switch (v.getId()) {
			case R.id.complain_no_dish:
				mCheckedTextViewList.get(0).setChecked(true);
				mCheckedTextViewList.get(1).setChecked(false);
				mCheckedTextViewList.get(2).setChecked(false);
				break;
			case R.id.complain_no_wash:
				mCheckedTextViewList.get(1).setChecked(true);
				mCheckedTextViewList.get(0).setChecked(false);
				mCheckedTextViewList.get(2).setChecked(false);
				break;
			case R.id.complain_no_join:
				mCheckedTextViewList.get(2).setChecked(true);
				mCheckedTextViewList.get(0).setChecked(false);
				mCheckedTextViewList.get(1).setChecked(false);
				break;
			default:break;
		}
	}
}
