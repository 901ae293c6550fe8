package app.calendar.adapter;

import android.view.View;

/**
 * Forwards a tap on a grid option to the adapter's click listener if one is set.
 */
public class OptionClickListener implements View.OnClickListener {

    public final GridModeAdapter adapter;
    public final int position;

    public OptionClickListener(GridModeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.getClickListener() != null) {
            adapter.getClickListener().onItemClick(position);
        }
    }
}
