/*
 * Stores two period starts 28 days apart, the later one 12 days before today, and checks the map
 * that buildPredictionMap makes from them. Every day of the first cycle must carry the state the
 * class comment lists and name the first start as its cycle start. The second start must begin a
 * new 28-day cycle. The two preferences must end up holding the first and the last stored start.
 */
package app.calendar.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.collection.ArrayMap;

import app.calendar.data.CalendarRecord;
import app.calendar.data.MenstruationDao;

import com.example.calendar.modes.CalendarDayMode2;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The prediction rule: states 1 period, 3 safe, 4 fertile, 5 ovulation, by day of the cycle.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarModeBuilderTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes one period-start row with a 5-day length; dateTimeLong is local midnight of that day.
     */
    void storeStart(LocalDate day) {
        CalendarRecord r = new CalendarRecord();
        r.dateTime = day.toString();
        r.dateTimeLong = day.toDateTimeAtStartOfDay().getMillis();
        r.menstruationState = 1;
        r.menstruationLength = 5;
        MenstruationDao.insert(context, r);
    }

    @Test
    public void aRecordedCycleIsSplitIntoPeriodSafeFertileAndOvulationDays() {
        // Both cycle settings are read from preferences, so they are set before the map is built.
        PrefsUtil.put(context, "menstrualDays", 5);
        PrefsUtil.put(context, "intervalDays", 28);
        // A start 12 days ago makes today day 13 of the current cycle.
        LocalDate next = new LocalDate().minusDays(12);
        LocalDate first = next.minusDays(28);
        storeStart(first);
        storeStart(next);

        ArrayMap<String, CalendarDayMode2> map = CalendarModeBuilder.buildPredictionMap(context);

        int[] expected = new int[28];
        for (int day = 0; day < 28; day++) {
            // Days 1-5 period, 6-9 safe, 10-14 fertile, 15 ovulation, 16-19 fertile, 20-28 safe.
            int n = day + 1;
            // Worked values: n = 15 gives 5, n = 16 gives 4, and n = 20 gives 3.
            expected[day] = n <= 5 ? 1 : n <= 9 ? 3 : n <= 14 ? 4 : n == 15 ? 5 : n <= 19 ? 4 : 3;
        }
        for (int day = 0; day < 28; day++) {
            CalendarDayMode2 mode = map.get(first.plusDays(day).toString());
            assertEquals("cycle day " + (day + 1), expected[day], mode.state);
            // Each day of the first cycle records the first start as its cycle start.
            assertEquals(first.toString(), mode.menstruationStartTime);
        }
        CalendarDayMode2 start = map.get(next.toString());
        assertEquals(1, start.state);
        // The second start's cycle length is the 28-day gap between the two stored starts.
        assertEquals(28, start.menstruationCycle);
        // Today is day 13 of the current cycle.
        assertEquals(4, map.get(new LocalDate().toString()).state);
        assertEquals(first.toString(), PrefsUtil.getString(context, "startTime", null));
        assertEquals(next.toString(), PrefsUtil.getString(context, "last_mentrual_date", null));
    }
}
