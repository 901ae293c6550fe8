/*
 * Opens an app's store page or a web address through a VIEW intent, and can randomize the digit
 * layout of a numeric keypad. openAppPage works out the final URL and hands it, with the intent,
 * to launchIntent, which starts the activity and shows any failure as a toast. shuffleButtons
 * reads the keypad buttons by tag, pairs each original position with its background, shuffles the
 * pairs and writes them back.
 */
package app.lock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.lock.verify.LockVerifier;

import java.util.ArrayList;
import java.util.Collections;

public class AppUtils {

    /**
     * Input may be a bare package name or a URL. A URL first loses the store's https prefix; if it
     * still begins with http it is some other web address and opens unchanged. A bare name, or
     * what is left after stripping, then gets a store prefix prepended.
     */
    public static void openAppPage(Context context, String packageName) {
        Intent intent = new Intent("android.intent.action.VIEW");
        String baseUrl = "https://play.google.com/store/apps/details?id=";
        if (packageName.startsWith("http")) {
            packageName = packageName.replace(baseUrl, "");
            if (packageName.startsWith("http")) {
                launchIntent(context, packageName, intent);
                return;
            }
        }
        try {
            // Only in the default enabled state is the market scheme used with the store app
            // pinned. If the lookup throws, the https URL is kept.
            if (context.getPackageManager().getApplicationEnabledSetting("com.android.vending") == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                baseUrl = "market://details?id=";
                intent.setPackage("com.android.vending");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        launchIntent(context, baseUrl + packageName, intent);
    }

    /**
     * Sets url as the intent's data before starting it. A failure to start, such as no matching
     * activity, is printed and shown as a toast with the exception message instead of being
     * thrown.
     */
    public static void launchIntent(Context context, String url, Intent intent) {
        intent.setData(Uri.parse(url));
        try {
            if (context instanceof Activity) {
                context.startActivity(intent);
            } else {
                // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
                // setFlags replaces any flags already set.
                context.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns at once unless the verifier asks for shuffling. Expects exactly ten tags, one per
     * slot of the ten-button array, since the second loop walks every slot.
     */
    public static void shuffleButtons(LockVerifier verifier, View view, String[] buttonTags) {
        if (!verifier.shouldShuffle()) {
            return;
        }

        ArrayList<ShuffledButton> buttons = new ArrayList<>();
        Button[] buttonViews = new Button[10];

        for (int i = 0; i < buttonTags.length; i++) {
            Button button = view.findViewWithTag(buttonTags[i]);
            Drawable background = button.getBackground();
            buttons.add(new ShuffledButton(i, background));
            buttonViews[i] = button;
        }

        // Only the pairs move; the buttons stay in place. Example: if the pair taken from button3
        // lands at position 0, button0 then shows "3" with button3's old background, and
        // DigitClickListener enters 3 when it is pressed.
        Collections.shuffle(buttons);

        for (int i = 0; i < buttonViews.length; i++) {
            Button button = buttonViews[i];
            // The array slot and the pair's drawable are cleared once applied, so only the button
            // keeps the background.
            buttonViews[i] = null;
            ShuffledButton shuffled = buttons.get(i);

            button.setText(shuffled.index + "");
            //noinspection deprecation
            button.setBackgroundDrawable(shuffled.background);
            shuffled.clearBackground();
        }

        buttons.clear();
    }


    /**
     * Carries a button's original position in the tag list together with its background, so both
     * move as one in the shuffle.
     */
    static class ShuffledButton {
        public int index;
        public Drawable background;

        public ShuffledButton(int index, Drawable background) {
            this.index = index;
            this.background = background;
        }

        public void clearBackground() {
            this.background = null;
        }
    }
}
