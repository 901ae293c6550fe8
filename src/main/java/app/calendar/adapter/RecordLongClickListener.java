/*
 * Reports a long press on a record row to the RecordAdapter's listener through onItemLongClick,
 * with the row's bound position.
 */
package app.calendar.adapter;

import android.view.View;

public class RecordLongClickListener implements View.OnLongClickListener {

    public final RecordAdapter adapter;
    public final int position;

    public RecordLongClickListener(RecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.getListener() != null) {
            adapter.getListener().onItemLongClick(position);
        }
        // Returning false leaves the long press unconsumed. The view's ordinary click on release
        // is then not suppressed, so onItemClick may follow.
        return false;
    }
}
