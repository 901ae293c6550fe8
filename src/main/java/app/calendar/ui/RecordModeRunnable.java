/*
 * Runnable that publishes a CalendarMode to the shared CalendarModeLiveData instance. setValue is
 * main-thread only, so run must execute on the main thread.
 */
package app.calendar.ui;

import app.calendar.live.CalendarModeLiveData;

import com.example.calendar.fragment.RecordFragment;
import com.example.calendar.modes.CalendarMode;

public class RecordModeRunnable implements Runnable {
    public final RecordFragment fragment;
    public final CalendarMode mode;

    public RecordModeRunnable(RecordFragment fragment, CalendarMode mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        CalendarModeLiveData.getInstance().setValue(mode);
    }
}
