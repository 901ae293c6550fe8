/*
 * Binds the profile tab's RecyclerView by id when the layout is inflated and clears the field on
 * unbind. A missing or mistyped view makes the constructor throw, and a second unbind throws
 * because target is already cleared.
 */
package com.example.calendar.fragment;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import game.jiujiuliuliu.yule.R;

public class MeFragment_ViewBinding implements Unbinder {
  public MeFragment target;

  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // setupMenu needs this field to be bound before it runs.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
