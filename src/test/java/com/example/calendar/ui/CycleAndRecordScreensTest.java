/*
 * Seeds the calendar database through the DAOs, then builds the analysis, advice, love-record,
 * reading, glossary and records-list activities from their own intent factories and checks what
 * they show. Day strings come from SymptomScreensTest.day, so stored records and expected labels
 * share one format. Row views come from SymptomScreensTest.row. Screens a click opens are rebuilt
 * from the intent the clicked activity started, so each step follows the real navigation.
 */
package com.example.calendar.ui;

import static com.example.calendar.ui.SymptomScreensTest.day;
import static com.example.calendar.ui.SymptomScreensTest.row;
import static com.example.calendar.ui.SymptomScreensTest.storePeriodStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.calendar.data.CalendarRecord;
import app.calendar.data.MakeLoveRecord;
import app.calendar.data.MakeLoveRecordDao;
import app.calendar.data.MenstruationDao;
import app.calendar.live.CalendarModeLiveData;

import com.example.calendar.modes.CalendarDayMode2;
import com.example.calendar.modes.CalendarMode;

import game.jiujiuliuliu.yule.R;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 3 to 5: cycle analysis and advice, love records, temperature and weight, glossary, the records list. */
@RunWith(RobolectricTestRunner.class)
public class CycleAndRecordScreensTest {
    /**
     * The Robolectric application, which every DAO call and getString uses.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Stores one day record at offset days from today; a value of -1 leaves that reading out of
     * the lists, as the temperature and weight counts below show.
     */
    private void storeDay(int offset, int flow, int pain, float temperature, float weight) {
        CalendarRecord record = new CalendarRecord();
        record.dateTime = day(offset);
        // Start of that local day in epoch milliseconds, in the system zone, so the numeric date
        // matches the dateTime string.
        record.dateTimeLong = LocalDate.now().plusDays(offset).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        record.flow = flow;
        record.dysmenorrhea = pain;
        record.temperature = temperature;
        record.weight = weight;
        MenstruationDao.insert(context, record);
    }

    /**
     * Stores one love record on the day at offset, with an hour of day and a protection state.
     */
    private void storeLove(int offset, int hours, int state) {
        MakeLoveRecord record = new MakeLoveRecord();
        record.dateTime = day(offset);
        record.hours = hours;
        record.state = state;
        MakeLoveRecordDao.insertMakeLoveRecord(context, record);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the last intent the activity started, or null if it started none.
     */
    private static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void analysisBarsFollowTheStripAndOpenAdviceAndHistory() {
        // Starts 61, 31 and 3 days ago give one 30-day cycle and one 28-day cycle. The third start
        // begins the cycle still in progress.
        storePeriodStart(context, -61, 5);
        storePeriodStart(context, -31, 6);
        storePeriodStart(context, -3, 4);
        // Flow and pain for the first two days of the second cycle, which feed its detail panel.
        storeDay(-30, 3, 1, -1, -1);
        storeDay(-29, 4, 3, -1, -1);

        AnalysisActivity activity = Robolectric.buildActivity(AnalysisActivity.class,
                AnalysisActivity.createIntent(context, day(0))).setup().get();
        assertNotNull("the history button shows its image", activity.title_right.getDrawable());
        assertEquals(3, activity.cartAdapter.getItemCount());
        // The bars read 30, 28 and 28 days.
        assertEquals(30, activity.analyModes.get(0).value);
        assertEquals(28, activity.analyModes.get(1).value);
        assertEquals(28, activity.analyModes.get(2).value);

        // Tapping the second bar selects it and the matching range of the strip.
        row(activity.recyclerViewCart, 1).performClick();
        assertEquals(1, activity.cartAdapter.selectedPosition);
        row(activity.recyclerView, 2).performClick();
        assertEquals(1, activity.cartAdapter.selectedPosition);
        View bar = row(activity.recyclerViewCart, 1);
        assertEquals("28 days", text(bar, R.id.selectValue));
        // Both the selected bar and bar 0 must have a background drawable.
        assertNotNull(bar.findViewById(R.id.cart).getBackground());
        assertNotNull(row(activity.recyclerViewCart, 0).findViewById(R.id.cart).getBackground());

        // The detail panel shows the second cycle: 6 days, heavy flow, moderate pain.
        activity.listSize = 2;
        activity.refreshTask.run();
        // The expected text formats 6, the second period's length, into the string read through
        // that resource id.
        assertEquals(String.format(context.getString(com.deb.jump.R.style.Base_Widget_AppCompat_ProgressBar), 6), activity.menstrualduration.getText().toString());
        // The second cycle starts 30 days after the first, which the panel shows as 2 days late.
        assertEquals("2 days late", activity.beginningdate.getText().toString());
        assertEquals("Heavy", activity.menstrualflow.getText().toString());
        assertEquals("Mild", activity.degreedysmenorrhea.getText().toString());
        assertEquals(View.GONE, activity.degreedysmenorrhea_open.getVisibility());

        activity.flow_ll.performClick();
        // Clicking the flow row starts the advice screen, which is then built from that intent.
        ProposalActivity proposal = Robolectric.buildActivity(ProposalActivity.class, next(activity)).setup().get();
        assertEquals("1.Keep warm", proposal.title1.getText().toString());
        assertEquals("4.See a doctor", proposal.title4.getText().toString());
        // The other flow pages (0, 1, 4) and pain pages (2, 3, 4) open with their tips.
        for (int[] page : new int[][]{{0, 1}, {1, 1}, {4, 1}, {2, 0}, {3, 0}, {4, 0}}) {
            ProposalActivity tips = Robolectric.buildActivity(ProposalActivity.class,
                    ProposalActivity.newIntent(context, page[0], page[1] == 1)).setup().get();
            assertTrue(tips.title1.getText().length() > 2);
        }

        activity.title_right.performClick();
        MakeLoveRecordsActivity history = Robolectric.buildActivity(MakeLoveRecordsActivity.class, next(activity)).setup().get();
        assertEquals("Cycle history", history.title_name.getText().toString());
        assertEquals(3, history.recyclerView.getAdapter().getItemCount());
        // History lists the newest start first; that cycle is still running, so it shows "In
        // progress" instead of a length.
        assertEquals(day(-3), text(row(history.recyclerView, 0), R.id.date));
        assertEquals("In progress", text(row(history.recyclerView, 0), R.id.safetymeasures));
        // The second history row is the cycle 31 days ago: 28 days long with a 6-day period.
        assertEquals("28", text(row(history.recyclerView, 1), R.id.safetymeasures));
        assertEquals("6", text(row(history.recyclerView, 1), R.id.physiology));
    }

    @Test
    public void loveRecordsListedAndEditedPerDay() {
        storeLove(-2, 21, 1);
        storeLove(-2, 8, 2);
        storeLove(-1, 22, 0);
        // A prediction map marking day -2 with state 1 is put into the shared live data before the
        // list is built, because the list labels rows from it.
        CalendarMode mode = new CalendarMode();
        mode.predictionMap = new ArrayMap<>();
        CalendarDayMode2 periodDay = new CalendarDayMode2();
        periodDay.state = 1;
        mode.predictionMap.put(day(-2), periodDay);
        CalendarModeLiveData.getInstance().setValue(mode);

        MakeLoveRecordsActivity all = Robolectric.buildActivity(MakeLoveRecordsActivity.class,
                MakeLoveRecordsActivity.createIntent(context, true)).setup().get();
        RecyclerView list = all.recyclerView;
        assertEquals(3, list.getAdapter().getItemCount());
        // The all-records list is newest day first, so day -1, with state 0, reads "No
        // protection".
        assertEquals(day(-1), text(row(list, 0), R.id.date));
        assertEquals("No protection", text(row(list, 0), R.id.safetymeasures));
        // Row 1 is a day -2 record, whose physiology text is expected to be the string read
        // through that resource id.
        assertEquals(context.getString(com.deb.jump.R.style.Widget_AppCompat_Button_Borderless), text(row(list, 1), R.id.physiology));

        DaysMakeLoveRecordsActivity days = Robolectric.buildActivity(DaysMakeLoveRecordsActivity.class,
                DaysMakeLoveRecordsActivity.newIntent(context, day(-2))).setup().get();
        // Within one day, records are ordered by hour, so 8 comes before 21.
        assertEquals(8, days.records.get(0).hours);
        assertEquals(21, days.records.get(1).hours);
        assertEquals("Record 2", text(row(days.recyclerView, 1), R.id.position));
        // The 8 o'clock record's id is kept because adding a record below reorders the list.
        int id = days.records.get(0).id;

        // Add a record through the picker, at the picker's own hour and protection.
        days.addremind.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // 100 ms of simulated time lets the dialog's wheels settle before confirming.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        picker.findViewById(R.id.exit_queren).performClick();
        assertEquals(3, MakeLoveRecordDao.queryMakeLoveRecords(context, "dateTime=?", new String[]{day(-2)}, null, null).size());
        // Ordering by id descending with limit "0,1" fetches the record just added, which took the
        // picker's default state 0.
        assertEquals(0, MakeLoveRecordDao.queryMakeLoveRecords(context, null, null, "id desc", "0,1").get(0).state);
        assertEquals(3, days.recyclerView.getAdapter().getItemCount());

        // Edit the 8 o'clock record: one row further on the protection wheel.
        int eight = 0;
        while (days.records.get(eight).id != id) eight++;
        row(days.recyclerView, eight).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView protection = editor.findViewById(R.id.recyclerView);
        // Row 3 of the protection wheel is "Condom".
        assertEquals("Condom", text(protection.getLayoutManager().findViewByPosition(3), R.id.rotate_iv));
        // Scrolling a fifth of the wheel's height moves it one row, so the state goes from 2 to 3
        // while the hour stays 8.
        protection.scrollBy(0, protection.getHeight() / 5);
        editor.findViewById(R.id.exit_queren).performClick();
        MakeLoveRecord edited = MakeLoveRecordDao.queryMakeLoveRecords(context, "id=?", new String[]{"" + id}, null, null).get(0);
        assertEquals(3, edited.state);
        assertEquals(8, edited.hours);

        // Delete the first record after confirming.
        int deleted = days.records.get(0).id;
        // A long click asks for confirmation, and only the confirm button deletes.
        row(days.recyclerView, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_queren).performClick();
        List<MakeLoveRecord> left = MakeLoveRecordDao.queryMakeLoveRecords(context, "dateTime=?", new String[]{day(-2)}, null, null);
        // 3 records on day -2, minus the deleted one, leaves 2, and none of them carries the
        // deleted id.
        assertEquals(2, left.size());
        for (MakeLoveRecord record : left) {
            assertFalse(record.id == deleted);
        }
        days.onBackPressed();
        // Going back reports RESULT_OK to the caller after the edits.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(days).getResultCode());
    }

    @Test
    public void readingsNewestFirstGlossaryAndRecordsList() {
        // Temperatures are stored on days -3 and -1 and weights on days -2 and -1; -1 marks a
        // missing reading.
        storeDay(-3, -1, -1, 36.5f, -1);
        storeDay(-2, -1, -1, -1, 52.5f);
        storeDay(-1, -1, -1, 36.8f, 53f);

        TWRecordsActivity temperatures = Robolectric.buildActivity(TWRecordsActivity.class,
                TWRecordsActivity.newIntent(context, true)).setup().get();
        // Only the two recorded temperatures are listed, newest first: 36.8, then 36.5.
        assertEquals(2, temperatures.recyclerView.getAdapter().getItemCount());
        assertEquals("36.8", text(row(temperatures.recyclerView, 0), R.id.tw));
        assertEquals("36.5", text(row(temperatures.recyclerView, 1), R.id.tw));
        TWRecordsActivity weights = Robolectric.buildActivity(TWRecordsActivity.class,
                TWRecordsActivity.newIntent(context, false)).setup().get();
        // Weights print with one decimal, so 53f shows as "53.0"; the older row is day -2.
        assertEquals("53.0", text(row(weights.recyclerView, 0), R.id.tw));
        assertEquals(day(-2), text(row(weights.recyclerView, 1), R.id.date));

        NounActivity glossary = Robolectric.buildActivity(NounActivity.class, NounActivity.createIntent(context)).setup().get();
        // The glossary has 6 entries, and row 5's title is the string read through that resource
        // id.
        assertEquals(6, glossary.recyclerView.getAdapter().getItemCount());
        assertEquals(context.getString(com.deb.jump.R.style.Widget_AppCompat_RatingBar_Indicator), text(row(glossary.recyclerView, 5), R.id.title));

        AllRecordsActivity records = Robolectric.buildActivity(AllRecordsActivity.class).setup().get();
        // rows and screens are parallel arrays: the i-th row must open the i-th screen.
        int[] rows = {R.id.records_temperature, R.id.records_weight, R.id.records_makelove, R.id.records_symptom};
        String[] screens = {TWRecordsActivity.class.getName(), TWRecordsActivity.class.getName(),
                MakeLoveRecordsActivity.class.getName(), SymptomRecordsActivity.class.getName()};
        for (int i = 0; i < rows.length; i++) {
            records.findViewById(rows[i]).performClick();
            Intent intent = next(records);
            assertEquals(screens[i], intent.getComponent().getClassName());
            // Only the temperature row sends temperatureWeight as true; the weight row opens the
            // same screen with it false or missing.
            assertEquals(i == 0, intent.getBooleanExtra("temperatureWeight", false));
        }
    }
}
