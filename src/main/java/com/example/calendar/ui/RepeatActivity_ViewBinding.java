/*
 * Butter Knife binding for RepeatActivity. It runs the parent binding, keeps the target, and
 * assigns the title arrow, title text and RecyclerView from source by id. Each lookup fails if the
 * view is missing or has another type.
 */
package com.example.calendar.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import game.jiujiuliuliu.yule.R;

public class RepeatActivity_ViewBinding extends MyBaseActivity_ViewBinding {
    public RepeatActivity target;

    @UiThread
    public RepeatActivity_ViewBinding(RepeatActivity target, View source) {
        super(target, source);

        this.target = target;

        target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'title_left'", ImageView.class);
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }
}
