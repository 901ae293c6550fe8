/*
 * Drives the lock screens with real touch events and clicks: setting a pattern or a six-digit
 * password, unlocking with each, and the lockout after repeated wrong entries. start builds an
 * activity and runs its posted work, and draw turns cell numbers into a drag across the pattern
 * grid. key and keys find keypad buttons by their digit, while the unlock screen's keys are found
 * by tag. Stored secrets go through the LockSettings singleton, and each test reads back what it
 * expects to be stored.
 */
package com.ralrazo.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.lock.ViewIds;
import app.lock.state.LockSettings;

import com.ralrazo.applock.page.NumberDot;
import com.ralrazo.applock.page.SecurityPatternView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LockScreensTest {

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create through resume; the idle then runs tasks the screen posted while
        // starting.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static void touch(View target, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. The event is recycled after dispatch because
        // obtain takes it from a shared pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        target.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Drags across the cells (row * 3 + column) of the grid. */
    public static void draw(SecurityPatternView grid, int... cells) {
        for (int i = 0; i < cells.length; i++) {
            // Column is cell % 3 and row is cell / 3, aimed at the cell's center; for example,
            // cell 5 is column 2, row 1, so x is 2.5 / 3 of the width and y is 1.5 / 3 of the
            // height.
            float x = (cells[i] % 3 + 0.5f) * grid.getWidth() / 3f;
            float y = (cells[i] / 3 + 0.5f) * grid.getHeight() / 3f;
            // The first cell starts the drag and later cells extend it. The lift comes at the last
            // cell, so a single cell gives a down and an up at the same point.
            touch(grid, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y);
            if (i == cells.length - 1) {
                touch(grid, MotionEvent.ACTION_UP, x, y);
            }
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Presses the setting screen's keypad key that shows this digit. */
    static void key(View root, char digit) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any text containing the digit, ignoring case, so the length
        // check keeps only single-character buttons.
        root.findViewsWithText(found, String.valueOf(digit), View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button && ((Button) view).getText().length() == 1) {
                view.performClick();
            }
        }
    }

    static void keys(Activity activity, String digits) {
        for (char digit : digits.toCharArray()) {
            key(activity.getWindow().getDecorView(), digit);
        }
    }

    public static void savePin(String pin) {
        LockSettings settings = LockSettings.getInstance();
        settings.savePassword(pin, true);
        // Stored as a numeric password, which the unlock tests then enter on the keypad.
        settings.setNumeric(true);
        settings.save();
    }

    @Test
    public void setPatternThenUnlockWithItOnly() {
        // The mode is put in as a byte; Intent extras keep their type, so an int with the same
        // value would be a different extra. In these tests 2 opens pattern setting and 1 opens the
        // password keypad.
        SecuritySetPattern2 set = start(SecuritySetPattern2.class, intent(SecuritySetPattern2.class).putExtra("set", (byte) 2));
        SecurityPatternView grid = set.findViewById(ViewIds.lpv_lock);
        // After one drawing the screen stays open with its prompt tip; the same drawing again
        // stores the pattern and closes the screen.
        draw(grid, 0, 1, 2, 5);
        assertEquals("Draw your unlock pattern", text(set, ViewIds.tip));
        draw(grid, 0, 1, 2, 5);
        assertTrue(set.isFinishing());
        assertTrue(LockSettings.isPatternSet());

        SecurityPatternActivity2 unlock = start(SecurityPatternActivity2.class,
                intent(SecurityPatternActivity2.class).putExtra("closePassword", true));
        // The unlock screen's grid is found by tag, not by id.
        SecurityPatternView unlockGrid = unlock.getWindow().getDecorView().findViewWithTag("lpv_lock");
        draw(unlockGrid, 0, 4, 8);
        assertFalse(unlock.isFinishing());
        // A wrong pattern keeps the screen open and puts the grid into Wrong display mode.
        assertEquals(SecurityPatternView.DisplayMode.Wrong, unlockGrid.displayMode);
        draw(unlockGrid, 0, 1, 2, 5);
        assertTrue(unlock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
    }

    @Test
    public void patternTooShortOrNotMatchingShowsItsTip() {
        SecuritySetPattern2 set = start(SecuritySetPattern2.class, intent(SecuritySetPattern2.class).putExtra("set", (byte) 2));
        SecurityPatternView grid = set.findViewById(ViewIds.lpv_lock);
        // Two cells are below the three-dot minimum. After a second on the looper, the tip returns
        // to the prompt.
        draw(grid, 0, 1);
        assertEquals("Connect at least 3 dots", text(set, ViewIds.tip));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Draw your unlock pattern", text(set, ViewIds.tip));
        draw(grid, 0, 1, 2);
        // Two valid but different drawings: the second is compared with the first, so the mismatch
        // tip shows and nothing is stored.
        draw(grid, 6, 7, 8);
        assertEquals("The patterns don't match, try again", text(set, ViewIds.tip));
        assertFalse(set.isFinishing());
        assertFalse(LockSettings.isSet(true));

        set.findViewById(ViewIds.number_cancel).performClick();
        // Two presses of number_cancel are expected to leave the password dots in view.
        set.findViewById(ViewIds.number_cancel).performClick();
        assertTrue(set.findViewById(ViewIds.passwd_dot_id) instanceof NumberDot);
    }

    @Test
    public void setNumericPassword() {
        SecuritySetPattern2 set = start(SecuritySetPattern2.class, intent(SecuritySetPattern2.class).putExtra("set", (byte) 1));
        Button ok = set.findViewById(ViewIds.ok);
        // Three digits and then OK is too short, and a toast reports it.
        keys(set, "123");
        ok.performClick();
        assertEquals("The password needs 6 digits", ShadowToast.getTextOfLatestToast());

        keys(set, "246810");
        ok.performClick();
        assertEquals("Confirm password", text(set, ViewIds.title));
        // Six wrong digits store nothing. They are expected to be cleared, since the next six
        // complete the confirmation without an OK press.
        keys(set, "246811");
        assertFalse(LockSettings.isSet(true));
        keys(set, "246810");
        assertTrue(set.isFinishing());
        assertTrue(LockSettings.verify("246810", true));
        // Setting a password stores no pattern.
        assertFalse(LockSettings.isPatternSet());
    }

    @Test
    public void rightPinOpensMainScreen() {
        savePin("135790");
        SecurityPatternActivity2 unlock = start(SecurityPatternActivity2.class, intent(SecurityPatternActivity2.class));
        View screen = unlock.getWindow().getDecorView();
        for (char digit : "135790".toCharArray()) {
            // Keys are tagged "button" plus their digit; the sixth correct digit unlocks with no
            // OK press.
            screen.findViewWithTag("button" + digit).performClick();
        }
        assertTrue(unlock.isFinishing());
        // The main screen is started by an intent action that names the class, not by a component.
        assertEquals("com.example.calendar.ui.MainActivity", shadowOf(unlock).getNextStartedActivity().getAction());
    }

    @Test
    public void fiveWrongPinsBlockInput() {
        savePin("135790");
        SecurityPatternActivity2 unlock = start(SecurityPatternActivity2.class, intent(SecurityPatternActivity2.class));
        View screen = unlock.getWindow().getDecorView();
        NumberDot dots = screen.findViewWithTag("passwd_dot_id");
        assertEquals("no lockout box shows", 0, screen.findViewById(ViewIds.error_lin).getHeight());
        View one = screen.findViewWithTag("button1");
        // 29 taps plus the click below make 30 presses of 1, which is five wrong six-digit
        // entries.
        for (int i = 1; i < 30; i++) {
            tap(screen, one);
        }
        one.performClick();
        assertFalse(unlock.isFinishing());
        // The fifth wrong entry shows the try-later message without closing the screen.
        assertTrue(screen.findViewById(ViewIds.try_later).isShown());
        tap(screen, one);
        // While input is blocked, a tap adds no digit.
        assertEquals(0, dots.input.length());

        // After six seconds on the looper clock the block is over, and a tap adds a digit again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        tap(screen, one);
        assertEquals(1, dots.input.length());
    }

    /** A finger on the view, through the window as the screen gets it. */
    static void tap(View screen, View target) {
        int[] at = new int[2];
        // Takes window coordinates of the key's center and sends the touch to the decor view, so
        // it goes through the window's own routing, where a view laid over the keypad can catch
        // it; performClick would skip that.
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        touch(screen, MotionEvent.ACTION_DOWN, x, y);
        touch(screen, MotionEvent.ACTION_UP, x, y);
        // Runs the work the tap posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
