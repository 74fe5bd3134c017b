/*
 * Observes the dish-picking stream of ChooseDishActivity. Each emitted dish opens a dialog whose
 * confirm button returns that dish through ChooseDishConfirmClickListener. Completion stops the
 * activity's shake detector. An error stops it too, hides the progress message and shows a failure
 * toast.
 */
package com.prirarix.ui.party;

import android.support.v7.app.AlertDialog;

import com.prirarix.R;
import com.prirarix.data.model.Dishes;
import com.prirarix.geo.ToastUtil;

import rx.Observer;

class ChooseDishSubscriber implements Observer<Dishes> {

    final ChooseDishActivity activity;

    ChooseDishSubscriber(ChooseDishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.shakeDetector.stop();
    }

    @Override
    public void onNext(Dishes dishes) {
        // A dish named Salad gives the message "您需要携带 Salad", and a null DishName shows as the
        // text null. The dialog offers only a positive button.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(String.format("您需要携带 %s", dishes.DishName))
                .setPositiveButton(R.string.confirm, new ChooseDishConfirmClickListener(this, dishes))
                .show();
    }

    @Override
    public void onError(Throwable e) {
        activity.shakeDetector.stop();
        activity.dismissProgress();
        ToastUtil.showError(e, "获取菜品失败");
    }
}
