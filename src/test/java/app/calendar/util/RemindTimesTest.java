/*
 * Checks the two next-alarm calculations the reminders use. Inputs are set relative to today, and
 * results are compared in whole days or by calendar fields.
 */
package app.calendar.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/**
 * The next-time rules the reminders are scheduled by.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindTimesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Calendar daysFromToday(int days) {
        Calendar day = Calendar.getInstance();
        // Keeps the current time of day, so only the date moves.
        day.add(Calendar.DATE, days);
        return day;
    }

    private static int daysAhead(long time) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        // Rounds to the nearest whole day, which absorbs the gap between the alarm hour and the
        // current time.
        return (int) Math.round((at.getTimeInMillis() - today.getTimeInMillis()) / 86400000.0);
    }

    @Test
    public void periodStartAlarmStaysArmedOnTheDaysAfterItsDay() {
        // cycle 28, two days ahead: the alarm day is cycle day 26; today is day 27
        Calendar last = daysFromToday(-27);
        PrefsUtil.put(context, "intervalDays", 28);
        PrefsUtil.put(context, "menstrualStartAdvance", 2);
        // The date is written without zero padding; the month is incremented because Calendar
        // months start at 0.
        PrefsUtil.put(context, "last_mentrual_date", last.get(Calendar.YEAR) + "-" + (last.get(Calendar.MONTH) + 1) + "-" + last.get(Calendar.DAY_OF_MONTH));

        // The next start is 1 day ahead (27 days ago plus 28). Its alarm, 2 days earlier, was
        // yesterday, so the next alarm falls 1 + 28 - 2 = 27 days ahead.
        long next = ReminderAlarmHelper.nextMenstruationStartTime(context, 8, 0);
        // The tolerance of 1 covers the alarm hour falling on either side of the current time.
        assertEquals(27, daysAhead(next), 1);
    }

    @Test
    public void weeklyReminderTakesTheEarliestComingDay() {
        int tomorrow = daysFromToday(1).get(Calendar.DAY_OF_WEEK);
        int dayAfter = daysFromToday(2).get(Calendar.DAY_OF_WEEK);
        // The days are listed out of order with a trailing comma, so the earliest day must be
        // chosen, not the first one listed.
        long next = ReminderAlarmHelper.nextWeeklyAlarmTime(9, 30, dayAfter + "," + tomorrow + ",");

        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(next);
        assertEquals(tomorrow, at.get(Calendar.DAY_OF_WEEK));
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
    }
}
