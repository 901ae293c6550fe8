package com.example.calendar.ui;

import bind.util.ViewFinder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import game.jiujiuliuliu.yule.R;

/**
 * Fills CustomRemindActivity's public view fields from the given layout root.
 */
public class CustomRemindActivity_ViewBinding extends MyBaseActivity_ViewBinding {
    public CustomRemindActivity target;

    @UiThread
    public CustomRemindActivity_ViewBinding(CustomRemindActivity customRemindActivity, View view) {
        super(customRemindActivity, view);
        this.target = customRemindActivity;
        // The message string in each lookup names the activity field it fills.
        customRemindActivity.title_left = ViewFinder.findViewAsType(view, R.id.title_left, "field 'title_left'", ImageView.class);
        customRemindActivity.title_name = ViewFinder.findViewAsType(view, R.id.title_name, "field 'title_name'", TextView.class);
        customRemindActivity.title_right = ViewFinder.findViewAsType(view, R.id.title_right, "field 'title_right'", ImageView.class);
        customRemindActivity.editText = ViewFinder.findViewAsType(view, R.id.editText, "field 'editText'", EditText.class);
        customRemindActivity.time_ll = ViewFinder.findViewAsType(view, R.id.time_ll, "field 'time_ll'", LinearLayout.class);
        // The time and start ids come from other R classes, not the app's own.
        customRemindActivity.time = ViewFinder.findViewAsType(view, butterknife.R.id.time, "field 'time'", TextView.class);
        customRemindActivity.repeat = ViewFinder.findViewAsType(view, R.id.repeat, "field 'repeat'", LinearLayout.class);
        customRemindActivity.never = ViewFinder.findViewAsType(view, R.id.never, "field 'never'", TextView.class);
        customRemindActivity.start = ViewFinder.findViewAsType(view, androidx.browser.R.id.start, "field 'start'", TextView.class);
    }
}
