/*
 * Lock setup screen: the "set" intent extra picks the numeric-password setup view (1), the pattern
 * setup view (2) or immediate completion (3). Each setup view inflates its layout, scales it,
 * sizes a top spacer to the status bar height, and wires its buttons and input view to listener
 * objects that receive this activity. Those listeners and subclasses share the public fields here
 * as state; tipText and cancelButton come from setupPatternView, which must run before
 * setupResetMode or setupNormalMode.
 */
package com.ralrazo.applock;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.lock.ColorIds;
import app.lock.LayoutIds;
import app.lock.NumericPasswordClickListener;
import app.lock.PatternModeClickListener;
import app.lock.BackClickListener;
import app.lock.PatternCompleteListener;
import app.lock.ExitClickListener;
import app.lock.NumberPasswordListener;
import app.lock.PasswordSetupClickListener;
import app.lock.PasswordResetClickListener;
import app.lock.BackStepListener;
import app.lock.StringIds;
import app.lock.ViewIds;
import app.lock.ViewStyler;

import com.ralrazo.applock.page.NumberDot;
import com.ralrazo.applock.page.SecurityPatternView;

import java.util.List;

public class SecuritySetPattern2 extends SecurityAbsActivity2 implements View.OnClickListener {
    public TextView tipText;
    public Button cancelButton;
    public SecurityPatternView patternView;
    public List<SecurityPatternView.PatternCell> patternPoints;
    public NumberDot passwordDots;
    /**
     * Counts digits entered while inputMode is 0; onClick caps it at 6.
     */
    public int inputCount = 0;
    public boolean resetMode = false;
    public boolean setupFirstTime = false;
    /**
     * True until the first nonempty key press, which relabels the ok button once.
     */
    public boolean firstInput = true;
    public byte inputMode = 0;

    /**
     * Height in pixels; stays 0 if the frame top is 0 and the fallback lookup also fails.
     */
    public int getStatusBarHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        // Fall back to the internal status_bar_height dimension when the frame reports no top inset.
        if (statusBarHeight == 0) {
            try {
                Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
                Object dimenInstance = dimenClass.newInstance();
                // The field holds a resource id; its string form is parsed back to an int for the
                // lookup.
                int resourceId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimenInstance).toString());
                statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    @Override 
    public void setupView() {
        // A missing or any other value builds no view here; e.g. set=2 shows the pattern setup.
        byte lockSetting = getIntent().getByteExtra("set", (byte) 0);
        if (lockSetting == 1) {
            setupPasswordView();
        } else if (lockSetting == 2) {
            setupPatternView();
        } else if (lockSetting == 3) {
            onSetupDone();
        }
    }

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the format applies before setupView inflates any layout.
        getWindow().setFormat(PixelFormat.RGBA_8888);
        super.onCreate(savedInstanceState);
    }

    /**
     * Uses tipText and cancelButton, so setupPatternView must have run; cancel is then bound to
     * PatternModeClickListener.
     */
    public void setupResetMode() {
        this.resetMode = true;
        this.tipText.setText(StringIds.security_draw_pattern_next);
        this.cancelButton.setVisibility(View.VISIBLE);
        this.cancelButton.setText(StringIds.security_reset_passwd_2_btn);
        this.cancelButton.setOnClickListener(new PatternModeClickListener(this));
    }

    public void onPatternCleared() {
    }

    /**
     * Called last in setupPatternView, after the views it styles are found; cancel is then bound
     * to NumericPasswordClickListener.
     */
    public void setupNormalMode() {
        this.resetMode = false;
        this.tipText.setTextColor(getResources().getColor(ColorIds.security_body_text_1_inverse));
        this.tipText.setText(StringIds.security_draw_pattern);
        this.tipText.setVisibility(View.VISIBLE);
        this.cancelButton.setVisibility(View.VISIBLE);
        this.cancelButton.setText(StringIds.security_use_normal);
        this.cancelButton.setTextColor(getResources().getColor(ColorIds.security_numpad_font_color));
        this.cancelButton.setOnClickListener(new NumericPasswordClickListener(this));
    }

    public void onSetupDone() {
        // Completion step subclasses can override; here it just closes the screen.
        openListAndFinish();
    }

    public void setupPatternView() {
        // Content must be set first: adjustTopMargin and the lookups below search the inflated
        // layout.
        setContentView(LayoutIds.security_pattern_view_set);
        ViewStyler.adaptActivity(this);
        adjustTopMargin();
        View backButton = findViewById(ViewIds.back);
        this.tipText = findViewById(ViewIds.tip);
        this.cancelButton = findViewById(ViewIds.number_cancel);
        this.patternView = findViewById(ViewIds.lpv_lock);
        backButton.setOnClickListener(new BackClickListener(this));
        this.patternView.setOnPatternListener(new PatternCompleteListener(this));
        setupNormalMode();
    }

    public void setupPasswordView() {
        setContentView(LayoutIds.security_password_setting);
        ViewStyler.adaptActivity(this);
        adjustTopMargin();
        View backButton = findViewById(ViewIds.back);
        this.tipText = findViewById(ViewIds.tip);
        backButton.setOnClickListener(new ExitClickListener(this));
        this.passwordDots = findViewById(ViewIds.passwd_dot_id);
        this.passwordDots.setFirstEntry(true);
        this.passwordDots.setInputListener(new NumberPasswordListener(this));
        Button okButton = findViewById(ViewIds.ok);
        okButton.setText(StringIds.security_use_pattern);
        okButton.setVisibility(View.VISIBLE);
        okButton.setBackgroundDrawable(null);
        okButton.setTextColor(getResources().getColor(ColorIds.security_numpad_font_color));
        // Each of these three listeners gets okButton along with this activity.
        okButton.setOnClickListener(new PasswordSetupClickListener(this, okButton));
        findViewById(ViewIds.backspace).setOnClickListener(new PasswordResetClickListener(this, okButton));
        findViewById(ViewIds.number_cancel).setOnClickListener(new BackStepListener(this, okButton));
    }

    public final void adjustTopMargin() {
        // view_tzl must exist in every layout passed to setContentView before this runs.
        View topSpace = findViewById(ViewIds.view_tzl);
        ViewGroup.LayoutParams layoutParams = topSpace.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        topSpace.setLayoutParams(layoutParams);
    }

    public void openListAndFinish() {
        Log.e("chfq","==startListApp==");
        finish();
    }

    @Override 
    public void onClick(View v) {
        // Expects a TextView and uses only the first character of its label; empty labels are
        // ignored.
        TextView textView = (TextView) v;
        if (textView.getText().length() > 0) {
            this.passwordDots.setNumber(textView.getText().charAt(0));
            // E.g. in mode 0, six presses bring inputCount to 6 and later ones leave it there,
            // while every press still reaches passwordDots.
            if (this.inputMode == 0 && this.inputCount < 6) {
                this.inputCount++;
            }
            if (this.firstInput) {
                this.firstInput = false;
                Button ok = findViewById(ViewIds.ok);
                ok.setText(StringIds.security_btn_next);
                ok.setTextColor(getResources().getColor(ColorIds.security_numpad_font_color));
            }
        }
    }
}
