/*
 * Forwards a tap on an AnalyAdapter row to the adapter's clickListener, read at tap time, with the
 * position fixed at bind time, and does nothing while it is null.
 */
package app.calendar.adapter;

import android.view.View;

public class AnalyClickListener implements View.OnClickListener {
    public final AnalyAdapter adapter;
    public final int position;

    public AnalyClickListener(AnalyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null){
            adapter.clickListener.onItemClick(position);
        }
    }
}
