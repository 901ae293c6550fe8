package app.calendar.data;

import java.util.Comparator;

/**
 * Sorts by state*100 + menstruationState, earlier first. For example, 7:30 gives 730 and sorts
 * before 12:05, which gives 1205.
 */
public class ReminderTimeComparator implements Comparator {
    public int compare(Object object1, Object object2) {
        MenstruationRecord stringTemplate1 = (MenstruationRecord) object1;
        MenstruationRecord stringTemplate2 = (MenstruationRecord) object2;
        return stringTemplate1.state * 100 + stringTemplate1.menstruationState
                - stringTemplate2.state * 100 - stringTemplate2.menstruationState;
    }
}
