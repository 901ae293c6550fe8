/*
 * Holds the current CalendarMode in one shared MutableLiveData. getInstance always returns the
 * same object, which the JVM creates when SingletonHolder is first loaded, so observers and
 * writers anywhere reach the same value.
 */
package app.calendar.live;

import androidx.lifecycle.MutableLiveData;

import com.example.calendar.modes.CalendarMode;

public class CalendarModeLiveData extends MutableLiveData<CalendarMode> {


    public CalendarModeLiveData() {

    }

    private static class SingletonHolder {

        public static final CalendarModeLiveData instance = new CalendarModeLiveData();
    }

    public static CalendarModeLiveData getInstance() {

        return SingletonHolder.instance;
    }
}
