/*
 * Forwards a tap on a reminder's switch image to the adapter's onSwitchToggled with the bind-time
 * position; the listener is read on each click, and a null one ignores it.
 */
package app.calendar.adapter;

import android.view.View;

public class ReminderSwitchListener implements View.OnClickListener {
    private final ReminderAdapter adapter;
    private final int position;

    public ReminderSwitchListener(ReminderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onSwitchToggled(position);
        }
    }
}
