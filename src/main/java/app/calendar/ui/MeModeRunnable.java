/*
 * Main-thread task that pushes a CalendarMode into the shared CalendarModeLiveData. setValue is
 * allowed only on the main thread, so this must be posted there rather than run on a worker
 * thread.
 */
package app.calendar.ui;

import app.calendar.live.CalendarModeLiveData;

import com.example.calendar.fragment.MeFragment;
import com.example.calendar.modes.CalendarMode;

public class MeModeRunnable implements Runnable {
    public final MeFragment fragment;
    public final CalendarMode mode;

    public MeModeRunnable(MeFragment fragment, CalendarMode mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        CalendarModeLiveData.getInstance().setValue(mode);
    }
}
