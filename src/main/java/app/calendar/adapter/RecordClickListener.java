package app.calendar.adapter;

import android.view.View;

/**
 * Forwards the bind-time position to ReadingAdapter's listener, which is looked up on each click.
 * A null listener ignores it.
 */
public class RecordClickListener implements View.OnClickListener {
    private final ReadingAdapter adapter;
    private final int position;

    public RecordClickListener(ReadingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onReadingSelected(position);
        }
    }
}
