/*
 * Looks up the thirteen views AnalysisActivity uses and stores each in the matching public field,
 * after the base binding has run. Utils.findRequiredViewAsType throws when an id is missing from
 * the layout or the view has another type. The quoted field name appears in that error, so
 * renaming a field or id means updating its line here too. No listeners are attached here: the
 * title icons get theirs in bindListeners, and the flow and dysmenorrhea rows get one only when
 * updateSymptomViews enables them. Every field must be bound before initData runs, since it
 * touches the title views and both lists.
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

public class AnalysisActivity_ViewBinding extends MyBaseActivity_ViewBinding {
    public AnalysisActivity target;

    @UiThread
    public AnalysisActivity_ViewBinding(AnalysisActivity target, View source) {
        super(target, source);
        this.target = target;

        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'title_left'", ImageView.class);
        target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", ImageView.class);
        target.recyclerViewCart = Utils.findRequiredViewAsType(source, R.id.recyclerViewCart, "field 'recyclerViewCart'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.beginningdate = Utils.findRequiredViewAsType(source, R.id.beginningdate, "field 'beginningdate'", TextView.class);
        target.menstrualduration = Utils.findRequiredViewAsType(source, R.id.menstrualduration, "field 'menstrualduration'", TextView.class);
        target.menstrualflow = Utils.findRequiredViewAsType(source, R.id.menstrualflow, "field 'menstrualflow'", TextView.class);
        target.flow_open = Utils.findRequiredViewAsType(source, R.id.flow_open, "field 'flow_open'", ImageView.class);
        target.flow_ll = Utils.findRequiredViewAsType(source, R.id.flow_ll, "field 'flow_ll'", LinearLayout.class);
        target.degreedysmenorrhea_ll = Utils.findRequiredViewAsType(source, R.id.degreedysmenorrhea_ll, "field 'degreedysmenorrhea_ll'", LinearLayout.class);
        target.degreedysmenorrhea_open = Utils.findRequiredViewAsType(source, R.id.degreedysmenorrhea_open, "field 'degreedysmenorrhea_open'", ImageView.class);
        target.degreedysmenorrhea = Utils.findRequiredViewAsType(source, R.id.degreedysmenorrhea, "field 'degreedysmenorrhea'", TextView.class);
    }
}
