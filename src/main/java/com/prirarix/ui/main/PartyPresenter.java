/*
 * Turns map positions into DataManager requests that carry the session token. Results are observed
 * on the Android main thread by subscribers that update the attached PartyListView or show toasts.
 * The constructor takes DataManager through injection.
 */
package com.prirarix.ui.main;

import com.amap.api.maps2d.model.LatLng;
import com.prirarix.data.DataManager;
import com.prirarix.data.UserSession;
import com.prirarix.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class PartyPresenter extends BasePresenter<PartyListView> {

    private DataManager dataManager;

    @Inject
    public PartyPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * 查询活动列表
     *
     * @param center 中心点经纬度
     * @param type   活动类型
     */
    public void searchParties(LatLng center, int type) {
        // Longitude is passed before latitude, followed by the fixed value 3D and then the type.
        dataManager.searchParties(UserSession.getInstance().getToken(), center.longitude,
                center.latitude, 3D, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PartySearchSubscriber(this));
    }

    /**
     * 发起约吃饭请求
     *
     * @param type     活动类型
     * @param location 位置经纬度
     */
    public void publishMealRequest(int type, LatLng location) {
        // Unlike searchParties, type comes before the coordinates here. The result goes to a
        // subscriber that only shows toasts.
        dataManager.publishMealRequest(UserSession.getInstance().getToken(), type,
                location.longitude, location.latitude, 3D)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PartyPublishSubscriber(this));
    }
}
