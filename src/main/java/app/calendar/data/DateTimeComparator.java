package app.calendar.data;

import app.calendar.util.AdAndDateUtil;

import java.util.Comparator;

public class DateTimeComparator implements Comparator<MakeLoveRecord> {
    public int compare(MakeLoveRecord first, MakeLoveRecord second) {
        // Passes second first, which reverses the order compareDateStrings gives.
        return AdAndDateUtil.compareDateStrings(second.dateTime, first.dateTime);
    }
}
