/*
 * Holds two String-keyed maps of day records, one for predictions and one for records. Both start
 * null.
 */
package com.example.calendar.modes;

import androidx.collection.ArrayMap;

public class CalendarMode {
    public ArrayMap<String, CalendarDayMode2> predictionMap;
    public ArrayMap<String, CalendarDayMode2> dayRecordMap;
}
