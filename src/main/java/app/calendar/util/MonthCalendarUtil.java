/*
 * Counts a month's blank leading and trailing cells in a Sunday-first week grid. The month is
 * 0-based, and Sunday gives offset 0 before the 1st.
 */
package app.calendar.util;

import java.util.Calendar;

public class MonthCalendarUtil {
	public static int firstDayOffset(int year, int month) {
		Calendar c = Calendar.getInstance();
		c.set(year, month, 1);
		return c.get(Calendar.DAY_OF_WEEK) - 1;
	}

	public static int lastDayOffset(int year, int month) {
		Calendar c = Calendar.getInstance();
		c.set(year, month, 1);
		int date = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		c.set(Calendar.DAY_OF_MONTH, date);
		return 7 - c.get(Calendar.DAY_OF_WEEK);
	}
}
