/*
 * Fills TWRecordsActivity's views from the root view, after the base binding has run. Each lookup
 * is required, so a missing view, or one of the wrong type, throws during binding with the quoted
 * field name in the message.
 */
package com.example.calendar.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import game.jiujiuliuliu.yule.R;

public class TWRecordsActivity_ViewBinding extends MyBaseActivity_ViewBinding {
    public TWRecordsActivity target;

    @UiThread
    public TWRecordsActivity_ViewBinding(TWRecordsActivity target, View view) {
        super(target, view);
        this.target = target;
        target.title_left = Utils.findRequiredViewAsType(view, R.id.title_left, "field 'title_left'", ImageView.class);
        target.title_name = Utils.findRequiredViewAsType(view, R.id.title_name, "field 'title_name'", TextView.class);
        // tw is the unit label; setupViews sets its text to either the temperature unit or the
        // weight unit.
        target.tw = Utils.findRequiredViewAsType(view, R.id.tw, "field 'tw'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.default_iv = Utils.findRequiredViewAsType(view, R.id.default_iv, "field 'default_iv'", ImageView.class);
    }
}
