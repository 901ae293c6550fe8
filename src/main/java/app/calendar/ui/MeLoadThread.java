/*
 * Background thread that builds a CalendarMode from the fragment's current context and passes it
 * to MeFragment.dispatchMode, so the build runs off the starting thread.
 */
package app.calendar.ui;

import app.calendar.util.CalendarModeBuilder;

import com.example.calendar.fragment.MeFragment;
import com.example.calendar.modes.CalendarMode;

public class MeLoadThread extends Thread {
    public final MeFragment fragment;

    public MeLoadThread(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        super.run();
        CalendarMode mode = CalendarModeBuilder.createCalendarMode(fragment.getContext());
        MeFragment.dispatchMode(fragment, mode);
    }
}
