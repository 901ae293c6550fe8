/*
 * Forwards a wheel row tap to WheelAdapter.clickListener, read at tap time, with an adapter
 * position that counts the padding rows; nothing happens while it is null.
 */
package app.calendar.adapter;

import android.view.View;

public class WheelClickListener implements View.OnClickListener {
    public final WheelAdapter adapter;
    public final int position;

    public WheelClickListener(WheelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(position);
        }
    }
}
