/*
 * Handler that, on message 0, refills SymptomActivity's adapter with the categories, symptom map
 * and selected indexes that SymptomLoaderThread prepared. Other message codes get only the base
 * handling.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.os.Message;

import com.example.calendar.ui.SymptomActivity;

public class SymptomHandler extends Handler {
    public final SymptomActivity activity;

    public SymptomHandler(SymptomActivity symptomActivity) {
        this.activity = symptomActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 0) {
            SymptomActivity.getAdapter(activity).replaceData(SymptomActivity.getCategories(activity), SymptomActivity.getSymptomsByCategory(activity), activity.selectedIndexes);
        }
    }
}
