/*
 * Fills SymptomRecordsActivity's header, list and empty-state views from the given root view,
 * after the base binding has run. Each lookup is required, so a layout missing any of the five ids
 * throws during binding, with the quoted field name in the message. Without this, setupViews would
 * later hit a null field.
 */
package com.example.calendar.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import game.jiujiuliuliu.yule.R;

public class SymptomRecordsActivity_ViewBinding extends MyBaseActivity_ViewBinding {
    public SymptomRecordsActivity target;

    @UiThread
    public SymptomRecordsActivity_ViewBinding(SymptomRecordsActivity target, View view) {
        super(target, view);
        this.target = target;
        target.title_left = Utils.findRequiredViewAsType(view, R.id.title_left, "field 'title_left'", ImageView.class);
        target.title_name = Utils.findRequiredViewAsType(view, R.id.title_name, "field 'title_name'", TextView.class);
        // title_right is required here because setupViews makes it visible and onClick uses it to
        // open the analysis screen.
        target.title_right = Utils.findRequiredViewAsType(view, R.id.title_right, "field 'title_right'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.default_iv = Utils.findRequiredViewAsType(view, R.id.default_iv, "field 'default_iv'", ImageView.class);
    }

}
