package app.calendar.adapter;

import android.view.View;

/**
 * Forwards a tap to RotateAdapter.listener, read at click time. It does nothing while the
 * listener is unset.
 */
public class SelectorClickListener implements View.OnClickListener {
    public final RotateAdapter adapter;
    public final int position;

    public SelectorClickListener(RotateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null){
            adapter.listener.onRotateSelected(position);
        }
    }
}
