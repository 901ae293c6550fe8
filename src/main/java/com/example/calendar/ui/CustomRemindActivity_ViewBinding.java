/*
 * Binds the views of CustomRemindActivity's layout to its public fields by id, after the base
 * binding runs. Each findRequiredViewAsType call looks up the id in the given root view and casts
 * it to the named class. The quoted field name is used in the exception thrown when the view is
 * missing. These fields must be set before onCreate's mode setup touches start, title_right, time
 * or editText.
 */
package com.example.calendar.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import game.jiujiuliuliu.yule.R;

public class CustomRemindActivity_ViewBinding extends MyBaseActivity_ViewBinding {
    public CustomRemindActivity target;

    @UiThread
    public CustomRemindActivity_ViewBinding(CustomRemindActivity customRemindActivity, View view) {
        super(customRemindActivity, view);
        this.target = customRemindActivity;
        customRemindActivity.title_left = Utils.findRequiredViewAsType(view, R.id.title_left, "field 'title_left'", ImageView.class);
        customRemindActivity.title_name = Utils.findRequiredViewAsType(view, R.id.title_name, "field 'title_name'", TextView.class);
        customRemindActivity.title_right = Utils.findRequiredViewAsType(view, R.id.title_right, "field 'title_right'", ImageView.class);
        customRemindActivity.editText = Utils.findRequiredViewAsType(view, R.id.editText, "field 'editText'", EditText.class);
        customRemindActivity.time_ll = Utils.findRequiredViewAsType(view, R.id.time_ll, "field 'time_ll'", LinearLayout.class);
        // The time view's id comes from the butterknife R class and the start view's id from the
        // androidx.browser R class. onClick matches start by that same androidx.browser id.
        customRemindActivity.time = Utils.findRequiredViewAsType(view, butterknife.R.id.time, "field 'time'", TextView.class);
        customRemindActivity.repeat = Utils.findRequiredViewAsType(view, R.id.repeat, "field 'repeat'", LinearLayout.class);
        customRemindActivity.never = Utils.findRequiredViewAsType(view, R.id.never, "field 'never'", TextView.class);
        customRemindActivity.start = Utils.findRequiredViewAsType(view, androidx.browser.R.id.start, "field 'start'", TextView.class);
    }
}
