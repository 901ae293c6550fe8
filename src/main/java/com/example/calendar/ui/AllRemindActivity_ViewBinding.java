/*
 * Looks up the four views AllRemindActivity needs and stores them in its public fields once the
 * base binding has run. Utils.findRequiredViewAsType throws when an id is absent from the layout
 * or holds another view type. Its message names the field, so layout edits must keep each id and
 * type.
 */
package com.example.calendar.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import game.jiujiuliuliu.yule.R;

public class AllRemindActivity_ViewBinding extends MyBaseActivity_ViewBinding {
    public AllRemindActivity target;

    @UiThread
    public AllRemindActivity_ViewBinding(AllRemindActivity target, View source) {
        super(target, source);
        this.target = target;

        target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'title_left'", ImageView.class);
        target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", ImageView.class);
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }
}
