/*
 * Binds MakeLoveRecordsActivity's seven views from the layout after the base binding has run;
 * setupContent writes to all of them, so every one must be found here.
 */
package com.example.calendar.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import game.jiujiuliuliu.yule.R;

public class MakeLoveRecordsActivity_ViewBinding extends MyBaseActivity_ViewBinding {
  public MakeLoveRecordsActivity target;

  /**
   * Must run on the UI thread. Each lookup throws, naming the quoted field, if its view is missing
   * from source or has another type.
   */
  @UiThread
  public MakeLoveRecordsActivity_ViewBinding(MakeLoveRecordsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'title_left'", ImageView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.default_iv = Utils.findRequiredViewAsType(source, R.id.default_iv, "field 'default_iv'", ImageView.class);
    target.recorddate = Utils.findRequiredViewAsType(source, R.id.recorddate, "field 'recorddate'", TextView.class);
    target.physiology = Utils.findRequiredViewAsType(source, R.id.physiology, "field 'physiology'", TextView.class);
    target.safetymeasures = Utils.findRequiredViewAsType(source, R.id.safetymeasures, "field 'safetymeasures'", TextView.class);
  }
}
