/*
 * Drives the app-lock settings page through its pattern screens under Robolectric. The page starts
 * a pattern screen for a result; answer() opens that screen from the recorded intent, draws on its
 * grid, hands the result back to the page and returns whatever the page starts next. After each
 * step the lock state is read back through LockSettings. The last two tests check whether coming
 * back to the page after a screen-off or home-key broadcast asks for the pattern.
 */
package com.example.calendar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.lock.ViewIds;
import app.lock.state.LockSettings;

import com.ralrazo.applock.SecurityPatternActivity2;
import com.ralrazo.applock.SecuritySetPattern2;
import com.ralrazo.applock.LockScreensTest;
import com.ralrazo.applock.page.SecurityPatternView;

import game.jiujiuliuliu.yule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppLockActivityTest {

    /**
     * Draws the pattern on the screen that the lock page started for a result (the unlock grid, or
     * with no lock yet the setup grid, drawn twice) and hands its result back.
     */
    static Intent answer(AppLockActivity page, int... pattern) {
        // Takes the latest for-result request the page made, so the page must have started one
        // before this is called; request is used without a null check.
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        SecurityPatternActivity2 screen = LockScreensTest.start(SecurityPatternActivity2.class, request.intent);
        SecurityPatternView grid = screen.getWindow().getDecorView().findViewWithTag("lpv_lock");
        // When the tag lookup finds the grid, the pattern is drawn once. When it falls back to the
        // id, it is drawn here and again below, so the screen receives it twice.
        if (grid == null) {
            grid = screen.findViewById(ViewIds.lpv_lock);
            LockScreensTest.draw(grid, pattern);
        }
        LockScreensTest.draw(grid, pattern);
        // A completed pattern must finish the screen; only then is its result code worth handing
        // back.
        assertTrue(screen.isFinishing());
        // The result goes back with no data, so the page acts on the code alone; the returned
        // intent is null if the page then starts nothing.
        shadowOf(page).receiveResult(request.intent, shadowOf(screen).getResultCode(), null);
        return shadowOf(page).getNextStartedActivity();
    }

    static String closeLabel(AppLockActivity page) {
        return ((TextView) page.findViewById(R.id.closepassword)).getText().toString();
    }

    @Test
    public void openChangeCloseAndOpenAgain() {
        AppLockActivity page = Robolectric.buildActivity(AppLockActivity.class).setup().get();
        // With no lock stored, the button offers to turn one on, so the first click leads to
        // setting 0,1,2,5.
        assertEquals("Turn on the password", closeLabel(page));

        page.findViewById(R.id.closepassword).performClick();
        answer(page, 0, 1, 2, 5);
        assertTrue(LockSettings.isLockEnabled(true));
        assertEquals("Turn off the password", closeLabel(page));

        page.findViewById(R.id.changepassword).performClick();
        // Changing first asks for the current pattern. Once that matches, the page starts the
        // set-pattern screen, where 6,7,8 is drawn twice to confirm it.
        Intent setNew = answer(page, 0, 1, 2, 5);
        assertEquals(SecuritySetPattern2.class.getName(), setNew.getComponent().getClassName());
        SecuritySetPattern2 set = LockScreensTest.start(SecuritySetPattern2.class, setNew);
        SecurityPatternView grid = set.findViewById(ViewIds.lpv_lock);
        LockScreensTest.draw(grid, 6, 7, 8);
        LockScreensTest.draw(grid, 6, 7, 8);
        // The stored pattern is compared in its list string form, "[6, 7, 8]".
        assertTrue(LockSettings.verify("[6, 7, 8]", false));

        page.findViewById(R.id.closepassword).performClick();
        // Turning the lock off now needs 6,7,8, because 0,1,2,5 was replaced.
        answer(page, 6, 7, 8);
        assertFalse(LockSettings.isLockEnabled(true));
        assertEquals("Turn on the password", closeLabel(page));

        page.findViewById(R.id.closepassword).performClick();
        // Turning it on again goes through the setup grid with a fresh pattern, 2,4,6.
        answer(page, 2, 4, 6);
        assertTrue(LockSettings.isLockEnabled(true));
    }

    @Test
    public void screenOffLocksOnReturn() {
        // A saved PIN means a lock exists. The screen-off broadcast only reaches its receiver once
        // the main looper is idled.
        LockScreensTest.savePin("135790");
        ActivityController<AppLockActivity> controller = Robolectric.buildActivity(AppLockActivity.class).setup();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // The full pause-to-resume return is what triggers the check, and the unlock screen is
        // started with closePassword set to true.
        controller.pause().stop().restart().start().resume();
        Intent unlock = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SecurityPatternActivity2.class.getName(), unlock.getComponent().getClassName());
        assertTrue(unlock.getBooleanExtra("closePassword", false));
    }

    @Test
    public void noLockNoUnlockScreenOnReturn() {
        ActivityController<AppLockActivity> controller = Robolectric.buildActivity(AppLockActivity.class).setup();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().restart().start().resume();
        // With no lock stored, neither the home-key close-dialogs broadcast nor the return starts
        // any screen.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
