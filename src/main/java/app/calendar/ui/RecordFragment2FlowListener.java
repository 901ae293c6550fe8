/*
 * Handles a flow selection for RecordFragment2. It writes the position to the day record's flow,
 * saves, logs "menstrual_flow_click", then shows a toast chosen by position.
 */
package app.calendar.ui;

import com.android.client.AndroidSdk;
import com.deb.jump.R;
import com.example.calendar.fragment.RecordFragment2;
import com.example.calendar.view.AnimationView;

public class RecordFragment2FlowListener implements AnimationView.OnSelectListener {
    public final RecordFragment2 fragment;

    public RecordFragment2FlowListener(RecordFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(int position) {
        RecordFragment2.getDayRecord(fragment).flow = position;
        RecordFragment2.callSaveRecord(fragment);
        AndroidSdk.track("menstrual_flow_click");

        // Positions 0 to 4 each forward a different style resource id to forwardShowToast. Any
        // other position is still saved but shows nothing.
        if (position == 0) {
            RecordFragment2.forwardShowToast(fragment, R.style.Theme_AppCompat_DayNight_Dialog);
        } else if (position == 1) {
            RecordFragment2.forwardShowToast(fragment, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        } else if (position == 2) {
            RecordFragment2.forwardShowToast(fragment, R.style.Theme_AppCompat_DayNight_Dialog_MinWidth);
        } else if (position == 3) {
            RecordFragment2.forwardShowToast(fragment, R.style.Theme_AppCompat_DayNight_DialogWhenLarge);
        } else if (position == 4) {
            RecordFragment2.forwardShowToast(fragment, R.style.Theme_AppCompat_DayNight_NoActionBar);
        }
    }
}
