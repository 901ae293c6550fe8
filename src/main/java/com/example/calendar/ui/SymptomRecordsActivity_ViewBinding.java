package com.example.calendar.ui;

import a.a.a_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import game.jiujiuliuliu.yule.R;

/**
 * Fills the five view fields SymptomRecordsActivity uses in setupViews and setListeners. The ids
 * must exist in activity_symptom, and title_right must be an ImageView because setupViews sets its
 * image.
 */
public class SymptomRecordsActivity_ViewBinding extends MyBaseActivity_ViewBinding {
    public SymptomRecordsActivity target;

    @UiThread
    public SymptomRecordsActivity_ViewBinding(SymptomRecordsActivity target, View view) {
        super(target, view);
        this.target = target;
        target.title_left = a_2.b(view, R.id.title_left, "field 'title_left'", ImageView.class);
        target.title_name = a_2.b(view, R.id.title_name, "field 'title_name'", TextView.class);
        target.title_right = a_2.b(view, R.id.title_right, "field 'title_right'", ImageView.class);
        target.recyclerView = a_2.b(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.default_iv = a_2.b(view, R.id.default_iv, "field 'default_iv'", ImageView.class);
    }

}
