/*
 * Butter Knife view binding for ProposalActivity. After the parent binding runs on the same target
 * and source, it looks up each required view in source by id and checks its type. It then writes
 * the view into the activity's matching public field and keeps the activity in target.
 */
package com.example.calendar.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import game.jiujiuliuliu.yule.R;

public class ProposalActivity_ViewBinding extends MyBaseActivity_ViewBinding {
    /**
     * The activity whose fields this binding filled.
     */
    public ProposalActivity target;

    @UiThread
    public ProposalActivity_ViewBinding(ProposalActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view has another type. The
        // quoted text names the field in that error.
        target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'title_left'", ImageView.class);
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
        target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
        target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
        target.des1 = Utils.findRequiredViewAsType(source, R.id.des1, "field 'des1'", TextView.class);
        target.des2 = Utils.findRequiredViewAsType(source, R.id.des2, "field 'des2'", TextView.class);
        target.des3 = Utils.findRequiredViewAsType(source, R.id.des3, "field 'des3'", TextView.class);
        target.des4 = Utils.findRequiredViewAsType(source, R.id.des4, "field 'des4'", TextView.class);
        target.ll_ad = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'll_ad'", LinearLayout.class);
    }
}
