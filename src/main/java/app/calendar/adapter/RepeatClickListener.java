/*
 * Reports a tap on a RepeatAdapter row to the adapter's current clickListener with the position
 * fixed at bind time; it does nothing while the listener is null.
 */
package app.calendar.adapter;

import android.view.View;

public class RepeatClickListener implements View.OnClickListener {
    public final RepeatAdapter adapter;
    public final int  position;

    public RepeatClickListener(RepeatAdapter adapter,int position){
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
