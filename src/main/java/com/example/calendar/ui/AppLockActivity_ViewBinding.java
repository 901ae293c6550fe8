/*
 * View binding for AppLockActivity: after the base binding runs, the constructor looks up the back
 * icon, title, tip text and the two password actions in source by ID. It casts each to its field
 * type and stores it on the activity, so initViews can use them; Butter Knife's required lookup
 * fails when a view is absent.
 */
package com.example.calendar.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import game.jiujiuliuliu.yule.R;

public class AppLockActivity_ViewBinding extends MyBaseActivity_ViewBinding {
  public AppLockActivity target;

  @UiThread
  public AppLockActivity_ViewBinding(AppLockActivity target, View source) {
    super(target, source);

    this.target = target;

    target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'title_left'", ImageView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.password_tip = Utils.findRequiredViewAsType(source, R.id.password_tip, "field 'password_tip'", TextView.class);
    target.changepassword = Utils.findRequiredViewAsType(source, R.id.changepassword, "field 'changepassword'", TextView.class);
    target.closepassword = Utils.findRequiredViewAsType(source, R.id.closepassword, "field 'closepassword'", TextView.class);
  }
}
