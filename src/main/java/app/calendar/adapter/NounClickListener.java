/*
 * Calls NounAdapter.clickListener, read at tap time, with the position captured at bind, header
 * included; a null listener makes the tap a no-op.
 */
package app.calendar.adapter;

import android.view.View;

public class NounClickListener implements View.OnClickListener {
    public final NounAdapter adapter;
    public final int position;

    public NounClickListener(NounAdapter adapter, int position) {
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
