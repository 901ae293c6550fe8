/*
 * Declares a flat table of public static final int constants, each a fixed number bound to a
 * colour-style name, so the rest of the program can refer to these values by name rather than by
 * number. Nothing here computes or changes: the class has no methods and holds no state beyond the
 * constants. Because every field is a compile-time constant, Java copies the number into each
 * class that reads it, so changing a value here only reaches callers once they are recompiled too.
 */
package app.lock;

/**
 * Final so it cannot be subclassed, and every member is static, so callers write ColorIds.name and
 * never need an instance.
 */
public final class ColorIds {

    /**
     * Lowest value in the table; values rise by one with each declaration except at the gaps noted
     * below, and every number is distinct, so any two names can be told apart by value alone.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131034115;

    /**
     * Every _dark/_light pair in the table sits side by side with the light value exactly one
     * above the dark, as 2131034115 and 2131034116 do here.
     */
    public static final int abc_background_cache_hint_selector_material_light = 2131034116;

    public static final int abc_btn_colored_borderless_text_material = 2131034117;

    public static final int abc_btn_colored_text_material = 2131034118;

    public static final int abc_color_highlight_material = 2131034119;

    public static final int abc_hint_foreground_material_dark = 2131034120;

    public static final int abc_hint_foreground_material_light = 2131034121;

    public static final int abc_input_method_navigation_guard = 2131034122;

    public static final int abc_primary_text_disable_only_material_dark = 2131034123;

    public static final int abc_primary_text_disable_only_material_light = 2131034124;

    public static final int abc_primary_text_material_dark = 2131034125;

    public static final int abc_primary_text_material_light = 2131034126;

    public static final int abc_search_url_text = 2131034127;

    public static final int abc_search_url_text_normal = 2131034128;

    public static final int abc_search_url_text_pressed = 2131034129;

    public static final int abc_search_url_text_selected = 2131034130;

    public static final int abc_secondary_text_material_dark = 2131034131;

    public static final int abc_secondary_text_material_light = 2131034132;

    public static final int abc_tint_btn_checkable = 2131034133;

    public static final int abc_tint_default = 2131034134;

    public static final int abc_tint_edittext = 2131034135;

    public static final int abc_tint_seek_thumb = 2131034136;

    public static final int abc_tint_spinner = 2131034137;

    public static final int abc_tint_switch_track = 2131034138;

    public static final int accent_material_dark = 2131034139;

    public static final int accent_material_light = 2131034140;

    /**
     * The next field takes 2131034143, so 2131034142 has no name here; the values are not a dense
     * range, and adding one to a name's value can land on a number no constant holds.
     */
    public static final int app_list_choose_press_bac = 2131034141;

    public static final int background_floating_material_dark = 2131034143;

    public static final int background_floating_material_light = 2131034144;

    public static final int background_material_dark = 2131034145;

    public static final int background_material_light = 2131034146;

    /**
     * Jumps from 2131034146 to 2131034149, leaving two numbers unnamed.
     */
    public static final int bright_foreground_disabled_material_dark = 2131034149;

    public static final int bright_foreground_disabled_material_light = 2131034150;

    public static final int bright_foreground_inverse_material_dark = 2131034151;

    public static final int bright_foreground_inverse_material_light = 2131034152;

    public static final int bright_foreground_material_dark = 2131034153;

    public static final int bright_foreground_material_light = 2131034154;

    public static final int button_material_dark = 2131034155;

    public static final int button_material_light = 2131034156;

    /**
     * Jumps from 2131034156 to 2131034171, the widest gap in the table at fourteen unnamed
     * numbers.
     */
    public static final int dim_foreground_disabled_material_dark = 2131034171;

    public static final int dim_foreground_disabled_material_light = 2131034172;

    public static final int dim_foreground_material_dark = 2131034173;

    public static final int dim_foreground_material_light = 2131034174;

    public static final int error_color_material_dark = 2131034175;

    public static final int error_color_material_light = 2131034176;

    public static final int foreground_material_dark = 2131034177;

    public static final int foreground_material_light = 2131034178;

    public static final int highlighted_text_material_dark = 2131034179;

    public static final int highlighted_text_material_light = 2131034180;

    public static final int material_blue_grey_800 = 2131034181;

    public static final int material_blue_grey_900 = 2131034182;

    public static final int material_blue_grey_950 = 2131034183;

    public static final int material_deep_teal_200 = 2131034184;

    public static final int material_deep_teal_500 = 2131034185;

    public static final int material_grey_100 = 2131034186;

    public static final int material_grey_300 = 2131034187;

    /**
     * The names are ordered as text, so grey_50 comes after grey_300 and takes the next value,
     * 2131034188; the number follows declaration order, not the shade in the name.
     */
    public static final int material_grey_50 = 2131034188;

    public static final int material_grey_600 = 2131034189;

    public static final int material_grey_800 = 2131034190;

    public static final int material_grey_850 = 2131034191;

    public static final int material_grey_900 = 2131034192;

    public static final int notification_action_color_filter = 2131034193;

    public static final int notification_icon_bg_color = 2131034194;

    /**
     * 2131034195 is skipped here; from this field to the end the run is unbroken, with every
     * number from 2131034196 to 2131034343 named once.
     */
    public static final int password_wrong_dot = 2131034196;

    public static final int pattern_line_color_error = 2131034197;

    public static final int primary_dark_material_dark = 2131034198;

    public static final int primary_dark_material_light = 2131034199;

    public static final int primary_material_dark = 2131034200;

    public static final int primary_material_light = 2131034201;

    public static final int primary_text_default_material_dark = 2131034202;

    public static final int primary_text_default_material_light = 2131034203;

    public static final int primary_text_disabled_material_dark = 2131034204;

    public static final int primary_text_disabled_material_light = 2131034205;

    public static final int ripple_material_dark = 2131034206;

    public static final int ripple_material_light = 2131034207;

    public static final int secondary_text_default_material_dark = 2131034208;

    public static final int secondary_text_default_material_light = 2131034209;

    public static final int secondary_text_disabled_material_dark = 2131034210;

    public static final int secondary_text_disabled_material_light = 2131034211;

    public static final int security_all_track_color = 2131034212;

    public static final int security_app_name_color = 2131034213;

    public static final int security_app_password_nor_pass = 2131034214;

    public static final int security_app_password_nor_soild = 2131034215;

    public static final int security_app_password_right_soild = 2131034216;

    public static final int security_app_password_right_stroke = 2131034217;

    public static final int security_app_password_wang_soild = 2131034218;

    public static final int security_app_password_wang_stroke = 2131034219;

    public static final int security_app_pri = 2131034220;

    public static final int security_app_pri_pass = 2131034221;

    public static final int security_app_text_color = 2131034222;

    public static final int security_apply_button_normal_down = 2131034223;

    public static final int security_apply_button_normal_up = 2131034224;

    public static final int security_apply_button_pressed_down = 2131034225;

    public static final int security_apply_button_pressed_up = 2131034226;

    public static final int security_background_bg = 2131034227;

    public static final int security_black_38 = 2131034228;

    public static final int security_black_56 = 2131034229;

    public static final int security_block_background = 2131034230;

    public static final int security_body_text_1 = 2131034231;

    public static final int security_body_text_1_inverse = 2131034232;

    public static final int security_body_text_2 = 2131034233;

    public static final int security_body_text_2_inverse = 2131034234;

    public static final int security_body_text_3 = 2131034235;

    public static final int security_body_text_disabled = 2131034236;

    public static final int security_bt_backg_dis = 2131034237;

    public static final int security_bt_text_sc = 2131034238;

    public static final int security_btn_text = 2131034239;

    public static final int security_butter_bar_light = 2131034240;

    public static final int security_dark_divider = 2131034241;

    public static final int security_explore_background_color = 2131034242;

    public static final int security_fab_blue_light = 2131034243;

    public static final int security_fab_blue_normal = 2131034244;

    public static final int security_fab_earth_light = 2131034245;

    public static final int security_fab_earth_normal = 2131034246;

    public static final int security_fab_green_darker = 2131034247;

    public static final int security_fab_green_light = 2131034248;

    public static final int security_fab_green_lighter = 2131034249;

    public static final int security_fab_green_normal = 2131034250;

    public static final int security_fab_light = 2131034251;

    public static final int security_fab_normal = 2131034252;

    public static final int security_ftl_black_38 = 2131034253;

    public static final int security_good_button_color = 2131034254;

    public static final int security_gray_background = 2131034255;

    public static final int security_gray_background_2 = 2131034256;

    public static final int security_home_pane_header = 2131034257;

    public static final int security_list_backg = 2131034258;

    public static final int security_list_bg = 2131034259;

    public static final int security_list_dropdown_divider_color = 2131034260;

    public static final int security_list_dropdown_foreground_normal = 2131034261;

    public static final int security_list_it_backg = 2131034262;

    public static final int security_list_item_bg = 2131034263;

    public static final int security_menu_bg_normal = 2131034264;

    public static final int security_navdrawer_background = 2131034265;

    public static final int security_navdrawer_icon_tint = 2131034266;

    public static final int security_navdrawer_icon_tint_selected = 2131034267;

    public static final int security_navdrawer_text_color_selected = 2131034268;

    public static final int security_nearby_description_color = 2131034269;

    public static final int security_nearby_header_color = 2131034270;

    public static final int security_nearby_url_color = 2131034271;

    public static final int security_new_user_choose_app_bac = 2131034272;

    public static final int security_numpad_color = 2131034273;

    public static final int security_numpad_font_color = 2131034274;

    public static final int security_numpad_inf = 2131034275;

    public static final int security_numpad_normal_solid_color = 2131034276;

    public static final int security_numpad_normal_stroke_color = 2131034277;

    public static final int security_numpad_pressed_stroke_color = 2131034278;

    public static final int security_overflow_menu_item_normal = 2131034279;

    public static final int security_overflow_menu_pressed = 2131034280;

    public static final int security_overflow_pressed = 2131034281;

    public static final int security_passwd_background = 2131034282;

    public static final int security_passwd_normal_solid_color = 2131034283;

    public static final int security_passwd_normal_stroke_color = 2131034284;

    public static final int security_passwd_right_solid_color = 2131034285;

    public static final int security_passwd_right_stroke_color = 2131034286;

    public static final int security_passwd_wrong_solid_color = 2131034287;

    public static final int security_passwd_wrong_stroke_color = 2131034288;

    public static final int security_pattern_inner_normal_color = 2131034289;

    public static final int security_pattern_inner_right_color = 2131034290;

    public static final int security_pattern_line_color_normal = 2131034291;

    public static final int security_pattern_outer_normal_solid_color = 2131034292;

    public static final int security_pattern_outer_normal_stroke_color = 2131034293;

    public static final int security_pattern_outer_right_solid_color = 2131034294;

    public static final int security_pattern_outer_right_stroke_color = 2131034295;

    public static final int security_pattern_outer_wrong_solid_color = 2131034296;

    public static final int security_pattern_outer_wrong_stroke_color = 2131034297;

    public static final int security_rate_us = 2131034298;

    public static final int security_refresh_progress_1 = 2131034299;

    public static final int security_refresh_progress_2 = 2131034300;

    public static final int security_refresh_progress_3 = 2131034301;

    public static final int security_security_black_87 = 2131034302;

    public static final int security_selected_dir = 2131034303;

    public static final int security_setting_line = 2131034304;

    public static final int security_slide_bg = 2131034305;

    public static final int security_sliding_pane_content_fade = 2131034306;

    public static final int security_switch_mode_btn = 2131034307;

    public static final int security_switch_mode_btn_pressed = 2131034308;

    public static final int security_tab_background = 2131034309;

    public static final int security_tab_selected_strip = 2131034310;

    public static final int security_te_3 = 2131034311;

    public static final int security_te_4 = 2131034312;

    public static final int security_text_color = 2131034313;

    public static final int security_theme_accent_1 = 2131034314;

    public static final int security_theme_accent_1_light = 2131034315;

    public static final int security_theme_accent_2 = 2131034316;

    public static final int security_theme_accent_2_light = 2131034317;

    public static final int security_theme_change_bac = 2131034318;

    public static final int security_theme_color = 2131034319;

    public static final int security_theme_primary = 2131034320;

    public static final int security_theme_primary_dark = 2131034321;

    public static final int security_theme_primary_light = 2131034322;

    public static final int security_theme_slide_item_bac = 2131034323;

    public static final int security_theme_transp = 2131034324;

    public static final int security_toggle_button = 2131034325;

    public static final int security_translucent_actionbar_background = 2131034326;

    public static final int security_translucent_statusbar_background = 2131034327;

    public static final int security_transp = 2131034328;

    public static final int security_transparent = 2131034329;

    public static final int security_two_line_title = 2131034330;

    public static final int security_user_center_name = 2131034331;

    public static final int security_user_slide_menu_bac = 2131034332;

    public static final int security_white_56 = 2131034333;

    public static final int security_white_87 = 2131034334;

    public static final int switch_thumb_disabled_material_dark = 2131034335;

    public static final int switch_thumb_disabled_material_light = 2131034336;

    public static final int switch_thumb_material_dark = 2131034337;

    public static final int switch_thumb_material_light = 2131034338;

    public static final int switch_thumb_normal_material_dark = 2131034339;

    public static final int switch_thumb_normal_material_light = 2131034340;

    public static final int tooltip_background_dark = 2131034341;

    public static final int tooltip_background_light = 2131034342;

    /**
     * Highest value in the table; across the 229 numbers from 2131034115 to 2131034343, 211 carry
     * a name and the other 18 fall in the gaps above.
     */
    public static final int transparent = 2131034343;
}
