/*
 * Extends the base binding for NounActivity. The parent constructor binds view_tzl, then the title
 * image, title text and list are bound. unbind clears these three and then lets the parent clear
 * view_tzl.
 */
package com.example.calendar.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import game.jiujiuliuliu.yule.R;

import butterknife.internal.Utils;

public class NounActivity_ViewBinding extends MyBaseActivity_ViewBinding {
  public NounActivity nounTarget;

  @UiThread
  public NounActivity_ViewBinding(NounActivity nounTarget, View source) {
    // The parent runs first, so view_tzl is set and the base target is recorded.
    super(nounTarget, source);
    this.nounTarget = nounTarget;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    nounTarget.title_left = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'title_left'", ImageView.class);
    nounTarget.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    nounTarget.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NounActivity nounTarget = this.nounTarget;
    // A repeated unbind throws here, before the parent is reached.
    if (nounTarget == null) throw new IllegalStateException("Bindings already cleared.");
    this.nounTarget = null;

    nounTarget.title_left = null;
    nounTarget.title_name = null;
    nounTarget.recyclerView = null;

    super.unbind();
  }
}
