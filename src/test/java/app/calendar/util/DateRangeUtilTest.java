/*
 * Plain JUnit checks on month counting across a year boundary and on day counting over a
 * daylight-saving change.
 */
package app.calendar.util;

import static org.junit.Assert.assertEquals;

import org.joda.time.LocalDate;
import org.junit.Test;

import java.util.TimeZone;

public class DateRangeUtilTest {
    @Test
    public void countsMonthsAcrossAYearBoundary() {
        // From the 31st of one month to the 1st of the month two later counts 2, so the count
        // follows months and ignores the day of the month.
        assertEquals(2, DateRangeUtil.computeRange(new LocalDate("2025-12-31"), new LocalDate("2026-2-1")));
        // The record tab's pager: 1970-01 .. 2050-12 is 972 pages, a date's page is its month.
        LocalDate start = new LocalDate("1970-01-01");
        assertEquals(971, DateRangeUtil.computeRange(start, new LocalDate("2050-12-31")));
        // 56 whole years plus 11 months gives 683 pages from the start date.
        assertEquals(12 * 56 + 11, DateRangeUtil.computeRange(start, new LocalDate("2026-12-15")));
    }

    @Test
    public void countsWholeDaysOverTheStartOfSummerTime() {
        TimeZone zone = TimeZone.getDefault();
        // New York loses an hour that spring weekend, so the span is 47 hours, yet two whole days
        // are expected.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            assertEquals(2, AdAndDateUtil.daysBetweenDates("2024-03-09", "2024-03-11"));
        } finally {
            // The default zone is restored in finally so later tests keep their own zone.
            TimeZone.setDefault(zone);
        }
    }
}
