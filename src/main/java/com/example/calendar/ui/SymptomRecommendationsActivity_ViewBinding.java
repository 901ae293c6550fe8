/*
 * Assigns SymptomRecommendationsActivity's header and description views from the inflated root
 * view, after the base binding has handled MyBaseActivity's part.
 */
package com.example.calendar.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import game.jiujiuliuliu.yule.R;

public class SymptomRecommendationsActivity_ViewBinding extends MyBaseActivity_ViewBinding {
    public SymptomRecommendationsActivity target;

    @UiThread
    public SymptomRecommendationsActivity_ViewBinding(SymptomRecommendationsActivity target, View view) {
        super(target, view);
        // Holds the activity whose fields this binding filled.
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id
        // is missing or the view has another type. A layout without any of these five ids
        // therefore fails here, not later with a null field.
        target.title_left = Utils.findRequiredViewAsType(view, R.id.title_left, "field 'title_left'", ImageView.class);
        target.title_name = Utils.findRequiredViewAsType(view, R.id.title_name, "field 'title_name'", TextView.class);
        target.des1 = Utils.findRequiredViewAsType(view, R.id.des1, "field 'des1'", TextView.class);
        target.des2 = Utils.findRequiredViewAsType(view, R.id.des2, "field 'des2'", TextView.class);
        target.des3 = Utils.findRequiredViewAsType(view, R.id.des3, "field 'des3'", TextView.class);
    }
}
