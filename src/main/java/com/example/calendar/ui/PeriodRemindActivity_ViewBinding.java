/*
 * Extends the base binding for PeriodRemindActivity. After the parent binds view_tzl, it binds the
 * title image and text, the tip and time texts, and the clickable time row. unbind clears those
 * five and then calls the parent, which clears view_tzl.
 */
package com.example.calendar.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import game.jiujiuliuliu.yule.R;

import butterknife.internal.Utils;

public class PeriodRemindActivity_ViewBinding extends MyBaseActivity_ViewBinding {
  public PeriodRemindActivity periodTarget;

  @UiThread
  public PeriodRemindActivity_ViewBinding(PeriodRemindActivity periodTarget, View source) {
    // The parent must run first; it sets view_tzl and records its own target.
    super(periodTarget, source);
    this.periodTarget = periodTarget;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class.
    periodTarget.title_left = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'title_left'", ImageView.class);
    periodTarget.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    periodTarget.period_tip = Utils.findRequiredViewAsType(source, R.id.period_tip, "field 'period_tip'", TextView.class);
    periodTarget.advance_time = Utils.findRequiredViewAsType(source, R.id.advance_time, "field 'advance_time'", TextView.class);
    periodTarget.advance_time_ll = Utils.findRequiredViewAsType(source, R.id.advance_time_ll, "field 'advance_time_ll'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PeriodRemindActivity periodTarget = this.periodTarget;
    // Unbinding twice throws here, before any field is touched.
    if (periodTarget == null) throw new IllegalStateException("Bindings already cleared.");
    this.periodTarget = null;

    periodTarget.title_left = null;
    periodTarget.title_name = null;
    periodTarget.period_tip = null;
    periodTarget.advance_time = null;
    periodTarget.advance_time_ll = null;

    super.unbind();
  }
}
