/*
 * Refreshes the analysis summary for the chart's selected cycle, the record at listSize minus one.
 * It shows that cycle's length, compares its gap from the previous cycle with intervalDays, and
 * finds the lowest recorded flow and dysmenorrhea values in the cycle's date range. The found
 * positions are stored on the activity and passed to refreshSymptomViews. AnalysisScrollListener
 * sets listSize and then posts this task.
 */
package app.ui.callbacks;

import app.calendar.data.CalendarRecord;
import app.calendar.data.MenstruationDao;
import app.calendar.util.AdAndDateUtil;

import com.deb.jump.R;
import com.example.calendar.modes.AnalyModes;
import com.example.calendar.ui.AnalysisActivity;

import java.util.List;

public class AnalysisRefreshTask implements Runnable {
    public final AnalysisActivity activity;

    public AnalysisRefreshTask(AnalysisActivity analysisActivity) {
        this.activity=analysisActivity;
    }

    @Override
    public void run() {
        // The guard makes listSize-1 a valid index: with 3 records, listSize 3 reads index 2,
        // while listSize 4 skips the whole refresh.
        if (AnalysisActivity.getMenstruationRecords(activity).size() > AnalysisActivity.getListSize(activity)-1){
            CalendarRecord calendarRecord= AnalysisActivity.getMenstruationRecords(activity).get(AnalysisActivity.getListSize(activity)-1);
            activity.menstrualduration.setText(String.format(activity.getString(R.style.Base_Widget_AppCompat_ProgressBar), calendarRecord.menstruationLength));
            // When only the first record is selected there is no previous cycle to compare, so a
            // fixed text is shown.
            if (AnalysisActivity.getListSize(activity)==1)
            {
                activity.beginningdate.setText(R.style.Widget_AppCompat_PopupMenu_Overflow);
            }
            else
            {
                // days is the gap between the previous record's start and this one's, e.g. starts
                // 30 days apart give days 30.
                int days=AdAndDateUtil.daysBetweenDates(AnalysisActivity.getMenstruationRecords(activity).get(AnalysisActivity.getListSize(activity)-2).dateTime, calendarRecord.dateTime);
                // A zero gap or one equal to intervalDays shows the fixed text; otherwise the sign
                // of days minus intervalDays picks one of two texts, each given the positive
                // difference: 30 against 28 formats 2 into the first, 25 against 28 formats 3 into
                // the second.
                if (days!=0&&days!=AnalysisActivity.getIntervalDays(activity)){
                    if (days-AnalysisActivity.getIntervalDays(activity)>0)
                    {
                        activity.beginningdate.setText(String.format(activity.getString(R.style.Base_Widget_AppCompat_RatingBar_Indicator), days-AnalysisActivity.getIntervalDays(activity)));
                    }
                    else
                        activity.beginningdate.setText(String.format(activity.getString(R.style.Base_Widget_AppCompat_RatingBar_Small), AnalysisActivity.getIntervalDays(activity)-days));
                }
                else
                    activity.beginningdate.setText(R.style.Widget_AppCompat_PopupMenu_Overflow);
            }
            AnalyModes analyModes= AnalysisActivity.getAnalyModes(activity).get(AnalysisActivity.getListSize(activity)-1);
            // Rows in [dateTime, endDateTime) whose flow is not -1, sorted ascending and limited
            // by "0,1" to one row, so the smallest recorded flow is used.
            List<CalendarRecord> records=MenstruationDao.query(activity, "dateTimeLong>=? and dateTimeLong<? and flow!=?", new String[]{String.valueOf(analyModes.dateTime), String.valueOf(analyModes.endDateTime), String.valueOf(-1)}, "flow asc", "0,1");
            if (records.size() > 0) {
                CalendarRecord record = records.get(0);
                AnalysisActivity.setFlowPosition(activity, record.flow);
                // The flow value is used directly as an index into the flow text id array.
                activity.menstrualflow.setText(AnalysisActivity.getFlowTextIds(activity)[AnalysisActivity.getFlowPosition(activity)]);
            } else {
                // With no flow row, position 2 is stored as the default.
                AnalysisActivity.setFlowPosition(activity, 2);
                activity.menstrualflow.setText(R.style.Widget_AppCompat_ListMenuView);
            }
            // Same range query for dysmenorrhea, again taking the smallest value other than -1.
            List<CalendarRecord> recordList = MenstruationDao.query(activity, "dateTimeLong>=? and dateTimeLong<? and dysmenorrhea!=?", new String[]{String.valueOf(analyModes.dateTime), String.valueOf(analyModes.endDateTime), String.valueOf(-1)}, "dysmenorrhea asc", "0,1");
            if (recordList.size()>0){
                CalendarRecord record = recordList.get(0);
                AnalysisActivity.setDegreePosition(activity, record.dysmenorrhea);
                activity.degreedysmenorrhea.setText(AnalysisActivity.getDegreeTextIds(activity)[AnalysisActivity.getDegreePosition(activity)]);
            }
            else {
                // Dysmenorrhea falls back to position 0 when nothing is recorded.
                AnalysisActivity.setDegreePosition(activity, 0);
                activity.degreedysmenorrhea.setText(R.style.Widget_AppCompat_ListMenuView);
            }

            AnalysisActivity.refreshSymptomViews(activity, AnalysisActivity.getFlowPosition(activity), AnalysisActivity.getDegreePosition(activity));
        }
    }
}
