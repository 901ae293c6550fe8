/*
 * Row tap handler for RecordListAdapter that calls the adapter's clickListener, read at tap time,
 * with the position captured at bind, and does nothing while it is null.
 */
package app.calendar.adapter;

import android.view.View;

public class GridModeClickListener implements View.OnClickListener {
    public final RecordListAdapter adapter;
    public final int position;

    public GridModeClickListener(RecordListAdapter adapter, int position) {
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
