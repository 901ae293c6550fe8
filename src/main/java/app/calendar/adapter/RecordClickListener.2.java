package app.calendar.adapter;

import android.view.View;

/**
 * Forwards a tap on a record row to the adapter's listener if one is set.
 */
public class RecordClickListener implements View.OnClickListener {

    public final RecordAdapter adapter;
    public final int position;

    public RecordClickListener(RecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.getListener() != null) {
            adapter.getListener().onItemClick(position);
        }
    }
}
