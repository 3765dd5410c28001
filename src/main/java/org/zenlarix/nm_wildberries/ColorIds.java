/*
 * Holds a flat table of 297 int constants in the final class ColorIds, with no methods and no
 * mutable state. The fields are declared in alphabetical order by name, but their values follow a
 * different order. Each value is distinct, and together they fill the whole range 2131427328 to
 * 2131427624 with no gaps: 2131427624 − 2131427328 + 1 = 297, one value per field. Each field is
 * static final with a literal initializer, so each is a compile-time constant. javac copies the
 * number into every class that reads it, and such a class keeps the old number until it is
 * recompiled.
 */
package org.zenlarix.nm_wildberries;

/**
 * Only static members are declared, so callers read values as ColorIds.name without an instance.
 * Since no two fields share a value, any mix of them can appear as case labels in one switch
 * without a duplicate-label compile error.
 */
public final class ColorIds {
    /**
     * Opens the top block of values, 2131427595 to 2131427624, which holds 30 fields. A field's
     * position in the file says nothing about its value. For example,
     * abc_hint_foreground_material_light is 2131427601, while the field declared right after it is
     * 2131427337, so one constant cannot be reached from another by adding an offset.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131427595;
    public static final int abc_background_cache_hint_selector_material_light = 2131427596;
    public static final int abc_btn_colored_borderless_text_material = 2131427597;
    public static final int abc_btn_colored_text_material = 2131427598;
    public static final int abc_color_highlight_material = 2131427599;
    public static final int abc_hint_foreground_material_dark = 2131427600;
    public static final int abc_hint_foreground_material_light = 2131427601;
    /**
     * Drops to 2131427337, inside the low block 2131427328 to 2131427340. That block holds 13
     * fields: this one, the three abc_search_url_text_* variants after it, the eight
     * common_google_signin_btn_text_*_default/_disabled/_focused/_pressed fields, and
     * notification_action_color_filter.
     */
    public static final int abc_input_method_navigation_guard = 2131427337;
    public static final int abc_primary_text_disable_only_material_dark = 2131427602;
    public static final int abc_primary_text_disable_only_material_light = 2131427603;
    public static final int abc_primary_text_material_dark = 2131427604;
    public static final int abc_primary_text_material_light = 2131427605;
    /**
     * abc_search_url_text is 2131427606 in the top block, while its _normal, _pressed and
     * _selected variants on the next lines are 2131427338 to 2131427340 in the low block. A suffix
     * therefore implies no arithmetic relation to the base field's value.
     */
    public static final int abc_search_url_text = 2131427606;
    public static final int abc_search_url_text_normal = 2131427338;
    public static final int abc_search_url_text_pressed = 2131427339;
    public static final int abc_search_url_text_selected = 2131427340;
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
     * Starts the middle block of 254 fields. From 2131427341 here, the values rise by exactly one
     * per field in alphabetical order up to yellow2 at 2131427594, skipping only the fields that
     * belong to the low or top block. For example, common_action_bar_splitter is 2131427395 and
     * the next middle-block field, common_signin_btn_dark_text_default, is 2131427396.
     */
    public static final int accent_material_dark = 2131427341;
    public static final int accent_material_light = 2131427342;
    public static final int ame_default_cluster_circle_color_extra_large = 2131427343;
    public static final int ame_default_cluster_circle_color_large = 2131427344;
    public static final int ame_default_cluster_circle_color_medium = 2131427345;
    public static final int ame_default_cluster_circle_color_small = 2131427346;
    public static final int ame_default_cluster_circle_shadow_color = 2131427347;
    public static final int ame_default_cluster_text_color = 2131427348;
    public static final int ame_default_cluster_text_shadow_color = 2131427349;
    public static final int appspecific_color2_dark = 2131427350;
    public static final int appspecific_color2_light = 2131427351;
    public static final int appspecific_color_dark = 2131427352;
    public static final int appspecific_color_darker = 2131427353;
    public static final int appspecific_color_light = 2131427354;
    public static final int appspecific_color_medium = 2131427355;
    public static final int appspecific_gray_dark = 2131427356;
    public static final int appspecific_gray_light = 2131427357;
    public static final int appspecific_gray_medium = 2131427358;
    public static final int appspecific_white = 2131427359;
    public static final int background_floating_material_dark = 2131427360;
    public static final int background_floating_material_light = 2131427361;
    public static final int background_material_dark = 2131427362;
    public static final int background_material_light = 2131427363;
    public static final int black = 2131427364;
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
    public static final int com_facebook_blue = 2131427388;
    public static final int com_facebook_loginview_text_color = 2131427389;
    public static final int com_facebook_picker_search_bar_background = 2131427390;
    public static final int com_facebook_picker_search_bar_text = 2131427391;
    public static final int com_facebook_usersettingsfragment_connected_shadow_color = 2131427392;
    public static final int com_facebook_usersettingsfragment_connected_text_color = 2131427393;
    public static final int com_facebook_usersettingsfragment_not_connected_text_color = 2131427394;
    public static final int common_action_bar_splitter = 2131427395;
    /**
     * The base field here is 2131427616 in the top block, while its _default, _disabled, _focused
     * and _pressed variants just below are 2131427329 to 2131427332 in the low block. The light
     * counterpart follows the same split: 2131427617 for the base, 2131427333 to 2131427336 for
     * the variants.
     */
    public static final int common_google_signin_btn_text_dark = 2131427616;
    public static final int common_google_signin_btn_text_dark_default = 2131427329;
    public static final int common_google_signin_btn_text_dark_disabled = 2131427330;
    public static final int common_google_signin_btn_text_dark_focused = 2131427331;
    public static final int common_google_signin_btn_text_dark_pressed = 2131427332;
    public static final int common_google_signin_btn_text_light = 2131427617;
    public static final int common_google_signin_btn_text_light_default = 2131427333;
    public static final int common_google_signin_btn_text_light_disabled = 2131427334;
    public static final int common_google_signin_btn_text_light_focused = 2131427335;
    public static final int common_google_signin_btn_text_light_pressed = 2131427336;
    /**
     * The tint field (2131427618) and the two common_signin_btn_text_* fields below (2131427619
     * and 2131427620) continue the top block in alphabetical order. The common_signin_btn_*_text_*
     * fields between them lie in the middle block at 2131427396 to 2131427404.
     */
    public static final int common_google_signin_btn_tint = 2131427618;
    public static final int common_signin_btn_dark_text_default = 2131427396;
    public static final int common_signin_btn_dark_text_disabled = 2131427397;
    public static final int common_signin_btn_dark_text_focused = 2131427398;
    public static final int common_signin_btn_dark_text_pressed = 2131427399;
    public static final int common_signin_btn_default_background = 2131427400;
    public static final int common_signin_btn_light_text_default = 2131427401;
    public static final int common_signin_btn_light_text_disabled = 2131427402;
    public static final int common_signin_btn_light_text_focused = 2131427403;
    public static final int common_signin_btn_light_text_pressed = 2131427404;
    public static final int common_signin_btn_text_dark = 2131427619;
    public static final int common_signin_btn_text_light = 2131427620;
    public static final int cyan = 2131427405;
    public static final int darkergray = 2131427406;
    public static final int darkgray = 2131427407;
    public static final int darkred = 2131427408;
    /**
     * darkred_trans takes the value right after darkred (2131427408 and 2131427409) only because
     * of alphabetical order within the middle block, not because of any pairing rule.
     * transparent_red and transparent below show the same pattern.
     */
    public static final int darkred_trans = 2131427409;
    public static final int diemer_blue = 2131427410;
    public static final int dim_foreground_disabled_material_dark = 2131427411;
    public static final int dim_foreground_disabled_material_light = 2131427412;
    public static final int dim_foreground_material_dark = 2131427413;
    public static final int dim_foreground_material_light = 2131427414;
    public static final int foreground_material_dark = 2131427415;
    public static final int foreground_material_light = 2131427416;
    public static final int gray = 2131427417;
    public static final int grayer = 2131427418;
    public static final int green = 2131427419;
    public static final int highlighted_text_material_dark = 2131427420;
    public static final int highlighted_text_material_light = 2131427421;
    public static final int lightgray_cc = 2131427422;
    public static final int lightgray_dd = 2131427423;
    public static final int lightgray_ee = 2131427424;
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
     * The nm-prefixed run from here to nmwelcome_homeitem_separator takes the consecutive values
     * 2131427439 through 2131427545, one per field in declaration order. That is 107 fields with
     * no gap, because no low-block or top-block field falls alphabetically inside it.
     */
    public static final int nm_appspecific_border_bg = 2131427439;
    public static final int nm_appspecific_dark = 2131427440;
    public static final int nm_appspecific_light = 2131427441;
    public static final int nm_appspecific_lightgray_as_bg = 2131427442;
    public static final int nm_appspecific_medium = 2131427443;
    public static final int nm_imageadvisor_actionbar_bg = 2131427444;
    public static final int nm_imageadvisor_actionbar_bottomline = 2131427445;
    public static final int nm_imageadvisor_actionbar_topline = 2131427446;
    public static final int nm_loadinglayer_help = 2131427447;
    public static final int nm_loadinglayer_normal = 2131427448;
    public static final int nm_text_dark = 2131427449;
    public static final int nm_text_gray = 2131427450;
    public static final int nm_text_white = 2131427451;
    public static final int nmbase_bg_inside = 2131427452;
    public static final int nmbase_bg_outside = 2131427453;
    public static final int nmbase_button_active = 2131427454;
    public static final int nmbase_button_passive = 2131427455;
    public static final int nmbase_button_txt = 2131427456;
    public static final int nmbase_left_topbar_titletxt = 2131427457;
    public static final int nmbase_splash_bg = 2131427458;
    public static final int nmbase_topbar_bg = 2131427459;
    public static final int nmdetail_background = 2131427460;
    public static final int nmdetail_button_active = 2131427461;
    public static final int nmdetail_button_passive = 2131427462;
    public static final int nmdetail_button_text = 2131427463;
    public static final int nmdetail_buy_separator = 2131427464;
    public static final int nmdetail_leftmenu_bg_active = 2131427465;
    public static final int nmdetail_leftmenu_bg_passive = 2131427466;
    public static final int nmdetail_leftmenu_bottomline = 2131427467;
    public static final int nmdetail_leftmenu_topline = 2131427468;
    public static final int nmdetail_menuitem_itemtxt = 2131427469;
    public static final int nmdetail_namelat_txt = 2131427470;
    public static final int nmdetail_nameloc_txt = 2131427471;
    public static final int nmdetail_slider_active = 2131427472;
    public static final int nmdetail_slider_current = 2131427473;
    public static final int nmdetail_slider_min_max = 2131427474;
    public static final int nmdetail_slider_passive = 2131427475;
    public static final int nmdetail_text_color = 2131427476;
    public static final int nmfilter_bg = 2131427477;
    public static final int nmfilter_counttxt = 2131427478;
    public static final int nmfilter_entry_bg_active = 2131427479;
    public static final int nmfilter_entry_bg_passive = 2131427480;
    public static final int nmfilter_entry_divider = 2131427481;
    public static final int nmfilter_icon_color = 2131427482;
    public static final int nmfilter_slider_background_active = 2131427483;
    public static final int nmfilter_slider_background_passive = 2131427484;
    public static final int nmfilter_slider_min_max = 2131427485;
    public static final int nmfilter_slider_title = 2131427486;
    public static final int nmfilter_subtxt = 2131427487;
    public static final int nmfilter_topbar_bg = 2131427488;
    public static final int nmfilter_txt = 2131427489;
    public static final int nmfilter_vis_active_bg = 2131427490;
    public static final int nmfilter_vis_active_border = 2131427491;
    public static final int nmfilter_vis_passive_bg = 2131427492;
    public static final int nmfilter_vis_passive_border = 2131427493;
    public static final int nmfullscreenintro_startapp_btn_active = 2131427494;
    public static final int nmfullscreenintro_startapp_btn_passive = 2131427495;
    public static final int nmfullscreenintro_startapp_btn_txt = 2131427496;
    public static final int nmfullscreenintro_text = 2131427497;
    public static final int nmfullscreenintro_text_bg = 2131427498;
    public static final int nmintro_bg = 2131427499;
    public static final int nmintro_content_bg = 2131427500;
    public static final int nmintro_headline_separator = 2131427501;
    public static final int nmintro_headline_txt = 2131427502;
    public static final int nmintro_img_subtitle = 2131427503;
    public static final int nmintro_text = 2131427504;
    public static final int nmintro_text_manual_title = 2131427505;
    public static final int nmlangdialog_entrybg_active = 2131427506;
    public static final int nmlangdialog_entrybg_passive = 2131427507;
    public static final int nmlangdialog_entrytxt = 2131427508;
    public static final int nmlangdialog_headerbg = 2131427509;
    public static final int nmlangdialog_headertxt = 2131427510;
    public static final int nmlist_background = 2131427511;
    public static final int nmlist_griditem_bg_active_border = 2131427512;
    public static final int nmlist_griditem_bg_passive_border = 2131427513;
    public static final int nmlist_listitem_bg_active = 2131427514;
    public static final int nmlist_listitem_bg_passive = 2131427515;
    public static final int nmlist_listitem_subtitle_selected_txt = 2131427516;
    public static final int nmlist_listitem_subtitle_txt = 2131427517;
    public static final int nmlist_listitem_title_selected_txt = 2131427518;
    public static final int nmlist_listitem_title_txt = 2131427519;
    public static final int nmlist_noentriesfound_txt = 2131427520;
    public static final int nmlist_separator_bg = 2131427521;
    public static final int nmlist_separator_txt = 2131427522;
    public static final int nmlogin_appspecific_dark = 2131427523;
    public static final int nmlogin_appspecific_light = 2131427524;
    public static final int nmmenu_actionbar_selected = 2131427525;
    public static final int nmmenu_actionbar_title = 2131427526;
    public static final int nmmenu_back_btn = 2131427527;
    public static final int nmmenu_home_btn = 2131427528;
    public static final int nmmenu_item_itemtxt = 2131427529;
    public static final int nmmenu_left_bg = 2131427530;
    public static final int nmmenu_left_topbar_bg = 2131427531;
    public static final int nmmenu_right_bg = 2131427532;
    public static final int nmmenu_user_realname = 2131427533;
    /**
     * The eight nmquiz fields run from 2131427534 to 2131427541. The _active, _passive and _txt
     * button variants sit between nmquiz_bg and nmquiz_correct_txt purely by alphabetical
     * position.
     */
    public static final int nmquiz_bg = 2131427534;
    public static final int nmquiz_button_active = 2131427535;
    public static final int nmquiz_button_passive = 2131427536;
    public static final int nmquiz_button_txt = 2131427537;
    public static final int nmquiz_correct_txt = 2131427538;
    public static final int nmquiz_homebg = 2131427539;
    public static final int nmquiz_score_txt = 2131427540;
    public static final int nmquiz_wrong_txt = 2131427541;
    public static final int nmsightings_viewpager_bars = 2131427542;
    public static final int nmwelcome_homeitem_news_linkcolor = 2131427543;
    public static final int nmwelcome_homeitem_news_textcolor = 2131427544;
    public static final int nmwelcome_homeitem_separator = 2131427545;
    /**
     * Holds the smallest value in the class, 2131427328, although it is declared near the end. A
     * bounds check covering every constant needs this field as the minimum and
     * wallet_secondary_text_holo_dark (2131427624) as the maximum, not the first and last declared
     * fields.
     */
    public static final int notification_action_color_filter = 2131427328;
    /**
     * Resumes the middle block right after the nm-prefixed run ends at 2131427545, so this field
     * is 2131427546 and the next is 2131427547.
     */
    public static final int notification_icon_bg_color = 2131427546;
    public static final int notification_material_background_media_default_color = 2131427547;
    public static final int orange = 2131427548;
    public static final int place_autocomplete_prediction_primary_text = 2131427549;
    public static final int place_autocomplete_prediction_primary_text_highlight = 2131427550;
    public static final int place_autocomplete_prediction_secondary_text = 2131427551;
    public static final int place_autocomplete_search_hint = 2131427552;
    public static final int place_autocomplete_search_text = 2131427553;
    public static final int place_autocomplete_separator = 2131427554;
    public static final int pressed_example = 2131427555;
    public static final int primary_dark_material_dark = 2131427556;
    public static final int primary_dark_material_light = 2131427557;
    public static final int primary_material_dark = 2131427558;
    public static final int primary_material_light = 2131427559;
    public static final int primary_text_default_material_dark = 2131427560;
    public static final int primary_text_default_material_light = 2131427561;
    public static final int primary_text_disabled_material_dark = 2131427562;
    public static final int primary_text_disabled_material_light = 2131427563;
    public static final int red = 2131427564;
    public static final int ripple_material_dark = 2131427565;
    public static final int ripple_material_light = 2131427566;
    public static final int secondary_text_default_material_dark = 2131427567;
    public static final int secondary_text_default_material_light = 2131427568;
    public static final int secondary_text_disabled_material_dark = 2131427569;
    public static final int secondary_text_disabled_material_light = 2131427570;
    public static final int switch_thumb_disabled_material_dark = 2131427571;
    public static final int switch_thumb_disabled_material_light = 2131427572;
    /**
     * switch_thumb_material_dark and _light sit in the top block at 2131427621 and 2131427622. The
     * disabled and normal switch_thumb fields declared around them lie in the middle block at
     * 2131427571 to 2131427574.
     */
    public static final int switch_thumb_material_dark = 2131427621;
    public static final int switch_thumb_material_light = 2131427622;
    public static final int switch_thumb_normal_material_dark = 2131427573;
    public static final int switch_thumb_normal_material_light = 2131427574;
    public static final int table_head_gray = 2131427575;
    public static final int table_head_outline = 2131427576;
    /**
     * transp (2131427577) and transparent (2131427578) are separate values despite their similar
     * names, so an int compared against one never equals the other.
     */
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
     * These last two wallet fields, 2131427623 and 2131427624, close the top block. The wallet
     * fields declared above them are 2131427580 to 2131427590 in the middle block, so wallet_*
     * names do not form one contiguous range.
     */
    public static final int wallet_primary_text_holo_light = 2131427623;
    public static final int wallet_secondary_text_holo_dark = 2131427624;
    /**
     * white through yellow2 end the middle block at 2131427591 to 2131427594 in alphabetical
     * order, even though the two wallet fields declared just above hold larger values. Here
     * declaration order and numeric order diverge once more at the close of the class.
     */
    public static final int white = 2131427591;
    public static final int white_trans = 2131427592;
    public static final int yellow = 2131427593;
    public static final int yellow2 = 2131427594;
}
