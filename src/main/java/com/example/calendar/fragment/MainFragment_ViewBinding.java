/*
 * Binds the home tab's eight view fields by id from the inflated layout and clears them on unbind.
 * Butter Knife's findRequiredViewAsType throws when a view is missing or has another type, so the
 * layout must contain all eight ids with matching classes.
 */
package com.example.calendar.fragment;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.example.calendar.view.SwitchView;

import game.jiujiuliuliu.yule.R;

public class MainFragment_ViewBinding implements Unbinder {
  public MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.switchView = Utils.findRequiredViewAsType(source, R.id.switchView, "field 'switchView'", SwitchView.class);
    target.hascome = Utils.findRequiredViewAsType(source, R.id.hascome, "field 'hascome'", TextView.class);
    target.currentstate = Utils.findRequiredViewAsType(source, R.id.currentstate, "field 'currentstate'", TextView.class);
    target.forecastdate = Utils.findRequiredViewAsType(source, R.id.forecastdate, "field 'forecastdate'", TextView.class);
    target.flower_tv = Utils.findRequiredViewAsType(source, R.id.flower_tv, "field 'flower_tv'", TextView.class);
    target.ll_ad = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'll_ad'", LinearLayout.class);
    target.main_bottom = Utils.findRequiredViewAsType(source, R.id.main_bottom, "field 'main_bottom'", ImageView.class);
    target.flower = Utils.findRequiredViewAsType(source, R.id.flower, "field 'flower'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // unbind clears target before the fields, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchView = null;
    target.hascome = null;
    target.currentstate = null;
    target.forecastdate = null;
    target.flower_tv = null;
    target.ll_ad = null;
    target.main_bottom = null;
    target.flower = null;
  }
}
