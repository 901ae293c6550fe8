/*
 * Sends a tap on an OptionAdapter row to that adapter's clickListener, with the position captured
 * when this listener was built.
 */
package app.calendar.adapter;

import android.view.View;

public class OptionClickListener implements View.OnClickListener {

    public final OptionAdapter adapter;
    public final int position;

    public OptionClickListener(OptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reads the field directly at tap time. If it is null, the tap does nothing.
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(position);
        }
    }
}
