package com.prirarix.ui.life;

import com.prirarix.data.DataManager;
import com.prirarix.data.UserSession;
import com.prirarix.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads the comments of one post page by page for the comment list.
 */
public class LifeCommentPresenter extends BasePresenter<LifeCommentListActivity> {
  static final int PAGE_SIZE = 20;

  final DataManager dataManager;

  @Inject
  public LifeCommentPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  /** Page 0 is a refresh that replaces the list; later pages are appended. */
  public void loadComments(int postId, final int pageIndex) {
    dataManager.getCircleComments(UserSession.getInstance().getToken(), postId, pageIndex, PAGE_SIZE)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(comments -> {
          if (isViewAttached()) getView().showComments(comments, pageIndex == 0);
        }, e -> {
          if (isViewAttached()) getView().showLoadFailed(pageIndex == 0);
        });
  }
}
