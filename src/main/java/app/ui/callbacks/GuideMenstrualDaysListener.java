/*
 * Wheel callback for period length: the picked position becomes menstrualDays and is shown in
 * menstrualdays_tv, then saved to prefs in personal mode or used to refresh the start button
 * otherwise.
 */
package app.ui.callbacks;

import app.calendar.dialog.WheelSelectionCallback;
import app.calendar.util.PrefsUtil;

import com.deb.jump.R;
import com.example.calendar.ui.GuideActivity;

public class GuideMenstrualDaysListener implements WheelSelectionCallback {
    public final GuideActivity activity;

    public GuideMenstrualDaysListener(GuideActivity guideActivity) {
        this.activity=guideActivity;
    }

    @Override
    public void onItemSelected(int position) {
        GuideActivity.setMenstrualDaysSet(activity, true);
        // Position 0 maps to 4 days, e.g. position 2 gives 6.
        GuideActivity.setMenstrualDays(activity, position+4);
        activity.menstrualdays_tv.setText(String.format(activity.getString(R.style.Base_Widget_AppCompat_ProgressBar), GuideActivity.getMenstrualDays(activity)));
        // If interval_tv still holds the text of that resource the interval picker opens next;
        // unlike GuideIntervalListener this check runs in personal mode too.
        if (activity.interval_tv.getText().equals(activity.getString(R.style.Widget_AppCompat_Light_PopupMenu))) {
            GuideActivity.openIntervalPicker(activity);
        }
        if (GuideActivity.isPersonal(activity))
            PrefsUtil.put(activity, "menstrualDays", GuideActivity.getMenstrualDays(activity));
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
