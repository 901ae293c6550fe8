/*
 * Binds view_tzl from the given source view into a MyBaseActivity and clears it on unbind; the
 * per-screen bindings extend it.
 */
package com.example.calendar.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import game.jiujiuliuliu.yule.R;

import butterknife.internal.Utils;

public class MyBaseActivity_ViewBinding implements Unbinder {
  public MyBaseActivity target;

  @UiThread
  public MyBaseActivity_ViewBinding(MyBaseActivity target, View source) {
    this.target = target;

    target.view_tzl = Utils.findRequiredView(source, R.id.view_tzl, "field 'view_tzl'");
  }

  @Override
  public void unbind() {
    MyBaseActivity target = this.target;
    // A second unbind throws here, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_tzl = null;
  }
}
