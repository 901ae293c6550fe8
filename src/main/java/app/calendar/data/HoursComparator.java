/*
 * Orders MakeLoveRecord objects by hours, fewest first, using plain integer subtraction.
 */
package app.calendar.data;

import java.util.Comparator;

public class HoursComparator implements Comparator<MakeLoveRecord> {
    /**
     * Sorts ascending by hours.
     */
    public int compare(MakeLoveRecord first, MakeLoveRecord second) {
        return first.hours - second.hours;
    }
}
