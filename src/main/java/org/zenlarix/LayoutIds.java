/*
 * Defines one constant class that holds 313 named int values, each a compile-time constant that
 * other code reads by field name instead of by raw number. The class has no state, no methods and
 * no run-time work, so reading a field does not depend on any earlier call. Every value shares the
 * upper half 0x7f03, and the lower half rises as the field names rise in character-code order,
 * with '_' sorting before letters. Because javac copies constant values into each class that reads
 * them, changing a value here reaches already compiled callers only after they are recompiled.
 */
package org.zenlarix;

/**
 * Declared final so no subclass can add or shadow entries; each member is a public static final
 * int, read as LayoutIds.name with no instance needed. Being constant expressions, these fields
 * can serve as case labels in a switch, where two equal values would fail to compile.
 */
public final class LayoutIds {
    /**
     * First and smallest value: 0x7f030000 is 2130903040 in decimal, and each later entry is
     * larger. The lower 16 bits of an entry match the number of entries above it up to
     * threecolumnsandrows_table, so this entry's offset is 0.
     */
    public static final int abc_action_bar_title_item = 0x7f030000;
    public static final int abc_action_bar_up_container = 0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
    public static final int abc_action_menu_item_layout = 0x7f030003;
    public static final int abc_action_menu_layout = 0x7f030004;
    public static final int abc_action_mode_bar = 0x7f030005;
    public static final int abc_action_mode_close_item_material = 0x7f030006;
    public static final int abc_activity_chooser_view = 0x7f030007;
    public static final int abc_activity_chooser_view_list_item = 0x7f030008;
    public static final int abc_alert_dialog_button_bar_material = 0x7f030009;
    public static final int abc_alert_dialog_material = 0x7f03000a;
    public static final int abc_alert_dialog_title_material = 0x7f03000b;
    public static final int abc_dialog_title_material = 0x7f03000c;
    public static final int abc_expanded_menu_layout = 0x7f03000d;
    public static final int abc_list_menu_item_checkbox = 0x7f03000e;
    public static final int abc_list_menu_item_icon = 0x7f03000f;
    public static final int abc_list_menu_item_layout = 0x7f030010;
    public static final int abc_list_menu_item_radio = 0x7f030011;
    public static final int abc_popup_menu_header_item_layout = 0x7f030012;
    public static final int abc_popup_menu_item_layout = 0x7f030013;
    public static final int abc_screen_content_include = 0x7f030014;
    public static final int abc_screen_simple = 0x7f030015;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f030016;
    public static final int abc_screen_toolbar = 0x7f030017;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030018;
    public static final int abc_search_view = 0x7f030019;
    public static final int abc_select_dialog_material = 0x7f03001a;
    /**
     * Closes the abc_ prefixed run that precedes it, which spans 0x7f030000 to 0x7f03001a, 27
     * consecutive values. actionbar_quiz_points follows because "abc" sorts before "act", and it
     * takes 0x1b.
     */
    public static final int actionbar_quiz_points = 0x7f03001b;
    /**
     * The cast_ run has six entries from 0x1c to 0x21 in the lower half. The two tracks_chooser
     * names differ only by the _row suffix, yet they are separate ints one apart and are not
     * derived from each other.
     */
    public static final int cast_expanded_controller_activity = 0x7f03001c;
    public static final int cast_help_text = 0x7f03001d;
    public static final int cast_intro_overlay = 0x7f03001e;
    public static final int cast_mini_controller = 0x7f03001f;
    public static final int cast_tracks_chooser_dialog_layout = 0x7f030020;
    public static final int cast_tracks_chooser_dialog_row_layout = 0x7f030021;
    /**
     * The com_facebook_ run spans 0x22 to 0x30, 15 values in all. picker_title_bar and
     * picker_title_bar_stub are distinct ints, so code that handles one does not handle the other.
     */
    public static final int com_facebook_friendpickerfragment = 0x7f030022;
    public static final int com_facebook_login_activity_layout = 0x7f030023;
    public static final int com_facebook_picker_activity_circle_row = 0x7f030024;
    public static final int com_facebook_picker_checkbox = 0x7f030025;
    public static final int com_facebook_picker_image = 0x7f030026;
    public static final int com_facebook_picker_list_row = 0x7f030027;
    public static final int com_facebook_picker_list_section_header = 0x7f030028;
    public static final int com_facebook_picker_search_box = 0x7f030029;
    public static final int com_facebook_picker_title_bar = 0x7f03002a;
    public static final int com_facebook_picker_title_bar_stub = 0x7f03002b;
    public static final int com_facebook_placepickerfragment = 0x7f03002c;
    public static final int com_facebook_placepickerfragment_list_row = 0x7f03002d;
    public static final int com_facebook_search_bar_layout = 0x7f03002e;
    public static final int com_facebook_tooltip_bubble = 0x7f03002f;
    public static final int com_facebook_usersettingsfragment = 0x7f030030;
    /**
     * The detail_ entries follow the com_ run because "co" sorts before "de", and they take 0x31
     * to 0x33.
     */
    public static final int detail_buy_entry = 0x7f030031;
    public static final int detail_buy_header = 0x7f030032;
    public static final int detail_empty_img = 0x7f030033;
    /**
     * The dialog_ run spans 0x34 to 0x46, 19 entries. Pairs such as dialog_list and
     * dialog_list_login, or dialog_loading and dialog_loading_login, are independent values. The
     * _login suffix adds no fixed offset: 0x3a and 0x3b differ by one, while 0x3d and 0x3e do as
     * well only because they happen to be adjacent.
     */
    public static final int dialog_dateandtime = 0x7f030034;
    public static final int dialog_download = 0x7f030035;
    public static final int dialog_error = 0x7f030036;
    public static final int dialog_filter = 0x7f030037;
    public static final int dialog_filter_image = 0x7f030038;
    public static final int dialog_image = 0x7f030039;
    public static final int dialog_list = 0x7f03003a;
    public static final int dialog_list_login = 0x7f03003b;
    public static final int dialog_listitem = 0x7f03003c;
    public static final int dialog_loading = 0x7f03003d;
    public static final int dialog_loading_login = 0x7f03003e;
    public static final int dialog_message = 0x7f03003f;
    public static final int dialog_message_login = 0x7f030040;
    public static final int dialog_oneoption = 0x7f030041;
    public static final int dialog_onlineimage = 0x7f030042;
    public static final int dialog_photo = 0x7f030043;
    public static final int dialog_quiz_image = 0x7f030044;
    public static final int dialog_sort_entry = 0x7f030045;
    public static final int dialog_sound = 0x7f030046;
    public static final int dont_show_again_layout = 0x7f030047;
    /**
     * The drawer_ entries take 0x48 to 0x4c. drawer_right_menu and drawer_right_menu_new are
     * separate values, 0x4b and 0x4c.
     */
    public static final int drawer_left_menu = 0x7f030048;
    public static final int drawer_list_item = 0x7f030049;
    public static final int drawer_list_item_empty = 0x7f03004a;
    public static final int drawer_right_menu = 0x7f03004b;
    public static final int drawer_right_menu_new = 0x7f03004c;
    public static final int error_view = 0x7f03004d;
    public static final int fb_loginbtn = 0x7f03004e;
    public static final int featuretest_simple_activity = 0x7f03004f;
    public static final int filter_drawer_content = 0x7f030050;
    public static final int filter_drawer_topbar = 0x7f030051;
    public static final int filter_entry = 0x7f030052;
    public static final int fullscreenintro_item = 0x7f030053;
    public static final int guide_control_list_filter = 0x7f030054;
    public static final int guide_control_list_filter_entry = 0x7f030055;
    public static final int guide_control_list_filter_special = 0x7f030056;
    public static final int guide_page_list = 0x7f030057;
    public static final int header_property = 0x7f030058;
    /**
     * The help_layout_ run has ten entries from 0x59 to 0x62. The three top_align_ variants sort
     * center, left, right, and they get consecutive values in that order.
     */
    public static final int help_layout_arrow_bottom = 0x7f030059;
    public static final int help_layout_arrow_middle = 0x7f03005a;
    public static final int help_layout_arrow_top = 0x7f03005b;
    public static final int help_layout_gesture = 0x7f03005c;
    public static final int help_layout_softmenu = 0x7f03005d;
    public static final int help_layout_swipe_from_left = 0x7f03005e;
    public static final int help_layout_swipe_from_right = 0x7f03005f;
    public static final int help_layout_top_align_center = 0x7f030060;
    public static final int help_layout_top_align_left = 0x7f030061;
    public static final int help_layout_top_align_right = 0x7f030062;
    public static final int highscore_entry = 0x7f030063;
    public static final int icon_property = 0x7f030064;
    public static final int icon_section = 0x7f030065;
    /**
     * The intro_ run spans 0x66 to 0x6e, nine entries, and it stays ahead of labeled_property
     * because "i" sorts before "l".
     */
    public static final int intro_button = 0x7f030066;
    public static final int intro_glossary_detail = 0x7f030067;
    public static final int intro_glossary_header = 0x7f030068;
    public static final int intro_headline = 0x7f030069;
    public static final int intro_help = 0x7f03006a;
    public static final int intro_help_detail = 0x7f03006b;
    public static final int intro_image = 0x7f03006c;
    public static final int intro_musterpilz_header = 0x7f03006d;
    public static final int intro_text = 0x7f03006e;
    public static final int labeled_property = 0x7f03006f;
    public static final int layout_loading_footer = 0x7f030070;
    public static final int list_item_header_footer = 0x7f030071;
    public static final int load_more_btn_footer = 0x7f030072;
    public static final int loading_layer_progressbar = 0x7f030073;
    /**
     * Worked offset: 0x7f030074 minus the base 0x7f030000 is 0x74, which is 116, and 116 entries
     * precede main in this class.
     */
    public static final int main = 0x7f030074;
    public static final int more_btn = 0x7f030075;
    public static final int more_sounds_item = 0x7f030076;
    /**
     * The mr_ run has six entries from 0x77 to 0x7c. mr_controller_material_dialog_b is used
     * exactly as named.
     */
    public static final int mr_chooser_dialog = 0x7f030077;
    public static final int mr_chooser_list_item = 0x7f030078;
    public static final int mr_controller_material_dialog_b = 0x7f030079;
    public static final int mr_controller_volume_item = 0x7f03007a;
    public static final int mr_playback_control = 0x7f03007b;
    public static final int mr_volume_control = 0x7f03007c;
    public static final int mylists_filter_entry = 0x7f03007d;
    /**
     * The nm_ names come before every nmbase name because '_' (0x5F) sorts below 'b' (0x62). They
     * take 0x7e to 0x80.
     */
    public static final int nm_dialog_twolists = 0x7f03007e;
    public static final int nm_misc_remote_log_testing_activity = 0x7f03007f;
    public static final int nm_rank = 0x7f030080;
    /**
     * The nmbase_ run spans 0x81 to 0x8e, 14 entries. nmbase_quiz and nmbase_quiz_new are adjacent
     * values, 0x8a and 0x8b, and neither can be computed from the other.
     */
    public static final int nmbase_contact = 0x7f030081;
    public static final int nmbase_credits = 0x7f030082;
    public static final int nmbase_fullscreenintro = 0x7f030083;
    public static final int nmbase_home_item = 0x7f030084;
    public static final int nmbase_info = 0x7f030085;
    public static final int nmbase_intro = 0x7f030086;
    public static final int nmbase_language = 0x7f030087;
    public static final int nmbase_main = 0x7f030088;
    public static final int nmbase_moreapps = 0x7f030089;
    public static final int nmbase_quiz = 0x7f03008a;
    public static final int nmbase_quiz_new = 0x7f03008b;
    public static final int nmbase_splash = 0x7f03008c;
    public static final int nmbase_webview = 0x7f03008d;
    public static final int nmbase_welcome = 0x7f03008e;
    public static final int nmdetail_content = 0x7f03008f;
    public static final int nmdetail_main = 0x7f030090;
    public static final int nmdetail_other = 0x7f030091;
    public static final int nmdetail_viewpager = 0x7f030092;
    /**
     * The nmdownload_ run has nine entries from 0x93 to 0x9b. nmdownload_packs and
     * nmdownload_packs_old are distinct values, so choosing between them is a choice of constant,
     * not an offset.
     */
    public static final int nmdownload_androiddownload = 0x7f030093;
    public static final int nmdownload_binaryquality = 0x7f030094;
    public static final int nmdownload_download = 0x7f030095;
    public static final int nmdownload_faq = 0x7f030096;
    public static final int nmdownload_other = 0x7f030097;
    public static final int nmdownload_packs = 0x7f030098;
    public static final int nmdownload_packs_old = 0x7f030099;
    public static final int nmdownload_start = 0x7f03009a;
    public static final int nmdownload_switcher_image = 0x7f03009b;
    public static final int nmfilter_main = 0x7f03009c;
    public static final int nmfilter_vis = 0x7f03009d;
    public static final int nmfilter_vis_entry = 0x7f03009e;
    /**
     * The nmhomeitem_ run spans 0x9f to 0xa7. It pairs _item and _wrapper names for fav, news,
     * recent and sightings, with image_item alone, nine in all. A wrapper's value is not the
     * item's value plus a fixed amount: for fav the wrapper is one above the item, and for news
     * the wrapper is also one above, but only because the names are adjacent in sort order.
     */
    public static final int nmhomeitem_fav_item = 0x7f03009f;
    public static final int nmhomeitem_fav_wrapper = 0x7f0300a0;
    public static final int nmhomeitem_image_item = 0x7f0300a1;
    public static final int nmhomeitem_news_item = 0x7f0300a2;
    public static final int nmhomeitem_news_wrapper = 0x7f0300a3;
    public static final int nmhomeitem_recent_item = 0x7f0300a4;
    public static final int nmhomeitem_recent_wrapper = 0x7f0300a5;
    public static final int nmhomeitem_sightings_item = 0x7f0300a6;
    public static final int nmhomeitem_sightings_wrapper = 0x7f0300a7;
    /**
     * The nmia_ run spans 0xa8 to 0xc1, 26 entries. nmia_rankitem, nmia_rankitem_empty and
     * nmia_rankitem_new take 0xb3 to 0xb5.
     */
    public static final int nmia_comment_full_item = 0x7f0300a8;
    public static final int nmia_comment_preview_item = 0x7f0300a9;
    public static final int nmia_createsubmit = 0x7f0300aa;
    public static final int nmia_createvote = 0x7f0300ab;
    public static final int nmia_dialog_list = 0x7f0300ac;
    public static final int nmia_expertprofile = 0x7f0300ad;
    public static final int nmia_mapview = 0x7f0300ae;
    public static final int nmia_profile = 0x7f0300af;
    public static final int nmia_propertydetail = 0x7f0300b0;
    public static final int nmia_propertyitem = 0x7f0300b1;
    public static final int nmia_propertylist = 0x7f0300b2;
    public static final int nmia_rankitem = 0x7f0300b3;
    public static final int nmia_rankitem_empty = 0x7f0300b4;
    public static final int nmia_rankitem_new = 0x7f0300b5;
    public static final int nmia_species_item = 0x7f0300b6;
    public static final int nmia_species_seperator = 0x7f0300b7;
    public static final int nmia_specieslist = 0x7f0300b8;
    public static final int nmia_start = 0x7f0300b9;
    public static final int nmia_submission_item = 0x7f0300ba;
    public static final int nmia_submissiondetail = 0x7f0300bb;
    public static final int nmia_submissiondetailrefresh = 0x7f0300bc;
    public static final int nmia_submissionlist = 0x7f0300bd;
    public static final int nmia_submissionlistrefresh = 0x7f0300be;
    public static final int nmia_vote_item = 0x7f0300bf;
    public static final int nmia_votecommentlist = 0x7f0300c0;
    public static final int nmia_voteoverviewlist = 0x7f0300c1;
    public static final int nmintro_main = 0x7f0300c2;
    public static final int nmintro_other = 0x7f0300c3;
    /**
     * The nmlist_ run spans 0xc4 to 0xcf, 12 entries. The _large, _medium and _small variants of
     * griditem and item are listed in alphabetical order, not by size, so the values give no size
     * ordering.
     */
    public static final int nmlist_griditem = 0x7f0300c4;
    public static final int nmlist_griditem_large = 0x7f0300c5;
    public static final int nmlist_griditem_medium = 0x7f0300c6;
    public static final int nmlist_griditem_small = 0x7f0300c7;
    public static final int nmlist_item = 0x7f0300c8;
    public static final int nmlist_item_large = 0x7f0300c9;
    public static final int nmlist_item_medium = 0x7f0300ca;
    public static final int nmlist_item_small = 0x7f0300cb;
    public static final int nmlist_main = 0x7f0300cc;
    public static final int nmlist_noentries = 0x7f0300cd;
    public static final int nmlist_other = 0x7f0300ce;
    public static final int nmlist_separator = 0x7f0300cf;
    /**
     * The nmlogin_ run has nine entries from 0xd0 to 0xd8.
     */
    public static final int nmlogin_detail = 0x7f0300d0;
    public static final int nmlogin_devices = 0x7f0300d1;
    public static final int nmlogin_forgetpw = 0x7f0300d2;
    public static final int nmlogin_home = 0x7f0300d3;
    public static final int nmlogin_notification_entry = 0x7f0300d4;
    public static final int nmlogin_notifications = 0x7f0300d5;
    public static final int nmlogin_promocode = 0x7f0300d6;
    public static final int nmlogin_user = 0x7f0300d7;
    public static final int nmlogin_validation = 0x7f0300d8;
    /**
     * The nmquiz_ run spans 0xd9 to 0xec, 20 entries. nmquiz_question, _question_new and
     * _question_new_new are three separate values, 0xe0, 0xe3 and 0xe4, with other names sorted
     * between them.
     */
    public static final int nmquiz_gameend = 0x7f0300d9;
    public static final int nmquiz_highscore = 0x7f0300da;
    public static final int nmquiz_highscore_new = 0x7f0300db;
    public static final int nmquiz_home_photosound = 0x7f0300dc;
    public static final int nmquiz_home_training = 0x7f0300dd;
    public static final int nmquiz_main = 0x7f0300de;
    public static final int nmquiz_other = 0x7f0300df;
    public static final int nmquiz_question = 0x7f0300e0;
    public static final int nmquiz_question_image = 0x7f0300e1;
    public static final int nmquiz_question_layout = 0x7f0300e2;
    public static final int nmquiz_question_new = 0x7f0300e3;
    public static final int nmquiz_question_new_new = 0x7f0300e4;
    public static final int nmquiz_start = 0x7f0300e5;
    public static final int nmquiz_start_new = 0x7f0300e6;
    public static final int nmquiz_training_config_entry_filter = 0x7f0300e7;
    public static final int nmquiz_training_config_entry_simple = 0x7f0300e8;
    public static final int nmquiz_training_config_title = 0x7f0300e9;
    public static final int nmquiz_training_configuration = 0x7f0300ea;
    public static final int nmquiz_training_statistics = 0x7f0300eb;
    public static final int nmquiz_training_statistics_entry_filter = 0x7f0300ec;
    public static final int nmsettings_start = 0x7f0300ed;
    /**
     * nmsighitngs_noentries is used exactly as spelled. It sorts ahead of every nmsightings_ name
     * because its fifth letter pair "hi" beats "ht" ('i' < 't'), so it takes 0xee.
     */
    public static final int nmsighitngs_noentries = 0x7f0300ee;
    /**
     * The nmsightings_ run spans 0xef to 0x108, 26 entries. nmsightings_list_item and
     * nmsightings_list_item_small are distinct values, 0xfc and 0xfd.
     */
    public static final int nmsightings_comment = 0x7f0300ef;
    public static final int nmsightings_create_specialfield_edittxt_item = 0x7f0300f0;
    public static final int nmsightings_create_specialfield_txt_item = 0x7f0300f1;
    public static final int nmsightings_dialog_error = 0x7f0300f2;
    public static final int nmsightings_dialog_filter = 0x7f0300f3;
    public static final int nmsightings_dialog_loading = 0x7f0300f4;
    public static final int nmsightings_dialog_maptype = 0x7f0300f5;
    public static final int nmsightings_dialog_mapview_filter = 0x7f0300f6;
    public static final int nmsightings_dialog_message = 0x7f0300f7;
    public static final int nmsightings_grid = 0x7f0300f8;
    public static final int nmsightings_grid_item = 0x7f0300f9;
    public static final int nmsightings_grid_photoview_item = 0x7f0300fa;
    public static final int nmsightings_list = 0x7f0300fb;
    public static final int nmsightings_list_item = 0x7f0300fc;
    public static final int nmsightings_list_item_small = 0x7f0300fd;
    public static final int nmsightings_mapview = 0x7f0300fe;
    public static final int nmsightings_mysightingdisplay = 0x7f0300ff;
    public static final int nmsightings_other = 0x7f030100;
    public static final int nmsightings_photoview_fullscreen = 0x7f030101;
    public static final int nmsightings_profile = 0x7f030102;
    public static final int nmsightings_sightingcreate = 0x7f030103;
    public static final int nmsightings_sightingdetailrefresh = 0x7f030104;
    public static final int nmsightings_species_item = 0x7f030105;
    public static final int nmsightings_species_seperator = 0x7f030106;
    public static final int nmsightings_specieslist = 0x7f030107;
    public static final int nmsightings_viewpager_item_zoomable = 0x7f030108;
    public static final int nmsupport_menu = 0x7f030109;
    public static final int nmtwolist_check_item = 0x7f03010a;
    /**
     * The notification_ run spans 0x10b to 0x119, 15 entries. The media, narrow and custom
     * variants are each their own constant, not flags to be combined.
     */
    public static final int notification_action = 0x7f03010b;
    public static final int notification_action_tombstone = 0x7f03010c;
    public static final int notification_media_action = 0x7f03010d;
    public static final int notification_media_cancel_action = 0x7f03010e;
    public static final int notification_template_big_media = 0x7f03010f;
    public static final int notification_template_big_media_custom = 0x7f030110;
    public static final int notification_template_big_media_narrow = 0x7f030111;
    public static final int notification_template_big_media_narrow_custom = 0x7f030112;
    public static final int notification_template_custom_big = 0x7f030113;
    public static final int notification_template_icon_group = 0x7f030114;
    public static final int notification_template_lines_media = 0x7f030115;
    public static final int notification_template_media = 0x7f030116;
    public static final int notification_template_media_custom = 0x7f030117;
    public static final int notification_template_part_chronometer = 0x7f030118;
    public static final int notification_template_part_time = 0x7f030119;
    /**
     * The place_autocomplete_ run takes 0x11a to 0x11d, four entries.
     */
    public static final int place_autocomplete_fragment = 0x7f03011a;
    public static final int place_autocomplete_item_powered_by_google = 0x7f03011b;
    public static final int place_autocomplete_item_prediction = 0x7f03011c;
    public static final int place_autocomplete_progress = 0x7f03011d;
    public static final int pull_to_refresh_header_horizontal = 0x7f03011e;
    public static final int pull_to_refresh_header_vertical = 0x7f03011f;
    public static final int question_entry = 0x7f030120;
    public static final int quiz_popup = 0x7f030121;
    public static final int rss_footer = 0x7f030122;
    public static final int rss_header = 0x7f030123;
    public static final int rss_message = 0x7f030124;
    public static final int sdcard_entry = 0x7f030125;
    public static final int select_dialog_item_material = 0x7f030126;
    public static final int select_dialog_multichoice_material = 0x7f030127;
    public static final int select_dialog_singlechoice_material = 0x7f030128;
    /**
     * The separator_ run takes 0x129 to 0x12c. The _1dp, _1dp_thin, _2dp and _vertical_1dp names
     * are separate values, and the numbers within the names play no part in the values.
     */
    public static final int separator_simple_1dp = 0x7f030129;
    public static final int separator_simple_1dp_thin = 0x7f03012a;
    public static final int separator_simple_2dp = 0x7f03012b;
    public static final int separator_simple_vertical_1dp = 0x7f03012c;
    public static final int sightings_section = 0x7f03012d;
    public static final int sightings_section_image = 0x7f03012e;
    public static final int slider_object = 0x7f03012f;
    public static final int sound_item = 0x7f030130;
    public static final int sound_section = 0x7f030131;
    public static final int special_field_txt = 0x7f030132;
    public static final int support_simple_spinner_dropdown_item = 0x7f030133;
    /**
     * 0x134 is 308, and 308 entries precede this one, so the offset-equals-position rule still
     * holds here.
     */
    public static final int threecolumnsandrows_table = 0x7f030134;
    /**
     * The value is two above the previous entry, not one, so from here on the low half is one more
     * than the count of preceding entries (0x136 = 310 with 309 before). Code that computes an
     * entry as base plus index gets the wrong value for this entry and each one after it.
     */
    public static final int twocolumnsandtreerows_table = 0x7f030136;
    public static final int upload_layout = 0x7f030137;
    public static final int viewpager_item = 0x7f030138;
    /**
     * Last and largest value: 0x7f030139 is 2130903353 in decimal. It stays below
     * Integer.MAX_VALUE, so every entry is a positive int and compares and sorts without sign
     * issues.
     */
    public static final int viewpager_item_zoomable = 0x7f030139;
}
