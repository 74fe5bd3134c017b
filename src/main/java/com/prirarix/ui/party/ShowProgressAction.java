package com.prirarix.ui.party;

import rx.functions.Action0;

/**
 * Shows the publishing progress message when the chain triggers it.
 */
class ShowProgressAction implements Action0 {
  final FillPartyInfoActivity activity;
  ShowProgressAction(FillPartyInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call() {
    activity.showProgress("正在发布饭局...");
  }
}
