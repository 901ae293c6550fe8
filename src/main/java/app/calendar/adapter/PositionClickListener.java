/*
 * Forwards a click on an AnalysisAdapter item to its item listener with the position captured at
 * creation, doing nothing when no listener is set.
 */
package app.calendar.adapter;

import android.view.View;

public class PositionClickListener implements View.OnClickListener {
    public final AnalysisAdapter adapter;
    public final int position;

    public PositionClickListener(AnalysisAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.getItemListener() != null) {
            this.adapter.getItemListener().onItemClick(this.position);
        }
    }
}
