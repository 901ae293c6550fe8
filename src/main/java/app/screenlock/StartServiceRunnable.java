/*
 * Packs an activity and an intent so the service start happens later, whenever something calls
 * run.
 */
package app.screenlock;

import android.app.Activity;
import android.content.Intent;

public final class StartServiceRunnable implements Runnable {
	public final Activity activity;
	public final Intent intent;

	public StartServiceRunnable(Activity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void run() {
		activity.startService(this.intent);
	}

}
