/*
 * Passes each day selection from a CalendarModeAdapter grid, with all four arguments unchanged, to
 * the CalendarMonthAdapter's dateSelectListener.
 */
package app.calendar.adapter;

import org.joda.time.LocalDate;

/* 将 CalendarModeAdapter 的回调桥接到 CalendarMonthAdapter 的监听器 */

public class DateChangeForwarder implements CalendarModeAdapter.OnDayClickCallback {

    public final CalendarMonthAdapter adapter;

    public DateChangeForwarder(CalendarMonthAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDaySelected(LocalDate date, int position, int itemCount, int startOffset) {
        // Read at callback time, so a listener set after binding still receives taps; a null
        // listener drops the event.
        CalendarAdapter.OnDayClickListener listener = adapter.dateSelectListener;
        if (listener != null) {
            listener.onDaySelected(date, position, itemCount, startOffset);
        }
    }
}
