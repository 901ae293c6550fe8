package com.example.calendar.ui;

import a.a.a_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import game.jiujiuliuliu.yule.R;

/**
 * Fills the view fields TWRecordsActivity uses. tw receives the unit label, and each id must exist
 * in activity_tw with the class given here.
 */
public class TWRecordsActivity_ViewBinding extends MyBaseActivity_ViewBinding {
    public TWRecordsActivity target;

    @UiThread
    public TWRecordsActivity_ViewBinding(TWRecordsActivity target, View view) {
        super(target, view);
        this.target = target;
        target.title_left = a_2.b(view, R.id.title_left, "field 'title_left'", ImageView.class);
        target.title_name = a_2.b(view, R.id.title_name, "field 'title_name'", TextView.class);
        target.tw = a_2.b(view, R.id.tw, "field 'tw'", TextView.class);
        target.recyclerView = a_2.b(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.default_iv = a_2.b(view, R.id.default_iv, "field 'default_iv'", ImageView.class);
    }
}
