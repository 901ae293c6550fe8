/*
 * Reports a tapped symptom by the title of the modes object captured at bind time, not by
 * position; the adapter's listener is read on each click, and a null one ignores it.
 */
package app.calendar.adapter;

import android.view.View;

import com.example.calendar.modes.SymptomAnalysisModes;

public class SymptomClickListener implements View.OnClickListener {
    private final SymptomAdapter adapter;
    private final SymptomAnalysisModes modes;

    public SymptomClickListener(SymptomAdapter adapter, SymptomAnalysisModes modes) {
        this.adapter = adapter;
        this.modes = modes;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onSymptomSelected(modes.title);
        }
    }
}
