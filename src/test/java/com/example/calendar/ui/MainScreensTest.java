/*
 * Drives MainActivity and its tab fragments under Robolectric. launch() builds the activity with a
 * fresh dialog record, so getLatestDialog reflects that launch. guideDone writes the last period
 * start into preferences the way the guide does, and homeCard launches and then polls until the
 * home fragment's calendar, built off the UI thread, has been posted back. Preferences persist
 * within a test, so repeated launches see earlier launch counts and flags.
 */
package com.example.calendar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.data.MenstruationDao;
import app.calendar.data.ReminderDao;
import app.calendar.dialog.ExitConfirmDialog;
import app.calendar.dialog.RotateDialog;
import app.calendar.live.CalendarModeLiveData;
import app.calendar.util.CalendarModeBuilder;
import app.calendar.util.PrefsUtil;
import app.ui.callbacks.MainStartupTask;

import com.example.calendar.fragment.MainFragment;
import com.example.calendar.fragment.MeFragment;
import com.example.calendar.fragment.RecordFragment;
import com.example.calendar.modes.CalendarMode;

import game.jiujiuliuliu.yule.R;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's tabs and dialogs, the home card and the me tab's items. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    /**
     * The Robolectric application, shared by preference, DAO and builder calls.
     */
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static MainActivity launch() {
        // Clears recorded dialogs so a dialog from an earlier launch cannot satisfy a later check.
        ShadowDialog.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles the main looper so work the activity posted during setup, such as the startup
        // dialogs, has run.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static Fragment tab(MainActivity main, int tabId) {
        // Fragments are tagged with the string read through the given id, so the same id must be
        // used to find them.
        return main.getSupportFragmentManager().findFragmentByTag(main.getString(tabId));
    }

    /** The last period start as the guide stores it. */
    static void guideDone(int daysSinceStart) {
        Calendar start = Calendar.getInstance();
        // Moves back daysSinceStart days from today.
        start.add(Calendar.DATE, -daysSinceStart);
        PrefsUtil.put(app(), "menstrualLastTimeYear", start.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so 1 is added; January is stored as 1.
        PrefsUtil.put(app(), "menstrualLastTimeMonth", start.get(Calendar.MONTH) + 1);
        PrefsUtil.put(app(), "menstrualLastTimeDay", start.get(Calendar.DAY_OF_MONTH));
        // Also stored as a zero-padded year-month-day string, for example month 3 and day 7 become
        // "03" and "07".
        PrefsUtil.put(app(), "startTime", String.format("%1$d-%2$02d-%3$02d", start.get(Calendar.YEAR),
                start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH)));
    }

    /** The home card once the calendar built off the UI thread has been posted back. */
    static MainFragment homeCard(int daysSinceStart) throws InterruptedException {
        guideDone(daysSinceStart);
        MainFragment home = (MainFragment) tab(launch(), com.deb.jump.R.style.TextAppearance_AppCompat_Widget_PopupMenu_Large);
        // Polls up to 100 times at 50 ms, about 5 seconds, idling the looper each time so the
        // posted result can fill currentstate. It returns even if the text is still empty.
        for (int i = 0; i < 100 && home.currentstate.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return home;
    }

    @Test
    public void tabsSwitchFragments() {
        guideDone(2);
        MainActivity main = launch();
        assertTrue(tab(main, com.deb.jump.R.style.TextAppearance_AppCompat_Widget_PopupMenu_Large) instanceof MainFragment);

        main.record.performClick();
        // One second of simulated time lets the tab switch and its fragment transaction complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Fragment record = tab(main, R.string.record);
        assertTrue(record instanceof RecordFragment);
        assertTrue(record.isVisible());

        main.me.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(tab(main, com.deb.jump.R.style.Widget_AppCompat_ActionBar_Solid) instanceof MeFragment);
        // The record tab is hidden, not removed, when the me tab is shown.
        assertTrue(record.isHidden());
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity main = launch();
        main.onBackPressed();
        // The first back press only shows the exit dialog; the activity finishes only after its
        // confirm button is clicked.
        assertFalse(main.isFinishing());
        ExitConfirmDialog dialog = (ExitConfirmDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exit_queren).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void ratingPromptOnSecondToFourthLaunchAndUpdateNoticeFirst() {
        // The launch count persists across launches, and the rating dialog appears only on
        // launches 2 to 4.
        for (int launch = 1; launch <= 5; launch++) {
            launch();
            boolean rating = ShadowDialog.getLatestDialog() instanceof RotateDialog;
            assertEquals("launch " + launch, launch >= 2 && launch <= 4, rating);
        }
        // With the update flag set, the latest dialog on launch is the ExitConfirmDialog instead.
        PrefsUtil.put(app(), "isAppUpdate", true);
        launch();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitConfirmDialog);
    }

    @Test
    public void startupInsertsTheTenDefaultRemindersOnce() {
        MainActivity main = launch();
        // Runs the startup task twice; the count staying at 10 shows the second run adds nothing.
        new MainStartupTask(main).run();
        new MainStartupTask(main).run();
        assertEquals(10, ReminderDao.queryReminders(app(), null, null, null, null).size());
    }

    @Test
    public void homeCardInPeriodPredictedAndFertileDays() throws InterruptedException {
        MainFragment home = homeCard(2);
        // Two days after a period start, the card formats 3 into its string.
        assertEquals(String.format(home.getString(com.deb.jump.R.style.Widget_AppCompat_Button_Borderless_Colored), 3),
                home.currentstate.getText().toString());
        assertEquals(View.VISIBLE, home.switchView.getVisibility());

        // Thirty days after the start, the card formats 2 into a different string.
        home = homeCard(30);
        assertEquals(String.format(home.getString(com.deb.jump.R.style.Base_Widget_AppCompat_RatingBar), 2),
                home.currentstate.getText().toString());

        // Eleven days after the start, the card shows the pregnancy-prone label and formats 17.
        home = homeCard(11);
        assertEquals(home.getString(R.string.pregnancyproneperiod), home.flower_tv.getText().toString());
        assertEquals(String.format(home.getString(com.deb.jump.R.style.Platform_ThemeOverlay_AppCompat), 17),
                home.currentstate.getText().toString());
    }

    @Test
    public void hasItComeIsRefusedRightAfterAPeriod() throws InterruptedException {
        MainFragment home = homeCard(7);
        // Seven days after a start, the switch is refused with the recordfuture toast.
        home.switchView.performClick();
        assertEquals(home.getString(R.string.recordfuture), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hasItComeOnAPageOpenedYesterdayRecordsToday() throws InterruptedException {
        MainFragment home = homeCard(11);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        // Sets the page's remembered date to yesterday, as if it had stayed open overnight; the
        // click must still record under the real today.
        home.todayString = String.format(home.datePattern, day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        home.switchView.performClick();
        day.add(Calendar.DATE, 1);
        String today = String.format(home.datePattern, day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        assertEquals(1, MenstruationDao.query(app(), "dateTime=?", new String[]{today}, null, null).size());
    }

    @Test
    public void aCalendarBuiltAfterTheHomeTabLeftStillReachesTheTabs() throws InterruptedException {
        MainFragment home = homeCard(2);
        // Removes the home fragment before the calendar is delivered, so dispatchMode runs with a
        // detached fragment.
        home.getFragmentManager().beginTransaction().remove(home).commitNow();
        CalendarMode mode = CalendarModeBuilder.createCalendarMode(app());
        MainFragment.dispatchMode(home, mode);
        shadowOf(Looper.getMainLooper()).idle();
        // The mode still reaches the shared live data, which the other tabs read.
        assertSame(mode, CalendarModeLiveData.getInstance().getValue());
    }

    @Test
    public void meTabItemsOpenTheirScreens() {
        MainActivity main = launch();
        main.me.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        MeFragment me = (MeFragment) tab(main, com.deb.jump.R.style.Widget_AppCompat_ActionBar_Solid);
        RecyclerView grid = me.recyclerView;
        // Positions 0 and 6 hold the settings and feedback items.
        View settings = grid.findViewHolderForAdapterPosition(0).itemView, feedback = grid.findViewHolderForAdapterPosition(6).itemView;
        assertEquals("Period settings", ((TextView) settings.findViewById(R.id.title)).getText().toString());
        assertEquals("Feedback", ((TextView) feedback.findViewById(R.id.title)).getText().toString());
        assertNotNull(((ImageView) feedback.findViewById(R.id.icon)).getDrawable());
        String[] opened = new String[8];
        for (int i = 0; i < 8; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            // Each item is recorded as the component's short class name, or the intent's action
            // when there is no component, or null when nothing was started.
            opened[i] = next == null ? null : next.getComponent() != null
                    ? next.getComponent().getShortClassName() : next.getAction();
        }
        // getShortClassName returns the full name when the class is outside the package, so only
        // the part from the last dot is compared.
        assertEquals(".GuideActivity", opened[0].substring(opened[0].lastIndexOf('.')));
        assertEquals(".AllRemindActivity", opened[1].substring(opened[1].lastIndexOf('.')));
        assertEquals(".AllRecordsActivity", opened[2].substring(opened[2].lastIndexOf('.')));
        assertEquals(".AppLockActivity", opened[3].substring(opened[3].lastIndexOf('.')));
        // Item 4 starts no screen; it shows the rating dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RotateDialog);
        // Items 5 to 7 start action intents: a chooser, a sendto and a view.
        assertEquals(Intent.ACTION_CHOOSER, opened[5]);
        assertEquals(Intent.ACTION_SENDTO, opened[6]);
        assertEquals(Intent.ACTION_VIEW, opened[7]);
        assertNotNull(me);
    }
}
