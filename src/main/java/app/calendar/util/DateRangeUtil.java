/*
 * Month count between two dates, with the days ignored.
 */
package app.calendar.util;

import org.joda.time.LocalDate;
import org.joda.time.Months;

/**
 * The month pager's page index: whole months from start to end (page 0 is the start's month).
 */
public final class DateRangeUtil {
    public static int computeRange(LocalDate start, LocalDate end) {
        // Jan 31 to Feb 1 gives 1, and an end month before the start month gives a negative count.
        return Months.monthsBetween(start.withDayOfMonth(1), end.withDayOfMonth(1)).getMonths();
    }
}
