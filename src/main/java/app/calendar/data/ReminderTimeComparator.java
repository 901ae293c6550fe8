package app.calendar.data;

import java.util.Comparator;

/**
 * Sorts by hour*100 + minute, earlier first. For example, 7:30 gives 730 and sorts
 * before 12:05, which gives 1205.
 */
public class ReminderTimeComparator implements Comparator<MenstruationRecord> {
    public int compare(MenstruationRecord first, MenstruationRecord second) {
        return first.hour * 100 + first.minute
                - second.hour * 100 - second.minute;
    }
}
