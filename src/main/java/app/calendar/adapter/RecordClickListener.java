package app.calendar.adapter;

import android.view.View;

/**
 * Forwards the bind-time position to ReadingAdapter's listener, which is looked up on each click.
 * A null listener ignores it. Built with a RecordAdapter, it forwards a tap on a record row to
 * that adapter's listener if one is set.
 */
public class RecordClickListener implements View.OnClickListener {
    private final ReadingAdapter adapter;
    private final int position;
    public final RecordAdapter recordAdapter;

    public RecordClickListener(ReadingAdapter adapter, int position) {
        this.adapter = adapter;
        this.recordAdapter = null;
        this.position = position;
    }

    public RecordClickListener(RecordAdapter adapter, int position) {
        this.adapter = null;
        this.recordAdapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (recordAdapter != null) {
            if (recordAdapter.getListener() != null) {
                recordAdapter.getListener().onItemClick(position);
            }
            return;
        }
        if (adapter.listener != null) {
            adapter.listener.onReadingSelected(position);
        }
    }
}
