/*
 * Publishes a map to the shared DayRecordLiveData instance. LiveData.setValue is main-thread only,
 * so this runnable must run on the main thread.
 */
package app.calendar.ui;

import androidx.collection.ArrayMap;

import app.calendar.live.DayRecordLiveData;

import com.example.calendar.fragment.RecordFragment2;

public class RecordFragment2MapRunnable implements Runnable {
    public final RecordFragment2 fragment;
    public final ArrayMap map;

    public RecordFragment2MapRunnable(RecordFragment2 fragment, ArrayMap map) {
        this.fragment = fragment;
        this.map = map;
    }

    @Override
    public void run() {
        DayRecordLiveData.getInstance().setValue(map);
    }
}
