package com.example.calendar.ui;

import bind.util.BindUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import game.jiujiuliuliu.yule.R;

/**
 * Binds the seven views setupContent reads. All must be bound before onCreate calls it.
 */
public class MakeLoveRecordsActivity_ViewBinding extends MyBaseActivity_ViewBinding {
  public MakeLoveRecordsActivity target;

  @UiThread
  public MakeLoveRecordsActivity_ViewBinding(MakeLoveRecordsActivity target, View source) {
    // The base binding runs first so its fields are set before these.
    super(target, source);

    this.target = target;

    target.title_left = BindUtils.findRequiredViewAsType(source, R.id.title_left, "field 'title_left'", ImageView.class);
    target.title_name = BindUtils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.recyclerView = BindUtils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.default_iv = BindUtils.findRequiredViewAsType(source, R.id.default_iv, "field 'default_iv'", ImageView.class);
    target.recorddate = BindUtils.findRequiredViewAsType(source, R.id.recorddate, "field 'recorddate'", TextView.class);
    target.physiology = BindUtils.findRequiredViewAsType(source, R.id.physiology, "field 'physiology'", TextView.class);
    target.safetymeasures = BindUtils.findRequiredViewAsType(source, R.id.safetymeasures, "field 'safetymeasures'", TextView.class);
  }
}
