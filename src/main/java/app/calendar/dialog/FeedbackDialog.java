/*
 * Centered dialog with a mode fixed at construction: praise mode shows one tip and feedback mode
 * shows another. initViews wires the confirm button to RateClickListener and the cancel button to
 * DismissClickListener, and both read the mode through isPraiseMode. In feedback mode the confirm
 * path ends in sendFeedback, which opens an email draft whose body lists app version, device
 * model, Android release, screen size, time zone, density and locale.
 */
package app.calendar.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.client.AndroidSdk;
import com.android.common.SdkEnv;

import game.jiujiuliuliu.yule.R;

import java.util.Locale;
import java.util.TimeZone;

/**
 * 意见反馈弹窗
 */
public final class FeedbackDialog extends BaseDialog {

    /**
     * Decides which tip is shown and what the confirm button does.
     */
    public boolean praiseMode;//true: 好评模式，false: 反馈模式

    public FeedbackDialog(@NonNull Context context, boolean praiseMode) {
        super(context);
        this.praiseMode = praiseMode;
    }

    public static boolean isPraiseMode(FeedbackDialog dialog) {
        return dialog.praiseMode;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_rotateok;
    }

    @Override
    public int getAnimStyle() {
        return R.style.dialog_animation;
    }

    @Override
    public void initViews() {
        // A tap outside cancels the dialog, which goes through dismiss, so the callback is dropped
        // without being notified.
        setCanceledOnTouchOutside(true);

        TextView tipsView = findViewById(R.id.tips);

        if (praiseMode) {
            tipsView.setText(R.string.praise_tip);
        } else {
            tipsView.setText(R.string.fankui_tip);
        }

        findViewById(R.id.exit_queren).setOnClickListener(new RateClickListener(this));
        findViewById(R.id.exit_quxiao).setOnClickListener(new DismissClickListener(this));
    }

    //获取phoneDPI
    public final int getDensityDpi() {
        DisplayMetrics dm = new DisplayMetrics();
        // Uses the display of the activity from SdkEnv.getActivity, not this dialog's context.
        SdkEnv.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.densityDpi;
    }

    //发送反馈邮件
    public void sendFeedback() {
        // getLocales exists only from API 24 (N), so older releases fall back to the deprecated
        // locale field.
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getContext().getResources().getConfiguration().getLocales().get(0) : getContext().getResources().getConfiguration().locale;
        // Gives strings such as en-US; when the country is empty it gives en- with a trailing
        // hyphen.
        String language = locale.getLanguage() + "-" + locale.getCountry();
        DisplayMetrics dm = new DisplayMetrics();
        SdkEnv.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        TimeZone tz = TimeZone.getDefault();
        // ACTION_SENDTO with a mailto URI limits the handlers to email apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        String subject = getContext().getString(R.string.daima) + "(Android) - " + getContext().getString(R.string.banben) + "(" + AndroidSdk.getConfig(9) + ")";
        // The blank lines at the top leave room for the user's text. The labelled block below
        // carries device details, with the time zone given as its short non-daylight name.
        String body = "I want to suggest / complain that:\n \n \n \n \n \n \n \n" + "Thanks for your feedback, we will deal with your feedback as soon as possible.\n" + "The following informations is a key for us to solve your problem, please do not delete:\n" + "===============================================\n" + "App = " + getContext().getPackageName() + "\n" + "Versionname = " + AndroidSdk.getConfig(9) + "\n" + "Versioncode = " + AndroidSdk.getConfig(8) + "\n" + "Android Ver = " + getAndroidVersion() + "\n" + "Model = " + getDeviceModel() + "\n" + "Screen size = " + screenWidth + "*" + screenHeight + "\n" + "Timezone = " + tz.getDisplayName(false, TimeZone.SHORT) + "\n" + "Dpi = " + getDensityDpi() + "\n" + " Language = " + language;
        intent.setData(Uri.parse("mailto:feedback@mail.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // startActivity throws when no app handles mailto; in that case a toast is shown instead.
        try {
            getContext().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.setting_no_email), Toast.LENGTH_SHORT).show();
        }
    }

    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    public static String getAndroidVersion() {
        return android.os.Build.VERSION.RELEASE;
    }
}
