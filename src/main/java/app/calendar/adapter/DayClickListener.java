/*
 * Turns a click on one calendar grid cell into a selected date, reading offsets, year, month and
 * listener from the owning CalendarAdapter on every click.
 */
package app.calendar.adapter;

import android.view.View;

import org.joda.time.LocalDate;

/**
 * 日历点击监听
 */
public class DayClickListener implements View.OnClickListener {

    //startNote : 定义成员变量

    public final int dayIndex;
    public final CalendarAdapter owner;

    //endNote

    public DayClickListener(CalendarAdapter adapter, int index) {
        this.owner = adapter;
        dayIndex = index;
    }

    @Override
    public void onClick(View v) {

        // Only cells at or after the leading offset and before the trailing offset are days;
        // clicks on other cells are ignored.
        if (dayIndex>= CalendarAdapter.getStartOffset(owner)&&
                owner.getItemCount()-dayIndex> CalendarAdapter.getEndOffset(owner)) {

            if (CalendarAdapter.getListener(owner)!=null) {

                // Example: start offset 3 and dayIndex 5 give day 3; the month value is raised by
                // one before formatting.
                LocalDate date = new LocalDate(String.format("%1$d-%2$02d-%3$02d",
                        CalendarAdapter.getYear(owner), CalendarAdapter.getMonth(owner) + 1, dayIndex - CalendarAdapter.getStartOffset(owner) + 1));
                CalendarAdapter.getListener(owner).onDaySelected(date, dayIndex, owner.getItemCount() / 7, CalendarAdapter.getStartOffset(owner));
            }
        }
    }
}
