/*
 * Date-wheel callback for the guide screen: a picked date is marked as set, stored as year, month
 * and day on GuideActivity, shown in the last-time field, and then refreshStartButton re-checks
 * the start button.
 */
package app.ui.callbacks;

import app.calendar.dialog.WheelSelectionCallback;

import com.example.calendar.ui.GuideActivity;

import game.jiujiuliuliu.yule.R;

public class GuideDateListener implements WheelSelectionCallback {
    public final GuideActivity activity;

    public GuideDateListener(GuideActivity guideActivity) {
        this.activity=guideActivity;
    }

    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // The flag and values are stored before refreshStartButton so that check sees the new
        // date.
        GuideActivity.setLastTimeSet(activity, true);
        GuideActivity.setLastTimeYear(activity, year);
        GuideActivity.setLastTimeMonth(activity, month);
        GuideActivity.setLastTimeDay(activity, day);
        activity.menstruallasttime_tv.setText(String.format(activity.getString(R.string.year_month_day), year, month, day));
        GuideActivity.refreshStartButton(activity);
    }

    @Override
    public void cancel() {

    }
}
