/*
 * Forwards a wheel row tap to the adapter's onValueSelected with the row's offset within the value
 * range, not its adapter position; a null listener ignores the tap.
 */
package app.calendar.adapter;

import android.view.View;

public class WheelClickListener2 implements View.OnClickListener {
    private final WheelAdapter2 adapter;
    private final int position;

    public WheelClickListener2(WheelAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onValueSelected(position);
        }
    }
}
