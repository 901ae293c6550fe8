package app.calendar.data;

import app.calendar.util.AdAndDateUtil;

import java.util.Comparator;

public class DateTimeComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        MakeLoveRecord first = (MakeLoveRecord) o1;
        // Passes o2 first, which reverses the order compareDateStrings gives.
        return AdAndDateUtil.compareDateStrings(((MakeLoveRecord) o2).dateTime, first.dateTime);
    }
}
