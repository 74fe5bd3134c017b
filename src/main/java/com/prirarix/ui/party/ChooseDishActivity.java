/*
 * Waits for a shake, then requests the party's dish choice. The party id comes from the extra, and
 * the activity is started for a result. The first shake stops the detector, vibrates for 200 ms
 * and calls dataManager.chooseDish with the session token. Results are observed on the main
 * thread, ChooseDishLoadingAction runs on subscribe, and ChooseDishSubscriber receives the
 * outcome.
 */
package com.prirarix.ui.party;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;

import com.prirarix.R;
import com.prirarix.data.DataManager;
import com.prirarix.data.UserSession;
import com.prirarix.di.component.ActivityComponent;
import com.prirarix.ui.base.BaseToolbarActivity;
import com.prirarix.ui.widget.ShakeDetector;

import javax.inject.Inject;

public class ChooseDishActivity extends BaseToolbarActivity implements ShakeDetector.ShakeListener {
	private static final String KEY_EXTRA = "key";
	@Inject DataManager dataManager;
	ShakeDetector shakeDetector;
	private int partyId;
	private Vibrator vibrator;

	public static void start(Activity activity, int key, int requestCode) {
		Intent intent = new Intent(activity, ChooseDishActivity.class);
		intent.putExtra(KEY_EXTRA, key);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override protected int getLayoutResId() {
		return R.layout.activity_choose_dish_layout;
	}

	@Override protected void setComponent(ActivityComponent activityComponent) {
		activityComponent.inject(this);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no extra, the party id is -1.
		partyId = getIntent().getIntExtra(KEY_EXTRA, -1);
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		shakeDetector = new ShakeDetector(this);
		// The activity is its own listener, so onShake is called on detection.
		shakeDetector.start(this);
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// The detector is stopped here too, in case no shake ever came.
		shakeDetector.stop();
	}

	private void requestDishes() {
		dataManager.chooseDish(UserSession.getInstance()
				.getToken(), partyId)
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.doOnSubscribe(new ChooseDishLoadingAction(this))
				.subscribe(new ChooseDishSubscriber(this));
	}

	@Override public void onShake() {
		// Stopping before the request keeps further shakes from sending more requests.
		shakeDetector.stop();
		vibrator.vibrate(200);
		requestDishes();
	}
}
