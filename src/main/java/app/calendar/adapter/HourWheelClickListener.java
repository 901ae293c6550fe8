/*
 * Forwards a tap on one hour-wheel row to the HourWheelAdapter's listener, passing the adapter
 * position stored at bind time.
 */
package app.calendar.adapter;

import android.view.View;

public class HourWheelClickListener implements View.OnClickListener {

    public final HourWheelAdapter adapter;
    public final int position;

    public HourWheelClickListener(HourWheelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at tap time, so one set after binding still works. With none set,
        // the tap is ignored.
        if (adapter.getListener() != null) {
            adapter.getListener().onItemClick(position);
        }
    }
}
