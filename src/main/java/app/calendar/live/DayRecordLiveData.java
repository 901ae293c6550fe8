/*
 * Shares a single MutableLiveData whose value maps string keys to CalendarDayMode2 day entries.
 * getInstance returns one instance, which the JVM creates safely across threads when the nested
 * holder class is first used.
 */
package app.calendar.live;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.example.calendar.modes.CalendarDayMode2;

public class DayRecordLiveData extends MutableLiveData<ArrayMap<String, CalendarDayMode2>> {

    public DayRecordLiveData() {

    }

    private static class SingletonHolder {

        public static final DayRecordLiveData instance = new DayRecordLiveData();
    }

    public static DayRecordLiveData getInstance() {

        return SingletonHolder.instance;
    }
}
