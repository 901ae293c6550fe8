/*
 * Forwards a tab tap to the adapter's onTabSelected with the adapter position, so tab i arrives as
 * i + 1; a null listener ignores the tap.
 */
package app.calendar.adapter;

import android.view.View;

public class TabClickListener implements View.OnClickListener {

    private final TabAdapter adapter;
    private final int position;

    public TabClickListener(TabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onTabSelected(position);
        }
    }
}
