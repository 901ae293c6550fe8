/*
 * Binds `GuideActivity`'s public view fields to views in the inflated layout by id, after the base
 * binding has bound its own views. Each lookup goes through ButterKnife's required-view helper.
 * That helper throws if the id is missing or the view has a different type, and the quoted field
 * name is used in that error message.
 */
package com.example.calendar.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import game.jiujiuliuliu.yule.R;

public class GuideActivity_ViewBinding extends MyBaseActivity_ViewBinding {
    /**
     * Holds the bound activity so the binding stays linked to the instance whose fields it filled.
     */
    public GuideActivity target;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        super(target, source);
        this.target = target;

        // The order of these lookups does not matter; each one only assigns a separate field.
        target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'title_left'",
                ImageView.class);
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'",
                TextView.class);
        target.start = Utils.findRequiredViewAsType(source, androidx.browser.R.id.start, "field 'start'",
                TextView.class);
        target.menstrualdays = Utils.findRequiredViewAsType(source, R.id.menstrualdays, "field 'menstrualdays'",
                LinearLayout.class);
        target.menstrualdays_tv = Utils.findRequiredViewAsType(source, R.id.menstrualdays_tv, "field 'menstrualdays_tv'",
                TextView.class);
        target.interval = Utils.findRequiredViewAsType(source, R.id.interval, "field 'interval'",
                LinearLayout.class);
        target.interval_tv = Utils.findRequiredViewAsType(source, R.id.interval_tv, "field 'interval_tv'",
                TextView.class);
        target.menstruallasttimetitle = Utils.findRequiredViewAsType(source, R.id.menstruallasttimetitle, "field 'menstruallasttimetitle'",
                TextView.class);
        target.menstruallasttime = Utils.findRequiredViewAsType(source, R.id.menstruallasttime, "field 'menstruallasttime'",
                LinearLayout.class);
        target.menstruallasttime_tv = Utils.findRequiredViewAsType(source, R.id.menstruallasttime_tv, "field 'menstruallasttime_tv'",
                TextView.class);

    }

}
