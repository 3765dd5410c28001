/*
 * Declares named int constants, one per colour name, in a final class that declares only static
 * fields and no methods. Most fields get their value in the declaration as a constant expression,
 * so Java copies that number into any code that reads it at compile time. The rest are blank
 * finals given values in the static initializer at the end, so reads of them go through the field
 * at run time and first trigger initialization of this class. No field refers to another, so
 * reordering declarations or assignments changes no value. Values lie between 2131427328 and
 * 2131427624 and mostly rise by one down the list, with gaps and a few runs placed out of order.
 */
package org.zenlarix;

/**
 * Instances carry no state, since every member is static; the values are meant to be read as
 * ColorResources.name without creating an object.
 */
public final class ColorResources {
   /**
    * Being a constant expression, this value is inlined into callers, so changing the number here
    * only reaches other classes once they are recompiled too.
    */
   public static final int abc_input_method_navigation_guard = 2131427337;
   public static final int abc_search_url_text_normal = 2131427338;
   public static final int abc_search_url_text_pressed = 2131427339;
   public static final int abc_search_url_text_selected = 2131427340;
   public static final int accent_material_dark = 2131427341;
   public static final int accent_material_light = 2131427342;
   /**
    * The seven fields from here take consecutive values 2131427343 through 2131427349, one per
    * name in declaration order.
    */
   public static final int ame_default_cluster_circle_color_extra_large = 2131427343;
   public static final int ame_default_cluster_circle_color_large = 2131427344;
   public static final int ame_default_cluster_circle_color_medium = 2131427345;
   public static final int ame_default_cluster_circle_color_small = 2131427346;
   public static final int ame_default_cluster_circle_shadow_color = 2131427347;
   public static final int ame_default_cluster_text_color = 2131427348;
   public static final int ame_default_cluster_text_shadow_color = 2131427349;
   /**
    * The numbering jumps from 2131427349 above to 2131427360 here, so 2131427350 to 2131427359
    * belong to none of the fields in this class.
    */
   public static final int background_floating_material_dark = 2131427360;
   public static final int background_floating_material_light = 2131427361;
   public static final int background_material_dark = 2131427362;
   public static final int background_material_light = 2131427363;
   /**
    * Blank final with no initializer: Java requires exactly one assignment to it in the static
    * block below, and compilation fails if that assignment is removed or a second one is added.
    */
   public static final int black;
   /**
    * The value 2131427365 follows the 2131427364 that black receives in the static block, so the
    * numbering still runs in list order even where a value is assigned elsewhere.
    */
   public static final int blue = 2131427365;
   public static final int blue_gradient_btn1 = 2131427366;
   public static final int blue_gradient_btn2 = 2131427367;
   public static final int bright_foreground_disabled_material_dark = 2131427368;
   public static final int bright_foreground_disabled_material_light = 2131427369;
   public static final int bright_foreground_inverse_material_dark = 2131427370;
   public static final int bright_foreground_inverse_material_light = 2131427371;
   public static final int bright_foreground_material_dark = 2131427372;
   public static final int bright_foreground_material_light = 2131427373;
   public static final int brown = 2131427374;
   public static final int button_material_dark = 2131427375;
   public static final int button_material_light = 2131427376;
   public static final int cast_expanded_controller_ad_container_white_stripe_color = 2131427377;
   public static final int cast_expanded_controller_ad_label_background_color = 2131427378;
   public static final int cast_expanded_controller_background_color = 2131427379;
   public static final int cast_expanded_controller_progress_text_color = 2131427380;
   public static final int cast_expanded_controller_seek_bar_progress_background_tint_color = 2131427381;
   public static final int cast_expanded_controller_text_color = 2131427382;
   public static final int cast_intro_overlay_background_color = 2131427383;
   public static final int cast_intro_overlay_button_background_color = 2131427384;
   public static final int cast_libraries_material_featurehighlight_outer_highlight_default_color = 2131427385;
   public static final int cast_libraries_material_featurehighlight_text_body_color = 2131427386;
   public static final int cast_libraries_material_featurehighlight_text_header_color = 2131427387;
   /**
    * This field and the one after it are blank finals (2131427388 and 2131427389 in the static
    * block), while the two picker fields that follow are inlined constants; the two kinds
    * interleave freely in the numbering.
    */
   public static final int com_facebook_blue;
   public static final int com_facebook_loginview_text_color;
   public static final int com_facebook_picker_search_bar_background = 2131427390;
   public static final int com_facebook_picker_search_bar_text = 2131427391;
   public static final int com_facebook_usersettingsfragment_connected_shadow_color;
   public static final int com_facebook_usersettingsfragment_connected_text_color;
   public static final int com_facebook_usersettingsfragment_not_connected_text_color;
   public static final int common_action_bar_splitter = 2131427395;
   /**
    * This run of eight breaks the ascending order: its values 2131427329 to 2131427336 sit below
    * the 2131427395 just above and below everything in the first part of the list except
    * notification_action_color_filter.
    */
   public static final int common_google_signin_btn_text_dark_default = 2131427329;
   public static final int common_google_signin_btn_text_dark_disabled = 2131427330;
   public static final int common_google_signin_btn_text_dark_focused = 2131427331;
   public static final int common_google_signin_btn_text_dark_pressed = 2131427332;
   public static final int common_google_signin_btn_text_light_default = 2131427333;
   public static final int common_google_signin_btn_text_light_disabled = 2131427334;
   public static final int common_google_signin_btn_text_light_focused = 2131427335;
   public static final int common_google_signin_btn_text_light_pressed = 2131427336;
   /**
    * Numbering resumes at 2131427396, one past common_action_bar_splitter, after the out-of-order
    * run above.
    */
   public static final int common_signin_btn_dark_text_default = 2131427396;
   public static final int common_signin_btn_dark_text_disabled = 2131427397;
   public static final int common_signin_btn_dark_text_focused = 2131427398;
   public static final int common_signin_btn_dark_text_pressed = 2131427399;
   public static final int common_signin_btn_default_background = 2131427400;
   public static final int common_signin_btn_light_text_default = 2131427401;
   public static final int common_signin_btn_light_text_disabled = 2131427402;
   public static final int common_signin_btn_light_text_focused = 2131427403;
   public static final int common_signin_btn_light_text_pressed = 2131427404;
   public static final int cyan = 2131427405;
   /**
    * These two names get 2131427406 and 2131427407 in the static block, filling the slots between
    * cyan at 2131427405 and darkred at 2131427408.
    */
   public static final int darkergray;
   public static final int darkgray;
   public static final int darkred = 2131427408;
   public static final int darkred_trans = 2131427409;
   public static final int diemer_blue = 2131427410;
   public static final int dim_foreground_disabled_material_dark = 2131427411;
   public static final int dim_foreground_disabled_material_light = 2131427412;
   public static final int dim_foreground_material_dark = 2131427413;
   public static final int dim_foreground_material_light = 2131427414;
   public static final int foreground_material_dark = 2131427415;
   public static final int foreground_material_light = 2131427416;
   public static final int gray;
   public static final int grayer;
   public static final int green;
   public static final int highlighted_text_material_dark = 2131427420;
   public static final int highlighted_text_material_light = 2131427421;
   public static final int lightgray_cc;
   public static final int lightgray_dd;
   public static final int lightgray_ee;
   public static final int lightred = 2131427425;
   public static final int magenta = 2131427426;
   public static final int material_blue_grey_800 = 2131427427;
   public static final int material_blue_grey_900 = 2131427428;
   public static final int material_blue_grey_950 = 2131427429;
   public static final int material_deep_teal_200 = 2131427430;
   public static final int material_deep_teal_500 = 2131427431;
   public static final int material_grey_100 = 2131427432;
   public static final int material_grey_300 = 2131427433;
   public static final int material_grey_50 = 2131427434;
   public static final int material_grey_600 = 2131427435;
   public static final int material_grey_800 = 2131427436;
   public static final int material_grey_850 = 2131427437;
   public static final int material_grey_900 = 2131427438;
   /**
    * The nm_appspecific fields take 2131427439 to 2131427443 with lightgray_as_bg at 2131427442 in
    * the middle; the medium one ends that run, and the loading-layer fields then skip to
    * 2131427447.
    */
   public static final int nm_appspecific_border_bg;
   public static final int nm_appspecific_dark;
   public static final int nm_appspecific_light;
   public static final int nm_appspecific_lightgray_as_bg = 2131427442;
   public static final int nm_appspecific_medium;
   public static final int nm_loadinglayer_help;
   public static final int nm_loadinglayer_normal;
   /**
    * 2131427444 to 2131427446 and then 2131427452 onward go unused before nmbase_splash_bg
    * receives 2131427458 in the static block.
    */
   public static final int nm_text_dark = 2131427449;
   public static final int nm_text_gray = 2131427450;
   public static final int nm_text_white = 2131427451;
   public static final int nmbase_splash_bg;
   /**
    * A gap follows again: 2131427459 to 2131427471 are not used by any field here.
    */
   public static final int nmdetail_slider_active = 2131427472;
   public static final int nmdetail_slider_current = 2131427473;
   public static final int nmdetail_slider_min_max = 2131427474;
   public static final int nmdetail_slider_passive = 2131427475;
   /**
    * These four filter fields receive 2131427481 to 2131427484 in the static block, just before
    * nmfilter_slider_min_max at 2131427485.
    */
   public static final int nmfilter_entry_divider;
   public static final int nmfilter_icon_color;
   public static final int nmfilter_slider_background_active;
   public static final int nmfilter_slider_background_passive;
   public static final int nmfilter_slider_min_max = 2131427485;
   public static final int nmfilter_slider_title = 2131427486;
   /**
    * Values skip from 2131427486 to 2131427490, then the four visibility fields run consecutively
    * to 2131427493.
    */
   public static final int nmfilter_vis_active_bg = 2131427490;
   public static final int nmfilter_vis_active_border = 2131427491;
   public static final int nmfilter_vis_passive_bg = 2131427492;
   public static final int nmfilter_vis_passive_border = 2131427493;
   public static final int nmmenu_back_btn;
   public static final int nmmenu_home_btn;
   /**
    * The menu fields are sparse: back and home buttons get 2131427527 and 2131427528 in the static
    * block, then this one 2131427529 and the next 2131427533.
    */
   public static final int nmmenu_item_itemtxt = 2131427529;
   public static final int nmmenu_user_realname = 2131427533;
   public static final int nmsightings_viewpager_bars = 2131427542;
   /**
    * Holds 2131427328, the smallest value in the class, though it sits in the middle of the list.
    */
   public static final int notification_action_color_filter = 2131427328;
   public static final int notification_icon_bg_color = 2131427546;
   public static final int notification_material_background_media_default_color = 2131427547;
   /**
    * orange gets 2131427548 in the static block, between the notification field at 2131427547 and
    * the autocomplete run starting at 2131427549.
    */
   public static final int orange;
   public static final int place_autocomplete_prediction_primary_text = 2131427549;
   public static final int place_autocomplete_prediction_primary_text_highlight = 2131427550;
   public static final int place_autocomplete_prediction_secondary_text = 2131427551;
   public static final int place_autocomplete_search_hint = 2131427552;
   public static final int place_autocomplete_search_text = 2131427553;
   public static final int place_autocomplete_separator = 2131427554;
   /**
    * Values jump from 2131427554 to 2131427556, leaving 2131427555 unassigned here.
    */
   public static final int primary_dark_material_dark = 2131427556;
   public static final int primary_dark_material_light = 2131427557;
   public static final int primary_material_dark = 2131427558;
   public static final int primary_material_light = 2131427559;
   public static final int primary_text_default_material_dark = 2131427560;
   public static final int primary_text_default_material_light = 2131427561;
   public static final int primary_text_disabled_material_dark = 2131427562;
   public static final int primary_text_disabled_material_light = 2131427563;
   /**
    * red gets 2131427564 in the static block, between 2131427563 above and 2131427565 below.
    */
   public static final int red;
   public static final int ripple_material_dark = 2131427565;
   public static final int ripple_material_light = 2131427566;
   public static final int secondary_text_default_material_dark = 2131427567;
   public static final int secondary_text_default_material_light = 2131427568;
   public static final int secondary_text_disabled_material_dark = 2131427569;
   public static final int secondary_text_disabled_material_light = 2131427570;
   public static final int switch_thumb_disabled_material_dark = 2131427571;
   public static final int switch_thumb_disabled_material_light = 2131427572;
   public static final int switch_thumb_normal_material_dark = 2131427573;
   public static final int switch_thumb_normal_material_light = 2131427574;
   public static final int table_head_gray = 2131427575;
   public static final int table_head_outline = 2131427576;
   public static final int transp = 2131427577;
   public static final int transparent = 2131427578;
   public static final int transparent_red = 2131427579;
   public static final int wallet_bright_foreground_disabled_holo_light = 2131427580;
   public static final int wallet_bright_foreground_holo_dark = 2131427581;
   public static final int wallet_bright_foreground_holo_light = 2131427582;
   public static final int wallet_dim_foreground_disabled_holo_dark = 2131427583;
   public static final int wallet_dim_foreground_holo_dark = 2131427584;
   public static final int wallet_highlighted_text_holo_dark = 2131427585;
   public static final int wallet_highlighted_text_holo_light = 2131427586;
   public static final int wallet_hint_foreground_holo_dark = 2131427587;
   public static final int wallet_hint_foreground_holo_light = 2131427588;
   public static final int wallet_holo_blue_light = 2131427589;
   public static final int wallet_link_text_light = 2131427590;
   /**
    * white gets 2131427591 in the static block, one below white_trans at 2131427592.
    */
   public static final int white;
   public static final int white_trans = 2131427592;
   public static final int yellow = 2131427593;
   public static final int yellow2 = 2131427594;
   /**
    * A second alphabetical run starts here with names again beginning at "abc", while the values
    * keep rising from 2131427595, one past yellow2 above.
    */
   public static final int abc_background_cache_hint_selector_material_dark = 2131427595;
   public static final int abc_background_cache_hint_selector_material_light = 2131427596;
   public static final int abc_btn_colored_borderless_text_material = 2131427597;
   public static final int abc_btn_colored_text_material = 2131427598;
   public static final int abc_color_highlight_material = 2131427599;
   public static final int abc_hint_foreground_material_dark = 2131427600;
   public static final int abc_hint_foreground_material_light = 2131427601;
   public static final int abc_primary_text_disable_only_material_dark = 2131427602;
   public static final int abc_primary_text_disable_only_material_light = 2131427603;
   public static final int abc_primary_text_material_dark = 2131427604;
   public static final int abc_primary_text_material_light = 2131427605;
   public static final int abc_search_url_text = 2131427606;
   public static final int abc_secondary_text_material_dark = 2131427607;
   public static final int abc_secondary_text_material_light = 2131427608;
   public static final int abc_tint_btn_checkable = 2131427609;
   public static final int abc_tint_default = 2131427610;
   public static final int abc_tint_edittext = 2131427611;
   public static final int abc_tint_seek_thumb = 2131427612;
   public static final int abc_tint_spinner = 2131427613;
   public static final int abc_tint_switch_thumb = 2131427614;
   public static final int abc_tint_switch_track = 2131427615;
   /**
    * Unlike the same-prefixed fields earlier, which take values 2131427329 to 2131427336 out of
    * order, these three follow the ascending sequence at 2131427616 to 2131427618.
    */
   public static final int common_google_signin_btn_text_dark = 2131427616;
   public static final int common_google_signin_btn_text_light = 2131427617;
   public static final int common_google_signin_btn_tint = 2131427618;
   public static final int common_signin_btn_text_dark = 2131427619;
   public static final int common_signin_btn_text_light = 2131427620;
   public static final int switch_thumb_material_dark = 2131427621;
   public static final int switch_thumb_material_light = 2131427622;
   public static final int wallet_primary_text_holo_light = 2131427623;
   /**
    * Last and largest value in the class, 2131427624.
    */
   public static final int wallet_secondary_text_holo_dark = 2131427624;

   // Assigned at class init, so these values are not compile-time constants
   static {
      // Because black is read from the field at run time rather than inlined, a value changed here
      // reaches other classes without recompiling them, but it cannot serve as a switch case label
      // or annotation element value, which need compile-time constants.
      black = 2131427364;
      com_facebook_blue = 2131427388;
      com_facebook_loginview_text_color = 2131427389;
      com_facebook_usersettingsfragment_connected_shadow_color = 2131427392;
      com_facebook_usersettingsfragment_connected_text_color = 2131427393;
      com_facebook_usersettingsfragment_not_connected_text_color = 2131427394;
      darkergray = 2131427406;
      darkgray = 2131427407;
      gray = 2131427417;
      grayer = 2131427418;
      green = 2131427419;
      lightgray_cc = 2131427422;
      lightgray_dd = 2131427423;
      lightgray_ee = 2131427424;
      nm_appspecific_border_bg = 2131427439;
      nm_appspecific_dark = 2131427440;
      nm_appspecific_light = 2131427441;
      nm_appspecific_medium = 2131427443;
      nm_loadinglayer_help = 2131427447;
      nm_loadinglayer_normal = 2131427448;
      // nmbase_splash_bg is the only blank final in the gap between 2131427451 and 2131427472, so
      // nothing else in the class shares that range.
      nmbase_splash_bg = 2131427458;
      nmfilter_entry_divider = 2131427481;
      nmfilter_icon_color = 2131427482;
      nmfilter_slider_background_active = 2131427483;
      nmfilter_slider_background_passive = 2131427484;
      nmmenu_back_btn = 2131427527;
      nmmenu_home_btn = 2131427528;
      orange = 2131427548;
      red = 2131427564;
      // Last assignment of the block; every blank final declared above must be assigned once here,
      // and leaving any one out stops the class from compiling.
      white = 2131427591;
   }
}
