/*
 * Drives the bottom-sheet wheel dialogs inside an activity built through setup. open() installs a
 * callback that appends every reported (year, month, day) triple to one shared list, shows the
 * dialog and drains the main looper so the wheels lay out. middle() reads the text of the third
 * visible row. turn() scrolls a wheel by whole rows. confirm() clicks the confirm button and
 * returns the list, so each expected list is one triple in the order the dialog reports it.
 */
package app.calendar.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.calendar.ui.CustomRemindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import game.jiujiuliuliu.yule.R;

/**
 * The wheel pickers: each opens on the value it is given, in its middle row, and confirm reports
 * the middle rows the user sees, also after a turn of the wheels.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerDialogsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Grows by three numbers on each confirm, so a test that confirms twice must clear it in
     * between.
     */
    private final List<Integer> reported = new ArrayList<>();

    private <D extends BottomDialog> D open(D dialog) {
        dialog.setCallback(new WheelSelectionCallback() {
            @Override
            public void onItemSelected(int position) {
            }

            @Override
            public void onDateSelected(int year, int month, int day) {
                // Non-date wheels use these slots too: the year/month wheel reports (0, year,
                // month), and weight reports (0, whole part, decimal digit).
                reported.addAll(Arrays.asList(year, month, day));
            }

            @Override
            public void cancel() {
            }
        });
        dialog.show();
        // Runs the posted layout work so the wheels have children before they are read.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private static String middle(RecyclerView wheel) {
        // Child 2 is the middle one of five visible rows; turn() assumes that same row height of
        // one fifth of the wheel.
        return ((TextView) wheel.getChildAt(2).findViewById(R.id.rotate_iv)).getText().toString();
    }

    private static void turn(RecyclerView wheel, int rows) {
        // A positive count moves to later values and a negative one to earlier ones. For example,
        // one row turns 2024 into 2025, and -2 turns month 3 into 1.
        wheel.scrollBy(0, rows * wheel.getHeight() / 5);
        ShadowLooper.idleMainLooper();
    }

    private List<Integer> confirm(Dialog dialog) {
        // The view with id exit_queren is the button that triggers the report.
        dialog.findViewById(R.id.exit_queren).performClick();
        return reported;
    }

    @Test
    public void yearMonthWheelReportsTheMiddleRows() {
        DateWheelDialog wheel = open(new DateWheelDialog(activity, R.string.time, "%d", "%d", 2024, 3));
        assertEquals("2024", middle(wheel.yearList));
        assertEquals("3", middle(wheel.monthList));
        turn(wheel.yearList, 1);
        turn(wheel.monthList, -2);
        assertEquals(Arrays.asList(0, 2025, 1), confirm(wheel));
    }

    @Test
    public void dateWheelReportsTheMiddleRows() {
        // Starting from 2020/5/17, turning the year one row forward and the day one row back gives
        // 2021, 5, 16.
        DatePickerDialog wheel = open(new DatePickerDialog(activity, R.string.time, "%d", "%d", "%d", 2020, 5, 17));
        assertEquals("2020", middle(wheel.yearView));
        turn(wheel.yearView, 1);
        turn(wheel.dayView, -1);
        assertEquals(Arrays.asList(2021, 5, 16), confirm(wheel));
    }

    @Test
    public void weightAndTemperatureOpenOnTheirStoredValue() {
        // 50.1 opens with 1 on the decimal wheel, and confirming unchanged reports 50 and 1.
        HeightPickerDialog weight = open(new HeightPickerDialog(activity, R.string.time, "%1$d", "%1$d", 50.1f));
        assertEquals("1", middle(weight.decimalList));
        assertEquals(Arrays.asList(0, 50, 1), confirm(weight));
        reported.clear();
        // With a two-digit format, 36.6 puts 60 on the fraction wheel, as the reported triple
        // shows.
        TemperatureDialog temperature = open(new TemperatureDialog(activity, R.string.time, "%1$02d", "%1$02d", 36.6f));
        assertEquals(Arrays.asList(0, 36, 60), confirm(temperature));
    }

    @Test
    public void timeWheelStoresTheMiddleRows() {
        CustomRemindActivity remind = Robolectric.buildActivity(CustomRemindActivity.class,
                CustomRemindActivity.newIntent(activity, 1, null)).setup().get();
        // The click on the time row opens the dialog that getLatestDialog returns.
        remind.time_ll.performClick();
        TimePickerDialog wheel = (TimePickerDialog) ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        turn(wheel.hourView, 3);
        turn(wheel.minuteView, -1);
        // The expected time is read from the wheels rather than computed, so the result does not
        // depend on the screen's starting time.
        String shown = middle(wheel.hourView) + ":" + middle(wheel.minuteView);
        confirm(wheel);
        assertEquals(shown, remind.time.getText().toString());
    }
}
