/*
 * Handles a mood selection for RecordFragment2. It stores the picked position as the day record's
 * mood, saves the record, then logs a "mood_click" event, and no toast follows.
 */
package app.calendar.ui;

import com.android.client.AndroidSdk;
import com.example.calendar.fragment.RecordFragment2;
import com.example.calendar.view.MoodAnimationView;

public class RecordFragment2MoodListener implements MoodAnimationView.OnSelectListener {
    public final RecordFragment2 fragment;

    public RecordFragment2MoodListener(RecordFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(int position) {
        RecordFragment2.getDayRecord(fragment).mood = position;
        RecordFragment2.callSaveRecord(fragment);
        AndroidSdk.track("mood_click");
    }
}
