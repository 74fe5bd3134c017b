/*
 * Callbacks a presenter drives to show found parties, show a message, and hide the loading
 * indicator.
 */
package com.prirarix.ui.main;

import com.prirarix.data.model.PartyInfo;
import com.prirarix.ui.base.MvpView;

import java.util.List;

/**
 * 活动列表模型界面
 */
public interface PartyListView extends MvpView {
    void showParties(List<PartyInfo> parties);

    void showMessage(String message);

    void hideLoading();
}
