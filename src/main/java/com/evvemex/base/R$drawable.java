/*
 * Declares 626 public int constants, one per name, and nothing else: no methods, no instance
 * fields and no mutable state, so there is no call order to respect and reading any field cannot
 * fail. Every value shares the upper 16 bits 0x7f08 and differs only in the low 16 bits. Those low
 * bits climb from 0x0006 to 0x0512 in the same order as the names, which are listed
 * alphabetically, and no two fields hold the same number. Each field is a compile-time constant,
 * so code that names one gets the number copied into its own class file when that code is
 * compiled, instead of reading it from here at run time.
 */
package com.evvemex.base;

/**
 * Marked final, so no subclass can exist. No constructor is written, so Java supplies a public
 * no-argument one, but an instance would carry no state because every member below is static.
 * Referring to one of these constants does not trigger initialization of this class, because the
 * compiler substitutes the literal value at the use site.
 */
public final class R$drawable {

    /**
     * Lowest value in the class. 0x7f080006 is 2131230726 in decimal (0x7f080000 is 2131230720,
     * plus 6), which is the form a log or debugger shows when it prints a plain int. Every later
     * constant is larger, so this one bounds the range from below.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;

    /**
     * From the first field through abc_vector_test, the low bits rise by exactly one per
     * declaration. That run covers 0x0006 to 0x0059, which is 84 values for 84 fields. Later
     * stretches have holes, so never derive one constant from another by adding an offset outside
     * a run known to be unbroken.
     */
    public static final int abc_action_bar_item_background_material = 0x7f080007;

    public static final int abc_btn_borderless_material = 0x7f080008;

    public static final int abc_btn_check_material = 0x7f080009;

    /**
     * The _000 and _015 endings here, and on the radio pair below, belong to the names only. Their
     * values 0x7f08000a and 0x7f08000b are consecutive like their neighbours, so the suffix digits
     * bear no numeric relation to the ids.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;

    public static final int abc_btn_colored_material = 0x7f08000c;

    public static final int abc_btn_default_mtrl_shape = 0x7f08000d;

    public static final int abc_btn_radio_material = 0x7f08000e;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;

    /**
     * The switch pair is ordered by text: _00001 comes before _00012 because the fourth digit is
     * '0' against '1'. Here the two orders happen to agree, and the ids 0x0011 and 0x0012 follow
     * the text order.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;

    public static final int abc_cab_background_internal_bg = 0x7f080013;

    public static final int abc_cab_background_top_material = 0x7f080014;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;

    public static final int abc_control_background_material = 0x7f080016;

    public static final int abc_dialog_material_background = 0x7f080017;

    public static final int abc_edit_text_material = 0x7f080018;

    /**
     * Every value is below Integer.MAX_VALUE (0x7fffffff) because the top byte 0x7f leaves the
     * sign bit clear. Signed comparisons such as < or Integer.compare therefore order these ids
     * exactly as their hex forms read. For example, 0x7f080019 here is the positive 2131230745.
     */
    public static final int abc_ic_ab_back_material = 0x7f080019;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;

    public static final int abc_ic_clear_material = 0x7f08001b;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;

    public static final int abc_ic_go_search_api_material = 0x7f08001d;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;

    public static final int abc_ic_menu_overflow_material = 0x7f080020;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;

    public static final int abc_ic_search_api_material = 0x7f080024;

    /**
     * The three full-star entries (0x0025 to 0x0027) come before the three half-star entries
     * (0x0028 to 0x002a) because "star_b" sorts before "star_h". The ids follow the spelling of
     * the names, not any grouping by the 16dp, 36dp or 48dp part.
     */
    public static final int abc_ic_star_black_16dp = 0x7f080025;

    public static final int abc_ic_star_black_36dp = 0x7f080026;

    public static final int abc_ic_star_black_48dp = 0x7f080027;

    public static final int abc_ic_star_half_black_16dp = 0x7f080028;

    public static final int abc_ic_star_half_black_36dp = 0x7f080029;

    public static final int abc_ic_star_half_black_48dp = 0x7f08002a;

    public static final int abc_ic_voice_search_api_material = 0x7f08002b;

    public static final int abc_item_background_holo_dark = 0x7f08002c;

    public static final int abc_item_background_holo_light = 0x7f08002d;

    public static final int abc_list_divider_material = 0x7f08002e;

    public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;

    public static final int abc_list_focused_holo = 0x7f080030;

    public static final int abc_list_longpressed_holo = 0x7f080031;

    public static final int abc_list_pressed_holo_dark = 0x7f080032;

    public static final int abc_list_pressed_holo_light = 0x7f080033;

    /**
     * Name length has no effect on the value. This long name and its _light twin take the
     * consecutive ids 0x7f080034 and 0x7f080035, the same way short names do. Throughout the list
     * the number tracks alphabetical position.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;

    public static final int abc_list_selector_disabled_holo_light = 0x7f080037;

    public static final int abc_list_selector_holo_dark = 0x7f080038;

    public static final int abc_list_selector_holo_light = 0x7f080039;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;

    public static final int abc_popup_background_mtrl_mult = 0x7f08003b;

    public static final int abc_ratingbar_indicator_material = 0x7f08003c;

    public static final int abc_ratingbar_material = 0x7f08003d;

    public static final int abc_ratingbar_small_material = 0x7f08003e;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;

    /**
     * As with the earlier _000 and _015 pair, _000 and _005 sort as text, and their ids 0x0040 and
     * 0x0041 differ by one, not by five.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;

    public static final int abc_seekbar_thumb_material = 0x7f080044;

    public static final int abc_seekbar_tick_mark_material = 0x7f080045;

    public static final int abc_seekbar_track_material = 0x7f080046;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;

    public static final int abc_spinner_textfield_background_material = 0x7f080048;

    public static final int abc_switch_thumb_material = 0x7f080049;

    public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;

    public static final int abc_tab_indicator_material = 0x7f08004b;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;

    public static final int abc_text_cursor_material = 0x7f08004d;

    /**
     * Each dark/light pair sorts with dark first because 'd' comes before 'l'. The left, middle
     * and right handles therefore interleave as dark, light, dark, light across 0x004e to 0x0053.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;

    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;

    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;

    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;

    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;

    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;

    public static final int abc_textfield_search_material = 0x7f080058;

    /**
     * Last member of the unbroken opening run, at 0x7f080059 (2131230809). The next field is one
     * higher at 0x005a, but the field after that skips ahead.
     */
    public static final int abc_vector_test = 0x7f080059;

    public static final int about_back_black = 0x7f08005a;

    /**
     * The low bits jump from 0x005a on about_back_black to 0x005e here, so 0x7f08005b through
     * 0x7f08005d match no field in this class. A loop that steps through ids from a known one
     * would land on those three numbers and find no constant for them.
     */
    public static final int ad_black_bg_20 = 0x7f08005e;

    public static final int ad_button_wifi_test = 0x7f080063;

    /**
     * Between ad_button_wifi_test at 0x0063 and this field at 0x0075, 17 values go unused. That is
     * the widest hole up to this point; the earlier holes skipped three values and four values.
     */
    public static final int ad_gift_icon_bg = 0x7f080075;

    public static final int ad_ic_battery_banner = 0x7f080076;

    public static final int ad_ic_close_white = 0x7f080077;

    public static final int ad_ic_lock_button = 0x7f08007e;

    public static final int ad_ic_unlock_close = 0x7f08007f;

    public static final int ad_loading_black = 0x7f080080;

    public static final int ad_loading_black_bg_1 = 0x7f080081;

    /**
     * The _bg_1, _bg_2 and _bg_3 endings match the ascending ids 0x0081 to 0x0083 only because
     * single digits sort the same as text and as numbers. With a two-digit ending that agreement
     * breaks, as the ksad_loading_ series further down shows.
     */
    public static final int ad_loading_black_bg_2 = 0x7f080082;

    public static final int ad_loading_black_bg_3 = 0x7f080083;

    public static final int ad_loading_white = 0x7f080084;

    public static final int ad_loading_white_bg_1 = 0x7f080085;

    public static final int ad_loading_white_bg_2 = 0x7f080086;

    public static final int ad_loading_white_bg_3 = 0x7f080087;

    public static final int app_test_icon = 0x7f08008b;

    public static final int avd_hide_password = 0x7f08008d;

    public static final int avd_show_password = 0x7f08008e;

    /**
     * Because each declaration's value is larger than the one before, no two fields here share a
     * number. Any set of these constants can therefore serve as case labels in one switch without
     * a duplicate-label compile error.
     */
    public static final int bd_bg_square_round_corner_blue = 0x7f080091;

    public static final int bd_progress_bar_horizontal_blue = 0x7f080092;

    public static final int bg_ad_loading = 0x7f080093;

    public static final int bg_custom_toast = 0x7f0800a1;

    public static final int bg_loading = 0x7f0800b7;

    public static final int bg_network_20 = 0x7f0800bc;

    public static final int brvah_sample_footer_loading = 0x7f0800f0;

    public static final int brvah_sample_footer_loading_progress = 0x7f0800f1;

    /**
     * A jump from 0x00f1 on the field above to 0x011c here leaves 42 numbers unused. In decimal
     * this field is 2131231004, which is 2131230720 plus 284.
     */
    public static final int commercialize_ad_adtag = 0x7f08011c;

    public static final int commercialize_ad_btn_bg_blue = 0x7f08011d;

    public static final int commercialize_ad_button_bg_blue_rectangle = 0x7f08011e;

    public static final int commercialize_ad_cover_shadow = 0x7f080125;

    public static final int commercialize_ad_icon = 0x7f080126;

    public static final int commercialize_ad_icon_default = 0x7f080127;

    public static final int commercialize_ad_lock_bg = 0x7f080128;

    public static final int commercialize_ad_star = 0x7f080129;

    public static final int commercialize_interstitial_bg = 0x7f08012a;

    public static final int commercialize_interstitial_cancel = 0x7f08012b;

    public static final int commercialize_star_blank = 0x7f08012c;

    public static final int commercialize_star_half = 0x7f08012d;

    /**
     * javac copies compile-time constants into the classes that use them. Editing this number
     * alone would leave already-compiled users still holding 0x7f08012f until they are rebuilt as
     * well.
     */
    public static final int default_image = 0x7f08012f;

    public static final int design_bottom_navigation_item_background = 0x7f080130;

    public static final int design_fab_background = 0x7f080131;

    public static final int design_ic_visibility = 0x7f080132;

    public static final int design_ic_visibility_off = 0x7f080133;

    public static final int design_password_eye = 0x7f080134;

    public static final int design_snackbar_background = 0x7f080135;

    /**
     * After design_snackbar_background at 0x0135, 20 values are skipped before this field at
     * 0x014a (2131231050). This begins a run of 28 consecutive ids that ends at 0x0165.
     */
    public static final int gdt_ic_back = 0x7f08014a;

    public static final int gdt_ic_browse = 0x7f08014b;

    public static final int gdt_ic_download = 0x7f08014c;

    public static final int gdt_ic_enter_fullscreen = 0x7f08014d;

    public static final int gdt_ic_exit_fullscreen = 0x7f08014e;

    public static final int gdt_ic_express_back_to_port = 0x7f08014f;

    public static final int gdt_ic_express_close = 0x7f080150;

    public static final int gdt_ic_express_enter_fullscreen = 0x7f080151;

    public static final int gdt_ic_express_pause = 0x7f080152;

    public static final int gdt_ic_express_play = 0x7f080153;

    public static final int gdt_ic_express_volume_off = 0x7f080154;

    public static final int gdt_ic_express_volume_on = 0x7f080155;

    /**
     * The gesture names sort as arrow_down, arrow_right, then hand, by the letters after
     * "gesture_". Their ids 0x0156 to 0x0158 follow that text order.
     */
    public static final int gdt_ic_gesture_arrow_down = 0x7f080156;

    public static final int gdt_ic_gesture_arrow_right = 0x7f080157;

    public static final int gdt_ic_gesture_hand = 0x7f080158;

    public static final int gdt_ic_native_back = 0x7f080159;

    public static final int gdt_ic_native_download = 0x7f08015a;

    public static final int gdt_ic_native_volume_off = 0x7f08015b;

    public static final int gdt_ic_native_volume_on = 0x7f08015c;

    public static final int gdt_ic_pause = 0x7f08015d;

    public static final int gdt_ic_play = 0x7f08015e;

    public static final int gdt_ic_progress_thumb_normal = 0x7f08015f;

    public static final int gdt_ic_replay = 0x7f080160;

    public static final int gdt_ic_seekbar_background = 0x7f080161;

    public static final int gdt_ic_seekbar_progress = 0x7f080162;

    public static final int gdt_ic_video_detail_close = 0x7f080163;

    public static final int gdt_ic_volume_off = 0x7f080164;

    public static final int gdt_ic_volume_on = 0x7f080165;

    /**
     * Here the largest jump so far occurs: from 0x0165 to 0x01dc, leaving 118 numbers between the
     * two fields unassigned in this class.
     */
    public static final int ic_launcher_about = 0x7f0801dc;

    public static final int ic_mtrl_chip_checked_black = 0x7f0801e5;

    public static final int ic_mtrl_chip_checked_circle = 0x7f0801e6;

    public static final int ic_mtrl_chip_close_circle = 0x7f0801e7;

    public static final int ic_stat_bd_notif_download = 0x7f080208;

    /**
     * "icon_arrow_right" sorts after every "ic_" name because the third character '_' (0x5f) comes
     * before 'o' (0x6f). That is why it sits at 0x021e, just after ic_stat_bd_notif_download at
     * 0x0208.
     */
    public static final int icon_arrow_right = 0x7f08021e;

    /**
     * This field opens the longest unbroken run in the class. The ksad_ names take 298 consecutive
     * ids, from 0x0274 here to 0x039d on ksad_widget_ad_resume_2, one per field with no holes. The
     * run starts 85 values past icon_arrow_right.
     */
    public static final int ksad_ad_dislike_bottom = 0x7f080274;

    public static final int ksad_ad_dislike_gray = 0x7f080275;

    public static final int ksad_ad_dislike_white = 0x7f080276;

    public static final int ksad_ad_label = 0x7f080277;

    public static final int ksad_ad_label_white = 0x7f080278;

    public static final int ksad_app_download_icon = 0x7f080279;

    public static final int ksad_app_score_gray = 0x7f08027a;

    public static final int ksad_app_score_half = 0x7f08027b;

    public static final int ksad_app_score_yellow = 0x7f08027c;

    public static final int ksad_arrow_left = 0x7f08027d;

    public static final int ksad_author_live_tip = 0x7f08027e;

    public static final int ksad_btn_arrow_gray = 0x7f08027f;

    public static final int ksad_btn_arrow_light = 0x7f080280;

    public static final int ksad_comment_bottom_ad_bg = 0x7f080281;

    public static final int ksad_comment_bottom_ad_night_bg = 0x7f080282;

    public static final int ksad_comment_bottom_ad_panel_close_img = 0x7f080283;

    public static final int ksad_comment_bottom_ad_panel_close_img_night = 0x7f080284;

    public static final int ksad_comment_bottom_link_btn_bg = 0x7f080285;

    public static final int ksad_content_alliance_detail_bottom_bg = 0x7f080286;

    public static final int ksad_content_feed_home_item_bg = 0x7f080287;

    public static final int ksad_content_feed_item_close = 0x7f080288;

    public static final int ksad_content_feed_item_close_night = 0x7f080289;

    public static final int ksad_content_feed_play = 0x7f08028a;

    public static final int ksad_content_feed_right_arrow = 0x7f08028b;

    public static final int ksad_content_gray_bg = 0x7f08028c;

    public static final int ksad_content_logo_bg = 0x7f08028d;

    public static final int ksad_content_more_report_dislike_content_item_bg = 0x7f08028e;

    public static final int ksad_content_more_report_dislike_content_item_bg_night = 0x7f08028f;

    public static final int ksad_content_navi_back = 0x7f080290;

    public static final int ksad_content_network_error = 0x7f080291;

    public static final int ksad_default_ad_author_icon = 0x7f080292;

    public static final int ksad_default_app_icon = 0x7f080293;

    public static final int ksad_download_progress_mask_bg = 0x7f080294;

    public static final int ksad_draw_bottom_bg = 0x7f080295;

    public static final int ksad_draw_card_close = 0x7f080296;

    public static final int ksad_draw_card_white_bg = 0x7f080297;

    public static final int ksad_draw_concert_light_bg = 0x7f080298;

    public static final int ksad_draw_convert_light_press = 0x7f080299;

    public static final int ksad_draw_convert_light_unpress = 0x7f08029a;

    public static final int ksad_draw_convert_normal_bg = 0x7f08029b;

    public static final int ksad_draw_download_progress = 0x7f08029c;

    public static final int ksad_duration_bg = 0x7f08029d;

    public static final int ksad_emotion_loading = 0x7f08029e;

    /**
     * "ksad_enter_5_like" sorts before "ksad_entry_5_video_bg" because the fourth letter of the
     * word is 'e' against 'r'. So 0x029f precedes 0x02a0 even though both names begin "ksad_ent".
     */
    public static final int ksad_enter_5_like = 0x7f08029f;

    public static final int ksad_entry_5_video_bg = 0x7f0802a0;

    public static final int ksad_entry_arrow = 0x7f0802a1;

    public static final int ksad_entry_bg_black = 0x7f0802a2;

    public static final int ksad_entry_bg_black_pressed = 0x7f0802a3;

    /**
     * In the normal, pressed and selector triples, names sort base, then _pressed, then _selector.
     * The ids rise in that order, for example 0x02a2, 0x02a3, 0x02a4 for the black background.
     */
    public static final int ksad_entry_bg_black_selector = 0x7f0802a4;

    public static final int ksad_entry_bg_gray = 0x7f0802a5;

    public static final int ksad_entry_bg_gray_pressed = 0x7f0802a6;

    public static final int ksad_entry_bg_gray_selector = 0x7f0802a7;

    public static final int ksad_entry_blur_def_bg = 0x7f0802a8;

    public static final int ksad_entry_item_ad_button_bg = 0x7f0802a9;

    public static final int ksad_entry_item_ad_button_bg_selector = 0x7f0802aa;

    public static final int ksad_entry_item_ad_button_focus_bg = 0x7f0802ab;

    public static final int ksad_entry_item_ad_button_focus_pressed_bg = 0x7f0802ac;

    public static final int ksad_entry_like = 0x7f0802ad;

    public static final int ksad_entry_play = 0x7f0802ae;

    public static final int ksad_entry_play_pressed = 0x7f0802af;

    public static final int ksad_entry_play_selector = 0x7f0802b0;

    public static final int ksad_entrybig_play = 0x7f0802b1;

    public static final int ksad_entrybig_play_pressed = 0x7f0802b2;

    public static final int ksad_entrybig_play_selector = 0x7f0802b3;

    public static final int ksad_entryitem4_play = 0x7f0802b4;

    public static final int ksad_entryitem5_play = 0x7f0802b5;

    public static final int ksad_entryitem_top_bg = 0x7f0802b6;

    public static final int ksad_entrytitle_arrow = 0x7f0802b7;

    public static final int ksad_entrytitle_arrow_night = 0x7f0802b8;

    public static final int ksad_feed_app_download_before_bg = 0x7f0802b9;

    public static final int ksad_feed_download_progress = 0x7f0802ba;

    public static final int ksad_feed_immerse_image_bg = 0x7f0802bb;

    public static final int ksad_feed_item_cover_bg = 0x7f0802bc;

    public static final int ksad_feed_item_cover_bg_night = 0x7f0802bd;

    public static final int ksad_feed_item_cover_large_bg = 0x7f0802be;

    public static final int ksad_feed_item_cover_large_bg_night = 0x7f0802bf;

    public static final int ksad_feed_item_cover_small_bg = 0x7f0802c0;

    public static final int ksad_feed_item_cover_small_bg_night = 0x7f0802c1;

    public static final int ksad_feed_item_covert_btn_finish_bg = 0x7f0802c2;

    public static final int ksad_feed_item_covert_btn_finish_normal_bg = 0x7f0802c3;

    public static final int ksad_feed_item_covert_btn_finish_selected_bg = 0x7f0802c4;

    public static final int ksad_feed_item_covert_btn_idle_bg = 0x7f0802c5;

    public static final int ksad_feed_item_covert_btn_idle_bg_night = 0x7f0802c6;

    public static final int ksad_feed_item_covert_btn_idle_normal_bg = 0x7f0802c7;

    public static final int ksad_feed_item_covert_btn_idle_normal_bg_night = 0x7f0802c8;

    public static final int ksad_feed_item_covert_btn_idle_selected_bg = 0x7f0802c9;

    public static final int ksad_feed_item_covert_btn_idle_selected_bg_night = 0x7f0802ca;

    public static final int ksad_feed_item_single_large_covert_btn_bg = 0x7f0802cb;

    public static final int ksad_feed_item_single_large_covert_btn_normal_bg = 0x7f0802cc;

    public static final int ksad_feed_item_single_large_covert_btn_selected_bg = 0x7f0802cd;

    public static final int ksad_front_page_close = 0x7f0802ce;

    public static final int ksad_front_page_float_close = 0x7f0802cf;

    public static final int ksad_func_button_media_share = 0x7f0802d0;

    public static final int ksad_func_button_media_share_night = 0x7f0802d1;

    public static final int ksad_func_button_photo_report_dislike = 0x7f0802d2;

    public static final int ksad_func_button_photo_report_dislike_night = 0x7f0802d3;

    public static final int ksad_func_button_photo_report_dislike_panel_close = 0x7f0802d4;

    public static final int ksad_func_button_photo_report_dislike_panel_close_night = 0x7f0802d5;

    /**
     * "_share_2" sorts before "_share_night" because the digit '2' (0x32) is lower than 'n'
     * (0x6e). That gives 0x02d6 and 0x02d7 in that order.
     */
    public static final int ksad_func_button_photo_share_2 = 0x7f0802d6;

    public static final int ksad_func_button_photo_share_night = 0x7f0802d7;

    public static final int ksad_h5_detail_icon = 0x7f0802d8;

    public static final int ksad_home_banner_ad_link_btn = 0x7f0802d9;

    public static final int ksad_home_banner_bg = 0x7f0802da;

    public static final int ksad_home_banner_close_img = 0x7f0802db;

    public static final int ksad_home_feed_item_like_icon = 0x7f0802dc;

    public static final int ksad_horizontal_back_btn = 0x7f0802dd;

    public static final int ksad_horizontal_detail_ad_close = 0x7f0802de;

    public static final int ksad_horizontal_detail_bottom_bg = 0x7f0802df;

    public static final int ksad_horizontal_detail_item_video_watch_item = 0x7f0802e0;

    public static final int ksad_horizontal_detail_kuaikandian_water_mark = 0x7f0802e1;

    public static final int ksad_horizontal_detail_related_cover_bg = 0x7f0802e2;

    public static final int ksad_horizontal_detail_top_bg = 0x7f0802e3;

    public static final int ksad_horizontal_detail_video_bottom_progress_thumb = 0x7f0802e4;

    public static final int ksad_horizontal_detail_video_error_btn_bg = 0x7f0802e5;

    public static final int ksad_horizontal_detail_video_feed_divider_bg = 0x7f0802e6;

    public static final int ksad_horizontal_detail_video_pause_img = 0x7f0802e7;

    public static final int ksad_horizontal_detail_video_play_img = 0x7f0802e8;

    public static final int ksad_horizontal_detail_video_progress_bg = 0x7f0802e9;

    public static final int ksad_horizontal_detail_video_related_arrow = 0x7f0802ea;

    public static final int ksad_horizontal_detail_video_related_divider_bg = 0x7f0802eb;

    public static final int ksad_horizontal_detail_video_replay_img = 0x7f0802ec;

    public static final int ksad_horizontal_feed_item_video_bottom_bg = 0x7f0802ed;

    public static final int ksad_horizontal_feed_item_video_like_item_like = 0x7f0802ee;

    public static final int ksad_horizontal_feed_item_video_like_item_unlike = 0x7f0802ef;

    public static final int ksad_horizontal_feed_item_video_play_img = 0x7f0802f0;

    public static final int ksad_horizontal_feed_item_video_title_bg = 0x7f0802f1;

    public static final int ksad_horizontal_feed_item_video_watch_item = 0x7f0802f2;

    public static final int ksad_horizontal_video_like_item = 0x7f0802f3;

    public static final int ksad_loading = 0x7f0802f4;

    public static final int ksad_loading_1 = 0x7f0802f5;

    /**
     * Ordering trap: the name ending _10 sorts right after _1, because _1 is a prefix of it, and
     * before _2, because '1' is less than '2'. Its id 0x7f0802f6 (2131231478) therefore lies
     * between _1 at 0x02f5 and _2 at 0x02f7. Code that computes ksad_loading_1 + (n - 1) would get
     * _10 for n = 2.
     */
    public static final int ksad_loading_10 = 0x7f0802f6;

    public static final int ksad_loading_2 = 0x7f0802f7;

    public static final int ksad_loading_3 = 0x7f0802f8;

    public static final int ksad_loading_4 = 0x7f0802f9;

    public static final int ksad_loading_5 = 0x7f0802fa;

    public static final int ksad_loading_6 = 0x7f0802fb;

    public static final int ksad_loading_7 = 0x7f0802fc;

    public static final int ksad_loading_8 = 0x7f0802fd;

    public static final int ksad_loading_9 = 0x7f0802fe;

    public static final int ksad_loading_btn_bg = 0x7f0802ff;

    public static final int ksad_loading_btn_rect_bg = 0x7f080300;

    public static final int ksad_loading_entry = 0x7f080301;

    public static final int ksad_logo_gray = 0x7f080302;

    public static final int ksad_logo_white = 0x7f080303;

    public static final int ksad_look_related_close_btn = 0x7f080304;

    public static final int ksad_lookmore_black_bg = 0x7f080305;

    public static final int ksad_message_toast_2_bg = 0x7f080306;

    public static final int ksad_message_toast_bg = 0x7f080307;

    public static final int ksad_native_video_duration_bg = 0x7f080308;

    public static final int ksad_nav_btn_back_white_normal = 0x7f080309;

    public static final int ksad_nav_btn_back_white_shadow = 0x7f08030a;

    public static final int ksad_navi_back_selector = 0x7f08030b;

    public static final int ksad_navi_close_selector = 0x7f08030c;

    public static final int ksad_navigation_back = 0x7f08030d;

    public static final int ksad_navigation_back_pressed = 0x7f08030e;

    public static final int ksad_navigation_close = 0x7f08030f;

    public static final int ksad_navigation_close_pressed = 0x7f080310;

    public static final int ksad_no_data_img = 0x7f080311;

    public static final int ksad_no_video_img = 0x7f080312;

    public static final int ksad_notification_default_icon = 0x7f080313;

    public static final int ksad_notification_install_bg = 0x7f080314;

    public static final int ksad_notification_progress = 0x7f080315;

    public static final int ksad_notification_small_icon = 0x7f080316;

    public static final int ksad_page_close = 0x7f080317;

    public static final int ksad_page_loading_data_error = 0x7f080318;

    public static final int ksad_page_loading_data_limit_error = 0x7f080319;

    public static final int ksad_page_loading_error_retry_dark_bg = 0x7f08031a;

    public static final int ksad_page_loading_error_retry_light_bg = 0x7f08031b;

    public static final int ksad_page_loading_network_error = 0x7f08031c;

    public static final int ksad_patch_ad_actionbar_bg = 0x7f08031d;

    public static final int ksad_patch_ad_close_btn = 0x7f08031e;

    public static final int ksad_photo_bottom_panel_bg = 0x7f08031f;

    public static final int ksad_photo_bottom_panel_night_bg = 0x7f080320;

    public static final int ksad_photo_comment_ad_item_link_img = 0x7f080321;

    public static final int ksad_photo_comment_ad_item_link_img_night = 0x7f080322;

    /**
     * The four comment-button names sort _2, _bg, _normal, _pressed ('2' < 'b' < 'n' < 'p'). The
     * digit-suffixed one takes the lowest id, 0x0323, of the group.
     */
    public static final int ksad_photo_comment_button_2 = 0x7f080323;

    public static final int ksad_photo_comment_button_bg = 0x7f080324;

    public static final int ksad_photo_comment_button_normal = 0x7f080325;

    public static final int ksad_photo_comment_button_pressed = 0x7f080326;

    public static final int ksad_photo_comment_item_self = 0x7f080327;

    public static final int ksad_photo_comment_like_button_2_normal = 0x7f080328;

    public static final int ksad_photo_comment_like_button_2_selected = 0x7f080329;

    public static final int ksad_photo_comment_list_panel_close_btn_night = 0x7f08032a;

    public static final int ksad_photo_comment_list_panel_close_btn_normal = 0x7f08032b;

    public static final int ksad_photo_default_author_icon = 0x7f08032c;

    public static final int ksad_photo_default_author_icon_2 = 0x7f08032d;

    public static final int ksad_photo_detail_bottom_mask_bg = 0x7f08032e;

    public static final int ksad_photo_detail_top_mask_bg = 0x7f08032f;

    public static final int ksad_photo_hot_bg = 0x7f080330;

    public static final int ksad_photo_hot_enter_label = 0x7f080331;

    public static final int ksad_photo_like_button_2_normal = 0x7f080332;

    public static final int ksad_photo_like_button_2_selected = 0x7f080333;

    public static final int ksad_photo_look_related_bottom_button = 0x7f080334;

    public static final int ksad_photo_look_related_top_button = 0x7f080335;

    public static final int ksad_photo_more_button_2_bg = 0x7f080336;

    public static final int ksad_photo_more_button_bg = 0x7f080337;

    public static final int ksad_photo_more_button_normal = 0x7f080338;

    public static final int ksad_photo_more_button_pressed = 0x7f080339;

    public static final int ksad_photo_video_play_icon = 0x7f08033a;

    public static final int ksad_photo_video_play_icon_2 = 0x7f08033b;

    public static final int ksad_profile_author_icon = 0x7f08033c;

    public static final int ksad_profile_header_bg = 0x7f08033d;

    public static final int ksad_profile_like_icon = 0x7f08033e;

    public static final int ksad_profile_nav_btn_back_shadow = 0x7f08033f;

    public static final int ksad_profile_nav_btn_back_white = 0x7f080340;

    public static final int ksad_profile_watched_icon = 0x7f080341;

    public static final int ksad_realted_video_cover_bg = 0x7f080342;

    public static final int ksad_related_item_bottom_bg = 0x7f080343;

    public static final int ksad_related_panel_bg = 0x7f080344;

    public static final int ksad_reward_call_bg = 0x7f080345;

    public static final int ksad_reward_icon_detail = 0x7f080346;

    public static final int ksad_reward_icon_end = 0x7f080347;

    public static final int ksad_round_light = 0x7f080348;

    public static final int ksad_sdk_logo = 0x7f080349;

    /**
     * The four corner names sort left_bottom, left_top, right_bottom, right_top, so the ids 0x034a
     * to 0x034d follow side first and then bottom before top.
     */
    public static final int ksad_slide_profile_corner_left_bottom = 0x7f08034a;

    public static final int ksad_slide_profile_corner_left_top = 0x7f08034b;

    public static final int ksad_slide_profile_corner_right_bottom = 0x7f08034c;

    public static final int ksad_slide_profile_corner_right_top = 0x7f08034d;

    public static final int ksad_slide_profile_item_bg = 0x7f08034e;

    public static final int ksad_slide_profile_item_bg_normal = 0x7f08034f;

    public static final int ksad_slide_profile_item_bg_selected = 0x7f080350;

    public static final int ksad_slide_profile_item_play_icon = 0x7f080351;

    public static final int ksad_slide_profile_pause = 0x7f080352;

    public static final int ksad_slide_profile_play = 0x7f080353;

    public static final int ksad_splash_logo = 0x7f080354;

    public static final int ksad_splash_logo_bg = 0x7f080355;

    public static final int ksad_splash_mute = 0x7f080356;

    public static final int ksad_splash_mute_pressed = 0x7f080357;

    public static final int ksad_splash_preload = 0x7f080358;

    public static final int ksad_splash_sound_selector = 0x7f080359;

    public static final int ksad_splash_unmute = 0x7f08035a;

    public static final int ksad_splash_unmute_pressed = 0x7f08035b;

    public static final int ksad_toast_text = 0x7f08035c;

    public static final int ksad_trend_enter_button_arrow = 0x7f08035d;

    public static final int ksad_trend_enter_button_arrow_v2 = 0x7f08035e;

    public static final int ksad_trend_enter_extra_button_bg = 0x7f08035f;

    public static final int ksad_trend_enter_extra_button_bg_v2 = 0x7f080360;

    public static final int ksad_trend_hot_icon = 0x7f080361;

    public static final int ksad_trend_list_logo_1 = 0x7f080362;

    public static final int ksad_trend_list_logo_2 = 0x7f080363;

    public static final int ksad_trend_list_logo_3 = 0x7f080364;

    public static final int ksad_trend_list_panel_bg = 0x7f080365;

    public static final int ksad_trend_list_panel_close_button = 0x7f080366;

    public static final int ksad_trend_panel_item_cover_bg = 0x7f080367;

    public static final int ksad_trend_title_bg = 0x7f080368;

    public static final int ksad_trends_rolling_bg = 0x7f080369;

    public static final int ksad_trends_rolling_up_arrow = 0x7f08036a;

    public static final int ksad_tube_detail_tag_bg = 0x7f08036b;

    public static final int ksad_tube_enter_arrow = 0x7f08036c;

    public static final int ksad_tube_enter_icon = 0x7f08036d;

    public static final int ksad_tube_episode_cover_bg = 0x7f08036e;

    public static final int ksad_tube_episode_more_button = 0x7f08036f;

    public static final int ksad_tube_fragment_loading_masker = 0x7f080370;

    public static final int ksad_tube_hot_episode_name_right_drawable = 0x7f080371;

    public static final int ksad_tube_name_shape_circle = 0x7f080372;

    public static final int ksad_tube_trend_episode_cover_marker_bg = 0x7f080373;

    public static final int ksad_tube_trend_title_drawable = 0x7f080374;

    public static final int ksad_video_actionbar_app_progress = 0x7f080375;

    public static final int ksad_video_actionbar_cover_bg = 0x7f080376;

    public static final int ksad_video_actionbar_cover_normal = 0x7f080377;

    public static final int ksad_video_actionbar_cover_pressed = 0x7f080378;

    public static final int ksad_video_actionbar_h5_bg = 0x7f080379;

    /**
     * The _12, _16 and _20 endings all have two digits, so their text order matches their numeric
     * order, and the ids 0x037a, 0x037b and 0x037c rise in step with them.
     */
    public static final int ksad_video_app_12_bg = 0x7f08037a;

    public static final int ksad_video_app_16_bg = 0x7f08037b;

    public static final int ksad_video_app_20_bg = 0x7f08037c;

    public static final int ksad_video_btn_bg = 0x7f08037d;

    public static final int ksad_video_closedialog_bg = 0x7f08037e;

    public static final int ksad_video_install_bg = 0x7f08037f;

    public static final int ksad_video_play = 0x7f080380;

    public static final int ksad_video_play_continue_bg = 0x7f080381;

    public static final int ksad_video_player_back_btn = 0x7f080382;

    public static final int ksad_video_player_exit_fullscreen_btn = 0x7f080383;

    public static final int ksad_video_player_fullscreen_btn = 0x7f080384;

    public static final int ksad_video_player_pause_btn = 0x7f080385;

    public static final int ksad_video_player_pause_center = 0x7f080386;

    public static final int ksad_video_player_play_btn = 0x7f080387;

    public static final int ksad_video_player_play_center = 0x7f080388;

    public static final int ksad_video_progress = 0x7f080389;

    public static final int ksad_video_progress_normal = 0x7f08038a;

    public static final int ksad_video_reward_icon = 0x7f08038b;

    public static final int ksad_video_seek_line = 0x7f08038c;

    public static final int ksad_video_seek_thumb = 0x7f08038d;

    public static final int ksad_video_skip_icon = 0x7f08038e;

    public static final int ksad_video_sound_close = 0x7f08038f;

    public static final int ksad_video_sound_open = 0x7f080390;

    public static final int ksad_video_sound_selector = 0x7f080391;

    public static final int ksad_video_water_mark_icon = 0x7f080392;

    public static final int ksad_water_logo = 0x7f080393;

    public static final int ksad_web_exit_intercept_dialog_bg = 0x7f080394;

    public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f080395;

    public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f080396;

    public static final int ksad_web_tip_bar_close_button = 0x7f080397;

    public static final int ksad_webview_titlebar_back = 0x7f080398;

    public static final int ksad_webview_titlebar_back_normal = 0x7f080399;

    public static final int ksad_widget_ad_ongoing_1 = 0x7f08039a;

    public static final int ksad_widget_ad_ongoing_2 = 0x7f08039b;

    public static final int ksad_widget_ad_resume_1 = 0x7f08039c;

    /**
     * End of the 298-id ksad_ run at 0x7f08039d. The next field starts after a gap.
     */
    public static final int ksad_widget_ad_resume_2 = 0x7f08039d;

    /**
     * The ids skip 14 values, 0x039e through 0x03ac minus one, between the last ksad_ field and
     * this one at 0x03ac.
     */
    public static final int mtrl_snackbar_background = 0x7f0803ac;

    public static final int mtrl_tabs_default_indicator = 0x7f0803ad;

    public static final int navigation_empty_icon = 0x7f0803ae;

    public static final int notification_action_background = 0x7f0803b5;

    public static final int notification_bg = 0x7f0803b6;

    public static final int notification_bg_low = 0x7f0803b7;

    public static final int notification_bg_low_normal = 0x7f0803b8;

    public static final int notification_bg_low_pressed = 0x7f0803b9;

    public static final int notification_bg_normal = 0x7f0803ba;

    public static final int notification_bg_normal_pressed = 0x7f0803bb;

    /**
     * Only a single number, 0x7f0803bc, is unused between notification_bg_normal_pressed at 0x03bb
     * and this field at 0x03bd (2131231677). Small holes like this one are easy to miss when
     * reading the hex.
     */
    public static final int notification_icon_background = 0x7f0803bd;

    public static final int notification_template_icon_bg = 0x7f0803be;

    public static final int notification_template_icon_low_bg = 0x7f0803bf;

    public static final int notification_tile_bg = 0x7f0803c0;

    /**
     * "notification_" names all precede "notify_" because the sixth letter is 'i' (0x69) against
     * 'y' (0x79). This field therefore follows the whole notification_ group at 0x03c1.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f0803c1;

    /**
     * A jump from 0x03c1 to 0x0426 leaves 100 numbers unused. The three shape_ fields that follow
     * are also spaced apart, with 9 and 8 values skipped between them.
     */
    public static final int shape_battery_optimize_btn = 0x7f080426;

    public static final int shape_clean_bg = 0x7f080430;

    public static final int shape_network_optimize_btn = 0x7f080439;

    public static final int tooltip_frame_dark = 0x7f080470;

    public static final int tooltip_frame_light = 0x7f080471;

    /**
     * Start of a second long unbroken run. The tt_ fields take 127 consecutive ids, 0x047a to
     * 0x04f8, and the ttdownloader_ fields continue straight on, giving 138 in all up to 0x0503.
     */
    public static final int tt_ad_backup_bk = 0x7f08047a;

    public static final int tt_ad_backup_bk2 = 0x7f08047b;

    public static final int tt_ad_cover_btn_begin_bg = 0x7f08047c;

    public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f08047d;

    public static final int tt_ad_download_progress_bar_horizontal = 0x7f08047e;

    public static final int tt_ad_logo = 0x7f08047f;

    public static final int tt_ad_logo_background = 0x7f080480;

    /**
     * A name that is a prefix of another sorts first, so tt_ad_logo at 0x047f precedes
     * _background, _new and _small at 0x0480 to 0x0482.
     */
    public static final int tt_ad_logo_new = 0x7f080481;

    public static final int tt_ad_logo_small = 0x7f080482;

    public static final int tt_ad_skip_btn_bg = 0x7f080483;

    public static final int tt_adinfo_dialog_corner_bg = 0x7f080484;

    public static final int tt_adx_logo_bg = 0x7f080485;

    public static final int tt_app_detail_back_btn = 0x7f080486;

    public static final int tt_app_detail_bg = 0x7f080487;

    public static final int tt_app_detail_black = 0x7f080488;

    public static final int tt_app_detail_info = 0x7f080489;

    public static final int tt_appdownloader_action_bg = 0x7f08048a;

    public static final int tt_appdownloader_action_new_bg = 0x7f08048b;

    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f08048c;

    public static final int tt_appdownloader_detail_download_success_bg = 0x7f08048d;

    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f08048e;

    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f08048f;

    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f080490;

    public static final int tt_back_video = 0x7f080491;

    public static final int tt_backup_btn_1 = 0x7f080492;

    public static final int tt_backup_btn_2 = 0x7f080493;

    public static final int tt_browser_download_selector = 0x7f080494;

    public static final int tt_browser_progress_style = 0x7f080495;

    public static final int tt_circle_solid_mian = 0x7f080496;

    public static final int tt_close_move_detail = 0x7f080497;

    public static final int tt_close_move_details_normal = 0x7f080498;

    public static final int tt_close_move_details_pressed = 0x7f080499;

    public static final int tt_comment_tv = 0x7f08049a;

    public static final int tt_common_download_bg = 0x7f08049b;

    public static final int tt_common_download_btn_bg = 0x7f08049c;

    public static final int tt_custom_dialog_bg = 0x7f08049d;

    public static final int tt_detail_video_btn_bg = 0x7f08049e;

    public static final int tt_dislike_bottom_seletor = 0x7f08049f;

    public static final int tt_dislike_cancle_bg_selector = 0x7f0804a0;

    public static final int tt_dislike_dialog_bg = 0x7f0804a1;

    public static final int tt_dislike_flowlayout_tv_bg = 0x7f0804a2;

    public static final int tt_dislike_icon = 0x7f0804a3;

    /**
     * The dislike icons sort icon, icon2, icon_inter_night, icon_night, because the bare name is a
     * prefix and '2' (0x32) is below '_' (0x5f). This one is 0x7f0804a4, or 2131231908.
     */
    public static final int tt_dislike_icon2 = 0x7f0804a4;

    public static final int tt_dislike_icon_inter_night = 0x7f0804a5;

    public static final int tt_dislike_icon_night = 0x7f0804a6;

    public static final int tt_dislike_middle_seletor = 0x7f0804a7;

    public static final int tt_dislike_son_tag = 0x7f0804a8;

    public static final int tt_dislike_top_bg = 0x7f0804a9;

    public static final int tt_dislike_top_seletor = 0x7f0804aa;

    public static final int tt_download_btn_bg = 0x7f0804ab;

    public static final int tt_download_corner_bg = 0x7f0804ac;

    public static final int tt_download_dialog_btn_bg = 0x7f0804ad;

    public static final int tt_draw_back_bg = 0x7f0804ae;

    public static final int tt_enlarge_video = 0x7f0804af;

    public static final int tt_forward_video = 0x7f0804b0;

    public static final int tt_install_bk = 0x7f0804b1;

    public static final int tt_install_btn_bk = 0x7f0804b2;

    public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f0804b3;

    public static final int tt_leftbackicon_selector = 0x7f0804b4;

    public static final int tt_leftbackicon_selector_for_dark = 0x7f0804b5;

    public static final int tt_lefterbackicon_titlebar = 0x7f0804b6;

    public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f0804b7;

    public static final int tt_lefterbackicon_titlebar_press = 0x7f0804b8;

    public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f0804b9;

    public static final int tt_mute = 0x7f0804ba;

    public static final int tt_mute_btn_bg = 0x7f0804bb;

    public static final int tt_new_pause_video = 0x7f0804bc;

    public static final int tt_new_pause_video_press = 0x7f0804bd;

    public static final int tt_new_play_video = 0x7f0804be;

    public static final int tt_normalscreen_loading = 0x7f0804bf;

    public static final int tt_open_app_detail_download_btn_bg = 0x7f0804c0;

    public static final int tt_open_app_detail_list_item = 0x7f0804c1;

    public static final int tt_play_movebar_textpage = 0x7f0804c2;

    public static final int tt_playable_btn_bk = 0x7f0804c3;

    public static final int tt_playable_l_logo = 0x7f0804c4;

    public static final int tt_playable_progress_style = 0x7f0804c5;

    public static final int tt_refreshing_video_textpage = 0x7f0804c6;

    public static final int tt_refreshing_video_textpage_normal = 0x7f0804c7;

    public static final int tt_refreshing_video_textpage_pressed = 0x7f0804c8;

    public static final int tt_reward_countdown_bg = 0x7f0804c9;

    public static final int tt_reward_dislike_icon = 0x7f0804ca;

    public static final int tt_reward_full_new_bar_bg = 0x7f0804cb;

    public static final int tt_reward_full_new_bar_btn_bg = 0x7f0804cc;

    public static final int tt_reward_full_video_backup_btn_bg = 0x7f0804cd;

    public static final int tt_reward_video_download_btn_bg = 0x7f0804ce;

    public static final int tt_right_arrow = 0x7f0804cf;

    public static final int tt_seek_progress = 0x7f0804d0;

    public static final int tt_seek_thumb = 0x7f0804d1;

    public static final int tt_seek_thumb_fullscreen = 0x7f0804d2;

    public static final int tt_seek_thumb_fullscreen_press = 0x7f0804d3;

    /**
     * The _selector entry at 0x04d4 falls between the fullscreen press variant and
     * tt_seek_thumb_normal at 0x04d5 because "fullscreen_selector" sorts before "normal". Related
     * names are not grouped together by their ids.
     */
    public static final int tt_seek_thumb_fullscreen_selector = 0x7f0804d4;

    public static final int tt_seek_thumb_normal = 0x7f0804d5;

    public static final int tt_seek_thumb_press = 0x7f0804d6;

    public static final int tt_shadow_btn_back = 0x7f0804d7;

    public static final int tt_shadow_btn_back_withoutnight = 0x7f0804d8;

    public static final int tt_shadow_fullscreen_top = 0x7f0804d9;

    public static final int tt_shadow_lefterback_titlebar = 0x7f0804da;

    public static final int tt_shadow_lefterback_titlebar_press = 0x7f0804db;

    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f0804dc;

    public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f0804dd;

    public static final int tt_shrink_fullscreen = 0x7f0804de;

    public static final int tt_shrink_video = 0x7f0804df;

    public static final int tt_skip_text_bg = 0x7f0804e0;

    public static final int tt_splash_ad_backup_bg = 0x7f0804e1;

    public static final int tt_splash_ad_backup_btn_bg = 0x7f0804e2;

    public static final int tt_splash_click_bar_go = 0x7f0804e3;

    public static final int tt_splash_click_bar_style = 0x7f0804e4;

    public static final int tt_splash_mute = 0x7f0804e5;

    public static final int tt_splash_unmute = 0x7f0804e6;

    public static final int tt_star_empty_bg = 0x7f0804e7;

    public static final int tt_star_full_bg = 0x7f0804e8;

    public static final int tt_stop_movebar_textpage = 0x7f0804e9;

    public static final int tt_suggestion_logo = 0x7f0804ea;

    public static final int tt_titlebar_close_drawable = 0x7f0804eb;

    public static final int tt_titlebar_close_for_dark = 0x7f0804ec;

    public static final int tt_titlebar_close_press = 0x7f0804ed;

    public static final int tt_titlebar_close_press_for_dark = 0x7f0804ee;

    public static final int tt_titlebar_close_seletor = 0x7f0804ef;

    public static final int tt_titlebar_close_seletor_for_dark = 0x7f0804f0;

    public static final int tt_unmute = 0x7f0804f1;

    public static final int tt_video_black_desc_gradient = 0x7f0804f2;

    public static final int tt_video_close_drawable = 0x7f0804f3;

    public static final int tt_video_loading_progress_bar = 0x7f0804f4;

    public static final int tt_video_progress_drawable = 0x7f0804f5;

    public static final int tt_video_traffic_continue_play_bg = 0x7f0804f6;

    public static final int tt_white_lefterbackicon_titlebar = 0x7f0804f7;

    public static final int tt_white_lefterbackicon_titlebar_press = 0x7f0804f8;

    /**
     * Every "tt_" name sorts before "ttdownloader_" because the third character '_' (0x5f) is
     * below 'd' (0x64). The ttdownloader_ block therefore picks up at 0x04f9, directly after the
     * last tt_ field.
     */
    public static final int ttdownloader_bg_appinfo_btn = 0x7f0804f9;

    public static final int ttdownloader_bg_appinfo_dialog = 0x7f0804fa;

    public static final int ttdownloader_bg_button_blue_corner = 0x7f0804fb;

    public static final int ttdownloader_bg_kllk_btn1 = 0x7f0804fc;

    public static final int ttdownloader_bg_kllk_btn2 = 0x7f0804fd;

    public static final int ttdownloader_bg_transparent = 0x7f0804fe;

    public static final int ttdownloader_bg_white_corner = 0x7f0804ff;

    public static final int ttdownloader_dash_line = 0x7f080500;

    public static final int ttdownloader_icon_back_arrow = 0x7f080501;

    public static final int ttdownloader_icon_download = 0x7f080502;

    public static final int ttdownloader_icon_yes = 0x7f080503;

    /**
     * After ttdownloader_icon_yes at 0x0503, nine values go unused before this field at 0x050d.
     * The upsdk_ fields then run consecutively to the end.
     */
    public static final int upsdk_btn_emphasis_normal_layer = 0x7f08050d;

    public static final int upsdk_cancel_bg = 0x7f08050e;

    public static final int upsdk_cancel_normal = 0x7f08050f;

    public static final int upsdk_cancel_pressed_bg = 0x7f080510;

    public static final int upsdk_third_download_bg = 0x7f080511;

    /**
     * Highest value in the class: 0x7f080512 is 2131232018 in decimal. Of the 1293 numbers from
     * 0x0006 to 0x0512, this class assigns 626.
     */
    public static final int upsdk_update_all_button = 0x7f080512;
}
