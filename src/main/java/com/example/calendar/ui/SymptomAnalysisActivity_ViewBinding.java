/*
 * Binds SymptomAnalysisActivity's title bar, three lists, three section headings and the
 * empty-state image by id from the source view into the activity's public fields. The base binding
 * runs first for the same target and source. Every lookup is required and typed, so a missing id
 * or mismatched class throws. All nine fields must be set this way before initViews reads them
 * without null checks.
 */
package com.example.calendar.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import game.jiujiuliuliu.yule.R;

public class SymptomAnalysisActivity_ViewBinding extends MyBaseActivity_ViewBinding {
  public SymptomAnalysisActivity target;

  @UiThread
  public SymptomAnalysisActivity_ViewBinding(SymptomAnalysisActivity target, View source) {
    super(target, source);
    this.target = target;

    target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'title_left'", ImageView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    target.menstrualsymptoms = Utils.findRequiredViewAsType(source, R.id.menstrualsymptoms, "field 'menstrualsymptoms'", TextView.class);
    target.locationsymptoms = Utils.findRequiredViewAsType(source, R.id.locationsymptoms, "field 'locationsymptoms'", TextView.class);
    target.customsymptom = Utils.findRequiredViewAsType(source, R.id.customsymptom, "field 'customsymptom'", TextView.class);
    // initViews makes default_iv visible only when no period-start record exists.
    target.default_iv = Utils.findRequiredViewAsType(source, R.id.default_iv, "field 'default_iv'", ImageView.class);
  }
}
