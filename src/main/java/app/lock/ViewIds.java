/*
 * Gives names to int identifiers for views as public static final fields that other classes read
 * directly; there are no methods and no instances. The first block sets each value in its
 * declaration, making those fields compile-time constants copied into the classes that use them.
 * The second block declares thirteen blank finals that the static initializer assigns when the
 * class is first initialized, and both blocks draw from one number range, so their values
 * interleave.
 */
package app.lock;

/**
 * View resource IDs.
 */
public final class ViewIds
{
  /**
   * Values rise with the sorted names but skip numbers; async holds 0x7f080036 and blocking
   * 0x7f08003d, and the gap between them is partly used by back (0x7f080038) and backspace
   * (0x7f080039) from the static block. Check both blocks before picking a number for a new entry,
   * since the compiler does not reject duplicates.
   */
  public static final int action_bar = 0x7f08000b;
  public static final int action_bar_activity_content = 0x7f08000c;
  public static final int action_bar_container = 0x7f08000d;
  public static final int action_bar_passwd = 0x7f08000e;
  public static final int action_bar_root = 0x7f08000f;
  public static final int action_bar_spinner = 0x7f080010;
  public static final int action_bar_subtitle = 0x7f080011;
  public static final int action_bar_title = 0x7f080012;
  public static final int action_container = 0x7f080013;
  public static final int action_context_bar = 0x7f080014;
  public static final int action_divider = 0x7f080015;
  public static final int action_image = 0x7f080016;
  public static final int action_menu_divider = 0x7f080017;
  public static final int action_menu_presenter = 0x7f080018;
  public static final int action_mode_bar = 0x7f080019;
  public static final int action_mode_bar_stub = 0x7f08001a;
  public static final int action_mode_close_button = 0x7f08001b;
  public static final int action_text = 0x7f08001c;
  public static final int actions = 0x7f08001d;
  public static final int activity_chooser_view_content = 0x7f08001f;
  public static final int add = 0x7f080025;
  public static final int alertTitle = 0x7f08002c;
  public static final int anim_container = 0x7f080033;
  public static final int app_name = 0x7f080034;
  public static final int async = 0x7f080036;
  public static final int blocking = 0x7f08003d;
  public static final int bottom = 0x7f08003e;
  public static final int brief_setting = 0x7f08003f;
  /**
   * button0 to button9 take ten consecutive values, 0x7f080040 to 0x7f080049, so for these ten the
   * id minus button0 equals the digit in the name: button7 gives 0x7f080047 - 0x7f080040 = 7. That
   * holds only while the ten values stay consecutive.
   */
  public static final int button0 = 0x7f080040;
  public static final int button1 = 0x7f080041;
  public static final int button2 = 0x7f080042;
  public static final int button3 = 0x7f080043;
  public static final int button4 = 0x7f080044;
  public static final int button5 = 0x7f080045;
  public static final int button6 = 0x7f080046;
  public static final int button7 = 0x7f080047;
  public static final int button8 = 0x7f080048;
  public static final int button9 = 0x7f080049;
  public static final int buttonPanel = 0x7f08004a;
  public static final int checkbox = 0x7f080053;
  public static final int chronometer = 0x7f080054;
  public static final int content = 0x7f08005a;
  public static final int contentPanel = 0x7f08005b;
  public static final int custom = 0x7f08005e;
  public static final int customPanel = 0x7f08005f;
  public static final int decor_content_parent = 0x7f08006a;
  public static final int default_activity_button = 0x7f08006b;
  public static final int dly = 0x7f080078;
  public static final int download = 0x7f080079;
  public static final int edit_query = 0x7f08007e;
  public static final int end = 0x7f08007f;
  public static final int expand_activities_button = 0x7f080084;
  public static final int expanded_menu = 0x7f080085;
  public static final int forever = 0x7f080092;
  public static final int frame_layout = 0x7f080094;
  public static final int group_divider = 0x7f08009b;
  public static final int home = 0x7f08009e;
  public static final int icon = 0x7f0800a3;
  public static final int icon_group = 0x7f0800a4;
  public static final int icon_id = 0x7f0800a5;
  public static final int image = 0x7f0800a9;
  public static final int info = 0x7f0800ab;
  public static final int italic = 0x7f0800b0;
  public static final int left = 0x7f0800b4;
  public static final int line1 = 0x7f0800b7;
  public static final int line3 = 0x7f0800b9;
  public static final int listMode = 0x7f0800c0;
  public static final int list_item = 0x7f0800c1;
  public static final int message = 0x7f0800e2;
  public static final int multiply = 0x7f0800e7;
  public static final int none = 0x7f0800ea;
  public static final int normal = 0x7f0800eb;
  public static final int notification_background = 0x7f0800ed;
  public static final int notification_main_column = 0x7f0800ee;
  public static final int notification_main_column_container = 0x7f0800ef;
  public static final int numpad = 0x7f0800f3;
  public static final int overflow_id = 0x7f0800f6;
  public static final int overflow_stub = 0x7f0800f7;
  public static final int parentPanel = 0x7f0800fc;
  /**
   * passwd_cancel (0x7f0800fd) is followed numerically by passwd_dot_id (0x7f0800fe), which is
   * declared in the second block, so neighbouring values can live in different blocks.
   */
  public static final int passwd_cancel = 0x7f0800fd;
  public static final int progress_circular = 0x7f080108;
  public static final int progress_horizontal = 0x7f080109;
  public static final int radio = 0x7f08010a;
  public static final int red = 0x7f080118;
  public static final int right = 0x7f08011b;
  public static final int right_icon = 0x7f08011c;
  public static final int right_side = 0x7f08011d;
  public static final int screen = 0x7f080124;
  public static final int scrollIndicatorDown = 0x7f080125;
  public static final int scrollIndicatorUp = 0x7f080126;
  public static final int scrollView = 0x7f080127;
  public static final int search_badge = 0x7f080128;
  public static final int search_bar = 0x7f080129;
  public static final int search_button = 0x7f08012a;
  public static final int search_close_btn = 0x7f08012b;
  public static final int search_edit_frame = 0x7f08012c;
  public static final int search_go_btn = 0x7f08012d;
  public static final int search_mag_icon = 0x7f08012e;
  public static final int search_plate = 0x7f08012f;
  public static final int search_src_text = 0x7f080130;
  public static final int search_voice_btn = 0x7f080131;
  public static final int select_dialog_listview = 0x7f080134;
  public static final int shortcut = 0x7f080136;
  public static final int spacer = 0x7f08013e;
  public static final int split_action_bar = 0x7f08013f;
  public static final int src_atop = 0x7f080142;
  public static final int src_in = 0x7f080143;
  public static final int src_over = 0x7f080144;
  public static final int start = 0x7f080146;
  public static final int submenuarrow = 0x7f080148;
  public static final int submit_area = 0x7f080149;
  public static final int tabMode = 0x7f080154;
  public static final int tag_transition_group = 0x7f080156;
  public static final int tag_unhandled_key_event_manager = 0x7f080157;
  public static final int tag_unhandled_key_listeners = 0x7f080158;
  public static final int text = 0x7f08015f;
  public static final int text2 = 0x7f080160;
  public static final int textSpacerNoButtons = 0x7f080161;
  public static final int textSpacerNoTitle = 0x7f080162;
  public static final int time = 0x7f080164;
  public static final int titleDividerNoCustom = 0x7f08016d;
  /**
   * title_name (0x7f080171) is a separate field from title (0x7f080168) in the second block; the
   * two names are not interchangeable.
   */
  public static final int title_name = 0x7f080171;
  public static final int title_template = 0x7f080173;
  public static final int top = 0x7f080175;
  public static final int topPanel = 0x7f080176;
  public static final int uniform = 0x7f08017e;
  public static final int up = 0x7f08017f;
  public static final int use_pattern = 0x7f080181;
  public static final int wrap_content = 0x7f08018e;
  
  /**
   * Blank finals: each gets its value in the static initializer, so readers fetch it from this
   * class at run time instead of having a number copied in, and none of them can be a switch case
   * label, which needs a constant expression.
   */
  public static final int back;
  public static final int backspace;
  public static final int count_down;
  public static final int error_lin;
  public static final int fragment_container;
  public static final int lpv_lock;
  public static final int number_cancel;
  public static final int ok;
  public static final int passwd_dot_id;
  public static final int tip;
  public static final int title;
  public static final int try_later;
  public static final int view_tzl;

  // Assigned at class initialization, not as compile-time constants.
  static
  {
    // Each of the thirteen blank finals must be assigned exactly once here, or compilation fails;
    // the values ascend in the same order as the names, from back at 0x7f080038 to view_tzl at
    // 0x7f080183.
    back = 0x7f080038;
    backspace = 0x7f080039;
    count_down = 0x7f08005c;
    error_lin = 0x7f080081;
    fragment_container = 0x7f080093;
    lpv_lock = 0x7f0800c5;
    number_cancel = 0x7f0800f2;
    ok = 0x7f0800f4;
    passwd_dot_id = 0x7f0800fe;
    tip = 0x7f080166;
    title = 0x7f080168;
    try_later = 0x7f080177;
    // A number changed in this block reaches other classes without recompiling them, unlike the
    // inline values in the first block.
    view_tzl = 0x7f080183;
  }
}
