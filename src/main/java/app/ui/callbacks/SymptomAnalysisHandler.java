/*
 * Fills the symptom analysis screen when message 0 arrives. Each of the activity's three symptom
 * lists gets its own SymptomAdapter on its RecyclerView, with selections routed to
 * onSymptomSelected. A null or empty list hides its section instead, and when all three sections
 * are hidden, default_iv is shown.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.calendar.adapter.SymptomAdapter;

import com.example.calendar.ui.SymptomAnalysisActivity;

public class SymptomAnalysisHandler extends Handler {
    public final SymptomAnalysisActivity activity;

    public SymptomAnalysisHandler(SymptomAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Other message codes are ignored.
        if(msg.what == 0){
            int hiddenCount = 0;
            // A null list and an empty list are handled the same way.
            if (activity.knownSymptomList != null && activity.knownSymptomList.size() > 0) {
                SymptomAdapter adapter = new SymptomAdapter(activity, activity.knownSymptomList);
                activity.recyclerView.setAdapter(adapter);
                adapter.setListener(symptom -> activity.onSymptomSelected(symptom));
            } else {
                activity.menstrualsymptoms.setVisibility(View.GONE);
                hiddenCount += 1;
            }

            if (activity.otherSymptomList != null && activity.otherSymptomList.size() > 0) {
                SymptomAdapter adapter2 = new SymptomAdapter(activity, activity.otherSymptomList);
                activity.recyclerView2.setAdapter(adapter2);
                adapter2.setListener(symptom -> activity.onSymptomSelected(symptom));
            } else {
                activity.locationsymptoms.setVisibility(View.GONE);
                hiddenCount += 1;
            }

            if (activity.detailSymptomList != null && activity.detailSymptomList.size() > 0) {
                SymptomAdapter adapter3 = new SymptomAdapter(activity, activity.detailSymptomList);
                activity.recyclerView3.setAdapter(adapter3);
                adapter3.setListener(symptom -> activity.onSymptomSelected(symptom));
            } else {
                activity.customsymptom.setVisibility(View.GONE);
                hiddenCount ++;
            }

            // hiddenCount counts the hidden sections, so 3 means no list has items.
            if (hiddenCount == 3) {
                activity.default_iv.setVisibility(View.VISIBLE);
            }
        }
    }
}
