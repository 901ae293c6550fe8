/*
 * Looks up SymptomActivity's title text, two title images and its list by id in the source view
 * and stores them in the target's public fields, after the base binding has run.
 */
package com.example.calendar.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import game.jiujiuliuliu.yule.R;

public class SymptomActivity_ViewBinding extends MyBaseActivity_ViewBinding {
  public SymptomActivity target;

  @UiThread
  public SymptomActivity_ViewBinding(SymptomActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class throws here instead of
    // leaving the field null.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'title_left'", ImageView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }
}
