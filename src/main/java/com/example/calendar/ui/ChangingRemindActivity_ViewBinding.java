/*
 * View binding for ChangingRemindActivity: after the base binding runs, the constructor finds the
 * left and right title icons, the title text and the RecyclerView in source by ID. It casts each
 * to its field type and stores it on the activity, whose initTitleBar and initRecyclerView then
 * use them.
 */
package com.example.calendar.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import game.jiujiuliuliu.yule.R;

public class ChangingRemindActivity_ViewBinding extends MyBaseActivity_ViewBinding {
  public ChangingRemindActivity target;

  @UiThread
  public ChangingRemindActivity_ViewBinding(ChangingRemindActivity target, View source) {
    super(target, source);

    this.target = target;

    target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'title_left'", ImageView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", ImageView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }
}
