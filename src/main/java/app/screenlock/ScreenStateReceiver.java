/*
 * Reacts to screen broadcasts: screen on dismisses the AlarmManager alarm, screen off shows it,
 * and any other action tells each foreground listener the worker is inactive. It then logs whether
 * the screen went off, which is true only for the screen-off action; a null intent does nothing.
 */
package app.screenlock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.alarm.AlarmManager;

public final class ScreenStateReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			boolean isScreenLocked = false;
			String action = intent.getAction();
			if (Intent.ACTION_SCREEN_ON.equals(action)) {
				AlarmManager.dismissAlarm(context);
			} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
				AlarmManager.showAlarm(context);
				isScreenLocked = true;
			} else if (AlarmManager.getForegroundListeners().size() > 0) {
				// Any other action: tell every registered listener the worker is inactive
				for (AlarmManager.WorkerStateListener listener : AlarmManager
						.getForegroundListeners()) {
					listener.onWorkerStateChanged(false);
				}
			}
			AlarmManager.log("isScreenLocked = " + isScreenLocked);
		}
	}
}
