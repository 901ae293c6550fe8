/*
 * Hosts RecordFragment in a FragmentActivity after storing cycle preferences and period-start
 * rows, then drives it through its pager, day cells, switches, AnimationView taps and picker
 * dialogs. Each save rebuilds the calendar on another thread and posts the result to the
 * CalendarModeLiveData singleton. The test counts those posts with a forever observer and waits
 * for one before reading rows back through MenstruationDao or MakeLoveRecordDao. Every test must
 * call start() first, because it creates the controller and fragment that the helpers and tearDown
 * use.
 */
package com.example.calendar.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.adapter.CalendarModeAdapter;
import app.calendar.data.CalendarRecord;
import app.calendar.data.MakeLoveRecordDao;
import app.calendar.data.MenstruationDao;
import app.calendar.dialog.DateWheelDialog;
import app.calendar.dialog.HeightPickerDialog;
import app.calendar.dialog.SinglePickerDialog;
import app.calendar.dialog.TemperatureDialog;
import app.calendar.live.CalendarModeLiveData;
import app.calendar.util.CalendarModeBuilder;
import app.calendar.util.PrefsUtil;
import app.calendar.util.ScreenAdapter;

import com.example.calendar.modes.CalendarMode;
import com.example.calendar.ui.AnalysisActivity;
import com.example.calendar.ui.DaysMakeLoveRecordsActivity;
import com.example.calendar.ui.NounActivity;
import com.example.calendar.ui.SymptomActivity;
import com.example.calendar.view.AnimationView;

import game.jiujiuliuliu.yule.R;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * The record tab as MainActivity shows it, in a FragmentActivity: a 5-day period and a 28-day
 * cycle, with period starts stored as the guide stores them.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordTabTest {
    final Context context = RuntimeEnvironment.getApplication();
    final LocalDate today = new LocalDate();
    ActivityController<FragmentActivity> controller;
    RecordFragment fragment;
    /**
     * Counts the calendar values posted since the last reset; start() and awaitRebuild() set it
     * back to 0.
     */
    int rebuilds;
    final Observer<CalendarMode> otherTab = mode -> rebuilds++;

    @After
    public void tearDown() {
        // The singleton would otherwise keep this observer, and its counter, after the test ends.
        CalendarModeLiveData.getInstance().removeObserver(otherTab);
        controller.pause().stop().destroy();
    }

    void start(LocalDate... periodStarts) {
        PrefsUtil.put(context, "menstrualDays", 5);
        PrefsUtil.put(context, "intervalDays", 28);
        for (LocalDate day : periodStarts) {
            CalendarRecord r = new CalendarRecord();
            r.dateTime = day.toString();
            r.dateTimeLong = day.toDateTimeAtStartOfDay().getMillis();
            // Every field that is not set is stored as -1.
            r.state = r.flow = r.dysmenorrhea = r.mood = -1;
            r.weight = r.temperature = -1;
            r.menstruationState = 1;
            r.menstruationLength = 5;
            MenstruationDao.insert(context, r);
        }
        // The home tab builds the calendar first (MainFragment); every tab observes it.
        CalendarModeLiveData.getInstance().setValue(CalendarModeBuilder.createCalendarMode(context));
        CalendarModeLiveData.getInstance().observeForever(otherTab);
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Fixes the scale for a 1080x1920 screen before the fragment inflates.
        ScreenAdapter.initScale(controller.get(), 1080, 1920);
        fragment = RecordFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its views exist on return.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        rebuilds = 0;
    }

    void idle() {
        // Runs the main-thread tasks due within one second of virtual time, enough for scrolls and
        // posted work to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Each save rebuilds the calendar on a thread and hands it back through CalendarModeLiveData. */
    void awaitRebuild() throws InterruptedException {
        // Waits up to 100 rounds of 20 ms. Sleeping lets the rebuild thread finish, and idle()
        // delivers its post on the main thread.
        for (int i = 0; i < 100 && rebuilds == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("calendar rebuilt", rebuilds > 0);
        rebuilds = 0;
        idle();
    }

    /** Pages the month pager to the day's month and taps the day. */
    void select(LocalDate day) {
        // Pages count months from 1970-01. For example, March of year Y is page (Y - 1970) * 12 +
        // 2.
        int page = (day.getYear() - 1970) * 12 + day.getMonthOfYear() - 1;
        fragment.recyclerView.smoothScrollToPosition(page);
        // The scroll must settle so the page's grid is laid out before cell() looks for it.
        idle();
        cell(day).performClick();
        idle();
    }

    /** The day's cell in the month grid that is shown. */
    View cell(LocalDate day) {
        int page = (day.getYear() - 1970) * 12 + day.getMonthOfYear() - 1;
        // Finds only pages that are laid out, so the day's month must already be shown.
        RecyclerView grid = (RecyclerView) fragment.layoutManager.findViewByPosition(page);
        int offset = CalendarModeAdapter.getStartOffset((CalendarModeAdapter) grid.getAdapter());
        // getStartOffset gives the blank cells before day 1, so day d sits at offset + d - 1.
        return grid.getLayoutManager().findViewByPosition(offset + day.getDayOfMonth() - 1);
    }

    void tap(AnimationView view, int index) {
        // The centre of item index: for index 2 that is 2 * itemStride + itemWidth / 2.
        float x = index * view.itemStride + view.itemWidth / 2f;
        // Only an ACTION_UP event is sent, which is enough for the view to register the tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, view.itemHeight / 2f, 0));
        idle();
    }

    void tapFirstMood() {
        // Taps the centre of item 0, one pixel below the top edge.
        fragment.mood.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, fragment.mood.itemWidth / 2f, 1, 0));
        idle();
    }

    CalendarRecord rowOn(LocalDate day) {
        List<CalendarRecord> rows = MenstruationDao.query(context, "dateTime=?", new String[]{day.toString()}, null, null);
        // Each date must have exactly one row.
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    Dialog confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exit_queren).performClick();
        idle();
        return dialog;
    }

    @Test
    public void pagesMonthsTapsADayAndGoesBackToToday() {
        // A start 10 days ago makes today cycle day 11.
        start(today.minusDays(10));
        assertEquals(today.getYear() + "/" + today.getMonthOfYear(), fragment.tv_date.getText().toString());
        LocalDate day = today.minusMonths(1).withDayOfMonth(1);
        select(day);
        assertEquals(day.getYear() + "/" + day.getMonthOfYear(), fragment.tv_date.getText().toString());
        assertEquals(day.toString(), fragment.record.dateTime);
        assertFalse(fragment.isToday);

        // The first tap on today returns the selection to today.
        fragment.today.performClick();
        assertEquals(today.toString(), fragment.record.dateTime);
        assertTrue(fragment.isToday);

        // Today is shown: the tap opens the year/month wheel, here turned to another month.
        fragment.today.performClick();
        idle();
        DateWheelDialog wheel = (DateWheelDialog) ShadowDialog.getLatestDialog();
        // The previous month is used, or February when today is in January, so the month differs
        // but the year stays the same.
        int month = today.getMonthOfYear() == 1 ? 2 : today.getMonthOfYear() - 1;
        wheel.monthList.scrollToPosition(month - 1);
        idle();
        confirmLatestDialog();
        assertEquals(today.getYear() + "/" + month, fragment.tv_date.getText().toString());
    }

    @Test
    public void periodSwitchStartsAndEndsAPeriod() throws Exception {
        start(today.minusDays(10));
        // Switching on today with no row there stores a new start with the default 5-day length.
        fragment.switchView.performClick();
        awaitRebuild();
        CalendarRecord row = rowOn(today);
        assertEquals(1, row.menstruationState);
        assertEquals(5, row.menstruationLength);
        assertTrue(fragment.switchView.isOn());

        // Today now starts a period; switched off, its row is emptied.
        fragment.switchView.performClick();
        awaitRebuild();
        row = rowOn(today);
        assertEquals(3, row.menstruationState);
        assertEquals(0, row.menstruationLength);
    }

    @Test
    public void flowPainAndMoodAreStored() throws Exception {
        // Flow and pain show on period days.
        start(today.minusDays(2));
        // Tapping index 2 stores flow 2, and index 3 on the pain view stores 3, so the stored
        // value equals the index.
        tap(fragment.flow, 2);
        assertEquals("Flow: medium", ShadowToast.getTextOfLatestToast());
        awaitRebuild();
        tap(fragment.dysmenorrhea, 3);
        assertEquals("Pain: severe", ShadowToast.getTextOfLatestToast());
        awaitRebuild();
        tapFirstMood();
        awaitRebuild();
        CalendarRecord row = rowOn(today);
        assertEquals(2, row.flow);
        assertEquals(3, row.dysmenorrhea);
        assertEquals(0, row.mood);
    }

    @Test
    public void aPeriodEndedEarlyIsDrawnWithItsStoredLength() throws Exception {
        start(today.minusDays(3));
        // Switching during the running period ends it today, which shortens the start row from 5
        // to 4 days.
        fragment.switchView.performClick();
        awaitRebuild();
        assertEquals(4, rowOn(today.minusDays(3)).menstruationLength);
        LocalDate next = today.plusDays(1);
        select(next);
        assertEquals("Safe days: low chance of pregnancy", fragment.infer.getText().toString());
        TextView date = cell(next).findViewById(R.id.date);
        // Tomorrow's date text must not use the period-day colour.
        assertFalse("not drawn as a period day", date.getCurrentTextColor() == Color.parseColor("#fefefe"));
    }

    @Test
    public void sexSwitchAddsAndDeletesTheDaysRows() throws Exception {
        start(today.minusDays(10));
        // The switch opens a picker first; only after its confirm is the row written.
        fragment.switchView2.performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SinglePickerDialog);
        confirmLatestDialog();
        awaitRebuild();
        String[] day = {today.toString()};
        assertEquals(1, MakeLoveRecordDao.queryMakeLoveRecords(context, "dateTime=?", day, null, null).size());
        assertTrue(rowOn(today).hasMakeLove);
        assertEquals(View.VISIBLE, fragment.makelove_tv.getVisibility());

        // Switching off deletes the day's rows without opening a picker.
        fragment.switchView2.performClick();
        awaitRebuild();
        assertEquals(0, MakeLoveRecordDao.queryMakeLoveRecords(context, "dateTime=?", day, null, null).size());
        assertFalse(rowOn(today).hasMakeLove);
    }

    @Test
    public void temperatureAndWeightComeFromTheirWheels() throws Exception {
        start(today.minusDays(10));
        fragment.temperature_ll.performClick();
        idle();
        // Confirmed without turning, each wheel stores its initial value, and the label shows it
        // with its unit.
        assertTrue(confirmLatestDialog() instanceof TemperatureDialog);
        awaitRebuild();
        assertEquals(37.28f, rowOn(today).temperature, 0.001f);
        assertEquals("37.28℃", fragment.temperature_tv.getText().toString());

        fragment.weight_ll.performClick();
        idle();
        assertTrue(confirmLatestDialog() instanceof HeightPickerDialog);
        awaitRebuild();
        assertEquals(50.5f, rowOn(today).weight, 0.001f);
        assertEquals("50.5KG", fragment.weight_tv.getText().toString());
    }

    @Test
    public void symptomsAnalysisGlossaryAndSexListOpenTheirScreens() {
        start(today.minusDays(10));
        View[] views = {fragment.symptom_ll, fragment.analysis, fragment.noun, fragment.makelove_ll};
        Class<?>[] screens = {SymptomActivity.class, AnalysisActivity.class, NounActivity.class, DaysMakeLoveRecordsActivity.class};
        for (int i = 0; i < views.length; i++) {
            // getNextStartedActivity consumes each intent, so every pass sees the screen just
            // started.
            views[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aFutureDayShowsThePredictionOnly() {
        start(today.minusDays(10));
        // Tomorrow is cycle day 12: the start 10 days ago is day 1 and today is day 11.
        select(today.plusDays(1));
        // Past and today's record views hide for a future day, leaving only the prediction area.
        assertEquals(View.INVISIBLE, fragment.scrollView.getVisibility());
        assertEquals(View.INVISIBLE, fragment.dayDate.getVisibility());
        assertEquals(View.VISIBLE, fragment.future.getVisibility());
        // Cycle day 12 of 28 lies in the fertile window.
        assertEquals("Fertile window: high chance of pregnancy", fragment.infer.getText().toString());
    }

    @Test
    public void aSaveRebuildsTheCalendarEveryTabSees() throws Exception {
        start(today.minusDays(10));
        fragment.switchView.performClick();
        awaitRebuild();
        // After the rebuild, the singleton's value reflects today's new start, which is what the
        // other tabs receive.
        CalendarMode mode = CalendarModeLiveData.getInstance().getValue();
        assertEquals(1, mode.predictionMap.get(today.toString()).state);
        assertEquals(today.toString(), mode.predictionMap.get(today.toString()).menstruationStartTime);
    }

    @Test
    public void aPeriodMovedToAnEarlierDayKeepsItsLength() throws Exception {
        // The current cycle started 12 days ago and the one before 28 days earlier; the selected
        // day is 3 days before the current start.
        LocalDate next = today.minusDays(12);
        start(next.minusDays(28), next);
        LocalDate day = next.minusDays(3);
        select(day);
        // Storing a mood gives the day a row, so the later switch updates it instead of inserting.
        tapFirstMood();
        awaitRebuild();
        // The day has a row now: the switch takes the update branch, which ends the period on the
        // old start's last day (3 + 5 days).
        fragment.switchView.performClick();
        awaitRebuild();
        CalendarRecord row = rowOn(day);
        assertEquals(1, row.menstruationState);
        assertEquals(8, row.menstruationLength);
        // The old start loses its start state once the period begins on the earlier day.
        assertEquals(3, rowOn(next).menstruationState);
    }
}
