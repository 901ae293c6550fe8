/*
 * Shows a titled screen with three description lines chosen by that title. createIntent puts the
 * title in the "title" extra, and onCreate reads it back after the layout is inflated. bindContent
 * then sets the header and walks an if-else chain that compares the title with resource strings
 * and hands three resource ids to setDescriptions. setListeners wires the back arrow to onClick.
 * The view fields are filled by SymptomRecommendationsActivity_ViewBinding and must be set before
 * bindContent runs, because each one is dereferenced without a null check.
 */
package com.example.calendar.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import game.jiujiuliuliu.yule.R;

/**
 * The activity is its own click listener, so one onClick serves every view registered in
 * setListeners; at present that is only the back arrow.
 */
public class SymptomRecommendationsActivity extends MyBaseActivity implements View.OnClickListener {
    /**
     * Back arrow in the header: bindContent sets its image, and a click on it goes to
     * onBackPressed through onClick.
     */
    public ImageView title_left;
    public TextView title_name;
    /**
     * des1, des2 and des3 get the three texts of the matching branch, in that order; when no
     * branch matches they keep the text the layout gave them.
     */
    public TextView des1;
    public TextView des2;
    public TextView des3;

    /**
     * Title from the launching Intent. It is shown in the header and is also the key that selects
     * the descriptions, so the caller must pass exactly the text that one of the compared
     * resources resolves to.
     */
    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because bindContent and setListeners use the bound views
        // right after.
        setContentView(R.layout.activity_symptomrecommendations);
        // This is null when the Intent has no "title" extra, for example when the activity is
        // started without createIntent. TextUtils.equals(null, s) is false for any non-null s, so
        // no branch then matches.
        title = getIntent().getStringExtra("title");
        // bindContent reads the title field, so it has to run after the assignment above.
        bindContent();
        setListeners();
    }

    /**
     * Builds the launch Intent. The "title" key here must match the one read in onCreate, or the
     * screen opens with no title and no descriptions.
     */
    public static Intent createIntent(Context context, String title) {
        Intent intent = new Intent(context, SymptomRecommendationsActivity.class);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * Branches are tested from top to bottom, and each calls getString once. An unmatched title
     * costs all 30 lookups, and a match stops at the first equal string. If two resources resolve
     * to the same text, only the earlier branch can ever fire. There is no final else, so each new
     * title needs its own branch here.
     */
    public final void bindContent() {
        title_left.setImageResource(R.mipmap.title_back);
        title_name.setText(title);
        // TextUtils.equals compares the text content and accepts a null title; on a match, the
        // three ids that follow are passed to setDescriptions.
        if (TextUtils.equals(title, getString(com.deb.jump.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title))) {
            setDescriptions(com.deb.jump.R.style.Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored, com.deb.jump.R.style.Base_TextAppearance_AppCompat_Widget_Button_Colored, com.deb.jump.R.style.Base_TextAppearance_AppCompat_Widget_Button_Inverse);
        } else if (TextUtils.equals(title, getString(com.deb.jump.R.style.Platform_ThemeOverlay_AppCompat_Dark))) {
            setDescriptions(com.deb.jump.R.style.Platform_ThemeOverlay_AppCompat_Light, com.deb.jump.R.style.Platform_V21_AppCompat, com.deb.jump.R.style.Platform_V21_AppCompat_Light);
        } else if (TextUtils.equals(title, getString(com.deb.jump.R.style.Widget_AppCompat_Light_ActionBar_TabBar_Inverse))) {
            setDescriptions(com.deb.jump.R.style.Widget_AppCompat_Light_ActionBar_TabText, com.deb.jump.R.style.Widget_AppCompat_Light_ActionBar_TabText_Inverse, com.deb.jump.R.style.Widget_AppCompat_Light_ActionBar_TabView);
        } else if (TextUtils.equals(title, getString(com.deb.jump.R.style.Base_Widget_AppCompat_ActionButton_CloseMode))) {
            setDescriptions(com.deb.jump.R.style.Base_Widget_AppCompat_ActionButton_Overflow, com.deb.jump.R.style.Base_Widget_AppCompat_ActionMode, com.deb.jump.R.style.Base_Widget_AppCompat_ActivityChooserView);
        } else if (TextUtils.equals(title, getString(com.deb.jump.R.style.ThemeOverlay_AppCompat))) {
            setDescriptions(com.deb.jump.R.style.ThemeOverlay_AppCompat_ActionBar, com.deb.jump.R.style.ThemeOverlay_AppCompat_Dark, com.deb.jump.R.style.ThemeOverlay_AppCompat_Dark_ActionBar);
        } else if (TextUtils.equals(title, getString(com.deb.jump.R.style.Widget_AppCompat_Light_ActionBar_TabView_Inverse))) {
            setDescriptions(com.deb.jump.R.style.Widget_AppCompat_Light_ActionButton, com.deb.jump.R.style.Widget_AppCompat_Light_ActionButton_CloseMode, com.deb.jump.R.style.Widget_AppCompat_Light_ActionButton_Overflow);
        } else if (TextUtils.equals(title, getString(com.deb.jump.R.style.Base_Theme_AppCompat_Light))) {
            setDescriptions(com.deb.jump.R.style.Base_Theme_AppCompat_Light_DarkActionBar, com.deb.jump.R.style.Base_Theme_AppCompat_Light_Dialog, com.deb.jump.R.style.Base_Theme_AppCompat_Light_Dialog_Alert);
        } else if (TextUtils.equals(title, getString(com.deb.jump.R.style.Base_Widget_AppCompat_ActionBar_TabBar))) {
            setDescriptions(com.deb.jump.R.style.Base_Widget_AppCompat_ActionBar_TabText, com.deb.jump.R.style.Base_Widget_AppCompat_ActionBar_TabView, com.deb.jump.R.style.Base_Widget_AppCompat_ActionButton);
        } else if (TextUtils.equals(title, getString(R.string.severediarrhea))) {
            // Branches on the app's own R.string entries follow one naming rule: a title key
            // followed by its _des1, _des2 and _des3 siblings, in that order.
            setDescriptions(R.string.severediarrhea_des1, R.string.severediarrhea_des2, R.string.severediarrhea_des3);
        } else if (TextUtils.equals(title, getString(com.deb.jump.R.style.Widget_AppCompat_SeekBar_Discrete))) {
            setDescriptions(com.deb.jump.R.style.Widget_AppCompat_Spinner, com.deb.jump.R.style.Widget_AppCompat_Spinner_DropDown, com.deb.jump.R.style.Widget_AppCompat_Spinner_DropDown_ActionBar);
        } else if (TextUtils.equals(title, getString(R.string.shock))) {
            // Example: if title equals getString(R.string.shock) and none of the ten earlier
            // strings has the same text, those ten comparisons fail. This branch then runs, and
            // des1, des2 and des3 show shock_des1, shock_des2 and shock_des3.
            setDescriptions(R.string.shock_des1, R.string.shock_des2, R.string.shock_des3);
        } else if (TextUtils.equals(title, getString(com.deb.jump.R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse))) {
            setDescriptions(com.deb.jump.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title, com.deb.jump.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse, com.deb.jump.R.style.TextAppearance_AppCompat_Widget_ActionMode_Subtitle);
        } else if (TextUtils.equals(title, getString(R.string.vertigo))) {
            setDescriptions(R.string.vertigo_des1, R.string.vertigo_des2, R.string.vertigo_des3);
        } else if (TextUtils.equals(title, getString(com.deb.jump.R.style.Base_TextAppearance_AppCompat_Widget_Switch))) {
            setDescriptions(com.deb.jump.R.style.Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem, com.deb.jump.R.style.Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item, com.deb.jump.R.style.Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle);
        } else if (TextUtils.equals(title, getString(com.deb.jump.R.style.TextAppearance_Compat_Notification_Title))) {
            setDescriptions(com.deb.jump.R.style.TextAppearance_Widget_AppCompat_ExpandedMenu_Item, com.deb.jump.R.style.TextAppearance_Widget_AppCompat_Toolbar_Subtitle, com.deb.jump.R.style.TextAppearance_Widget_AppCompat_Toolbar_Title);
        } else if (TextUtils.equals(title, getString(com.deb.jump.R.style.Base_V7_Widget_AppCompat_EditText))) {
            setDescriptions(com.deb.jump.R.style.Base_V7_Widget_AppCompat_Toolbar, com.deb.jump.R.style.Base_Widget_AppCompat_ActionBar, com.deb.jump.R.style.Base_Widget_AppCompat_ActionBar_Solid);
        } else if (TextUtils.equals(title, getString(com.deb.jump.R.style.Base_Widget_AppCompat_Spinner))) {
            setDescriptions(com.deb.jump.R.style.Base_Widget_AppCompat_Spinner_Underlined, com.deb.jump.R.style.Base_Widget_AppCompat_TextView_SpinnerItem, com.deb.jump.R.style.Base_Widget_AppCompat_Toolbar);
        } else if (TextUtils.equals(title, getString(com.deb.jump.R.style.Theme_AppCompat_Light_Dialog_MinWidth))) {
            setDescriptions(com.deb.jump.R.style.Theme_AppCompat_Light_DialogWhenLarge, com.deb.jump.R.style.Theme_AppCompat_Light_NoActionBar, com.deb.jump.R.style.Theme_AppCompat_NoActionBar);
        } else if (TextUtils.equals(title, getString(com.deb.jump.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse))) {
            setDescriptions(com.deb.jump.R.style.Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle, com.deb.jump.R.style.Base_TextAppearance_AppCompat_Widget_ActionMode_Title, com.deb.jump.R.style.Base_TextAppearance_AppCompat_Widget_Button);
        } else if (TextUtils.equals(title, getString(com.deb.jump.R.style.Base_TextAppearance_AppCompat_Tooltip))) {
            setDescriptions(com.deb.jump.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Menu, com.deb.jump.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle, com.deb.jump.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse);
        } else if (TextUtils.equals(title, getString(R.string.waistacid))) {
            setDescriptions(R.string.waistacid_des1, R.string.waistacid_des2, R.string.waistacid_des3);
        } else if (TextUtils.equals(title, getString(com.deb.jump.R.style.Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse))) {
            setDescriptions(com.deb.jump.R.style.Base_Widget_AppCompat_Light_ActionBar_TabView, com.deb.jump.R.style.Base_Widget_AppCompat_Light_PopupMenu, com.deb.jump.R.style.Base_Widget_AppCompat_Light_PopupMenu_Overflow);
        } else if (TextUtils.equals(title, getString(com.deb.jump.R.style.Base_TextAppearance_AppCompat_Widget_DropDownItem))) {
            setDescriptions(com.deb.jump.R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Header, com.deb.jump.R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Large, com.deb.jump.R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Small);
        } else if (TextUtils.equals(title, getString(com.deb.jump.R.style.TextAppearance_AppCompat_Display4))) {
            setDescriptions(com.deb.jump.R.style.TextAppearance_AppCompat_Headline, com.deb.jump.R.style.TextAppearance_AppCompat_Inverse, com.deb.jump.R.style.TextAppearance_AppCompat_Large);
        } else if (TextUtils.equals(title, getString(com.deb.jump.R.style.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1))) {
            setDescriptions(com.deb.jump.R.style.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2, com.deb.jump.R.style.RtlOverlay_Widget_AppCompat_Search_DropDown_Query, com.deb.jump.R.style.RtlOverlay_Widget_AppCompat_Search_DropDown_Text);
        } else if (TextUtils.equals(title, getString(R.string.xerosiscutis))) {
            setDescriptions(R.string.xerosiscutis_des1, R.string.xerosiscutis_des2, R.string.xerosiscutis_des3);
        } else if (TextUtils.equals(title, getString(com.deb.jump.R.style.Base_ThemeOverlay_AppCompat_ActionBar))) {
            setDescriptions(com.deb.jump.R.style.Base_ThemeOverlay_AppCompat_Dark, com.deb.jump.R.style.Base_ThemeOverlay_AppCompat_Dark_ActionBar, com.deb.jump.R.style.Base_ThemeOverlay_AppCompat_Dialog);
        } else if (TextUtils.equals(title, getString(com.deb.jump.R.style.Theme_AppCompat_Dialog))) {
            setDescriptions(com.deb.jump.R.style.Theme_AppCompat_Dialog_Alert, com.deb.jump.R.style.Theme_AppCompat_Dialog_MinWidth, com.deb.jump.R.style.Theme_AppCompat_DialogWhenLarge);
        } else if (TextUtils.equals(title, getString(com.deb.jump.R.style.Base_V28_Theme_AppCompat_Light))) {
            setDescriptions(com.deb.jump.R.style.Base_V7_Theme_AppCompat, com.deb.jump.R.style.Base_V7_Theme_AppCompat_Dialog, com.deb.jump.R.style.Base_V7_Theme_AppCompat_Light);
        } else if (TextUtils.equals(title, getString(com.deb.jump.R.style.Platform_V25_AppCompat_Light))) {
            // This is the last branch; if no condition above holds, nothing is set and the
            // description views keep their inflated text.
            setDescriptions(com.deb.jump.R.style.Platform_Widget_AppCompat_Spinner, com.deb.jump.R.style.RtlOverlay_DialogWindowTitle_AppCompat, com.deb.jump.R.style.RtlOverlay_Widget_AppCompat_ActionBar_TitleItem);
        }
    }

    /**
     * TextView.setText(int) treats each argument as a string resource id and looks it up, and it
     * throws Resources.NotFoundException if no such string exists. The order is fixed: res1 goes
     * to des1, res2 to des2 and res3 to des3.
     */
    public final void setDescriptions(int res1, int res2, int res3) {
        des1.setText(res1);
        des2.setText(res2);
        des3.setText(res3);
    }

    /**
     * Only the back arrow gets a listener, so onClick receives no other view from this screen.
     */
    public final void setListeners() {
        title_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; an id with no case passes through the switch and
        // does nothing.
        switch (v.getId()) {
            case R.id.title_left: {
                // Sends the tap down the same onBackPressed path as the system back key.
                onBackPressed();
                break;
            }
        }
    }
}
