/*
 * Binds the title bar, list and add views of DaysMakeLoveRecordsActivity's layout to its public
 * fields, after the base binding runs. Each lookup casts to the named class, and a missing id
 * throws an exception naming the field. initData and initListeners use these fields right after
 * setContentView.
 */
package com.example.calendar.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import game.jiujiuliuliu.yule.R;

public class DaysMakeLoveRecordsActivity_ViewBinding extends MyBaseActivity_ViewBinding {
    public DaysMakeLoveRecordsActivity target;

    @UiThread
    public DaysMakeLoveRecordsActivity_ViewBinding(DaysMakeLoveRecordsActivity daysMakeLoveRecordsActivity, View view) {
        super(daysMakeLoveRecordsActivity, view);
        this.target = daysMakeLoveRecordsActivity;
        daysMakeLoveRecordsActivity.title_left = Utils.findRequiredViewAsType(view, R.id.title_left, "field 'title_left'", ImageView.class);
        daysMakeLoveRecordsActivity.title_name = Utils.findRequiredViewAsType(view, R.id.title_name, "field 'title_name'", TextView.class);
        daysMakeLoveRecordsActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        daysMakeLoveRecordsActivity.addremind = Utils.findRequiredViewAsType(view, R.id.addremind, "field 'addremind'", LinearLayout.class);
    }
}
