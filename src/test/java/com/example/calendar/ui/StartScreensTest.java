/*
 * Drives the app's first screens under Robolectric and checks where each path leads and what it
 * stores. launchTarget builds the loading screen, steps the paused main looper past its redirect
 * delay and reports which activity it started. Each launch check changes one stored setting and
 * calls launchTarget again. The guide tests click through the chained picker dialogs with confirm,
 * which also runs the work those clicks post, and then read back the preferences and period rows
 * the guide wrote.
 */
package com.example.calendar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.calendar.data.CalendarRecord;
import app.calendar.data.MenstruationDao;
import app.calendar.dialog.DatePickerDialog;
import app.calendar.dialog.ExitConfirmDialog;
import app.calendar.dialog.HourPickerDialog;
import app.calendar.dialog.RotateDialog;
import app.calendar.util.PrefsUtil;
import app.lock.state.LockSettings;

import com.android.alarm.AlarmManager;
import com.ralrazo.applock.SecurityPatternActivity2;

import game.jiujiuliuliu.yule.R;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The app's start: launch routing, the first-run guide and the main screen's frame. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    /**
     * The Robolectric application; the preferences and database rows written through it are what
     * the screens under test read back.
     */
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Moves the paused main looper's clock forward by millis and runs every task due by then;
     * idle(0) runs only what is already due.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activity that LoadingActivity opens after its redirect delay. */
    static String launchTarget() {
        // setup() runs create, start and resume, so the redirect is already scheduled before the
        // clock moves.
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class).setup();
        LoadingActivity loading = controller.get();
        // 400 ms and then 100 ms: the screen must not have left before 500 ms in total, but must
        // have left by then.
        idle(400);
        assertNull("the redirect waits 500 ms", shadowOf(loading).getNextStartedActivity());
        idle(100);
        assertTrue(loading.isFinishing());
        controller.destroy();
        // Destroying the screen is expected to take it out of the foreground listener list, so a
        // closed screen is no longer held there.
        assertFalse("the closed screen is let go", AlarmManager.getForegroundListeners().contains(loading));
        // The check above found no intent yet, so this is the one launch the screen made.
        return shadowOf(loading).getNextStartedActivity().getComponent().getClassName();
    }

    static void confirm(Dialog dialog) {
        // exit_queren is the confirm button the picker dialogs share. idle(0) lets the click's
        // posted work finish, such as opening the next dialog in a chain, before the caller looks
        // up the latest dialog.
        dialog.findViewById(R.id.exit_queren).performClick();
        idle(0);
    }

    @Test
    public void launchOpensSignInThenUnlockScreenOrMain() {
        // The default passed in is true, so false here means app start-up has already stored
        // false.
        assertFalse(PrefsUtil.getBoolean(app(), "isAppUpdate", true));
        // With nothing else stored, the first launch goes to sign-in.
        assertEquals(SignInActivity.class.getName(), launchTarget());

        PrefsUtil.put(app(), "isMessage", true);
        assertEquals(MainActivity.class.getName(), launchTarget());

        // isMessage is still set at this point, so a saved password is expected to take precedence
        // over the main screen.
        LockSettings.getInstance().savePassword("1234", true);
        LockSettings.getInstance().commit();
        assertEquals(SecurityPatternActivity2.class.getName(), launchTarget());
    }

    @Test
    public void guideStoresTheCycleAndThePassedPeriodDays() {
        // The start day is three days back; for example, today the 10th gives the 7th.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, -3);
        PrefsUtil.put(app(), "menstrualLastTimeYear", start.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so adding 1 stores a month from 1 to 12.
        PrefsUtil.put(app(), "menstrualLastTimeMonth", start.get(Calendar.MONTH) + 1);
        PrefsUtil.put(app(), "menstrualLastTimeDay", start.get(Calendar.DAY_OF_MONTH));
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();

        guide.start.performClick();
        assertNull("Done waits for all three values", shadowOf(guide).getNextStartedActivity());
        // Length, then the chained cycle and date pickers, each confirmed at its preset value.
        guide.menstrualdays.performClick();
        confirm(ShadowDialog.getLatestDialog());
        confirm(ShadowDialog.getLatestDialog());
        // Confirming the length opens the cycle picker, and confirming that opens the date picker,
        // so the latest dialog is now the date picker.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Lets the wheels fill their rows before a row is read.
        idle(0);
        TextView middleRow = picker.dayView.getChildAt(2).findViewById(R.id.rotate_iv);
        assertEquals("the day wheel shows the day's number",
                String.valueOf(start.get(Calendar.DAY_OF_MONTH)), middleRow.getText().toString());
        confirm(picker);
        guide.start.performClick();

        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PrefsUtil.getBoolean(app(), "isMessage", false));
        assertEquals(5, PrefsUtil.getInt(app(), "menstrualDays", 0));
        // 5 and 28 are the preset values, since both pickers were confirmed without a change.
        assertEquals(28, PrefsUtil.getInt(app(), "intervalDays", 0));
        List<CalendarRecord> rows = MenstruationDao.query(app(), null, null, "dateTimeLong asc", null);
        // The start day three days back plus the days up to today gives four rows, ordered by
        // time, so row 0 is the start day.
        assertEquals("the start day and the three days since", 4, rows.size());
        assertEquals(1, rows.get(0).menstruationState);
        assertEquals(5, rows.get(0).menstruationLength);
        // The format gives the year, a two-digit month and a two-digit day; for example, month 3
        // and day 7 become "03" and "07".
        assertEquals(String.format("%1$d-%2$02d-%3$02d", start.get(Calendar.YEAR),
                start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH)), rows.get(0).dateTime);
    }

    @Test
    public void personalGuideSavesTheLengthAndReturnsOk() {
        // With "personal" set, leaving the guide is expected to store the edited value and report
        // RESULT_OK to the caller.
        Intent intent = new Intent(app(), GuideActivity.class).putExtra("personal", true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        guide.interval.performClick();
        HourPickerDialog picker = (HourPickerDialog) ShadowDialog.getLatestDialog();
        // Index 12 of the interval wheel is expected to read as 30 days.
        HourPickerDialog.setCurrentIndex(picker, 12);
        confirm(picker);
        assertEquals("30 days", guide.interval_tv.getText().toString());
        // Back alone, with no Done press, is enough to store the value and set the result.
        guide.onBackPressed();

        assertEquals(30, PrefsUtil.getInt(app(), "intervalDays", 0));
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
    }
}
