/*
 * Shows a screen of up to four numbered tips, each a heading with a description, plus a back arrow
 * and an optional native ad. The tips are chosen by two intent extras. newIntent packs "state" and
 * "isFlow". onCreate reads them back, with defaults 0 and true, then sets the title, wires the
 * back click, fills the tips in bindTexts from those two fields, and finally appends the ad. The
 * view fields are public so ProposalActivity_ViewBinding can assign them, and each setup method
 * dereferences them without null checks.
 */
package com.example.calendar.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.calendar.util.AdAndDateUtil;
import app.calendar.util.ScreenAdapter;

import game.jiujiuliuliu.yule.R;

public class ProposalActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * Assigned from the layout by ProposalActivity_ViewBinding. It and the other view fields below
     * must be bound before initTitle runs.
     */
    public ImageView title_left;
    public TextView title_name;
    public TextView title1;
    public TextView title2;
    public TextView title3;
    public TextView title4;
    public TextView des1;
    public TextView des2;
    public TextView des3;
    public TextView des4;
    /**
     * Container the native ad is appended to. addNativeAd checks it for null, unlike the other
     * views.
     */
    public LinearLayout ll_ad;
    /**
     * Selects the tip set in bindTexts. The handled values are 0, 1, 3 and 4 when isFlow is true,
     * and 2, 3 and 4 when it is false.
     */
    public int state;
    /**
     * Picks which of the two switch tables bindTexts uses.
     */
    public boolean isFlow;

    /**
     * The extra keys "state" and "isFlow" must match the keys onCreate reads, or the defaults
     * apply.
     */
    public static Intent newIntent(Context context, int state, boolean isFlow) {
        Intent intent = new Intent(context, ProposalActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("isFlow", isFlow);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proposal);
        Intent intent = getIntent();
        // A launch without extras gets state 0 and isFlow true, which selects the first case of
        // the flow table.
        state = intent.getIntExtra("state", 0);
        isFlow = intent.getBooleanExtra("isFlow", true);
        initTitle();
        bindClickListeners();
        bindTexts();
        // The ad is added last, so a null container or ad view leaves the tips already filled.
        addNativeAd();
    }

    public final void initTitle() {
        title_left.setImageResource(R.mipmap.title_back);
        title_name.setText(R.string.proposal);
    }

    public final void addNativeAd() {
        // The ad view may come back null. In that case, or when ll_ad is null, the method returns
        // before adapting or attaching anything.
        View adView = AdAndDateUtil.getAdView("nursery_advice_native", R.layout.native_ad_style1);
        if (null == ll_ad || null == adView) return;
        // Adapted to the screen only after both null checks pass, and before it joins the layout.
        ScreenAdapter.adaptView(adView);
        ll_ad.addView(adView);
    }

    public final void bindClickListeners() {
        title_left.setOnClickListener(this);
    }

    // Fills the four tips for the current state
    public final void bindTexts() {
        // The two tables are independent. A state with no case in the chosen table sets no text,
        // so the title and description views keep what the layout gave them. Each title gets its
        // position prefixed, e.g. title2 shows "2." followed by the string. Each description view
        // takes its resource id directly through setText(int).
        if (isFlow) {
            switch (state) {
                case 0:
                    title1.setText("1." + getString(com.deb.jump.R.style.TextAppearance_AppCompat_Subhead_Inverse));
                    des1.setText(com.deb.jump.R.style.TextAppearance_AppCompat_Title);
                    title2.setText("2." + getString(com.deb.jump.R.style.Base_ThemeOverlay_AppCompat_Light));
                    des2.setText(com.deb.jump.R.style.Base_V21_Theme_AppCompat);
                    title3.setText("3." + getString(com.deb.jump.R.style.TextAppearance_Compat_Notification_Info));
                    des3.setText(com.deb.jump.R.style.TextAppearance_Compat_Notification_Line2);
                    title4.setText("4." + getString(R.string.workrest));
                    des4.setText(R.string.workrest_des);
                    break;
                // Reuses pairs two to four of case 0, each moved up one place, then adds a new
                // fourth pair.
                case 1:
                    title1.setText("1." + getString(com.deb.jump.R.style.Base_ThemeOverlay_AppCompat_Light));
                    des1.setText(com.deb.jump.R.style.Base_V21_Theme_AppCompat);
                    title2.setText("2." + getString(com.deb.jump.R.style.TextAppearance_Compat_Notification_Info));
                    des2.setText(com.deb.jump.R.style.TextAppearance_Compat_Notification_Line2);
                    title3.setText("3." + getString(R.string.workrest));
                    des3.setText(R.string.workrest_des);
                    title4.setText("4." + getString(com.deb.jump.R.style.Widget_AppCompat_ActionBar_TabBar));
                    des4.setText(com.deb.jump.R.style.Widget_AppCompat_ActionBar_TabText);
                    break;
                case 3:
                    title1.setText("1." + getString(com.deb.jump.R.style.Base_ThemeOverlay_AppCompat_Light));
                    des1.setText(com.deb.jump.R.style.Base_V21_Theme_AppCompat_Dialog);
                    title2.setText("2." + getString(com.deb.jump.R.style.Base_Widget_AppCompat_Toolbar_Button_Navigation));
                    des2.setText(com.deb.jump.R.style.Platform_AppCompat);
                    title3.setText("3." + getString(com.deb.jump.R.style.Base_Widget_AppCompat_SeekBar));
                    des3.setText(com.deb.jump.R.style.Base_Widget_AppCompat_SeekBar_Discrete);
                    title4.setText("4." + getString(com.deb.jump.R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem_Title));
                    des4.setText(com.deb.jump.R.style.RtlOverlay_Widget_AppCompat_Search_DropDown);
                    break;
                // Matches case 3 in its first three pairs. Only the fourth pair differs, and it is
                // the first pair of case 0.
                case 4:
                    title1.setText("1." + getString(com.deb.jump.R.style.Base_ThemeOverlay_AppCompat_Light));
                    des1.setText(com.deb.jump.R.style.Base_V21_Theme_AppCompat_Dialog);
                    title2.setText("2." + getString(com.deb.jump.R.style.Base_Widget_AppCompat_Toolbar_Button_Navigation));
                    des2.setText(com.deb.jump.R.style.Platform_AppCompat);
                    title3.setText("3." + getString(com.deb.jump.R.style.Base_Widget_AppCompat_SeekBar));
                    des3.setText(com.deb.jump.R.style.Base_Widget_AppCompat_SeekBar_Discrete);
                    title4.setText("4." + getString(com.deb.jump.R.style.TextAppearance_AppCompat_Subhead_Inverse));
                    des4.setText(com.deb.jump.R.style.TextAppearance_AppCompat_Title);
                    break;
            }
        } else {
            switch (state) {
                case 2:
                    title1.setText("1." + getString(com.deb.jump.R.style.Base_V7_Theme_AppCompat_Light_Dialog));
                    des1.setText(com.deb.jump.R.style.Base_V7_Widget_AppCompat_AutoCompleteTextView);
                    title2.setText("2." + getString(com.deb.jump.R.style.TextAppearance_AppCompat_Widget_TextView_SpinnerItem));
                    des2.setText(com.deb.jump.R.style.TextAppearance_Compat_Notification);
                    title3.setText("3." + getString(com.deb.jump.R.style.TextAppearance_AppCompat_Widget_Button_Borderless_Colored));
                    des3.setText(com.deb.jump.R.style.TextAppearance_AppCompat_Widget_Button_Colored);
                    title4.setText("4." + getString(com.deb.jump.R.style.Widget_AppCompat_ProgressBar_Horizontal));
                    des4.setText(com.deb.jump.R.style.Widget_AppCompat_RatingBar);
                    break;
                // The only case with three tips.
                case 3:
                    title1.setText("1." + getString(R.string.sweetfood));
                    des1.setText(R.string.sweetfood_des);
                    title2.setText("2." + getString(com.deb.jump.R.style.Base_V7_ThemeOverlay_AppCompat_Dialog));
                    des2.setText(com.deb.jump.R.style.Base_V7_Widget_AppCompat_AutoCompleteTextView);
                    title3.setText("3." + getString(com.deb.jump.R.style.TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse));
                    des3.setText(com.deb.jump.R.style.TextAppearance_AppCompat_Widget_Button);
                    // GONE removes the fourth pair from the layout rather than leaving a blank
                    // gap. No case here sets it back to VISIBLE.
                    title4.setVisibility(View.GONE);
                    des4.setVisibility(View.GONE);
                    break;
                case 4:
                    title1.setText("1." + getString(com.deb.jump.R.style.Base_V7_ThemeOverlay_AppCompat_Dialog));
                    des1.setText(com.deb.jump.R.style.Base_V7_Widget_AppCompat_AutoCompleteTextView);
                    title2.setText("2." + getString(com.deb.jump.R.style.Base_Widget_AppCompat_Toolbar_Button_Navigation));
                    des2.setText(com.deb.jump.R.style.Platform_AppCompat_Light);
                    title3.setText("3." + getString(com.deb.jump.R.style.TextAppearance_AppCompat_Widget_Button_Inverse));
                    des3.setText(com.deb.jump.R.style.TextAppearance_AppCompat_Widget_DropDownItem);
                    title4.setText("4." + getString(com.deb.jump.R.style.TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse));
                    des4.setText(com.deb.jump.R.style.TextAppearance_AppCompat_Widget_Button);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only title_left is registered with this listener in bindClickListeners, so it is the one
        // id handled. Any other id falls through without effect.
        switch (v.getId()) {
            case R.id.title_left:
                onBackPressed();
                break;
        }
    }
}
