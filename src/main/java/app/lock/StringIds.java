/*
 * Integer identifiers of string resources. The lock screens pass them to Resources.getString,
 * Toast.makeText and TextView.setText to choose the text shown. Most are declared with their value
 * inline, which makes them constant variables that Java inlines into each class that compiles
 * against them. The rest are blank finals assigned in the static block below, so they are read
 * from this class at run time, which loads it first. Every id read elsewhere in this package is
 * one of these blank finals.
 */
package app.lock;

public final class StringIds {
    /**
     * From here through abc_toolbar_collapse_description the values form one run in which each
     * value is one more than the one above it.
     */
    public static final int abc_action_bar_home_description = 2131492864;
    public static final int abc_action_bar_up_description = 2131492865;
    public static final int abc_action_menu_overflow_description = 2131492866;
    public static final int abc_action_mode_done = 2131492867;
    public static final int abc_activity_chooser_view_see_all = 2131492868;
    public static final int abc_activitychooserview_choose_application = 2131492869;
    public static final int abc_capital_off = 2131492870;
    public static final int abc_capital_on = 2131492871;
    public static final int abc_font_family_body_1_material = 2131492872;
    public static final int abc_font_family_body_2_material = 2131492873;
    public static final int abc_font_family_button_material = 2131492874;
    public static final int abc_font_family_caption_material = 2131492875;
    public static final int abc_font_family_display_1_material = 2131492876;
    public static final int abc_font_family_display_2_material = 2131492877;
    public static final int abc_font_family_display_3_material = 2131492878;
    public static final int abc_font_family_display_4_material = 2131492879;
    public static final int abc_font_family_headline_material = 2131492880;
    public static final int abc_font_family_menu_material = 2131492881;
    public static final int abc_font_family_subhead_material = 2131492882;
    public static final int abc_font_family_title_material = 2131492883;
    public static final int abc_menu_alt_shortcut_label = 2131492884;
    public static final int abc_menu_ctrl_shortcut_label = 2131492885;
    public static final int abc_menu_delete_shortcut_label = 2131492886;
    public static final int abc_menu_enter_shortcut_label = 2131492887;
    public static final int abc_menu_function_shortcut_label = 2131492888;
    public static final int abc_menu_meta_shortcut_label = 2131492889;
    public static final int abc_menu_shift_shortcut_label = 2131492890;
    public static final int abc_menu_space_shortcut_label = 2131492891;
    public static final int abc_menu_sym_shortcut_label = 2131492892;
    public static final int abc_prepend_shortcut_label = 2131492893;
    public static final int abc_search_hint = 2131492894;
    public static final int abc_searchview_description_clear = 2131492895;
    public static final int abc_searchview_description_query = 2131492896;
    public static final int abc_searchview_description_search = 2131492897;
    public static final int abc_searchview_description_submit = 2131492898;
    public static final int abc_searchview_description_voice = 2131492899;
    public static final int abc_shareactionprovider_share_with = 2131492900;
    public static final int abc_shareactionprovider_share_with_application = 2131492901;
    public static final int abc_toolbar_collapse_description = 2131492902;
    /**
     * Blank final, assigned in the static block. AppInfoHolder.loadAppIcon reads it through
     * Resources.getString when the target package cannot be looked up, so the fallback label is
     * this app's name.
     */
    public static final int app_name;
    /**
     * The names from draw_psd through safe have scattered values, so when editing, check each one
     * against the resource table on its own rather than by position.
     */
    public static final int draw_psd = 2131493032;
    public static final int family = 2131493057;
    public static final int input_psd = 2131493103;
    public static final int safe = 2131493228;
    public static final int search_menu_title = 2131493234;
    /**
     * From here through security_visitor_on every value is one more than the line above. Each
     * blank final keeps its slot in that sequence, with the matching value given in the static
     * block.
     */
    public static final int security_app_pro_successful = 2131493235;
    public static final int security_applock_open = 2131493236;
    public static final int security_applock_permission = 2131493237;
    public static final int security_applock_permission_allow = 2131493238;
    public static final int security_applock_stop = 2131493239;
    public static final int security_apply_ = 2131493240;
    public static final int security_apps_open_permission = 2131493241;
    public static final int security_ask_lock = 2131493242;
    public static final int security_ask_lock_protect = 2131493243;
    /**
     * Assigned 2131493244 in the static block, which sits between security_ask_lock_protect at
     * 2131493243 and security_cancel at 2131493245.
     */
    public static final int security_btn_next;
    public static final int security_cancel = 2131493245;
    public static final int security_change_password = 2131493246;
    public static final int security_change_pattern = 2131493247;
    public static final int security_choose_theme = 2131493248;
    public static final int security_click_change = 2131493249;
    /**
     * Tip that PasswordSetupClickListener puts on the tip view when a numeric entry moves on to
     * confirmation.
     */
    public static final int security_confirm_passwd_tip;
    public static final int security_done = 2131493251;
    /**
     * Of this pair, only security_draw_pattern_next is read here. It is the prompt that
     * ClearPatternRunnable and ResetPatternRunnable restore once the 700 ms delay after a failed
     * drawing has passed.
     */
    public static final int security_draw_pattern;
    public static final int security_draw_pattern_next;
    public static final int security_enter_password = 2131493254;
    public static final int security_every_time = 2131493255;
    public static final int security_facebook = 2131493256;
    public static final int security_finger_tip = 2131493257;
    public static final int security_fingerprint = 2131493258;
    public static final int security_fingerprint_many_error = 2131493259;
    public static final int security_five_min = 2131493260;
    public static final int security_five_start = 2131493261;
    public static final int security_float_action_switch_widget = 2131493262;
    public static final int security_for_lock_new = 2131493263;
    public static final int security_forget_password = 2131493264;
    public static final int security_go_open_fingerprint = 2131493265;
    public static final int security_google = 2131493266;
    public static final int security_help_share = 2131493267;
    public static final int security_hide_path = 2131493268;
    public static final int security_hide_successful = 2131493269;
    public static final int security_input_password = 2131493270;
    public static final int security_intru_f_app = 2131493271;
    public static final int security_intrude_five = 2131493272;
    public static final int security_intrude_five_rate = 2131493273;
    public static final int security_intrude_four = 2131493274;
    public static final int security_intrude_one = 2131493275;
    public static final int security_intrude_self = 2131493276;
    public static final int security_intrude_shutter = 2131493277;
    public static final int security_intrude_three = 2131493278;
    public static final int security_intrude_two = 2131493279;
    public static final int security_intruder_help = 2131493280;
    public static final int security_intruder_off = 2131493281;
    public static final int security_intruder_off_new = 2131493282;
    public static final int security_intruder_on = 2131493283;
    public static final int security_intruder_on_new = 2131493284;
    public static final int security_intruder_open = 2131493285;
    public static final int security_intruder_setting = 2131493286;
    public static final int security_intruder_setting_new = 2131493287;
    public static final int security_intruder_tip = 2131493288;
    public static final int security_later_ = 2131493289;
    public static final int security_loading_fullad_fail = 2131493290;
    public static final int security_lock_app = 2131493291;
    public static final int security_lock_success = 2131493292;
    public static final int security_lock_to_open = 2131493293;
    public static final int security_lock_to_stop = 2131493294;
    public static final int security_login_with_email = 2131493295;
    public static final int security_my_close = 2131493296;
    public static final int security_my_theme = 2131493297;
    public static final int security_myfake = 2131493298;
    public static final int security_new_intruder = 2131493299;
    public static final int security_newapp_lock = 2131493300;
    public static final int security_no_google_account = 2131493301;
    public static final int security_no_intruder = 2131493302;
    public static final int security_nofification = 2131493303;
    public static final int security_open_fingerprint = 2131493304;
    public static final int security_over_short = 2131493305;
    public static final int security_password_lock = 2131493306;
    /**
     * Text that PatternCompleteListener shows in the failure colour when the confirming pattern
     * differs from the first one.
     */
    public static final int security_password_not_match;
    /**
     * Toast text after a password is saved, either numeric by NumberPasswordListener or as a
     * pattern by PatternCompleteListener.
     */
    public static final int security_password_setsuccessful;
    /**
     * Long toast from PasswordSetupClickListener when fewer than six digits were entered before
     * the button was pressed.
     */
    public static final int security_password_short;
    public static final int security_pattern_lock = 2131493310;
    /**
     * Tip shown in the failure colour when a first pattern has fewer than three cells.
     */
    public static final int security_pattern_short;
    public static final int security_pause_protect = 2131493312;
    public static final int security_permission_grand = 2131493313;
    public static final int security_permission_msg = 2131493314;
    public static final int security_power_mode = 2131493315;
    public static final int security_power_mode_des = 2131493316;
    public static final int security_pretent_calender = 2131493317;
    public static final int security_pretent_fails = 2131493318;
    public static final int security_pretent_fc = 2131493319;
    public static final int security_pretent_finger = 2131493320;
    public static final int security_pretent_force_close = 2131493321;
    public static final int security_pretent_icon_1 = 2131493322;
    public static final int security_pretent_icon_2 = 2131493323;
    public static final int security_pretent_icon_3 = 2131493324;
    public static final int security_pretent_icon_default = 2131493325;
    public static final int security_pretent_none = 2131493326;
    public static final int security_pretent_notepad = 2131493327;
    public static final int security_pretent_selector = 2131493328;
    public static final int security_pretent_setting_msg = 2131493329;
    public static final int security_protect = 2131493330;
    public static final int security_protect_apps = 2131493331;
    public static final int security_protecting = 2131493332;
    public static final int security_rate_bad = 2131493333;
    public static final int security_rate_good = 2131493334;
    public static final int security_rate_msg = 2131493335;
    public static final int security_rate_t = 2131493336;
    /**
     * Label the setup button takes once the first numeric entry is accepted and confirmation
     * begins.
     */
    public static final int security_reset_passwd_2_btn;
    public static final int security_reset_password = 2131493338;
    public static final int security_reset_password2 = 2131493339;
    public static final int security_reset_password3 = 2131493340;
    public static final int security_security_set_fake_success = 2131493341;
    public static final int security_select_apps = 2131493342;
    public static final int security_select_apps_locked = 2131493343;
    public static final int security_service_description = 2131493344;
    public static final int security_service_title = 2131493345;
    /**
     * Title set during numeric confirmation. security_set_passwd_tip and security_set_password
     * below are the tip and title restored when the confirmation step is started over.
     */
    public static final int security_set_confirm_password;
    public static final int security_set_passwd_tip;
    public static final int security_set_password;
    /**
     * Toast shown by PatternCompleteListener when saving a confirmed pattern throws.
     */
    public static final int security_set_password_successful;
    public static final int security_set_pattern = 2131493350;
    public static final int security_settings_preference = 2131493351;
    public static final int security_settings_preference_desc = 2131493352;
    public static final int security_short_exit = 2131493353;
    public static final int security_short_exit_detail = 2131493354;
    public static final int security_short_exit_off = 2131493355;
    public static final int security_short_exit_slot = 2131493356;
    public static final int security_show_newversion = 2131493357;
    public static final int security_show_newversion_inf = 2131493358;
    public static final int security_show_noti = 2131493359;
    public static final int security_show_noti_desc = 2131493360;
    public static final int security_show_permission = 2131493361;
    public static final int security_show_successful = 2131493362;
    public static final int security_slide_theme = 2131493363;
    public static final int security_start_rat = 2131493364;
    public static final int security_stop_applock = 2131493365;
    public static final int security_stop_applock_information = 2131493366;
    public static final int security_tab_setting = 2131493367;
    public static final int security_to_save = 2131493368;
    /**
     * Blank like its neighbours in the sequence, taking 2131493369 from the static block, between
     * security_to_save and security_turnon_intruder.
     */
    public static final int security_try_later;
    public static final int security_turnon_intruder = 2131493370;
    public static final int security_unlock_me = 2131493371;
    public static final int security_unlock_success = 2131493372;
    public static final int security_unlock_type = 2131493373;
    public static final int security_until_screen_off = 2131493374;
    public static final int security_update = 2131493375;
    public static final int security_update_title = 2131493376;
    /**
     * security_use_pattern, two lines down, is the label that PasswordResetClickListener and
     * PasswordSetupClickListener put back on the mode button when entry returns to its first
     * state.
     */
    public static final int security_use_normal;
    public static final int security_use_password = 2131493378;
    public static final int security_use_pattern;
    /**
     * Its trailing underscore makes this a separate id from security_use_pattern, one value
     * higher, not an alias of it.
     */
    public static final int security_use_pattern_ = 2131493380;
    public static final int security_use_theme_success = 2131493381;
    public static final int security_user_center = 2131493382;
    public static final int security_user_compare_fake_cover = 2131493383;
    public static final int security_user_compare_fake_cover_inf = 2131493384;
    public static final int security_user_compare_go_pro = 2131493385;
    public static final int security_user_compare_intruder_self = 2131493386;
    public static final int security_user_compare_lockapp = 2131493387;
    public static final int security_user_compare_lockapp_inf = 2131493388;
    public static final int security_user_compare_no_ad_inf = 2131493389;
    public static final int security_user_compare_theme_change = 2131493390;
    public static final int security_user_compare_theme_inf = 2131493391;
    public static final int security_user_free = 2131493392;
    public static final int security_user_free_name = 2131493393;
    public static final int security_user_free_name_bootom = 2131493394;
    public static final int security_user_limit = 2131493395;
    public static final int security_user_limit_compare = 2131493396;
    public static final int security_user_limit_confirm = 2131493397;
    public static final int security_user_limit_des = 2131493398;
    public static final int security_user_limit_fake = 2131493399;
    public static final int security_user_limit_intruder = 2131493400;
    public static final int security_user_limit_intruder_self_inf = 2131493401;
    public static final int security_user_limit_name = 2131493402;
    public static final int security_user_limit_name_bootom = 2131493403;
    public static final int security_user_limit_theme = 2131493404;
    public static final int security_user_no_ad_compare = 2131493405;
    public static final int security_user_plan_free_click = 2131493406;
    public static final int security_user_pro = 2131493407;
    public static final int security_user_pro_name = 2131493408;
    public static final int security_user_pro_name_bootom = 2131493409;
    public static final int security_user_slide_text_inf = 2131493410;
    public static final int security_user_slide_text_not = 2131493411;
    public static final int security_user_slide_text_upgrade = 2131493412;
    /**
     * Last three entries of the consecutive security_ run, which ends at 2131493415.
     */
    public static final int security_verify = 2131493413;
    public static final int security_visitor_off = 2131493414;
    public static final int security_visitor_on = 2131493415;
    /**
     * The setting_ names start a new run at 2131493419. It skips one value after
     * setting_digital_code, so setting_psd is 2131493423 rather than 2131493422.
     */
    public static final int setting_category_pattern = 2131493419;
    public static final int setting_data = 2131493420;
    public static final int setting_digital_code = 2131493421;
    public static final int setting_psd = 2131493423;
    /**
     * Stands alone at the end with its own value, unrelated to the run above it.
     */
    public static final int status_bar_notification_info_overflow = 2131493441;

    static {
        // Java requires each blank final above to be assigned exactly once in this block, or the
        // class does not compile. A misspelled or missing line here fails the build rather than
        // leaving a zero id.
        app_name = 2131492937;
        security_btn_next = 2131493244;
        security_confirm_passwd_tip = 2131493250;
        security_draw_pattern = 2131493252;
        security_draw_pattern_next = 2131493253;
        security_password_not_match = 2131493307;
        // These three fill consecutive slots 2131493307 to 2131493309 between
        // security_password_lock at 2131493306 and security_pattern_lock at 2131493310.
        security_password_setsuccessful = 2131493308;
        security_password_short = 2131493309;
        security_pattern_short = 2131493311;
        security_reset_passwd_2_btn = 2131493337;
        security_set_confirm_password = 2131493346;
        // security_set_confirm_password through security_set_password_successful take 2131493346
        // to 2131493349, the gap between security_service_title and security_set_pattern.
        security_set_passwd_tip = 2131493347;
        security_set_password = 2131493348;
        security_set_password_successful = 2131493349;
        security_try_later = 2131493369;
        // These two take 2131493377 and 2131493379, on either side of security_use_password at
        // 2131493378.
        security_use_normal = 2131493377;
        security_use_pattern = 2131493379;
    }
}
