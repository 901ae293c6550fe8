package app.calendar.data;

import java.util.Comparator;

public class HoursComparator implements Comparator {
    /**
     * Sorts ascending by hours. Both arguments must be MakeLoveRecord.
     */
    public int compare(Object o1, Object o2) {
        return ((MakeLoveRecord) o1).hours - ((MakeLoveRecord) o2).hours;
    }
}
