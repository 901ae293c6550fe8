/*
 * Click handler created for one CalendarModeAdapter cell, holding the adapter and the position
 * bound to it. A click on a real day sends its date to the adapter's listener.
 */
package app.calendar.adapter;

import android.view.View;

import org.joda.time.LocalDate;

public class DayClickListener2 implements View.OnClickListener {
    public final CalendarModeAdapter adapter;
    public final int position;
    public DayClickListener2(CalendarModeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Skips padding cells and the case with no listener. The row count passed is itemCount /
        // 7, so 35 cells give 5.
        if (this.position >= CalendarModeAdapter.getStartOffset(this.adapter) && (this.adapter.getItemCount() - this.position) > CalendarModeAdapter.getEndOffset(this.adapter) && CalendarModeAdapter.getListener(this.adapter) != null) {
            CalendarModeAdapter.getListener(this.adapter).onDaySelected(new LocalDate(String.format("%1$d-%2$02d-%3$02d", CalendarModeAdapter.getYear(this.adapter), CalendarModeAdapter.getMonth(this.adapter) + 1, (this.position - CalendarModeAdapter.getStartOffset(this.adapter)) + 1)), this.position, this.adapter.getItemCount() / 7, CalendarModeAdapter.getStartOffset(this.adapter));
        }
    }
}
