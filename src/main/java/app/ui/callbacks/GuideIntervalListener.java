/*
 * Wheel callback for the cycle interval: the picked position becomes intervalDays and is shown in
 * interval_tv, then saved to prefs in personal mode or used to refresh the start button otherwise.
 */
package app.ui.callbacks;

import app.calendar.dialog.WheelSelectionCallback;
import app.calendar.util.PrefsUtil;

import com.deb.jump.R;
import com.example.calendar.ui.GuideActivity;

public class GuideIntervalListener implements WheelSelectionCallback {
    public final GuideActivity activity;

    public GuideIntervalListener(GuideActivity guideActivity) {
        this.activity=guideActivity;
    }

    @Override
    public void onItemSelected(int position) {
        GuideActivity.setIntervalSet(activity, true);
        // Position 0 maps to 18 days, e.g. position 10 gives 28.
        GuideActivity.setIntervalDays(activity, position+18);
        activity.interval_tv.setText(String.format(activity.getString(R.style.Base_Widget_AppCompat_ProgressBar), GuideActivity.getIntervalDays(activity)));
        // Outside personal mode, if the last-time field still holds the text of that resource, the
        // date picker opens next.
        if (activity.menstruallasttime_tv.getText().equals(activity.getString(R.style.Widget_AppCompat_Light_PopupMenu))&&!GuideActivity.isPersonal(activity)) {
            GuideActivity.openLastTimePicker(activity);
        }
        if (GuideActivity.isPersonal(activity))
            PrefsUtil.put(activity, "intervalDays", GuideActivity.getIntervalDays(activity));
        else
            GuideActivity.refreshStartButton(activity);
    }

    @Override
    public void onDateSelected(int year, int month, int day) {

    }

    @Override
    public void cancel() {

    }
}
