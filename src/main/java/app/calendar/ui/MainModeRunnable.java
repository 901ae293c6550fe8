/*
 * Runnable that publishes a given CalendarMode to the shared CalendarModeLiveData instance.
 * LiveData.setValue is allowed only on the main thread, so run must execute there.
 */
package app.calendar.ui;

import app.calendar.live.CalendarModeLiveData;

import com.example.calendar.fragment.MainFragment;
import com.example.calendar.modes.CalendarMode;

public class MainModeRunnable implements Runnable {
    public final MainFragment fragment;
    public final CalendarMode mode;

    public MainModeRunnable(MainFragment fragment, CalendarMode mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        CalendarModeLiveData.getInstance().setValue(mode);
    }
}
