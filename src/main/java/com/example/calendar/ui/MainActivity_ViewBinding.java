/*
 * Binds MainActivity's nine bottom-bar views from the inflated layout, after the base binding has
 * filled the inherited fields.
 */
package com.example.calendar.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import game.jiujiuliuliu.yule.R;

public class MainActivity_ViewBinding extends MyBaseActivity_ViewBinding {
  /**
   * The activity whose view fields this binding assigned.
   */
  public MainActivity target;

  /**
   * Must run on the UI thread. Each lookup throws, naming the quoted field, if its id is missing
   * from source or the view has another type, so a layout without any of the nine views fails
   * here.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.homepage = Utils.findRequiredViewAsType(source, R.id.homepage, "field 'homepage'", LinearLayout.class);
    target.homepage_iv = Utils.findRequiredViewAsType(source, R.id.homepage_iv, "field 'homepage_iv'", ImageView.class);
    target.homepage_tv = Utils.findRequiredViewAsType(source, R.id.homepage_tv, "field 'homepage_tv'", TextView.class);
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", LinearLayout.class);
    target.record_iv = Utils.findRequiredViewAsType(source, R.id.record_iv, "field 'record_iv'", ImageView.class);
    target.record_tv = Utils.findRequiredViewAsType(source, R.id.record_tv, "field 'record_tv'", TextView.class);
    target.me = Utils.findRequiredViewAsType(source, R.id.me, "field 'me'", LinearLayout.class);
    target.me_iv = Utils.findRequiredViewAsType(source, R.id.me_iv, "field 'me_iv'", ImageView.class);
    target.me_tv = Utils.findRequiredViewAsType(source, R.id.me_tv, "field 'me_tv'", TextView.class);
  }
}
