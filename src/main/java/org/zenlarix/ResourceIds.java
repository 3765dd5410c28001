/*
 * Holds a flat table of named int identifiers that other code reads by field name; there is no
 * logic or mutable state, only constants. Most fields get their value in the declaration, which
 * makes them compile-time constants. A few are blank finals assigned once in the static
 * initializer at the end of the class. The two kinds read the same but behave differently:
 * constants are copied into each referring class when that class is compiled, while the blank
 * finals are read from this class at run time and first trigger its static initialization.
 */
package org.zenlarix;

/**
 * Final, so no subclass can add or hide entries; every member is static, so callers use
 * ResourceIds.name directly and need no instance.
 */
public final class ResourceIds {
  /**
   * The 194 fields hold distinct values that together fill 0x7f080000 through 0x7f0800c1 without
   * gaps, and they are declared in order of name rather than value. From 0x7f080030 upward the
   * values rise with declaration order, but 0x7f080000 to 0x7f08002f are scattered among the
   * names. For example, 0x7f080003 on abc_action_bar_default_height_material sits between
   * 0x7f080025 and 0x7f080026. A new entry must take a value not already used here, or two names
   * would compare equal.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f080024;
  public static final int abc_action_bar_content_inset_with_nav = 0x7f080025;
  public static final int abc_action_bar_default_height_material = 0x7f080003;
  public static final int abc_action_bar_default_padding_end_material = 0x7f080026;
  public static final int abc_action_bar_default_padding_start_material = 0x7f080027;
  public static final int abc_action_bar_elevation_material = 0x7f080030;
  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f080031;
  public static final int abc_action_bar_overflow_padding_end_material = 0x7f080032;
  public static final int abc_action_bar_overflow_padding_start_material = 0x7f080033;
  public static final int abc_action_bar_progress_bar_size = 0x7f080004;
  public static final int abc_action_bar_stacked_max_height = 0x7f080034;
  public static final int abc_action_bar_stacked_tab_max_width = 0x7f080035;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f080036;
  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f080037;
  public static final int abc_action_button_min_height_material = 0x7f080038;
  public static final int abc_action_button_min_width_material = 0x7f080039;
  public static final int abc_action_button_min_width_overflow_material = 0x7f08003a;
  /**
   * Holds the lowest value in the table, 0x7f080000, though its name sorts among the middle abc_
   * entries. Any ordering of identifiers must therefore go by value, not by position in this list.
   */
  public static final int abc_alert_dialog_button_bar_height = 0x7f080000;
  public static final int abc_button_inset_horizontal_material = 0x7f08003b;
  public static final int abc_button_inset_vertical_material = 0x7f08003c;
  public static final int abc_button_padding_horizontal_material = 0x7f08003d;
  public static final int abc_button_padding_vertical_material = 0x7f08003e;
  public static final int abc_cascading_menus_min_smallest_width = 0x7f08003f;
  public static final int abc_config_prefDialogWidth = 0x7f080013;
  public static final int abc_control_corner_material = 0x7f080040;
  public static final int abc_control_inset_material = 0x7f080041;
  public static final int abc_control_padding_material = 0x7f080042;
  public static final int abc_dialog_fixed_height_major = 0x7f080014;
  public static final int abc_dialog_fixed_height_minor = 0x7f080015;
  public static final int abc_dialog_fixed_width_major = 0x7f080016;
  public static final int abc_dialog_fixed_width_minor = 0x7f080017;
  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f080043;
  public static final int abc_dialog_list_padding_top_no_title = 0x7f080044;
  public static final int abc_dialog_min_width_major = 0x7f080018;
  public static final int abc_dialog_min_width_minor = 0x7f080019;
  public static final int abc_dialog_padding_material = 0x7f080045;
  public static final int abc_dialog_padding_top_material = 0x7f080046;
  public static final int abc_dialog_title_divider_material = 0x7f080047;
  public static final int abc_disabled_alpha_material_dark = 0x7f080048;
  public static final int abc_disabled_alpha_material_light = 0x7f080049;
  public static final int abc_dropdownitem_icon_width = 0x7f08004a;
  public static final int abc_dropdownitem_text_padding_left = 0x7f08004b;
  public static final int abc_dropdownitem_text_padding_right = 0x7f08004c;
  public static final int abc_edit_text_inset_bottom_material = 0x7f08004d;
  public static final int abc_edit_text_inset_horizontal_material = 0x7f08004e;
  public static final int abc_edit_text_inset_top_material = 0x7f08004f;
  public static final int abc_floating_window_z = 0x7f080050;
  public static final int abc_list_item_padding_horizontal_material = 0x7f080051;
  public static final int abc_panel_menu_list_width = 0x7f080052;
  public static final int abc_progress_bar_height_material = 0x7f080053;
  public static final int abc_search_view_preferred_height = 0x7f080054;
  public static final int abc_search_view_preferred_width = 0x7f080055;
  public static final int abc_seekbar_track_background_height_material = 0x7f080056;
  public static final int abc_seekbar_track_progress_height_material = 0x7f080057;
  public static final int abc_select_dialog_padding_start_material = 0x7f080058;
  public static final int abc_switch_padding = 0x7f08002b;
  public static final int abc_text_size_body_1_material = 0x7f080059;
  public static final int abc_text_size_body_2_material = 0x7f08005a;
  public static final int abc_text_size_button_material = 0x7f08005b;
  public static final int abc_text_size_caption_material = 0x7f08005c;
  public static final int abc_text_size_display_1_material = 0x7f08005d;
  public static final int abc_text_size_display_2_material = 0x7f08005e;
  public static final int abc_text_size_display_3_material = 0x7f08005f;
  public static final int abc_text_size_display_4_material = 0x7f080060;
  public static final int abc_text_size_headline_material = 0x7f080061;
  public static final int abc_text_size_large_material = 0x7f080062;
  public static final int abc_text_size_medium_material = 0x7f080063;
  public static final int abc_text_size_menu_header_material = 0x7f080064;
  public static final int abc_text_size_menu_material = 0x7f080065;
  public static final int abc_text_size_small_material = 0x7f080066;
  public static final int abc_text_size_subhead_material = 0x7f080067;
  public static final int abc_text_size_subtitle_material_toolbar = 0x7f080005;
  public static final int abc_text_size_title_material = 0x7f080068;
  public static final int abc_text_size_title_material_toolbar = 0x7f080006;
  public static final int ame_default_cluster_circle_blur_radius = 0x7f080069;
  public static final int ame_default_cluster_circle_shadow_blur_radius = 0x7f08006a;
  public static final int ame_default_cluster_circle_shadow_offset_x = 0x7f08006b;
  public static final int ame_default_cluster_circle_shadow_offset_y = 0x7f08006c;
  public static final int ame_default_cluster_text_padding = 0x7f08006d;
  public static final int ame_default_cluster_text_shadow_blur_radius = 0x7f08006e;
  public static final int ame_default_cluster_text_shadow_offset_x = 0x7f08006f;
  public static final int ame_default_cluster_text_shadow_offset_y = 0x7f080070;
  public static final int ame_default_cluster_text_size = 0x7f080071;
  public static final int cast_expanded_controller_ad_background_layout_height = 0x7f080007;
  public static final int cast_expanded_controller_ad_background_layout_width = 0x7f080008;
  public static final int cast_expanded_controller_ad_layout_height = 0x7f080009;
  public static final int cast_expanded_controller_ad_layout_width = 0x7f08000a;
  public static final int cast_expanded_controller_control_button_margin = 0x7f080072;
  public static final int cast_expanded_controller_control_toolbar_min_height = 0x7f080073;
  public static final int cast_expanded_controller_margin_between_seek_bar_and_control_buttons = 0x7f08000b;
  public static final int cast_expanded_controller_margin_between_status_text_and_seek_bar = 0x7f08000c;
  public static final int cast_expanded_controller_seekbar_disabled_alpha = 0x7f080074;
  public static final int cast_intro_overlay_button_margin_bottom = 0x7f080075;
  public static final int cast_intro_overlay_focus_radius = 0x7f080076;
  public static final int cast_intro_overlay_title_margin_top = 0x7f080077;
  public static final int cast_libraries_material_featurehighlight_center_horizontal_offset = 0x7f080078;
  public static final int cast_libraries_material_featurehighlight_center_threshold = 0x7f080079;
  public static final int cast_libraries_material_featurehighlight_inner_margin = 0x7f08007a;
  public static final int cast_libraries_material_featurehighlight_inner_radius = 0x7f08007b;
  public static final int cast_libraries_material_featurehighlight_outer_padding = 0x7f08007c;
  public static final int cast_libraries_material_featurehighlight_text_body_size = 0x7f08007d;
  public static final int cast_libraries_material_featurehighlight_text_header_size = 0x7f08007e;
  public static final int cast_libraries_material_featurehighlight_text_horizontal_margin = 0x7f08007f;
  public static final int cast_libraries_material_featurehighlight_text_horizontal_offset = 0x7f080080;
  public static final int cast_libraries_material_featurehighlight_text_max_width = 0x7f080081;
  public static final int cast_libraries_material_featurehighlight_text_vertical_space = 0x7f080082;
  public static final int cast_mini_controller_control_button_margin = 0x7f080083;
  public static final int cast_mini_controller_icon_height = 0x7f080084;
  public static final int cast_mini_controller_icon_width = 0x7f080085;
  public static final int cast_notification_image_size = 0x7f080086;
  public static final int cast_tracks_chooser_dialog_no_message_text_size = 0x7f080087;
  public static final int cast_tracks_chooser_dialog_row_text_size = 0x7f080088;
  /**
   * Declared without a value, so this field and the other blank finals are not constant variables.
   * Each must be assigned exactly once in the static block below, or compilation fails. Unlike an
   * initialized field such as stgv_margin, they cannot serve as switch case labels or annotation
   * element values.
   */
  public static final int com_facebook_loginview_compound_drawable_padding;
  public static final int com_facebook_loginview_padding_bottom;
  public static final int com_facebook_loginview_padding_left;
  public static final int com_facebook_loginview_padding_right;
  public static final int com_facebook_loginview_padding_top;
  public static final int com_facebook_loginview_text_size;
  public static final int com_facebook_picker_divider_width = 0x7f080001;
  public static final int com_facebook_picker_place_image_size = 0x7f08008f;
  /**
   * The three preset_size fields are likewise blank finals. Their values, 0x7f080090 to
   * 0x7f080092, sit between the initialized neighbours 0x7f08008f and 0x7f080093, so the numbering
   * is unbroken across both kinds of field.
   */
  public static final int com_facebook_profilepictureview_preset_size_large;
  public static final int com_facebook_profilepictureview_preset_size_normal;
  public static final int com_facebook_profilepictureview_preset_size_small;
  public static final int com_facebook_tooltip_horizontal_padding = 0x7f080093;
  public static final int com_facebook_usersettingsfragment_profile_picture_height;
  public static final int com_facebook_usersettingsfragment_profile_picture_width;
  public static final int disabled_alpha_material_dark = 0x7f080096;
  public static final int disabled_alpha_material_light = 0x7f080097;
  public static final int header_footer_left_right_padding = 0x7f080098;
  public static final int header_footer_top_bottom_padding = 0x7f080099;
  public static final int highlight_alpha_material_colored = 0x7f08009a;
  public static final int highlight_alpha_material_dark = 0x7f08009b;
  public static final int highlight_alpha_material_light = 0x7f08009c;
  public static final int hint_alpha_material_dark = 0x7f08009d;
  public static final int hint_alpha_material_light = 0x7f08009e;
  public static final int hint_pressed_alpha_material_dark = 0x7f08009f;
  public static final int hint_pressed_alpha_material_light = 0x7f0800a0;
  public static final int indicator_corner_radius = 0x7f0800a1;
  public static final int indicator_internal_padding = 0x7f0800a2;
  public static final int indicator_right_padding = 0x7f0800a3;
  public static final int max_image_height = 0x7f0800a4;
  public static final int mr_controller_volume_group_list_item_height = 0x7f08000d;
  public static final int mr_controller_volume_group_list_item_icon_size = 0x7f08000e;
  public static final int mr_controller_volume_group_list_max_height = 0x7f08000f;
  public static final int mr_controller_volume_group_list_padding_top = 0x7f0800a5;
  public static final int mr_dialog_fixed_width_major = 0x7f080028;
  public static final int mr_dialog_fixed_width_minor = 0x7f080029;
  public static final int nm_image_popup_size = 0x7f08001a;
  /**
   * Besides the loginview, preset_size, usersettingsfragment and quiz_popup groups, this is the
   * only blank final. Its value 0x7f0800a6 comes from the static block and fits between 0x7f0800a5
   * just above and 0x7f0800a7 just below.
   */
  public static final int nmdetail_sighting_image;
  public static final int nmdetail_viewpager_height = 0x7f08001b;
  public static final int nmdownload_switcher_height = 0x7f080002;
  public static final int nmfilter_width = 0x7f08001c;
  public static final int nmfullscreenintro_padding = 0x7f08002f;
  public static final int nmstyle_txt_large = 0x7f0800a7;
  public static final int nmstyle_txt_larger = 0x7f0800a8;
  public static final int nmstyle_txt_medium = 0x7f0800a9;
  public static final int nmstyle_txt_small = 0x7f0800aa;
  public static final int notification_action_icon_size = 0x7f0800ab;
  public static final int notification_action_text_size = 0x7f0800ac;
  public static final int notification_big_circle_margin = 0x7f0800ad;
  public static final int notification_content_margin_start = 0x7f08002c;
  public static final int notification_large_icon_height = 0x7f0800ae;
  public static final int notification_large_icon_width = 0x7f0800af;
  public static final int notification_main_column_padding_top = 0x7f08002d;
  public static final int notification_media_narrow_margin = 0x7f08002e;
  public static final int notification_right_icon_size = 0x7f0800b0;
  public static final int notification_right_side_padding_top = 0x7f08002a;
  public static final int notification_small_icon_background_padding = 0x7f0800b1;
  public static final int notification_small_icon_size_as_large = 0x7f0800b2;
  public static final int notification_subtext_size = 0x7f0800b3;
  public static final int notification_top_pad = 0x7f0800b4;
  public static final int notification_top_pad_large_text = 0x7f0800b5;
  public static final int overall_padding_left_and_right = 0x7f080012;
  public static final int place_autocomplete_button_padding = 0x7f0800b6;
  public static final int place_autocomplete_powered_by_google_height = 0x7f0800b7;
  public static final int place_autocomplete_powered_by_google_start = 0x7f0800b8;
  public static final int place_autocomplete_prediction_height = 0x7f0800b9;
  public static final int place_autocomplete_prediction_horizontal_margin = 0x7f0800ba;
  public static final int place_autocomplete_prediction_primary_text = 0x7f0800bb;
  public static final int place_autocomplete_prediction_secondary_text = 0x7f0800bc;
  public static final int place_autocomplete_progress_horizontal_margin = 0x7f0800bd;
  public static final int place_autocomplete_progress_size = 0x7f0800be;
  public static final int place_autocomplete_separator_start = 0x7f0800bf;
  public static final int quiz_font_popup = 0x7f08001d;
  public static final int quiz_font_start = 0x7f08001e;
  /**
   * These four fields get values that are not in declaration order. Left and right receive
   * 0x7f080010 and 0x7f080011, while bottom and top receive 0x7f08001f and 0x7f080020, next to
   * quiz_font_start at 0x7f08001e and quiz_start_padding_button_wrapper at 0x7f080021.
   */
  public static final int quiz_popup_padding_bottom;
  public static final int quiz_popup_padding_left;
  public static final int quiz_popup_padding_right;
  public static final int quiz_popup_padding_top;
  public static final int quiz_start_padding_button_wrapper = 0x7f080021;
  public static final int quiz_start_padding_start_bottom = 0x7f080022;
  public static final int quiz_start_padding_start_top = 0x7f080023;
  public static final int stgv_item_margin = 0x7f0800c0;
  /**
   * Holds the highest value in the table, 0x7f0800c1; with 194 distinct values starting at
   * 0x7f080000, the next value unused here is 0x7f0800c2.
   */
  public static final int stgv_margin = 0x7f0800c1;

  static {
    // A value changed in this block takes effect for other classes without recompiling them, since
    // they read the field at run time. Changing an initialized field's value instead requires
    // recompiling every class that uses it, or those classes keep the old number.
    com_facebook_loginview_compound_drawable_padding = 0x7f080089;
    com_facebook_loginview_padding_bottom = 0x7f08008a;
    com_facebook_loginview_padding_left = 0x7f08008b;
    com_facebook_loginview_padding_right = 0x7f08008c;
    com_facebook_loginview_padding_top = 0x7f08008d;
    com_facebook_loginview_text_size = 0x7f08008e;
    com_facebook_profilepictureview_preset_size_large = 0x7f080090;
    com_facebook_profilepictureview_preset_size_normal = 0x7f080091;
    com_facebook_profilepictureview_preset_size_small = 0x7f080092;
    com_facebook_usersettingsfragment_profile_picture_height = 0x7f080094;
    com_facebook_usersettingsfragment_profile_picture_width = 0x7f080095;
    // Each assignment here must match exactly one blank final above and appear only once, because
    // a missing or repeated assignment to a final field is a compile error. Adding or removing a
    // blank final therefore needs a matching edit in this block.
    nmdetail_sighting_image = 0x7f0800a6;
    quiz_popup_padding_bottom = 0x7f08001f;
    quiz_popup_padding_left = 0x7f080010;
    quiz_popup_padding_right = 0x7f080011;
    quiz_popup_padding_top = 0x7f080020;
  }
}
