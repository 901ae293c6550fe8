/*
 * Forwards a tap on a reminder row to the RemindAdapter's listener, with the position stored at
 * bind time.
 */
package app.calendar.adapter;

import android.view.View;

public class RemindClickListener implements View.OnClickListener {

    public final RemindAdapter adapter;
    public final int position;

    public RemindClickListener(RemindAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is fetched on each tap, so one set after binding still works. With none
        // set, the tap is dropped.
        if (adapter.getListener() != null) {
            adapter.getListener().onItemClick(position);
        }
    }
}
