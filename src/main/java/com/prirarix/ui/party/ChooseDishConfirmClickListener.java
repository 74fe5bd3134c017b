/*
 * Handles the confirm button of the chosen-dish dialog. It hands the dish back to whoever started
 * ChooseDishActivity and then closes that activity.
 */
package com.prirarix.ui.party;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.prirarix.data.model.Dishes;

class ChooseDishConfirmClickListener implements DialogInterface.OnClickListener {

    final ChooseDishSubscriber subscriber;

    final Dishes dish;

    ChooseDishConfirmClickListener(ChooseDishSubscriber subscriber, Dishes dish) {
        this.subscriber = subscriber;
        this.dish = dish;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent data = new Intent();
        // putExtra accepts a Dishes object only because Dishes is Serializable or Parcelable. A
        // receiver has to read it back under the same "data" key.
        data.putExtra("data", dish);
        // The result is set before finish, so RESULT_OK and the dish go out when the activity
        // closes.
        subscriber.activity.setResult(Activity.RESULT_OK, data);
        subscriber.activity.finish();
    }
}
