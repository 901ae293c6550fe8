/*
 * Forwards a tap on a symptom record row to the adapter's onRecordSelected with the bind-time
 * position; the listener is read on each click, and a null one ignores it.
 */
package app.calendar.adapter;

import android.view.View;

public class SymptomItemClickListener implements View.OnClickListener {
    private final SymptomRecordAdapter adapter;
    private final int position;

    public SymptomItemClickListener(SymptomRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onRecordSelected(position);
        }
    }
}
