/*
 * Exercises each reminder screen as a user would. Rows are stored through RemindRows, the activity
 * is built with Robolectric, list loads are awaited with waitForRows, and dialogs are driven by
 * setting their picked values and clicking their confirm button. Results pass between screens by
 * taking the intent a screen started for result, building that screen from it, and handing its
 * result back with receiveResult. Each test then checks the stored rows, scheduled alarms, shown
 * text and result code.
 */
package com.example.calendar.ui;

import static com.example.calendar.ui.RemindRows.PAD;
import static com.example.calendar.ui.RemindRows.PERIOD_START;
import static com.example.calendar.ui.RemindRows.FERTILE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import app.calendar.data.MenstruationRecord;
import app.calendar.data.ReminderDao;
import app.calendar.dialog.DateTimeWheelDialog;
import app.calendar.dialog.TimePickerDialog;
import app.calendar.util.PrefsUtil;

import game.jiujiuliuliu.yule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The reminder screens, one test per job: the list, a custom reminder, the pad-change times and the
 * cycle reminders.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    private static void confirm(Dialog dialog) {
        // All the dialogs here share one confirm button id, so one helper closes time pickers,
        // wheel dialogs and delete prompts alike.
        dialog.findViewById(R.id.exit_queren).performClick();
    }

    @Test
    public void listSwitchesEveryPadRowAndOpensTheEditorOfEachKind() throws Exception {
        RemindRows.addDefaults(context);
        AllRemindActivity activity = Robolectric.buildActivity(AllRemindActivity.class).setup().get();
        // Ten defaults show as 6 rows: five single reminders plus one row for the five PAD rows.
        RemindRows.waitForRows(activity.recyclerView, 6);
        assertNotNull("the add button shows its image", activity.title_right.getDrawable());
        // start, end, then the one pad-change row standing for all five
        assertEquals(PAD, activity.reminders.get(2).title);

        // One click on the grouped row's switch turns off all five stored PAD rows at once.
        RemindRows.row(activity.recyclerView, 2).findViewById(R.id.switch_iv).performClick();
        List<MenstruationRecord> pads = ReminderDao.queryReminders(context, "title=?", new String[]{PAD}, null, null);
        assertEquals(5, pads.size());
        for (MenstruationRecord pad : pads) {
            assertFalse(pad.enabled);
        }

        // Opening a period row passes type 1; the add button below also passes type 1, but to
        // CustomRemindActivity.
        RemindRows.row(activity.recyclerView, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PeriodRemindActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        RemindRows.row(activity.recyclerView, 2).performClick();
        assertEquals(ChangingRemindActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.title_right.performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomRemindActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
    }

    @Test
    public void customReminderRefusesAnEmptyNoteThenSavesWithItsDaysAndDeletes() throws Exception {
        CustomRemindActivity activity = Robolectric.buildActivity(CustomRemindActivity.class,
                CustomRemindActivity.newIntent(context, 1, null)).setup().get();
        // With no note the save is refused: a toast shows and nothing is stored.
        activity.start.performClick();
        assertEquals(activity.getString(com.deb.jump.R.style.TextAppearance_AppCompat_Widget_PopupMenu_Header), ShadowToast.getTextOfLatestToast());
        assertTrue(ReminderDao.getAllReminders(context).isEmpty());

        activity.editText.setText("Take the pill");
        activity.time_ll.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's chosen values are set directly and the confirm click applies them; the
        // shown time is zero-padded to two digits.
        picker.selectedHour = 9;
        picker.selectedMinute = 15;
        confirm(picker);
        assertEquals("09:15", activity.time.getText().toString());

        // the repeat days come back from RepeatActivity: Monday ticked
        activity.repeat.performClick();
        // The editor starts RepeatActivity for a result; the test builds that activity from the
        // same intent and later hands its result intent back to the editor.
        Intent repeatIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        RepeatActivity repeat = Robolectric.buildActivity(RepeatActivity.class, repeatIntent).setup().get();
        RemindRows.waitForRows(repeat.recyclerView, 7);
        RemindRows.row(repeat.recyclerView, 1).performClick();
        // Back press sets the result carrying the ticked days before the activity ends.
        repeat.onBackPressed();
        shadowOf(activity).receiveResult(repeatIntent, Activity.RESULT_OK, shadowOf(repeat).getResultIntent());
        assertEquals("Every week: Mon", activity.never.getText().toString());

        // Saving now stores one row with the picked time and days, schedules one alarm and sets
        // RESULT_OK.
        activity.start.performClick();
        MenstruationRecord saved = ReminderDao.getAllReminders(context).get(0);
        assertEquals("Take the pill", saved.title);
        assertEquals(9, saved.hour);
        assertEquals(15, saved.minute);
        assertTrue(saved.monday);
        assertFalse(saved.sunday);
        assertEquals("Customize", saved.repeat);
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // Type 2 with a record opens the editor on an existing row, loaded with its stored time.
        CustomRemindActivity edit = Robolectric.buildActivity(CustomRemindActivity.class,
                CustomRemindActivity.newIntent(context, 2, saved)).setup().get();
        assertEquals("09:15", edit.time.getText().toString());
        edit.editText.setText("Take two pills"); // only the title changes
        // Leaving by back saves the edit in place under the same record id.
        edit.onBackPressed();
        assertEquals("Take two pills", RemindRows.byId(context, saved.recordId).title);
        // In edit mode the title button deletes after confirmation, which also cancels the alarm,
        // leaving none scheduled.
        edit.title_right.performClick();
        confirm(ShadowDialog.getLatestDialog());
        assertTrue(ReminderDao.getAllReminders(context).isEmpty());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void padChangeTimesAreAddedToggledAndDeleted() throws Exception {
        // Five PAD rows, one for each of these hours at minute 30.
        for (int hour : new int[]{7, 11, 14, 18, 21}) {
            RemindRows.add(context, PAD, true, hour, 30, "Customize");
        }
        ChangingRemindActivity activity = Robolectric.buildActivity(ChangingRemindActivity.class).setup().get();
        RemindRows.waitForRows(activity.recyclerView, 5);
        // five rows: a long press deletes nothing
        RemindRows.row(activity.recyclerView, 0).performLongClick();
        assertNull(ShadowDialog.getLatestDialog());

        // The add button opens a time picker; the new 06:05 row is expected at index 0 once the
        // list reloads to six rows, and stored enabled.
        activity.title_right.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.selectedHour = 6;
        picker.selectedMinute = 5;
        confirm(picker);
        RemindRows.waitForRows(activity.recyclerView, 6);
        MenstruationRecord added = activity.reminders.get(0);
        assertEquals(6, added.hour);
        assertEquals(5, added.minute);
        assertTrue(RemindRows.byId(context, added.recordId).enabled);

        // A plain click on a row toggles its switch in storage.
        RemindRows.row(activity.recyclerView, 0).performClick();
        assertFalse(RemindRows.byId(context, added.recordId).enabled);

        // With six rows a long press offers deletion; confirming brings both store and list back
        // to five, the count at which the earlier long press showed no dialog.
        RemindRows.row(activity.recyclerView, 0).performLongClick();
        confirm(ShadowDialog.getLatestDialog());
        assertEquals(5, ReminderDao.queryReminders(context, "title=?", new String[]{PAD}, null, null).size());
        assertEquals(5, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void periodStartKeepsTheChosenAdvanceAndTime() throws Exception {
        // A stored advance of 2 days is shown together with the row's 20:00 time as the summary
        // text.
        PrefsUtil.put(context, "menstrualStartAdvance", 2);
        MenstruationRecord start = RemindRows.add(context, PERIOD_START, true, 20, 0, "Customize");
        AllRemindActivity list = Robolectric.buildActivity(AllRemindActivity.class).setup().get();
        RemindRows.waitForRows(list.recyclerView, 1);
        RemindRows.row(list.recyclerView, 0).performClick();
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        PeriodRemindActivity activity = Robolectric.buildActivity(PeriodRemindActivity.class, open).setup().get();
        assertEquals("2 day(s) before, 20:00", activity.advance_time.getText().toString());

        activity.advance_time_ll.performClick();
        DateTimeWheelDialog dialog = (DateTimeWheelDialog) ShadowDialog.getLatestDialog();
        dialog.daysValue = 2; // the third row: 3 days
        dialog.hourValue = 8;
        dialog.minuteValue = 30;
        confirm(dialog);
        assertEquals("3 day(s) before, 08:30", activity.advance_time.getText().toString());
        activity.onBackPressed();

        // the list reloads, so the reopened screen shows 08:30 and leaving keeps it
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, null);
        // Waits up to about five seconds for the reload to show the new hour; it only sleeps, and
        // the test goes on even if the wait runs out.
        for (int i = 0; i < 500 && list.reminders.get(0).hour != 8; i++) {
            Thread.sleep(10);
        }
        RemindRows.row(list.recyclerView, 0).performClick();
        activity = Robolectric.buildActivity(PeriodRemindActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("3 day(s) before, 08:30", activity.advance_time.getText().toString());
        activity.onBackPressed();
        MenstruationRecord stored = RemindRows.byId(context, start.recordId);
        assertEquals(8, stored.hour);
        assertEquals(30, stored.minute);
        // The chosen advance is kept in prefs, now 3; 1 is only the default for a missing key.
        assertEquals(3, PrefsUtil.getInt(context, "menstrualStartAdvance", 1));
    }

    @Test
    public void cycleReminderKeepsTheChosenTime() {
        MenstruationRecord fertile = RemindRows.add(context, FERTILE, true, 8, 30, "Customize");
        // Type 3 opens the same screen for a cycle reminder, which shows the time alone with no
        // day advance.
        PeriodRemindActivity activity = Robolectric.buildActivity(PeriodRemindActivity.class,
                PeriodRemindActivity.newIntent(context, 3, FERTILE, fertile)).setup().get();
        assertEquals("08:30", activity.advance_time.getText().toString());

        activity.advance_time_ll.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.selectedHour = 21;
        picker.selectedMinute = 45;
        confirm(picker);
        assertEquals("21:45", activity.advance_time.getText().toString());
        // Back press stores the picked time, computes a future nextTime and sets RESULT_OK.
        activity.onBackPressed();

        MenstruationRecord stored = RemindRows.byId(context, fertile.recordId);
        assertEquals(21, stored.hour);
        assertEquals(45, stored.minute);
        assertTrue(stored.nextTime > System.currentTimeMillis());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
