/*
 * Connects a RecordFragment2 to the views of a layout and later lets go of them. The constructor
 * looks up each view by id under the source view and writes it straight into a fragment field, so
 * those fields must be accessible from this package and their declared types must match the
 * classes passed here. unbind reverses the constructor by clearing this binder's target and then
 * every field it set. It can succeed only once per binder.
 */
package com.example.calendar.fragment;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.example.calendar.view.AnimationView;
import com.example.calendar.view.MoodAnimationView;
import com.example.calendar.view.MyFrameLayout;
import com.example.calendar.view.SwitchView;

import game.jiujiuliuliu.yule.R;

@SuppressWarnings("ALL")
public class RecordFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. It is set by the constructor and cleared by unbind, which treats
   * null here as a sign that it has already run.
   */
  public RecordFragment2 target;

  /**
   * Must run on the main thread. If any id is missing under source, the constructor stops with an
   * exception, and fields assigned before that point stay assigned.
   */
  @UiThread
  public RecordFragment2_ViewBinding(RecordFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view with this id under source and casts it to the given
    // class. A missing view or a view of another class throws IllegalStateException, and the
    // quoted field text names the field in the message.
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", ImageView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.myframelayot = Utils.findRequiredViewAsType(source, R.id.myframelayot, "field 'myframelayot'", MyFrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.facebook.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.noun = Utils.findRequiredViewAsType(source, R.id.noun, "field 'noun'", ConstraintLayout.class);
    target.menstruation_tip = Utils.findRequiredViewAsType(source, R.id.menstruation_tip, "field 'menstruation_tip'", TextView.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switchView, "field 'switchView'", SwitchView.class);
    target.flow_icon = Utils.findRequiredViewAsType(source, R.id.flow_icon, "field 'flow_icon'", ImageView.class);
    target.flow_tv = Utils.findRequiredViewAsType(source, R.id.flow_tv, "field 'flow_tv'", TextView.class);
    target.dysmenorrhea_icon = Utils.findRequiredViewAsType(source, R.id.dysmenorrhea_icon, "field 'dysmenorrhea_icon'", ImageView.class);
    target.dysmenorrhea_tv = Utils.findRequiredViewAsType(source, R.id.dysmenorrhea_tv, "field 'dysmenorrhea_tv'", TextView.class);
    target.switchView2 = Utils.findRequiredViewAsType(source, R.id.switchView2, "field 'switchView2'", SwitchView.class);
    target.makelove_ll = Utils.findRequiredViewAsType(source, R.id.makelove_ll, "field 'makelove_ll'", LinearLayout.class);
    target.makelove_tv = Utils.findRequiredViewAsType(source, R.id.makelove_tv, "field 'makelove_tv'", TextView.class);
    // findRequiredView skips the cast and returns a plain View, so line6 may be any view type in
    // the layout. The same holds for line3 and line4 below.
    target.line6 = Utils.findRequiredView(source, R.id.line6, "field 'line6'");
    target.temperature_ll = Utils.findRequiredViewAsType(source, R.id.temperature_ll, "field 'temperature_ll'", LinearLayout.class);
    target.temperature_tv = Utils.findRequiredViewAsType(source, R.id.temperature_tv, "field 'temperature_tv'", TextView.class);
    target.weight_ll = Utils.findRequiredViewAsType(source, R.id.weight_ll, "field 'weight_ll'", LinearLayout.class);
    target.weight_tv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weight_tv'", TextView.class);
    target.symptom_ll = Utils.findRequiredViewAsType(source, R.id.symptom_ll, "field 'symptom_ll'", LinearLayout.class);
    target.symptom_tv = Utils.findRequiredViewAsType(source, R.id.symptom_tv, "field 'symptom_tv'", TextView.class);
    target.line3 = Utils.findRequiredView(source, butterknife.R.id.line3, "field 'line3'");
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.analysis = Utils.findRequiredViewAsType(source, R.id.analysis, "field 'analysis'", ImageView.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", AnimationView.class);
    target.dysmenorrhea = Utils.findRequiredViewAsType(source, R.id.dysmenorrhea, "field 'dysmenorrhea'", AnimationView.class);
    target.mood = Utils.findRequiredViewAsType(source, R.id.mood, "field 'mood'", MoodAnimationView.class);
    target.dayDate = Utils.findRequiredViewAsType(source, R.id.dayDate, "field 'dayDate'", ConstraintLayout.class);
    target.future = Utils.findRequiredViewAsType(source, R.id.future, "field 'future'", TextView.class);
    target.infer = Utils.findRequiredViewAsType(source, R.id.infer, "field 'infer'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordFragment2 target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binder drops its own reference to the fragment and any later unbind
    // call trips the check above.
    this.target = null;

    // Every field the constructor set goes back to null, so fragment code that touches these views
    // after unbind must cope with null.
    target.today = null;
    target.tv_date = null;
    target.recyclerView = null;
    target.myframelayot = null;
    target.scrollView = null;
    target.noun = null;
    target.menstruation_tip = null;
    target.switchView = null;
    target.flow_icon = null;
    target.flow_tv = null;
    target.dysmenorrhea_icon = null;
    target.dysmenorrhea_tv = null;
    target.switchView2 = null;
    target.makelove_ll = null;
    target.makelove_tv = null;
    target.line6 = null;
    target.temperature_ll = null;
    target.temperature_tv = null;
    target.weight_ll = null;
    target.weight_tv = null;
    target.symptom_ll = null;
    target.symptom_tv = null;
    target.line3 = null;
    target.line4 = null;
    target.analysis = null;
    target.flow = null;
    target.dysmenorrhea = null;
    target.mood = null;
    target.dayDate = null;
    target.future = null;
    target.infer = null;
  }
}
