/*
 * Shows the user's messages as one unpaged list with pull-to-refresh. onCreate starts the spinner
 * and asks the presenter for messages, which come back through showMsgs or showLoadFailed. Tapping
 * a message whose ApproveType is non-zero sends an approval call straight through the data
 * manager.
 */
package com.prirarix.ui.user;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.prirarix.R;
import com.prirarix.data.DataManager;
import com.prirarix.data.UserSession;
import com.prirarix.data.model.MsgInfo;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.geo.ToastUtil;
import com.prirarix.ui.base.BasePresenter;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.prirarix.ui.widget.DividerItemDecoration;
import com.prirarix.ui.widget.EndlessRecyclerView;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class UserMsgActivity extends BaseToolbarActivity implements View.OnClickListener {

  @Inject UserMsgPresenter presenter;

  @Inject UserMsgAdapter adapter;

  @Inject DataManager service;

  @Bind(R.id.swipe_layout_view) SwipeRefreshLayout mSwipeRefreshLayout;

  @Bind(R.id.super_recycler_view) EndlessRecyclerView mRecyclerView;

  @Override protected int getLayoutResId() {
    // Reuses the user list layout, which supplies the same swipe and recycler ids.
    return R.layout.activity_user_list_layout;
  }

  @Override protected BasePresenter getPresenter() {
    return presenter;
  }

  @Override protected void setComponent(ActivityComponent component) {
    component.inject(this);
  }

  /**
   * The tapped view's tag must hold a MsgInfo, and messages with ApproveType 0 are ignored. Other
   * messages call approveMessage with the session user's id and the message's PartyId. The result
   * is delivered on the main thread to a subscriber holding this activity and the message.
   */
  @Override public void onClick(View v) {
    MsgInfo msgInfo = (MsgInfo) v.getTag();
    if (msgInfo.ApproveType != 0) {
      service.approveMessage(UserSession.getInstance().getUserId(), msgInfo.PartyId)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new MessageHandleSubscriber(this, msgInfo));
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    adapter.setOnItemClickListener(this);
    mSwipeRefreshLayout.setProgressViewOffset(false, 0, ToastUtil.dpToPx(32));
    mSwipeRefreshLayout.setRefreshing(true);

    mRecyclerView.addItemDecoration(new DividerItemDecoration(this, ToastUtil.dpToPx(10)));
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    // Messages arrive as one list, so load-more is switched off.
    mRecyclerView.setEnableLoadMore(false);
    mRecyclerView.setAdapter(adapter);

    mSwipeRefreshLayout.setOnRefreshListener(new UserMsgRefreshListener(this));

    loadMsgs();
  }

  final void loadMsgs() {
    presenter.loadMessages();
  }

  public void showMsgs(List<MsgInfo> infoList) {
    mSwipeRefreshLayout.setRefreshing(false);
    // A null or empty result keeps the messages already shown and only stops the spinner.
    if (infoList != null && !infoList.isEmpty()) {
      adapter.clear();
      adapter.addAll(infoList);
      adapter.notifyDataSetChanged();
    }
  }

  public void showLoadFailed() {
    mSwipeRefreshLayout.setRefreshing(false);
    ToastUtil.showToast(R.string.loading_failed);
  }
}
