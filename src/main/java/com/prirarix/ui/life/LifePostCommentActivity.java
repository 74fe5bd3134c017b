package com.prirarix.ui.life;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.Bind;

import com.prirarix.R;
import com.prirarix.data.DataManager;
import com.prirarix.data.UserSession;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.geo.ToastUtil;
import com.prirarix.ui.base.BaseToolbarActivity;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Writes a reply to one post and closes once the server took it.
 */
public class LifePostCommentActivity extends BaseToolbarActivity {
  static final String EXTRA_POST_ID = "post_id";

  @Inject DataManager dataManager;

  @Bind(R.id.life_reply_edit) EditText mReplyEdit;

  public static void start(Activity activity, int postId) {
    Intent intent = new Intent(activity, LifePostCommentActivity.class);
    intent.putExtra(EXTRA_POST_ID, postId);
    activity.startActivity(intent);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_life_post_comment_layout;
  }

  @Override
  protected void setComponent(ActivityComponent component) {
    component.inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.life_reply);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.life_send_menu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() != R.id.life_send) {
      return super.onOptionsItemSelected(item);
    }
    String text = mReplyEdit.getText().toString().trim();
    if (text.isEmpty()) {
      ToastUtil.showToast(R.string.life_reply_empty);
      return true;
    }
    showProgressById(R.string.life_sending);
    dataManager.replyLifeCircle(UserSession.getInstance().getToken(),
            getIntent().getIntExtra(EXTRA_POST_ID, 0), text)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ignored -> { }, e -> {
          dismissProgress();
          ToastUtil.showError(e, getString(R.string.life_send_failed));
        }, () -> {
          dismissProgress();
          finish();
        });
    return true;
  }
}
