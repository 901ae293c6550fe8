/*
 * Passes a tap on one number-wheel row to the NumberWheelAdapter's listener, together with the
 * row's bound adapter position.
 */
package app.calendar.adapter;

import android.view.View;

public class NumberWheelClickListener implements View.OnClickListener {

    public final NumberWheelAdapter adapter;
    public final int position;

    public NumberWheelClickListener(NumberWheelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is looked up at tap time, so one attached after binding still receives the
        // tap. With no listener, nothing happens.
        if (adapter.getListener() != null) {
            adapter.getListener().onItemClick(position);
        }
    }
}
