/*
 * Holds drawable resource identifiers as public static final int constants, one per drawable name,
 * for code that passes them to Android resource lookups such as Resources.getDrawable(int) or
 * ContextCompat.getDrawable(Context, int). There are no methods and no mutable state, so callers
 * only read fields and no call order matters. Names are grouped by prefix and sorted as strings,
 * and down the list the values strictly rise, so no two names share an identifier. Each field is a
 * constant variable, so Java copies its value into every class that reads it when that class is
 * compiled.
 */
package com.zentetec.common.sdk;

/**
 * Final, so it cannot be subclassed, and every member is a static constant read as
 * R$drawable.name. The constants are plain ints with no type of their own, so the compiler will
 * accept one of them anywhere an int is expected, including a slot meant for a layout, string or
 * color identifier; only the name of the field tells a reader it is a drawable. Because they are
 * compile-time constants they can also serve as case labels in a switch over an int.
 */
public final class R$drawable {
    /**
     * The abc_ group runs from here to abc_vector_test without a gap: 2131230809 minus 2131230726
     * is 83, plus one gives 84 values for the 84 names, so each name in this run is exactly one
     * above the name before it. Editing a literal here only reaches classes that are recompiled,
     * since readers hold their own copy of the value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    /**
     * The _000 and _015 suffixes are separate names with adjacent values, 2131230730 and
     * 2131230731; code that needs both frames must reference each field, because nothing here
     * links one to the other.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    /**
     * Sorting is by string, so _00001 comes before _00012; their values 2131230737 and 2131230738
     * follow that same order.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
    public static final int abc_cab_background_internal_bg = 2131230739;
    public static final int abc_cab_background_top_material = 2131230740;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
    public static final int abc_control_background_material = 2131230742;
    public static final int abc_dialog_material_background = 2131230743;
    public static final int abc_edit_text_material = 2131230744;
    /**
     * Two back-arrow style names sit side by side with consecutive identifiers, 2131230745 here
     * and 2131230746 for the next one; adjacency in value carries no meaning beyond sort position.
     */
    public static final int abc_ic_ab_back_material = 2131230745;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
    public static final int abc_ic_clear_material = 2131230747;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
    public static final int abc_ic_go_search_api_material = 2131230749;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
    public static final int abc_ic_menu_overflow_material = 2131230752;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
    public static final int abc_ic_search_api_material = 2131230756;
    public static final int abc_ic_star_black_16dp = 2131230757;
    public static final int abc_ic_star_black_36dp = 2131230758;
    public static final int abc_ic_star_black_48dp = 2131230759;
    public static final int abc_ic_star_half_black_16dp = 2131230760;
    public static final int abc_ic_star_half_black_36dp = 2131230761;
    public static final int abc_ic_star_half_black_48dp = 2131230762;
    public static final int abc_ic_voice_search_api_material = 2131230763;
    public static final int abc_item_background_holo_dark = 2131230764;
    public static final int abc_item_background_holo_light = 2131230765;
    public static final int abc_list_divider_material = 2131230766;
    public static final int abc_list_divider_mtrl_alpha = 2131230767;
    public static final int abc_list_focused_holo = 2131230768;
    public static final int abc_list_longpressed_holo = 2131230769;
    public static final int abc_list_pressed_holo_dark = 2131230770;
    public static final int abc_list_pressed_holo_light = 2131230771;
    /**
     * The _dark and _light pairs in this stretch differ by exactly one, for example 2131230772 and
     * 2131230773, but that step comes from the string sort placing dark before light, so code must
     * pick a variant by naming its field, never by adding one.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
    public static final int abc_list_selector_background_transition_holo_light = 2131230773;
    public static final int abc_list_selector_disabled_holo_dark = 2131230774;
    public static final int abc_list_selector_disabled_holo_light = 2131230775;
    public static final int abc_list_selector_holo_dark = 2131230776;
    public static final int abc_list_selector_holo_light = 2131230777;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
    public static final int abc_popup_background_mtrl_mult = 2131230779;
    public static final int abc_ratingbar_indicator_material = 2131230780;
    public static final int abc_ratingbar_material = 2131230781;
    public static final int abc_ratingbar_small_material = 2131230782;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
    public static final int abc_seekbar_thumb_material = 2131230788;
    public static final int abc_seekbar_tick_mark_material = 2131230789;
    public static final int abc_seekbar_track_material = 2131230790;
    public static final int abc_spinner_mtrl_am_alpha = 2131230791;
    public static final int abc_spinner_textfield_background_material = 2131230792;
    public static final int abc_switch_thumb_material = 2131230793;
    public static final int abc_switch_track_mtrl_alpha = 2131230794;
    public static final int abc_tab_indicator_material = 2131230795;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
    public static final int abc_text_cursor_material = 2131230797;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
    public static final int abc_textfield_default_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_material = 2131230808;
    /**
     * Last abc_ entry at 2131230809; the next name, ad_black_bg_20, is 2131230814, a step of 5, so
     * the sequence of values in this class is not contiguous and an identifier must not be
     * computed from another by offset.
     */
    public static final int abc_vector_test = 2131230809;
    public static final int ad_black_bg_20 = 2131230814;
    /**
     * Steps from 2131230814 to 2131230819 and then on to 2131230837 (a step of 18) show how sparse
     * the ad_ values are compared with the abc_ run.
     */
    public static final int ad_button_wifi_test = 2131230819;
    public static final int ad_gift_icon_bg = 2131230837;
    public static final int ad_ic_battery_banner = 2131230838;
    public static final int ad_ic_close_white = 2131230839;
    /**
     * ad_ic_close_white is 2131230839 and this one is 2131230846, a step of 7, after which the
     * values run in steps of one again through ad_loading_white_bg_3.
     */
    public static final int ad_ic_lock_button = 2131230846;
    public static final int ad_ic_unlock_close = 2131230847;
    /**
     * ad_loading_black and its three _bg_ names occupy 2131230848 to 2131230851; the white set
     * occupies 2131230852 to 2131230855, so each white name is four above its black counterpart
     * only because of where the names sort.
     */
    public static final int ad_loading_black = 2131230848;
    public static final int ad_loading_black_bg_1 = 2131230849;
    public static final int ad_loading_black_bg_2 = 2131230850;
    public static final int ad_loading_black_bg_3 = 2131230851;
    public static final int ad_loading_white = 2131230852;
    public static final int ad_loading_white_bg_1 = 2131230853;
    public static final int ad_loading_white_bg_2 = 2131230854;
    public static final int ad_loading_white_bg_3 = 2131230855;
    /**
     * app_test_icon stands alone at 2131230859, four above ad_loading_white_bg_3 at 2131230855.
     */
    public static final int app_test_icon = 2131230859;
    /**
     * The two bd_ names and bg_ad_loading are consecutive at 2131230865, 2131230866 and
     * 2131230867.
     */
    public static final int bd_bg_square_round_corner_blue = 2131230865;
    public static final int bd_progress_bar_horizontal_blue = 2131230866;
    public static final int bg_ad_loading = 2131230867;
    /**
     * bg_network_20 jumps to 2131230908, 41 above bg_ad_loading.
     */
    public static final int bg_network_20 = 2131230908;
    /**
     * The commercialize_ group starts at 2131231004; the first three names are consecutive.
     */
    public static final int commercialize_ad_adtag = 2131231004;
    public static final int commercialize_ad_btn_bg_blue = 2131231005;
    public static final int commercialize_ad_button_bg_blue_rectangle = 2131231006;
    /**
     * A step of 7 follows, from 2131231006 to 2131231013, after which the values through
     * commercialize_star_half at 2131231021 rise by one per name.
     */
    public static final int commercialize_ad_cover_shadow = 2131231013;
    public static final int commercialize_ad_icon = 2131231014;
    public static final int commercialize_ad_icon_default = 2131231015;
    public static final int commercialize_ad_lock_bg = 2131231016;
    public static final int commercialize_ad_star = 2131231017;
    public static final int commercialize_interstitial_bg = 2131231018;
    public static final int commercialize_interstitial_cancel = 2131231019;
    public static final int commercialize_star_blank = 2131231020;
    public static final int commercialize_star_half = 2131231021;
    /**
     * default_image sits alone at 2131231023, two above the last commercialize_ name.
     */
    public static final int default_image = 2131231023;
    /**
     * The gdt_ group is contiguous: 2131231077 minus 2131231050 is 27, plus one gives 28 values
     * for the 28 names that end at gdt_ic_volume_on.
     */
    public static final int gdt_ic_back = 2131231050;
    public static final int gdt_ic_browse = 2131231051;
    public static final int gdt_ic_download = 2131231052;
    public static final int gdt_ic_enter_fullscreen = 2131231053;
    public static final int gdt_ic_exit_fullscreen = 2131231054;
    public static final int gdt_ic_express_back_to_port = 2131231055;
    public static final int gdt_ic_express_close = 2131231056;
    public static final int gdt_ic_express_enter_fullscreen = 2131231057;
    /**
     * The express pause and play names are consecutive values, 2131231058 and 2131231059, as are
     * the volume off and on names that follow; toggling between states means switching between two
     * named fields.
     */
    public static final int gdt_ic_express_pause = 2131231058;
    public static final int gdt_ic_express_play = 2131231059;
    public static final int gdt_ic_express_volume_off = 2131231060;
    public static final int gdt_ic_express_volume_on = 2131231061;
    public static final int gdt_ic_gesture_arrow_down = 2131231062;
    public static final int gdt_ic_gesture_arrow_right = 2131231063;
    public static final int gdt_ic_gesture_hand = 2131231064;
    public static final int gdt_ic_native_back = 2131231065;
    public static final int gdt_ic_native_download = 2131231066;
    public static final int gdt_ic_native_volume_off = 2131231067;
    public static final int gdt_ic_native_volume_on = 2131231068;
    public static final int gdt_ic_pause = 2131231069;
    public static final int gdt_ic_play = 2131231070;
    public static final int gdt_ic_progress_thumb_normal = 2131231071;
    public static final int gdt_ic_replay = 2131231072;
    public static final int gdt_ic_seekbar_background = 2131231073;
    public static final int gdt_ic_seekbar_progress = 2131231074;
    public static final int gdt_ic_video_detail_close = 2131231075;
    public static final int gdt_ic_volume_off = 2131231076;
    public static final int gdt_ic_volume_on = 2131231077;
    /**
     * A single ic_stat_ name at 2131231240, 163 above the last gdt_ value.
     */
    public static final int ic_stat_bd_notif_download = 2131231240;
    /**
     * The ksad_ group is the largest and is contiguous from here to ksad_widget_ad_resume_2:
     * 2131231645 minus 2131231348 is 297, plus one gives 298 values for 298 names.
     */
    public static final int ksad_ad_dislike_bottom = 2131231348;
    public static final int ksad_ad_dislike_gray = 2131231349;
    public static final int ksad_ad_dislike_white = 2131231350;
    public static final int ksad_ad_label = 2131231351;
    public static final int ksad_ad_label_white = 2131231352;
    public static final int ksad_app_download_icon = 2131231353;
    public static final int ksad_app_score_gray = 2131231354;
    public static final int ksad_app_score_half = 2131231355;
    public static final int ksad_app_score_yellow = 2131231356;
    public static final int ksad_arrow_left = 2131231357;
    public static final int ksad_author_live_tip = 2131231358;
    public static final int ksad_btn_arrow_gray = 2131231359;
    public static final int ksad_btn_arrow_light = 2131231360;
    /**
     * Several ksad_ names come in a base and _night pair with consecutive values, here 2131231361
     * and 2131231362; the pairing is only by name, so code that switches to a night look must read
     * the _night field itself.
     */
    public static final int ksad_comment_bottom_ad_bg = 2131231361;
    public static final int ksad_comment_bottom_ad_night_bg = 2131231362;
    public static final int ksad_comment_bottom_ad_panel_close_img = 2131231363;
    public static final int ksad_comment_bottom_ad_panel_close_img_night = 2131231364;
    public static final int ksad_comment_bottom_link_btn_bg = 2131231365;
    public static final int ksad_content_alliance_detail_bottom_bg = 2131231366;
    public static final int ksad_content_feed_home_item_bg = 2131231367;
    public static final int ksad_content_feed_item_close = 2131231368;
    public static final int ksad_content_feed_item_close_night = 2131231369;
    public static final int ksad_content_feed_play = 2131231370;
    public static final int ksad_content_feed_right_arrow = 2131231371;
    public static final int ksad_content_gray_bg = 2131231372;
    public static final int ksad_content_logo_bg = 2131231373;
    public static final int ksad_content_more_report_dislike_content_item_bg = 2131231374;
    public static final int ksad_content_more_report_dislike_content_item_bg_night = 2131231375;
    public static final int ksad_content_navi_back = 2131231376;
    public static final int ksad_content_network_error = 2131231377;
    public static final int ksad_default_ad_author_icon = 2131231378;
    public static final int ksad_default_app_icon = 2131231379;
    public static final int ksad_download_progress_mask_bg = 2131231380;
    public static final int ksad_draw_bottom_bg = 2131231381;
    public static final int ksad_draw_card_close = 2131231382;
    public static final int ksad_draw_card_white_bg = 2131231383;
    public static final int ksad_draw_concert_light_bg = 2131231384;
    public static final int ksad_draw_convert_light_press = 2131231385;
    public static final int ksad_draw_convert_light_unpress = 2131231386;
    public static final int ksad_draw_convert_normal_bg = 2131231387;
    public static final int ksad_draw_download_progress = 2131231388;
    public static final int ksad_duration_bg = 2131231389;
    public static final int ksad_emotion_loading = 2131231390;
    public static final int ksad_enter_5_like = 2131231391;
    public static final int ksad_entry_5_video_bg = 2131231392;
    public static final int ksad_entry_arrow = 2131231393;
    /**
     * The base, _pressed and _selector names for one background are three distinct identifiers,
     * 2131231394, 2131231395 and 2131231396; passing the base where the selector is meant
     * compiles, and only the name shows the difference.
     */
    public static final int ksad_entry_bg_black = 2131231394;
    public static final int ksad_entry_bg_black_pressed = 2131231395;
    public static final int ksad_entry_bg_black_selector = 2131231396;
    public static final int ksad_entry_bg_gray = 2131231397;
    public static final int ksad_entry_bg_gray_pressed = 2131231398;
    public static final int ksad_entry_bg_gray_selector = 2131231399;
    public static final int ksad_entry_blur_def_bg = 2131231400;
    public static final int ksad_entry_item_ad_button_bg = 2131231401;
    public static final int ksad_entry_item_ad_button_bg_selector = 2131231402;
    public static final int ksad_entry_item_ad_button_focus_bg = 2131231403;
    public static final int ksad_entry_item_ad_button_focus_pressed_bg = 2131231404;
    public static final int ksad_entry_like = 2131231405;
    public static final int ksad_entry_play = 2131231406;
    public static final int ksad_entry_play_pressed = 2131231407;
    public static final int ksad_entry_play_selector = 2131231408;
    public static final int ksad_entrybig_play = 2131231409;
    public static final int ksad_entrybig_play_pressed = 2131231410;
    public static final int ksad_entrybig_play_selector = 2131231411;
    public static final int ksad_entryitem4_play = 2131231412;
    public static final int ksad_entryitem5_play = 2131231413;
    public static final int ksad_entryitem_top_bg = 2131231414;
    public static final int ksad_entrytitle_arrow = 2131231415;
    public static final int ksad_entrytitle_arrow_night = 2131231416;
    public static final int ksad_feed_app_download_before_bg = 2131231417;
    public static final int ksad_feed_download_progress = 2131231418;
    public static final int ksad_feed_immerse_image_bg = 2131231419;
    public static final int ksad_feed_item_cover_bg = 2131231420;
    /**
     * Another base and _night pair, 2131231420 and 2131231421; the small and large cover variants
     * that follow repeat the same pattern in steps of one.
     */
    public static final int ksad_feed_item_cover_bg_night = 2131231421;
    public static final int ksad_feed_item_cover_large_bg = 2131231422;
    public static final int ksad_feed_item_cover_large_bg_night = 2131231423;
    public static final int ksad_feed_item_cover_small_bg = 2131231424;
    public static final int ksad_feed_item_cover_small_bg_night = 2131231425;
    public static final int ksad_feed_item_covert_btn_finish_bg = 2131231426;
    public static final int ksad_feed_item_covert_btn_finish_normal_bg = 2131231427;
    public static final int ksad_feed_item_covert_btn_finish_selected_bg = 2131231428;
    public static final int ksad_feed_item_covert_btn_idle_bg = 2131231429;
    public static final int ksad_feed_item_covert_btn_idle_bg_night = 2131231430;
    public static final int ksad_feed_item_covert_btn_idle_normal_bg = 2131231431;
    public static final int ksad_feed_item_covert_btn_idle_normal_bg_night = 2131231432;
    public static final int ksad_feed_item_covert_btn_idle_selected_bg = 2131231433;
    public static final int ksad_feed_item_covert_btn_idle_selected_bg_night = 2131231434;
    public static final int ksad_feed_item_single_large_covert_btn_bg = 2131231435;
    public static final int ksad_feed_item_single_large_covert_btn_normal_bg = 2131231436;
    public static final int ksad_feed_item_single_large_covert_btn_selected_bg = 2131231437;
    public static final int ksad_front_page_close = 2131231438;
    public static final int ksad_front_page_float_close = 2131231439;
    public static final int ksad_func_button_media_share = 2131231440;
    public static final int ksad_func_button_media_share_night = 2131231441;
    public static final int ksad_func_button_photo_report_dislike = 2131231442;
    public static final int ksad_func_button_photo_report_dislike_night = 2131231443;
    public static final int ksad_func_button_photo_report_dislike_panel_close = 2131231444;
    public static final int ksad_func_button_photo_report_dislike_panel_close_night = 2131231445;
    /**
     * The _2 and _night names here are not a simple base and variant pair:
     * ksad_func_button_photo_share_2 is 2131231446 and ksad_func_button_photo_share_night is
     * 2131231447, so the pairing cannot be found by appending a suffix to one string.
     */
    public static final int ksad_func_button_photo_share_2 = 2131231446;
    public static final int ksad_func_button_photo_share_night = 2131231447;
    public static final int ksad_h5_detail_icon = 2131231448;
    public static final int ksad_home_banner_ad_link_btn = 2131231449;
    public static final int ksad_home_banner_bg = 2131231450;
    public static final int ksad_home_banner_close_img = 2131231451;
    public static final int ksad_home_feed_item_like_icon = 2131231452;
    public static final int ksad_horizontal_back_btn = 2131231453;
    public static final int ksad_horizontal_detail_ad_close = 2131231454;
    public static final int ksad_horizontal_detail_bottom_bg = 2131231455;
    public static final int ksad_horizontal_detail_item_video_watch_item = 2131231456;
    public static final int ksad_horizontal_detail_kuaikandian_water_mark = 2131231457;
    public static final int ksad_horizontal_detail_related_cover_bg = 2131231458;
    public static final int ksad_horizontal_detail_top_bg = 2131231459;
    public static final int ksad_horizontal_detail_video_bottom_progress_thumb = 2131231460;
    public static final int ksad_horizontal_detail_video_error_btn_bg = 2131231461;
    public static final int ksad_horizontal_detail_video_feed_divider_bg = 2131231462;
    public static final int ksad_horizontal_detail_video_pause_img = 2131231463;
    public static final int ksad_horizontal_detail_video_play_img = 2131231464;
    public static final int ksad_horizontal_detail_video_progress_bg = 2131231465;
    public static final int ksad_horizontal_detail_video_related_arrow = 2131231466;
    public static final int ksad_horizontal_detail_video_related_divider_bg = 2131231467;
    public static final int ksad_horizontal_detail_video_replay_img = 2131231468;
    public static final int ksad_horizontal_feed_item_video_bottom_bg = 2131231469;
    public static final int ksad_horizontal_feed_item_video_like_item_like = 2131231470;
    public static final int ksad_horizontal_feed_item_video_like_item_unlike = 2131231471;
    public static final int ksad_horizontal_feed_item_video_play_img = 2131231472;
    public static final int ksad_horizontal_feed_item_video_title_bg = 2131231473;
    public static final int ksad_horizontal_feed_item_video_watch_item = 2131231474;
    public static final int ksad_horizontal_video_like_item = 2131231475;
    /**
     * Because names sort as strings, ksad_loading_10 falls between ksad_loading_1 and
     * ksad_loading_2: the values run 2131231477, 2131231478, 2131231479. Code that steps through
     * frames 1 to 10 must list the fields in numeric order itself; walking the identifiers upward
     * from 2131231477 would yield frame 1, then 10, then 2.
     */
    public static final int ksad_loading = 2131231476;
    public static final int ksad_loading_1 = 2131231477;
    /**
     * Frame 10 is one above frame 1 at 2131231478, and frame 9 at 2131231486 is the highest of the
     * numbered frames.
     */
    public static final int ksad_loading_10 = 2131231478;
    public static final int ksad_loading_2 = 2131231479;
    public static final int ksad_loading_3 = 2131231480;
    public static final int ksad_loading_4 = 2131231481;
    public static final int ksad_loading_5 = 2131231482;
    public static final int ksad_loading_6 = 2131231483;
    public static final int ksad_loading_7 = 2131231484;
    public static final int ksad_loading_8 = 2131231485;
    public static final int ksad_loading_9 = 2131231486;
    public static final int ksad_loading_btn_bg = 2131231487;
    public static final int ksad_loading_btn_rect_bg = 2131231488;
    public static final int ksad_loading_entry = 2131231489;
    public static final int ksad_logo_gray = 2131231490;
    public static final int ksad_logo_white = 2131231491;
    public static final int ksad_look_related_close_btn = 2131231492;
    public static final int ksad_lookmore_black_bg = 2131231493;
    public static final int ksad_message_toast_2_bg = 2131231494;
    public static final int ksad_message_toast_bg = 2131231495;
    public static final int ksad_native_video_duration_bg = 2131231496;
    public static final int ksad_nav_btn_back_white_normal = 2131231497;
    public static final int ksad_nav_btn_back_white_shadow = 2131231498;
    /**
     * The selector names come before the plain and pressed names they sort ahead of, so
     * ksad_navi_back_selector at 2131231499 is lower than ksad_navigation_back at 2131231501 and
     * ksad_navigation_back_pressed at 2131231502.
     */
    public static final int ksad_navi_back_selector = 2131231499;
    public static final int ksad_navi_close_selector = 2131231500;
    public static final int ksad_navigation_back = 2131231501;
    public static final int ksad_navigation_back_pressed = 2131231502;
    public static final int ksad_navigation_close = 2131231503;
    public static final int ksad_navigation_close_pressed = 2131231504;
    public static final int ksad_no_data_img = 2131231505;
    public static final int ksad_no_video_img = 2131231506;
    public static final int ksad_notification_default_icon = 2131231507;
    public static final int ksad_notification_install_bg = 2131231508;
    public static final int ksad_notification_progress = 2131231509;
    public static final int ksad_notification_small_icon = 2131231510;
    public static final int ksad_page_close = 2131231511;
    public static final int ksad_page_loading_data_error = 2131231512;
    public static final int ksad_page_loading_data_limit_error = 2131231513;
    public static final int ksad_page_loading_error_retry_dark_bg = 2131231514;
    public static final int ksad_page_loading_error_retry_light_bg = 2131231515;
    public static final int ksad_page_loading_network_error = 2131231516;
    public static final int ksad_patch_ad_actionbar_bg = 2131231517;
    public static final int ksad_patch_ad_close_btn = 2131231518;
    public static final int ksad_photo_bottom_panel_bg = 2131231519;
    public static final int ksad_photo_bottom_panel_night_bg = 2131231520;
    public static final int ksad_photo_comment_ad_item_link_img = 2131231521;
    public static final int ksad_photo_comment_ad_item_link_img_night = 2131231522;
    public static final int ksad_photo_comment_button_2 = 2131231523;
    public static final int ksad_photo_comment_button_bg = 2131231524;
    public static final int ksad_photo_comment_button_normal = 2131231525;
    public static final int ksad_photo_comment_button_pressed = 2131231526;
    public static final int ksad_photo_comment_item_self = 2131231527;
    public static final int ksad_photo_comment_like_button_2_normal = 2131231528;
    public static final int ksad_photo_comment_like_button_2_selected = 2131231529;
    public static final int ksad_photo_comment_list_panel_close_btn_night = 2131231530;
    public static final int ksad_photo_comment_list_panel_close_btn_normal = 2131231531;
    public static final int ksad_photo_default_author_icon = 2131231532;
    public static final int ksad_photo_default_author_icon_2 = 2131231533;
    public static final int ksad_photo_detail_bottom_mask_bg = 2131231534;
    public static final int ksad_photo_detail_top_mask_bg = 2131231535;
    public static final int ksad_photo_hot_bg = 2131231536;
    public static final int ksad_photo_hot_enter_label = 2131231537;
    public static final int ksad_photo_like_button_2_normal = 2131231538;
    public static final int ksad_photo_like_button_2_selected = 2131231539;
    public static final int ksad_photo_look_related_bottom_button = 2131231540;
    public static final int ksad_photo_look_related_top_button = 2131231541;
    public static final int ksad_photo_more_button_2_bg = 2131231542;
    public static final int ksad_photo_more_button_bg = 2131231543;
    public static final int ksad_photo_more_button_normal = 2131231544;
    public static final int ksad_photo_more_button_pressed = 2131231545;
    public static final int ksad_photo_video_play_icon = 2131231546;
    public static final int ksad_photo_video_play_icon_2 = 2131231547;
    public static final int ksad_profile_author_icon = 2131231548;
    public static final int ksad_profile_header_bg = 2131231549;
    public static final int ksad_profile_like_icon = 2131231550;
    public static final int ksad_profile_nav_btn_back_shadow = 2131231551;
    public static final int ksad_profile_nav_btn_back_white = 2131231552;
    public static final int ksad_profile_watched_icon = 2131231553;
    public static final int ksad_realted_video_cover_bg = 2131231554;
    public static final int ksad_related_item_bottom_bg = 2131231555;
    public static final int ksad_related_panel_bg = 2131231556;
    public static final int ksad_reward_call_bg = 2131231557;
    public static final int ksad_reward_icon_detail = 2131231558;
    public static final int ksad_reward_icon_end = 2131231559;
    public static final int ksad_round_light = 2131231560;
    public static final int ksad_sdk_logo = 2131231561;
    public static final int ksad_slide_profile_corner_left_bottom = 2131231562;
    public static final int ksad_slide_profile_corner_left_top = 2131231563;
    public static final int ksad_slide_profile_corner_right_bottom = 2131231564;
    public static final int ksad_slide_profile_corner_right_top = 2131231565;
    public static final int ksad_slide_profile_item_bg = 2131231566;
    public static final int ksad_slide_profile_item_bg_normal = 2131231567;
    public static final int ksad_slide_profile_item_bg_selected = 2131231568;
    public static final int ksad_slide_profile_item_play_icon = 2131231569;
    public static final int ksad_slide_profile_pause = 2131231570;
    public static final int ksad_slide_profile_play = 2131231571;
    public static final int ksad_splash_logo = 2131231572;
    public static final int ksad_splash_logo_bg = 2131231573;
    /**
     * The mute and unmute names each have a _pressed partner one above them, 2131231574 and
     * 2131231575, then 2131231578 and 2131231579, with the sound selector at 2131231577 sorted
     * between them.
     */
    public static final int ksad_splash_mute = 2131231574;
    public static final int ksad_splash_mute_pressed = 2131231575;
    public static final int ksad_splash_preload = 2131231576;
    public static final int ksad_splash_sound_selector = 2131231577;
    public static final int ksad_splash_unmute = 2131231578;
    public static final int ksad_splash_unmute_pressed = 2131231579;
    public static final int ksad_toast_text = 2131231580;
    public static final int ksad_trend_enter_button_arrow = 2131231581;
    public static final int ksad_trend_enter_button_arrow_v2 = 2131231582;
    public static final int ksad_trend_enter_extra_button_bg = 2131231583;
    public static final int ksad_trend_enter_extra_button_bg_v2 = 2131231584;
    public static final int ksad_trend_hot_icon = 2131231585;
    /**
     * Three numbered list logos, 1 to 3, at 2131231586 to 2131231588; with fewer than ten numbers
     * the string sort and the numeric order agree here, unlike the loading frames.
     */
    public static final int ksad_trend_list_logo_1 = 2131231586;
    public static final int ksad_trend_list_logo_2 = 2131231587;
    public static final int ksad_trend_list_logo_3 = 2131231588;
    public static final int ksad_trend_list_panel_bg = 2131231589;
    public static final int ksad_trend_list_panel_close_button = 2131231590;
    public static final int ksad_trend_panel_item_cover_bg = 2131231591;
    public static final int ksad_trend_title_bg = 2131231592;
    public static final int ksad_trends_rolling_bg = 2131231593;
    public static final int ksad_trends_rolling_up_arrow = 2131231594;
    public static final int ksad_tube_detail_tag_bg = 2131231595;
    public static final int ksad_tube_enter_arrow = 2131231596;
    public static final int ksad_tube_enter_icon = 2131231597;
    public static final int ksad_tube_episode_cover_bg = 2131231598;
    public static final int ksad_tube_episode_more_button = 2131231599;
    public static final int ksad_tube_fragment_loading_masker = 2131231600;
    public static final int ksad_tube_hot_episode_name_right_drawable = 2131231601;
    public static final int ksad_tube_name_shape_circle = 2131231602;
    public static final int ksad_tube_trend_episode_cover_marker_bg = 2131231603;
    public static final int ksad_tube_trend_title_drawable = 2131231604;
    public static final int ksad_video_actionbar_app_progress = 2131231605;
    public static final int ksad_video_actionbar_cover_bg = 2131231606;
    public static final int ksad_video_actionbar_cover_normal = 2131231607;
    public static final int ksad_video_actionbar_cover_pressed = 2131231608;
    public static final int ksad_video_actionbar_h5_bg = 2131231609;
    public static final int ksad_video_app_12_bg = 2131231610;
    public static final int ksad_video_app_16_bg = 2131231611;
    public static final int ksad_video_app_20_bg = 2131231612;
    public static final int ksad_video_btn_bg = 2131231613;
    public static final int ksad_video_closedialog_bg = 2131231614;
    public static final int ksad_video_install_bg = 2131231615;
    public static final int ksad_video_play = 2131231616;
    public static final int ksad_video_play_continue_bg = 2131231617;
    public static final int ksad_video_player_back_btn = 2131231618;
    public static final int ksad_video_player_exit_fullscreen_btn = 2131231619;
    public static final int ksad_video_player_fullscreen_btn = 2131231620;
    public static final int ksad_video_player_pause_btn = 2131231621;
    public static final int ksad_video_player_pause_center = 2131231622;
    public static final int ksad_video_player_play_btn = 2131231623;
    public static final int ksad_video_player_play_center = 2131231624;
    public static final int ksad_video_progress = 2131231625;
    public static final int ksad_video_progress_normal = 2131231626;
    public static final int ksad_video_reward_icon = 2131231627;
    public static final int ksad_video_seek_line = 2131231628;
    public static final int ksad_video_seek_thumb = 2131231629;
    public static final int ksad_video_skip_icon = 2131231630;
    public static final int ksad_video_sound_close = 2131231631;
    public static final int ksad_video_sound_open = 2131231632;
    public static final int ksad_video_sound_selector = 2131231633;
    public static final int ksad_video_water_mark_icon = 2131231634;
    public static final int ksad_water_logo = 2131231635;
    public static final int ksad_web_exit_intercept_dialog_bg = 2131231636;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 2131231637;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 2131231638;
    public static final int ksad_web_tip_bar_close_button = 2131231639;
    public static final int ksad_webview_titlebar_back = 2131231640;
    public static final int ksad_webview_titlebar_back_normal = 2131231641;
    public static final int ksad_widget_ad_ongoing_1 = 2131231642;
    public static final int ksad_widget_ad_ongoing_2 = 2131231643;
    public static final int ksad_widget_ad_resume_1 = 2131231644;
    /**
     * Last ksad_ entry at 2131231645; the next group starts at 2131231669, 24 higher.
     */
    public static final int ksad_widget_ad_resume_2 = 2131231645;
    /**
     * The notification_ names from here through notification_bg_normal_pressed run consecutively,
     * 2131231669 to 2131231675.
     */
    public static final int notification_action_background = 2131231669;
    public static final int notification_bg = 2131231670;
    public static final int notification_bg_low = 2131231671;
    public static final int notification_bg_low_normal = 2131231672;
    public static final int notification_bg_low_pressed = 2131231673;
    public static final int notification_bg_normal = 2131231674;
    public static final int notification_bg_normal_pressed = 2131231675;
    /**
     * notification_icon_background is 2131231677, two above the previous name, so 2131231676 is
     * not among these constants; the next four names then run consecutively to 2131231681.
     */
    public static final int notification_icon_background = 2131231677;
    public static final int notification_template_icon_bg = 2131231678;
    public static final int notification_template_icon_low_bg = 2131231679;
    public static final int notification_tile_bg = 2131231680;
    public static final int notify_panel_notification_icon_bg = 2131231681;
    /**
     * The three shape_ names are spaced apart, 2131231782, 2131231792 and 2131231801, steps of 10
     * and 9.
     */
    public static final int shape_battery_optimize_btn = 2131231782;
    public static final int shape_clean_bg = 2131231792;
    public static final int shape_network_optimize_btn = 2131231801;
    /**
     * The two tooltip names are consecutive at 2131231856 and 2131231857.
     */
    public static final int tooltip_frame_dark = 2131231856;
    public static final int tooltip_frame_light = 2131231857;
    /**
     * The tt_ group is contiguous from here to tt_white_lefterbackicon_titlebar_press: 2131231992
     * minus 2131231866 is 126, plus one gives 127 values for 127 names.
     */
    public static final int tt_ad_backup_bk = 2131231866;
    public static final int tt_ad_backup_bk2 = 2131231867;
    public static final int tt_ad_cover_btn_begin_bg = 2131231868;
    public static final int tt_ad_cover_btn_draw_begin_bg = 2131231869;
    public static final int tt_ad_download_progress_bar_horizontal = 2131231870;
    public static final int tt_ad_logo = 2131231871;
    public static final int tt_ad_logo_background = 2131231872;
    /**
     * Base, _new and _small logo names are three separate identifiers in sequence, 2131231871,
     * 2131231873 and 2131231874, with the background name between them at 2131231872; a caller
     * gets a different drawable for each.
     */
    public static final int tt_ad_logo_new = 2131231873;
    public static final int tt_ad_logo_small = 2131231874;
    public static final int tt_ad_skip_btn_bg = 2131231875;
    public static final int tt_adinfo_dialog_corner_bg = 2131231876;
    public static final int tt_adx_logo_bg = 2131231877;
    public static final int tt_app_detail_back_btn = 2131231878;
    public static final int tt_app_detail_bg = 2131231879;
    public static final int tt_app_detail_black = 2131231880;
    public static final int tt_app_detail_info = 2131231881;
    public static final int tt_appdownloader_action_bg = 2131231882;
    public static final int tt_appdownloader_action_new_bg = 2131231883;
    public static final int tt_appdownloader_ad_detail_download_progress = 2131231884;
    public static final int tt_appdownloader_detail_download_success_bg = 2131231885;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131231886;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131231887;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131231888;
    public static final int tt_back_video = 2131231889;
    public static final int tt_backup_btn_1 = 2131231890;
    public static final int tt_backup_btn_2 = 2131231891;
    public static final int tt_browser_download_selector = 2131231892;
    public static final int tt_browser_progress_style = 2131231893;
    public static final int tt_circle_solid_mian = 2131231894;
    public static final int tt_close_move_detail = 2131231895;
    public static final int tt_close_move_details_normal = 2131231896;
    public static final int tt_close_move_details_pressed = 2131231897;
    public static final int tt_comment_tv = 2131231898;
    public static final int tt_common_download_bg = 2131231899;
    public static final int tt_common_download_btn_bg = 2131231900;
    public static final int tt_custom_dialog_bg = 2131231901;
    public static final int tt_detail_video_btn_bg = 2131231902;
    /**
     * Names are used exactly as spelled, including seletor and cancle; any source that refers to a
     * field does so by this exact spelling, and renaming one means every such reference must
     * change with it.
     */
    public static final int tt_dislike_bottom_seletor = 2131231903;
    public static final int tt_dislike_cancle_bg_selector = 2131231904;
    public static final int tt_dislike_dialog_bg = 2131231905;
    public static final int tt_dislike_flowlayout_tv_bg = 2131231906;
    public static final int tt_dislike_icon = 2131231907;
    public static final int tt_dislike_icon2 = 2131231908;
    public static final int tt_dislike_icon_inter_night = 2131231909;
    public static final int tt_dislike_icon_night = 2131231910;
    public static final int tt_dislike_middle_seletor = 2131231911;
    public static final int tt_dislike_son_tag = 2131231912;
    public static final int tt_dislike_top_bg = 2131231913;
    public static final int tt_dislike_top_seletor = 2131231914;
    public static final int tt_download_btn_bg = 2131231915;
    public static final int tt_download_corner_bg = 2131231916;
    public static final int tt_download_dialog_btn_bg = 2131231917;
    public static final int tt_draw_back_bg = 2131231918;
    public static final int tt_enlarge_video = 2131231919;
    public static final int tt_forward_video = 2131231920;
    public static final int tt_install_bk = 2131231921;
    public static final int tt_install_btn_bk = 2131231922;
    public static final int tt_leftbackbutton_titlebar_photo_preview = 2131231923;
    /**
     * The _for_dark names each sit one above their base name, for example 2131231924 and
     * 2131231925, again only because of the string sort.
     */
    public static final int tt_leftbackicon_selector = 2131231924;
    public static final int tt_leftbackicon_selector_for_dark = 2131231925;
    public static final int tt_lefterbackicon_titlebar = 2131231926;
    public static final int tt_lefterbackicon_titlebar_for_dark = 2131231927;
    public static final int tt_lefterbackicon_titlebar_press = 2131231928;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131231929;
    public static final int tt_mute = 2131231930;
    public static final int tt_mute_btn_bg = 2131231931;
    public static final int tt_new_pause_video = 2131231932;
    public static final int tt_new_pause_video_press = 2131231933;
    public static final int tt_new_play_video = 2131231934;
    public static final int tt_normalscreen_loading = 2131231935;
    public static final int tt_open_app_detail_download_btn_bg = 2131231936;
    public static final int tt_open_app_detail_list_item = 2131231937;
    public static final int tt_play_movebar_textpage = 2131231938;
    public static final int tt_playable_btn_bk = 2131231939;
    public static final int tt_playable_l_logo = 2131231940;
    public static final int tt_playable_progress_style = 2131231941;
    public static final int tt_refreshing_video_textpage = 2131231942;
    public static final int tt_refreshing_video_textpage_normal = 2131231943;
    public static final int tt_refreshing_video_textpage_pressed = 2131231944;
    public static final int tt_reward_countdown_bg = 2131231945;
    public static final int tt_reward_dislike_icon = 2131231946;
    public static final int tt_reward_full_new_bar_bg = 2131231947;
    public static final int tt_reward_full_new_bar_btn_bg = 2131231948;
    public static final int tt_reward_full_video_backup_btn_bg = 2131231949;
    public static final int tt_reward_video_download_btn_bg = 2131231950;
    public static final int tt_right_arrow = 2131231951;
    /**
     * The seek thumb names sort into base, fullscreen, fullscreen press, fullscreen selector,
     * normal and press, at 2131231953 through 2131231958; a selector and the plain states it may
     * draw from are separate constants.
     */
    public static final int tt_seek_progress = 2131231952;
    public static final int tt_seek_thumb = 2131231953;
    public static final int tt_seek_thumb_fullscreen = 2131231954;
    public static final int tt_seek_thumb_fullscreen_press = 2131231955;
    public static final int tt_seek_thumb_fullscreen_selector = 2131231956;
    public static final int tt_seek_thumb_normal = 2131231957;
    public static final int tt_seek_thumb_press = 2131231958;
    public static final int tt_shadow_btn_back = 2131231959;
    public static final int tt_shadow_btn_back_withoutnight = 2131231960;
    public static final int tt_shadow_fullscreen_top = 2131231961;
    public static final int tt_shadow_lefterback_titlebar = 2131231962;
    public static final int tt_shadow_lefterback_titlebar_press = 2131231963;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131231964;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131231965;
    public static final int tt_shrink_fullscreen = 2131231966;
    public static final int tt_shrink_video = 2131231967;
    public static final int tt_skip_text_bg = 2131231968;
    public static final int tt_splash_ad_backup_bg = 2131231969;
    public static final int tt_splash_ad_backup_btn_bg = 2131231970;
    public static final int tt_splash_click_bar_go = 2131231971;
    public static final int tt_splash_click_bar_style = 2131231972;
    public static final int tt_splash_mute = 2131231973;
    public static final int tt_splash_unmute = 2131231974;
    public static final int tt_star_empty_bg = 2131231975;
    public static final int tt_star_full_bg = 2131231976;
    public static final int tt_stop_movebar_textpage = 2131231977;
    public static final int tt_suggestion_logo = 2131231978;
    public static final int tt_titlebar_close_drawable = 2131231979;
    public static final int tt_titlebar_close_for_dark = 2131231980;
    public static final int tt_titlebar_close_press = 2131231981;
    public static final int tt_titlebar_close_press_for_dark = 2131231982;
    /**
     * Two selector names for the close button, plain and _for_dark, sit at 2131231983 and
     * 2131231984, after the pressed variants.
     */
    public static final int tt_titlebar_close_seletor = 2131231983;
    public static final int tt_titlebar_close_seletor_for_dark = 2131231984;
    public static final int tt_unmute = 2131231985;
    public static final int tt_video_black_desc_gradient = 2131231986;
    public static final int tt_video_close_drawable = 2131231987;
    public static final int tt_video_loading_progress_bar = 2131231988;
    public static final int tt_video_progress_drawable = 2131231989;
    public static final int tt_video_traffic_continue_play_bg = 2131231990;
    public static final int tt_white_lefterbackicon_titlebar = 2131231991;
    public static final int tt_white_lefterbackicon_titlebar_press = 2131231992;
    /**
     * The ttdownloader_ group continues the tt_ run with no break, starting at 2131231993, one
     * above 2131231992, and stays contiguous through ttdownloader_icon_yes: 2131232003 minus
     * 2131231993 plus one gives 11 values for 11 names.
     */
    public static final int ttdownloader_bg_appinfo_btn = 2131231993;
    public static final int ttdownloader_bg_appinfo_dialog = 2131231994;
    public static final int ttdownloader_bg_button_blue_corner = 2131231995;
    public static final int ttdownloader_bg_kllk_btn1 = 2131231996;
    public static final int ttdownloader_bg_kllk_btn2 = 2131231997;
    public static final int ttdownloader_bg_transparent = 2131231998;
    public static final int ttdownloader_bg_white_corner = 2131231999;
    public static final int ttdownloader_dash_line = 2131232000;
    public static final int ttdownloader_icon_back_arrow = 2131232001;
    public static final int ttdownloader_icon_download = 2131232002;
    /**
     * Highest value in the class. From 2131230726 to 2131232003 the range spans 1278 integers,
     * while 599 names are declared, so fewer than half of the integers in that range correspond to
     * a field here; code must look identifiers up by name rather than assume that a value inside
     * the range has one.
     */
    public static final int ttdownloader_icon_yes = 2131232003;
}
