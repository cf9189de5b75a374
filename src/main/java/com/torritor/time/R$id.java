/*
 * Declares one holder of 588 named int constants, each with a different value, rising by exactly
 * one from 2131361792 for ALT to 2131362379 for zero_corner_chip. There are no methods, no
 * instance state and nothing that changes at run time. The names appear in plain character-code
 * order: uppercase letters sort before the underscore, and the underscore sorts before lowercase
 * letters. Each value equals 2131361792 plus the name's zero-based position in that order. Other
 * code reads the fields directly by name. Every field is a static final int with a constant
 * initializer, so Java copies the number into each using class when that class is compiled, and no
 * setup or call order is needed before reading one.
 */
package com.torritor.time;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java gives it a
 * public no-argument one whose instances carry no state of their own. Reading a field here does
 * not load or initialize the class, because the reading code holds the constant's value in place
 * of a reference. A changed value therefore reaches a caller only after that caller is recompiled.
 */
public final class R$id {
  /**
   * Position 0 of the sequence, so its value is the base from which every other value is counted:
   * a field at zero-based position k holds 2131361792 + k.
   */
  public static final int ALT = 2131361792;

  /**
   * BOTTOM_END follows ALT directly in character-code order, so it holds 2131361792 + 1 =
   * 2131361793.
   */
  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  /**
   * 'C' sorts after 'B', so CTRL sits at position 3 with value 2131361795, after both BOTTOM
   * names.
   */
  public static final int CTRL = 2131361795;

  public static final int FUNCTION = 2131361796;

  public static final int META = 2131361797;

  /**
   * Every value in the table is different and each field is a constant, so any set of these fields
   * can serve together as case labels of one switch without a duplicate-label error.
   */
  public static final int NO_DEBUG = 2131361798;

  public static final int SHIFT = 2131361799;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take 2131361800 to 2131361802 and sit between SHIFT and
   * SYM. After the shared 'SH', 'O' (79) comes after 'I' (73). After the shared 'S', 'H' (72)
   * comes before 'Y' (89).
   */
  public static final int SHOW_ALL = 2131361800;

  public static final int SHOW_PATH = 2131361801;

  public static final int SHOW_PROGRESS = 2131361802;

  public static final int SYM = 2131361803;

  public static final int TOP_END = 2131361804;

  /**
   * TOP_START, at position 13 with value 2131361805, closes the run of fully uppercase names.
   * Those names fill positions 0 through 13 because every uppercase letter has a smaller character
   * code than any lowercase one.
   */
  public static final int TOP_START = 2131361805;

  /**
   * accelerate starts the lowercase names at position 14 with value 2131361806, exactly one past
   * TOP_START, so the change from uppercase to lowercase names does not break the step of one.
   */
  public static final int accelerate = 2131361806;

  public static final int accessibility_action_clickable_span = 2131361807;

  /**
   * The 32 accessibility_custom_action_ fields take values 2131361808 to 2131361839, ordered by
   * the text of their suffixes rather than by number. _0 is 2131361808 and _1 is 2131361809, then
   * _10 through _19 take 2131361810 to 2131361819. Code that needs the value for suffix n must use
   * the field by name, never compute 2131361808 + n.
   */
  public static final int accessibility_custom_action_0 = 2131361808;

  public static final int accessibility_custom_action_1 = 2131361809;

  public static final int accessibility_custom_action_10 = 2131361810;

  public static final int accessibility_custom_action_11 = 2131361811;

  public static final int accessibility_custom_action_12 = 2131361812;

  public static final int accessibility_custom_action_13 = 2131361813;

  public static final int accessibility_custom_action_14 = 2131361814;

  public static final int accessibility_custom_action_15 = 2131361815;

  public static final int accessibility_custom_action_16 = 2131361816;

  public static final int accessibility_custom_action_17 = 2131361817;

  public static final int accessibility_custom_action_18 = 2131361818;

  public static final int accessibility_custom_action_19 = 2131361819;

  /**
   * _2 lands at 2131361820, eleven past _1, because the ten names _10 to _19 sort between them. By
   * the same rule _3 is 2131361831 and _4 is 2131361834.
   */
  public static final int accessibility_custom_action_2 = 2131361820;

  public static final int accessibility_custom_action_20 = 2131361821;

  public static final int accessibility_custom_action_21 = 2131361822;

  public static final int accessibility_custom_action_22 = 2131361823;

  public static final int accessibility_custom_action_23 = 2131361824;

  public static final int accessibility_custom_action_24 = 2131361825;

  public static final int accessibility_custom_action_25 = 2131361826;

  public static final int accessibility_custom_action_26 = 2131361827;

  public static final int accessibility_custom_action_27 = 2131361828;

  public static final int accessibility_custom_action_28 = 2131361829;

  public static final int accessibility_custom_action_29 = 2131361830;

  public static final int accessibility_custom_action_3 = 2131361831;

  public static final int accessibility_custom_action_30 = 2131361832;

  public static final int accessibility_custom_action_31 = 2131361833;

  public static final int accessibility_custom_action_4 = 2131361834;

  public static final int accessibility_custom_action_5 = 2131361835;

  public static final int accessibility_custom_action_6 = 2131361836;

  public static final int accessibility_custom_action_7 = 2131361837;

  public static final int accessibility_custom_action_8 = 2131361838;

  /**
   * _9 holds 2131361839, the highest value in the group, because its suffix '9' sorts after every
   * other suffix there.
   */
  public static final int accessibility_custom_action_9 = 2131361839;

  /**
   * action_bar follows at 2131361840. The names beginning with action_ run through action_text at
   * 2131361858 and all come before actions at 2131361859, because the underscore's code (95) is
   * lower than that of 's' (115).
   */
  public static final int action_bar = 2131361840;

  public static final int action_bar_activity_content = 2131361841;

  public static final int action_bar_container = 2131361842;

  public static final int action_bar_root = 2131361843;

  public static final int action_bar_spinner = 2131361844;

  public static final int action_bar_subtitle = 2131361845;

  public static final int action_bar_title = 2131361846;

  /**
   * Mixed-case names are placed by the same character codes. action_bar_title sorts before this
   * name because 'a' precedes 'i', which gives them 2131361846 and 2131361847.
   */
  public static final int action_birthdayGuide_to_creditCardGuide = 2131361847;

  public static final int action_container = 2131361848;

  public static final int action_context_bar = 2131361849;

  /**
   * After the shared 'action_c', 'o' comes before 'r', so action_context_bar gets 2131361849 and
   * this name gets 2131361850.
   */
  public static final int action_creditCardGuide_to_workoutGuide = 2131361850;

  public static final int action_divider = 2131361851;

  public static final int action_image = 2131361852;

  public static final int action_menu_divider = 2131361853;

  public static final int action_menu_presenter = 2131361854;

  public static final int action_mode_bar = 2131361855;

  public static final int action_mode_bar_stub = 2131361856;

  public static final int action_mode_close_button = 2131361857;

  public static final int action_text = 2131361858;

  public static final int actions = 2131361859;

  public static final int activity_chooser_view_content = 2131361860;

  /**
   * adView (2131361861) precedes ad_container (2131361862) because uppercase 'V' has code 86,
   * below the underscore's 95. The same rule decides every place where a capital letter and an
   * underscore meet at the same position in two names.
   */
  public static final int adView = 2131361861;

  public static final int ad_container = 2131361862;

  public static final int add = 2131361863;

  public static final int age_picker = 2131361864;

  public static final int alertTitle = 2131361865;

  public static final int aligned = 2131361866;

  public static final int all = 2131361867;

  public static final int always = 2131361868;

  public static final int animateToEnd = 2131361869;

  public static final int animateToStart = 2131361870;

  public static final int app_widget_root = 2131361871;

  public static final int asConfigured = 2131361872;

  public static final int async = 2131361873;

  public static final int auto = 2131361874;

  public static final int autoComplete = 2131361875;

  public static final int autoCompleteToEnd = 2131361876;

  public static final int autoCompleteToStart = 2131361877;

  public static final int barrier = 2131361878;

  public static final int baseline = 2131361879;

  public static final int beginOnFirstDraw = 2131361880;

  public static final int beginning = 2131361881;

  /**
   * Position 90 in the sequence, so 2131361792 + 90 = 2131361882.
   */
  public static final int birthdayGuideFragment = 2131361882;

  public static final int blocking = 2131361883;

  public static final int blur_view = 2131361884;

  public static final int bottom = 2131361885;

  public static final int bottom_nav_view = 2131361886;

  public static final int bottom_view = 2131361887;

  public static final int bounce = 2131361888;

  public static final int browser_actions_header_text = 2131361889;

  public static final int browser_actions_menu_item_icon = 2131361890;

  public static final int browser_actions_menu_item_text = 2131361891;

  public static final int browser_actions_menu_items = 2131361892;

  public static final int browser_actions_menu_view = 2131361893;

  /**
   * The btn_ fields take 19 consecutive values from 2131361894 to 2131361912, ordered by the text
   * after the prefix, so btn_action is the lowest and btn_year the highest.
   */
  public static final int btn_action = 2131361894;

  public static final int btn_back = 2131361895;

  public static final int btn_buy_vip = 2131361896;

  public static final int btn_close_ad = 2131361897;

  public static final int btn_create = 2131361898;

  public static final int btn_day = 2131361899;

  public static final int btn_delete_icon = 2131361900;

  public static final int btn_done = 2131361901;

  public static final int btn_existing_account = 2131361902;

  public static final int btn_life = 2131361903;

  public static final int btn_month = 2131361904;

  public static final int btn_no_credit_card = 2131361905;

  public static final int btn_no_workout = 2131361906;

  public static final int btn_ok = 2131361907;

  public static final int btn_save = 2131361908;

  public static final int btn_switch_calender = 2131361909;

  public static final int btn_vip_code = 2131361910;

  public static final int btn_week = 2131361911;

  public static final int btn_year = 2131361912;

  public static final int bubble_layout = 2131361913;

  public static final int bubble_text = 2131361914;

  public static final int buttonPanel = 2131361915;

  public static final int calendar_button_layout = 2131361916;

  public static final int calender_layout = 2131361917;

  public static final int cancel_button = 2131361918;

  public static final int card_background = 2131361919;

  public static final int card_edit_layout = 2131361920;

  public static final int card_layout = 2131361921;

  public static final int card_preset_layout = 2131361922;

  /**
   * A name that is a prefix of others sorts first. card_view is 2131361923, and card_view1,
   * card_view2 and card_view3 follow at 2131361924 to 2131361926.
   */
  public static final int card_view = 2131361923;

  public static final int card_view1 = 2131361924;

  public static final int card_view2 = 2131361925;

  public static final int card_view3 = 2131361926;

  public static final int cb_add_calendar = 2131361927;

  public static final int center = 2131361928;

  public static final int center_horizontal = 2131361929;

  public static final int center_vertical = 2131361930;

  public static final int chain = 2131361931;

  public static final int chains = 2131361932;

  public static final int checkbox = 2131361933;

  public static final int checked = 2131361934;

  public static final int chip = 2131361935;

  /**
   * chip1 to chip3 (2131361936 to 2131361938) come before chip_group (2131361939) because digit
   * codes, 48 to 57, are all below the underscore's 95.
   */
  public static final int chip1 = 2131361936;

  public static final int chip2 = 2131361937;

  public static final int chip3 = 2131361938;

  public static final int chip_group = 2131361939;

  public static final int chronometer = 2131361940;

  public static final int circle_view = 2131361941;

  public static final int clear_text = 2131361942;

  public static final int clip_horizontal = 2131361943;

  public static final int clip_vertical = 2131361944;

  public static final int clock_view = 2131361945;

  public static final int clock_view_container = 2131361946;

  public static final int cloud_layout = 2131361947;

  public static final int coil_bitmap = 2131361948;

  public static final int coil_request_manager = 2131361949;

  public static final int collapseActionView = 2131361950;

  public static final int confirm_button = 2131361951;

  public static final int container = 2131361952;

  public static final int content = 2131361953;

  public static final int contentPanel = 2131361954;

  public static final int coordinator = 2131361955;

  public static final int cos = 2131361956;

  /**
   * Position 165, so 2131361792 + 165 = 2131361957.
   */
  public static final int creditCardGuideFragment = 2131361957;

  public static final int custom = 2131361958;

  public static final int customPanel = 2131361959;

  public static final int custom_icon_layout = 2131361960;

  public static final int cut = 2131361961;

  public static final int date_picker = 2131361962;

  public static final int date_picker_actions = 2131361963;

  public static final int day_layout = 2131361964;

  public static final int day_picker = 2131361965;

  public static final int decelerate = 2131361966;

  public static final int decelerateAndComplete = 2131361967;

  public static final int decor_content_parent = 2131361968;

  public static final int default_activity_button = 2131361969;

  public static final int deltaRelative = 2131361970;

  public static final int design_bottom_sheet = 2131361971;

  public static final int design_menu_item_action_area = 2131361972;

  public static final int design_menu_item_action_area_stub = 2131361973;

  public static final int design_menu_item_text = 2131361974;

  public static final int design_navigation_view = 2131361975;

  public static final int dialog_button = 2131361976;

  public static final int dimensions = 2131361977;

  public static final int direct = 2131361978;

  public static final int disableHome = 2131361979;

  public static final int disablePostScroll = 2131361980;

  public static final int disableScroll = 2131361981;

  public static final int dot_pop_layout = 2131361982;

  public static final int dragDown = 2131361983;

  public static final int dragEnd = 2131361984;

  public static final int dragLeft = 2131361985;

  public static final int dragRight = 2131361986;

  public static final int dragStart = 2131361987;

  public static final int dragUp = 2131361988;

  public static final int dropdown_menu = 2131361989;

  public static final int easeIn = 2131361990;

  public static final int easeInOut = 2131361991;

  public static final int easeOut = 2131361992;

  public static final int edit_query = 2131361993;

  public static final int end = 2131361994;

  public static final int enterAlways = 2131361995;

  public static final int enterAlwaysCollapsed = 2131361996;

  public static final int exitUntilCollapsed = 2131361997;

  public static final int expand_activities_button = 2131361998;

  public static final int expanded_menu = 2131361999;

  /**
   * fade, at position 208, is 2131362000, one above expanded_menu's 2131361999. Reaching a round
   * number changes nothing, since every step in this table is exactly one.
   */
  public static final int fade = 2131362000;

  public static final int festival_layout = 2131362001;

  public static final int fill = 2131362002;

  public static final int fill_horizontal = 2131362003;

  public static final int fill_vertical = 2131362004;

  public static final int filled = 2131362005;

  public static final int fingerprint_description = 2131362006;

  public static final int fingerprint_error = 2131362007;

  public static final int fingerprint_icon = 2131362008;

  public static final int fingerprint_subtitle = 2131362009;

  public static final int fitToContents = 2131362010;

  public static final int fixed = 2131362011;

  public static final int flip = 2131362012;

  public static final int floating = 2131362013;

  public static final int flow = 2131362014;

  public static final int forever = 2131362015;

  public static final int fragment_container_view_tag = 2131362016;

  public static final int ghost_view = 2131362017;

  public static final int ghost_view_holder = 2131362018;

  public static final int gone = 2131362019;

  public static final int graph = 2131362020;

  public static final int graph_wrap = 2131362021;

  public static final int group_divider = 2131362022;

  public static final int groups = 2131362023;

  public static final int guide = 2131362024;

  public static final int guide_start = 2131362025;

  public static final int hide_page_layout = 2131362026;

  public static final int hideable = 2131362027;

  public static final int home = 2131362028;

  public static final int homeAsUp = 2131362029;

  public static final int honorRequest = 2131362030;

  public static final int icon = 2131362031;

  /**
   * icon1 to icon4 take 2131362032 to 2131362035, right after icon at 2131362031 and before
   * icon_color_recycler_view at 2131362036.
   */
  public static final int icon1 = 2131362032;

  public static final int icon2 = 2131362033;

  public static final int icon3 = 2131362034;

  public static final int icon4 = 2131362035;

  public static final int icon_color_recycler_view = 2131362036;

  public static final int icon_group = 2131362037;

  public static final int icon_name_recycler_view = 2131362038;

  public static final int icon_recycler_view = 2131362039;

  public static final int ifRoom = 2131362040;

  public static final int ignore = 2131362041;

  public static final int ignoreRequest = 2131362042;

  public static final int image = 2131362043;

  /**
   * The img_ fields hold 29 consecutive values, from img_app_icon at 2131362044 to img_vip_icon at
   * 2131362072, sorted by the text after the prefix.
   */
  public static final int img_app_icon = 2131362044;

  public static final int img_arrow_right = 2131362045;

  public static final int img_btn_back = 2131362046;

  public static final int img_btn_calendar = 2131362047;

  public static final int img_btn_close = 2131362048;

  public static final int img_btn_create_icon = 2131362049;

  public static final int img_btn_delete = 2131362050;

  public static final int img_btn_done = 2131362051;

  public static final int img_btn_down = 2131362052;

  public static final int img_btn_edit = 2131362053;

  public static final int img_btn_next = 2131362054;

  public static final int img_btn_remind = 2131362055;

  public static final int img_btn_replay = 2131362056;

  public static final int img_btn_share = 2131362057;

  public static final int img_btn_top = 2131362058;

  public static final int img_btn_vip = 2131362059;

  public static final int img_card_icon = 2131362060;

  public static final int img_feature_icon = 2131362061;

  public static final int img_icon = 2131362062;

  public static final int img_icon_checked = 2131362063;

  public static final int img_icon_color = 2131362064;

  public static final int img_icon_crown = 2131362065;

  public static final int img_icon_name = 2131362066;

  public static final int img_remind_close = 2131362067;

  public static final int img_right = 2131362068;

  public static final int img_row_icon = 2131362069;

  public static final int img_team_icon = 2131362070;

  public static final int img_top = 2131362071;

  public static final int img_vip_icon = 2131362072;

  public static final int info = 2131362073;

  public static final int invisible = 2131362074;

  public static final int italic = 2131362075;

  public static final int item_touch_helper_previous_elevation = 2131362076;

  public static final int jumpToEnd = 2131362077;

  public static final int jumpToStart = 2131362078;

  public static final int labeled = 2131362079;

  public static final int largeLabel = 2131362080;

  public static final int layout = 2131362081;

  public static final int left = 2131362082;

  public static final int line1 = 2131362083;

  /**
   * line3 is 2131362084, one past line1 at 2131362083. Values follow the sorted order of the
   * declared names, not the digits inside a name, so a trailing number says nothing about the
   * value.
   */
  public static final int line3 = 2131362084;

  public static final int linear = 2131362085;

  public static final int listMode = 2131362086;

  public static final int list_item = 2131362087;

  /**
   * Position 296 gives 2131362088. Inserting a name in sorted order while keeping the values
   * consecutive raises every later value by one. Because these numbers are copied into compiled
   * callers, all code using a shifted field must then be rebuilt.
   */
  public static final int main_recycler_view = 2131362088;

  public static final int masked = 2131362089;

  public static final int message = 2131362090;

  public static final int middle = 2131362091;

  public static final int mini = 2131362092;

  public static final int month_grid = 2131362093;

  public static final int month_navigation_bar = 2131362094;

  public static final int month_navigation_fragment_toggle = 2131362095;

  public static final int month_navigation_next = 2131362096;

  public static final int month_navigation_previous = 2131362097;

  public static final int month_title = 2131362098;

  public static final int motion_base = 2131362099;

  /**
   * The 21 mtrl_ fields run from 2131362100 to 2131362120. The mtrl_calendar_ names come before
   * mtrl_card_ because, after the shared 'mtrl_ca', 'l' (108) precedes 'r' (114).
   */
  public static final int mtrl_calendar_day_selector_frame = 2131362100;

  public static final int mtrl_calendar_days_of_week = 2131362101;

  public static final int mtrl_calendar_frame = 2131362102;

  public static final int mtrl_calendar_main_pane = 2131362103;

  public static final int mtrl_calendar_months = 2131362104;

  public static final int mtrl_calendar_selection_frame = 2131362105;

  public static final int mtrl_calendar_text_input_frame = 2131362106;

  public static final int mtrl_calendar_year_selector_frame = 2131362107;

  public static final int mtrl_card_checked_layer_id = 2131362108;

  public static final int mtrl_child_content_container = 2131362109;

  public static final int mtrl_internal_children_alpha_tag = 2131362110;

  public static final int mtrl_motion_snapshot_view = 2131362111;

  public static final int mtrl_picker_fullscreen = 2131362112;

  public static final int mtrl_picker_header = 2131362113;

  public static final int mtrl_picker_header_selection_text = 2131362114;

  public static final int mtrl_picker_header_title_and_selection = 2131362115;

  public static final int mtrl_picker_header_toggle = 2131362116;

  public static final int mtrl_picker_text_input_date = 2131362117;

  public static final int mtrl_picker_text_input_range_end = 2131362118;

  public static final int mtrl_picker_text_input_range_start = 2131362119;

  public static final int mtrl_picker_title_text = 2131362120;

  public static final int multiply = 2131362121;

  /**
   * The four nav_ fields take 2131362122 to 2131362125, with nav_host_fragment just before
   * nav_host_fragment_container because the shorter name sorts first.
   */
  public static final int nav_controller_view_tag = 2131362122;

  public static final int nav_graph_guide = 2131362123;

  public static final int nav_host_fragment = 2131362124;

  public static final int nav_host_fragment_container = 2131362125;

  public static final int navigation_header_container = 2131362126;

  public static final int never = 2131362127;

  public static final int noScroll = 2131362128;

  public static final int no_ad_layout = 2131362129;

  public static final int none = 2131362130;

  public static final int normal = 2131362131;

  public static final int notification_background = 2131362132;

  public static final int notification_main_column = 2131362133;

  public static final int notification_main_column_container = 2131362134;

  public static final int off = 2131362135;

  public static final int on = 2131362136;

  public static final int outline = 2131362137;

  public static final int packed = 2131362138;

  public static final int parallax = 2131362139;

  /**
   * parent (2131362140) is followed by parentPanel, parentRelative and only then parent_matrix
   * (2131362143), since 'P' and 'R' both sort below the underscore.
   */
  public static final int parent = 2131362140;

  public static final int parentPanel = 2131362141;

  public static final int parentRelative = 2131362142;

  public static final int parent_matrix = 2131362143;

  public static final int password_input_edit_text = 2131362144;

  public static final int password_text_input_layout = 2131362145;

  public static final int password_toggle = 2131362146;

  public static final int path = 2131362147;

  public static final int pathRelative = 2131362148;

  public static final int peekHeight = 2131362149;

  public static final int percent = 2131362150;

  public static final int pick_container = 2131362151;

  /**
   * picker_day, picker_month, picker_one, picker_two and picker_year hold 2131362152 to 2131362156
   * in that order, sorted by spelling, so picker_one is not the lowest of the group.
   */
  public static final int picker_day = 2131362152;

  public static final int picker_month = 2131362153;

  public static final int picker_one = 2131362154;

  public static final int picker_two = 2131362155;

  public static final int picker_year = 2131362156;

  public static final int pin = 2131362157;

  public static final int position = 2131362158;

  public static final int postLayout = 2131362159;

  /**
   * preset1 to preset6 hold 2131362160 to 2131362165, and preset_view follows at 2131362166, again
   * because digits sort below the underscore.
   */
  public static final int preset1 = 2131362160;

  public static final int preset2 = 2131362161;

  public static final int preset3 = 2131362162;

  public static final int preset4 = 2131362163;

  public static final int preset5 = 2131362164;

  public static final int preset6 = 2131362165;

  public static final int preset_view = 2131362166;

  public static final int privacy_layout = 2131362167;

  public static final int progress_bar = 2131362168;

  public static final int progress_circular = 2131362169;

  public static final int progress_horizontal = 2131362170;

  public static final int radio = 2131362171;

  public static final int ratio = 2131362172;

  public static final int rectangles = 2131362173;

  public static final int recycler_view = 2131362174;

  public static final int remind_layout = 2131362175;

  public static final int reverseSawtooth = 2131362176;

  public static final int right = 2131362177;

  public static final int right_icon = 2131362178;

  public static final int right_side = 2131362179;

  public static final int root_layout = 2131362180;

  public static final int rounded = 2131362181;

  public static final int row_edit_layout = 2131362182;

  public static final int row_index_key = 2131362183;

  public static final int row_layout = 2131362184;

  public static final int save_non_transition_alpha = 2131362185;

  public static final int save_overlay_view = 2131362186;

  public static final int sawtooth = 2131362187;

  public static final int scale = 2131362188;

  public static final int screen = 2131362189;

  public static final int scroll = 2131362190;

  public static final int scrollIndicatorDown = 2131362191;

  public static final int scrollIndicatorUp = 2131362192;

  public static final int scrollView = 2131362193;

  public static final int scrollable = 2131362194;

  /**
   * The ten search_ fields take 2131362195 to 2131362204, from search_badge to search_voice_btn.
   */
  public static final int search_badge = 2131362195;

  public static final int search_bar = 2131362196;

  public static final int search_button = 2131362197;

  public static final int search_close_btn = 2131362198;

  public static final int search_edit_frame = 2131362199;

  public static final int search_go_btn = 2131362200;

  public static final int search_mag_icon = 2131362201;

  public static final int search_plate = 2131362202;

  public static final int search_src_text = 2131362203;

  public static final int search_voice_btn = 2131362204;

  public static final int select_dialog_listview = 2131362205;

  public static final int selected = 2131362206;

  public static final int settings_recycler_view = 2131362207;

  public static final int shortcut = 2131362208;

  public static final int showCustom = 2131362209;

  public static final int showHome = 2131362210;

  public static final int showTitle = 2131362211;

  public static final int sin = 2131362212;

  public static final int skipCollapsed = 2131362213;

  public static final int slide = 2131362214;

  public static final int smallLabel = 2131362215;

  public static final int snackbar_action = 2131362216;

  public static final int snackbar_text = 2131362217;

  public static final int snap = 2131362218;

  public static final int snapMargins = 2131362219;

  public static final int spacer = 2131362220;

  public static final int spline = 2131362221;

  public static final int split_action_bar = 2131362222;

  public static final int spread = 2131362223;

  public static final int spread_inside = 2131362224;

  public static final int square = 2131362225;

  public static final int src_atop = 2131362226;

  public static final int src_in = 2131362227;

  public static final int src_over = 2131362228;

  public static final int standard = 2131362229;

  public static final int start = 2131362230;

  public static final int startHorizontal = 2131362231;

  public static final int startVertical = 2131362232;

  public static final int staticLayout = 2131362233;

  public static final int staticPostLayout = 2131362234;

  public static final int statusbarutil_fake_status_bar_view = 2131362235;

  public static final int statusbarutil_translucent_view = 2131362236;

  public static final int stop = 2131362237;

  public static final int stretch = 2131362238;

  public static final int submenuarrow = 2131362239;

  public static final int submit_area = 2131362240;

  public static final int switch_right = 2131362241;

  /**
   * tabMode (2131362242) precedes every tab_ name, since 'M' (77) is below '_' (95). The tab_
   * names then run from tab_button_group at 2131362243 to tab_year at 2131362249.
   */
  public static final int tabMode = 2131362242;

  public static final int tab_button_group = 2131362243;

  public static final int tab_day = 2131362244;

  public static final int tab_life = 2131362245;

  public static final int tab_month = 2131362246;

  public static final int tab_view_group = 2131362247;

  public static final int tab_week = 2131362248;

  public static final int tab_year = 2131362249;

  /**
   * The eight tag_ fields hold 2131362250 to 2131362257. After the shared 'tag_' they sort by 'a',
   * 's', 't' and 'u', so tag_screen_reader_focusable sits between the tag_accessibility_ names and
   * tag_transition_group.
   */
  public static final int tag_accessibility_actions = 2131362250;

  public static final int tag_accessibility_clickable_spans = 2131362251;

  public static final int tag_accessibility_heading = 2131362252;

  public static final int tag_accessibility_pane_title = 2131362253;

  public static final int tag_screen_reader_focusable = 2131362254;

  public static final int tag_transition_group = 2131362255;

  public static final int tag_unhandled_key_event_manager = 2131362256;

  public static final int tag_unhandled_key_listeners = 2131362257;

  /**
   * The four test_ fields take 2131362258 to 2131362261, with each checkbox name before each
   * radiobutton name because 'c' precedes 'r'.
   */
  public static final int test_checkbox_android_button_tint = 2131362258;

  public static final int test_checkbox_app_button_tint = 2131362259;

  public static final int test_radiobutton_android_button_tint = 2131362260;

  public static final int test_radiobutton_app_button_tint = 2131362261;

  /**
   * text (2131362262) is followed by text2, textEnd, textSpacerNoButtons, textSpacerNoTitle and
   * textStart before any text_ name. '2' (50), 'E' (69) and 'S' (83) all sort below '_' (95).
   */
  public static final int text = 2131362262;

  public static final int text2 = 2131362263;

  public static final int textEnd = 2131362264;

  public static final int textSpacerNoButtons = 2131362265;

  public static final int textSpacerNoTitle = 2131362266;

  public static final int textStart = 2131362267;

  /**
   * The text_ names span 64 values, from 2131362268 for text_app_desc to 2131362331 for
   * text_years_old.
   */
  public static final int text_app_desc = 2131362268;

  public static final int text_app_name = 2131362269;

  public static final int text_bought_count = 2131362270;

  public static final int text_buy_vip = 2131362271;

  public static final int text_card_date = 2131362272;

  public static final int text_card_day = 2131362273;

  public static final int text_card_title = 2131362274;

  /**
   * text_date to text_date3 take 2131362275 to 2131362278. text_name and its three numbered
   * variants follow the same pattern at 2131362300 to 2131362303.
   */
  public static final int text_date = 2131362275;

  public static final int text_date1 = 2131362276;

  public static final int text_date2 = 2131362277;

  public static final int text_date3 = 2131362278;

  /**
   * text_day_amount, text_day_prefix and text_day_unit are each followed by their 1, 2 and 3
   * variants, so each group of four takes four consecutive values. For example, text_day_amount is
   * 2131362279 and text_day_amount3 is 2131362282.
   */
  public static final int text_day_amount = 2131362279;

  public static final int text_day_amount1 = 2131362280;

  public static final int text_day_amount2 = 2131362281;

  public static final int text_day_amount3 = 2131362282;

  public static final int text_day_prefix = 2131362283;

  public static final int text_day_prefix1 = 2131362284;

  public static final int text_day_prefix2 = 2131362285;

  public static final int text_day_prefix3 = 2131362286;

  public static final int text_day_unit = 2131362287;

  public static final int text_day_unit1 = 2131362288;

  public static final int text_day_unit2 = 2131362289;

  public static final int text_day_unit3 = 2131362290;

  public static final int text_feature_desc = 2131362291;

  public static final int text_feature_title = 2131362292;

  public static final int text_festival = 2131362293;

  public static final int text_input_edit_text = 2131362294;

  public static final int text_input_end_icon = 2131362295;

  public static final int text_input_layout = 2131362296;

  public static final int text_input_start_icon = 2131362297;

  public static final int text_input_title = 2131362298;

  public static final int text_login_tip = 2131362299;

  public static final int text_name = 2131362300;

  public static final int text_name1 = 2131362301;

  public static final int text_name2 = 2131362302;

  public static final int text_name3 = 2131362303;

  public static final int text_no_data = 2131362304;

  public static final int text_page_title = 2131362305;

  public static final int text_preset_name = 2131362306;

  public static final int text_privacy_policy = 2131362307;

  public static final int text_progress_percent = 2131362308;

  public static final int text_progress_title = 2131362309;

  public static final int text_question_answer = 2131362310;

  public static final int text_question_title = 2131362311;

  public static final int text_right = 2131362312;

  public static final int text_row_date = 2131362313;

  public static final int text_row_day = 2131362314;

  public static final int text_row_title = 2131362315;

  public static final int text_setting_title = 2131362316;

  public static final int text_subtitle = 2131362317;

  /**
   * text_tab_day to text_tab_year take 2131362318 to 2131362322, in the same day, life, month,
   * week, year order as the matching tab_ fields. The differences between the two groups are not
   * all equal, because tab_view_group sits inside the tab_ run.
   */
  public static final int text_tab_day = 2131362318;

  public static final int text_tab_life = 2131362319;

  public static final int text_tab_month = 2131362320;

  public static final int text_tab_week = 2131362321;

  public static final int text_tab_year = 2131362322;

  public static final int text_team = 2131362323;

  public static final int text_team_desc = 2131362324;

  public static final int text_team_email = 2131362325;

  public static final int text_team_website = 2131362326;

  public static final int text_tip = 2131362327;

  public static final int text_title = 2131362328;

  public static final int text_user_name = 2131362329;

  public static final int text_vip_title = 2131362330;

  public static final int text_years_old = 2131362331;

  /**
   * textinput_counter (2131362332) comes after text_years_old (2131362331) because, after 'text',
   * the underscore (95) precedes 'i' (105). The six textinput_ fields end at 2131362337.
   */
  public static final int textinput_counter = 2131362332;

  public static final int textinput_error = 2131362333;

  public static final int textinput_helper_text = 2131362334;

  public static final int textinput_placeholder = 2131362335;

  public static final int textinput_prefix_text = 2131362336;

  public static final int textinput_suffix_text = 2131362337;

  /**
   * time (2131362338) precedes time_picker and time_progress_layout, the shorter name sorting
   * first as with card_view.
   */
  public static final int time = 2131362338;

  public static final int time_picker = 2131362339;

  public static final int time_progress_layout = 2131362340;

  /**
   * title at 2131362341 is followed by titleDividerNoCustom at 2131362342 and only then by
   * title_bar at 2131362343, since 'D' sorts below '_'.
   */
  public static final int title = 2131362341;

  public static final int titleDividerNoCustom = 2131362342;

  public static final int title_bar = 2131362343;

  public static final int title_template = 2131362344;

  public static final int toggle = 2131362345;

  public static final int top = 2131362346;

  public static final int topPanel = 2131362347;

  public static final int top_view = 2131362348;

  public static final int touch_outside = 2131362349;

  public static final int transitionToEnd = 2131362350;

  public static final int transitionToStart = 2131362351;

  public static final int transition_current_scene = 2131362352;

  public static final int transition_layout_save = 2131362353;

  public static final int transition_position = 2131362354;

  public static final int transition_scene_layoutid_cache = 2131362355;

  public static final int transition_transform = 2131362356;

  public static final int triangle = 2131362357;

  public static final int unchecked = 2131362358;

  public static final int uniform = 2131362359;

  public static final int unlabeled = 2131362360;

  public static final int unlimited_layout = 2131362361;

  public static final int up = 2131362362;

  public static final int useLogo = 2131362363;

  public static final int username_edit_text = 2131362364;

  public static final int username_text_input_layout = 2131362365;

  public static final int view_divider = 2131362366;

  public static final int view_offset_helper = 2131362367;

  public static final int view_pager = 2131362368;

  public static final int view_spacing = 2131362369;

  public static final int visible = 2131362370;

  public static final int visible_removing_fragment_view_tag = 2131362371;

  public static final int web_view = 2131362372;

  public static final int week_picker = 2131362373;

  /**
   * withText (2131362374) comes before withinBounds (2131362375) because, after the shared 'with',
   * uppercase 'T' (84) is below lowercase 'i' (105).
   */
  public static final int withText = 2131362374;

  public static final int withinBounds = 2131362375;

  /**
   * Position 584, so 2131361792 + 584 = 2131362376.
   */
  public static final int workoutGuideFragment = 2131362376;

  public static final int wrap = 2131362377;

  public static final int wrap_content = 2131362378;

  /**
   * The last field, at position 587, so 2131361792 + 587 = 2131362379. That is 16121268 below
   * Integer.MAX_VALUE (2147483647), so further consecutive values can be appended without leaving
   * the int range.
   */
  public static final int zero_corner_chip = 2131362379;
}
