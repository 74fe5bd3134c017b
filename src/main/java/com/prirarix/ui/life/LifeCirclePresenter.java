package com.prirarix.ui.life;

import com.prirarix.R;
import com.prirarix.data.DataManager;
import com.prirarix.data.UserSession;
import com.prirarix.data.model.LifeCircle;
import com.prirarix.geo.ToastUtil;
import com.prirarix.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads the life-circle feed page by page and sends likes, dislikes and deletions; results reach
 * the fragment only while it is attached.
 */
public class LifeCirclePresenter extends BasePresenter<LifeCircleFragment> {
  static final int PAGE_SIZE = 20;

  final DataManager dataManager;

  @Inject
  public LifeCirclePresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  /** Page 0 is a refresh that replaces the list; later pages are appended. */
  public void loadLifeCircles(final int pageIndex) {
    dataManager.getLifeCircles(UserSession.getInstance().getToken(), pageIndex, PAGE_SIZE)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(circles -> {
          if (isViewAttached()) getView().showLifeCircles(circles, pageIndex == 0);
        }, e -> {
          if (isViewAttached()) getView().showLoadFailed(pageIndex == 0);
        });
  }

  /** The server toggles the like; the count moves only when the state really changed. */
  public void like(final LifeCircle circle) {
    dataManager.likeLifeCircle(UserSession.getInstance().getToken(), circle.PostId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
          if (result.nowLiked != circle.Liked) {
            circle.LikeCount += result.nowLiked ? 1 : -1;
            circle.Liked = result.nowLiked;
          }
          if (isViewAttached()) getView().showChanged();
        }, this::showFailed);
  }

  public void dislike(final LifeCircle circle) {
    dataManager.dislikeLifeCircle(UserSession.getInstance().getToken(), circle.PostId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
          if (result.nowDisliked != circle.Disliked) {
            circle.DislikeCount += result.nowDisliked ? 1 : -1;
            circle.Disliked = result.nowDisliked;
          }
          if (isViewAttached()) getView().showChanged();
        }, this::showFailed);
  }

  public void delete(final LifeCircle circle) {
    dataManager.deleteLifeCircle(UserSession.getInstance().getToken(), circle.PostId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ignored -> { }, this::showFailed, () -> {
          if (isViewAttached()) getView().showDeleted(circle);
        });
  }

  private void showFailed(Throwable e) {
    if (isViewAttached()) ToastUtil.showError(e, getView().getString(R.string.life_action_failed));
  }
}
