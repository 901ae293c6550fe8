/*
 * Handles a mood selection for RecordFragment. It stores the picked position as the record's mood,
 * saves the record and logs a "mood_click" event, and shows no toast.
 */
package app.calendar.ui;

import com.android.client.AndroidSdk;
import com.example.calendar.fragment.RecordFragment;
import com.example.calendar.view.MoodAnimationView;

public class RecordMoodListener implements MoodAnimationView.OnSelectListener {
    public final RecordFragment fragment;

    public RecordMoodListener(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(int position) {
        RecordFragment.getRecord(fragment).mood = position;
        RecordFragment.saveRecordTask(fragment);
        AndroidSdk.track("mood_click");
    }
}
