/*
 * Relays a CalendarAdapter day selection, with its arguments unchanged, to whichever
 * dateSelectListener the MonthAdapter holds at that moment.
 */
package app.calendar.adapter;

import org.joda.time.LocalDate;

/** 桥接，把 CalendarAdapter 的回调转发给 MonthAdapter.dateSelectListener */
public class DateSelectForwarder implements CalendarAdapter.OnDayClickListener {

    public final MonthAdapter adapter;

    public DateSelectForwarder(MonthAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDaySelected(LocalDate date, int position, int itemCount, int startOffset) {
        CalendarAdapter.OnDayClickListener listener = adapter.dateSelectListener;
        // A null listener drops the selection instead of throwing, so pages may be bound before
        // any listener exists.
        if (listener != null) {
            listener.onDaySelected(date, position, itemCount, startOffset);
        }
    }
}
