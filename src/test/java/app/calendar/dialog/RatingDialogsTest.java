/*
 * Covers the rating flow. RotateDialog lists star squares in a RecyclerView; picking one and
 * confirming sets a preference flag and opens a FeedbackDialog. That dialog's tip and confirm
 * action depend on the star count: five stars starts a store view intent, fewer start a mail
 * intent, and with no mail handler a toast is shown instead.
 */
package app.calendar.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.util.PrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import game.jiujiuliuliu.yule.R;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogsTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Each test gets a fresh activity, so started intents and dialogs from one test never
        // reach another.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Picks a star count in the rotate dialog and confirms; returns the dialog that follows. */
    private FeedbackDialog rate(int stars) {
        RotateDialog rotate = new RotateDialog(activity);
        rotate.show();
        ShadowLooper.idleMainLooper();
        RecyclerView squares = rotate.findViewById(R.id.rotate_recycler);
        // Adapter position 0 is one star, so the square for n stars sits at n - 1.
        squares.findViewHolderForAdapterPosition(stars - 1).itemView.performClick();
        rotate.findViewById(R.id.exit_queren).performClick();
        // The flag is set on confirm whatever the star count.
        assertTrue(PrefsUtil.getBoolean(activity, "isHasComment", false));
        return (FeedbackDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void fiveStarsAskTheStoreForARating() {
        FeedbackDialog feedback = rate(5);
        assertEquals(activity.getString(R.string.praise_tip), ((TextView) feedback.findViewById(R.id.tips)).getText().toString());
        feedback.findViewById(R.id.exit_queren).performClick();

        // getNextStartedActivity returns the intent that the confirm click started.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The target is built from the activity's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }

    @Test
    public void fewerStarsOpenAFeedbackMail() {
        FeedbackDialog feedback = rate(2);
        assertEquals(activity.getString(R.string.fankui_tip), ((TextView) feedback.findViewById(R.id.tips)).getText().toString());
        feedback.findViewById(R.id.exit_queren).performClick();

        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Period Calendar(Android) - Version(1.0)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is checked only for its version-code line.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Versioncode = 1\n"));
    }

    @Test
    public void feedbackWithoutAMailAppToasts() {
        // With checkActivities on, Robolectric fails startActivity for intents that nothing
        // resolves, so the mail intent finds no handler.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Three stars takes the mail path, and the expected result is the no-email toast.
        rate(3).findViewById(R.id.exit_queren).performClick();

        assertEquals(activity.getString(R.string.setting_no_email), ShadowToast.getTextOfLatestToast());
    }
}
