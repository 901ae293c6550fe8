/*
 * Forwards a reminder row tap to the adapter's onReminderClicked with the bind-time position; the
 * listener is read on each click, and a null one ignores the tap.
 */
package app.calendar.adapter;

import android.view.View;

public class ReminderClickListener implements View.OnClickListener {
    private final ReminderAdapter adapter;
    private final int position;

    public ReminderClickListener(ReminderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onReminderClicked(position);
        }
    }
}
