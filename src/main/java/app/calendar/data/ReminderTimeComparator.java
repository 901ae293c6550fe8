package app.calendar.data;

import java.util.Comparator;

/**
 * Sorts by hour*100 + minute, earlier first. For example, 7:30 gives 730 and sorts
 * before 12:05, which gives 1205.
 */
public class ReminderTimeComparator implements Comparator {
    public int compare(Object object1, Object object2) {
        MenstruationRecord stringTemplate1 = (MenstruationRecord) object1;
        MenstruationRecord stringTemplate2 = (MenstruationRecord) object2;
        return stringTemplate1.hour * 100 + stringTemplate1.minute
                - stringTemplate2.hour * 100 - stringTemplate2.minute;
    }
}
