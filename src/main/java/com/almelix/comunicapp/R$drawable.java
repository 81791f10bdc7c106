/*
 * Maps each drawable name to a fixed int identifier, as a table of public static final int fields
 * with no methods, no changing state and nothing to construct. The values run without gaps from
 * 2130837504 up to 2130837684, one step per field in declaration order, so 181 names get 181
 * distinct numbers and each number in that range belongs to exactly one name. Each field is a
 * compile-time constant, so javac copies its value into every class that reads it, and callers
 * compiled earlier keep the old number until they are rebuilt. Names are grouped by prefix, and
 * most of the file is sorted alphabetically; the last two fields come after that run but still
 * continue the sequence.
 */
package com.almelix.comunicapp;

/**
 * Final, with only static constants, so its values are read through the class name rather than
 * through an instance; nothing here checks whether a given int is one of its values.
 */
public final class R$drawable {
    /**
     * First entry and the base of the sequence: a field's value minus 2130837504 gives its
     * position, so abc_btn_borderless_material on the next line is 2130837505, offset 1.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_btn_borderless_material = 2130837505;
    public static final int abc_btn_check_material = 2130837506;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
    public static final int abc_btn_default_mtrl_shape = 2130837509;
    public static final int abc_btn_radio_material = 2130837510;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_dialog_material_background_dark = 2130837520;
    public static final int abc_dialog_material_background_light = 2130837521;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
    public static final int abc_ic_clear_mtrl_alpha = 2130837524;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    public static final int abc_item_background_holo_dark = 2130837535;
    public static final int abc_item_background_holo_light = 2130837536;
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    public static final int abc_list_focused_holo = 2130837538;
    public static final int abc_list_longpressed_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837540;
    public static final int abc_list_pressed_holo_light = 2130837541;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    public static final int abc_list_selector_holo_dark = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837547;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    public static final int abc_ratingbar_full_material = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_spinner_textfield_background_material = 2130837552;
    public static final int abc_switch_thumb_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    public static final int abc_tab_indicator_material = 2130837555;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    public static final int abc_textfield_search_material = 2130837562;
    /**
     * The abc_ group above holds 59 entries, 2130837504 through 2130837562; the two gradient names
     * here continue at 2130837563 and 2130837564, with no break in the numbering between groups.
     */
    public static final int background_gradient_dark_to_transparent = 2130837563;
    public static final int background_gradient_transparent_to_dark = 2130837564;
    public static final int bottom_shadow = 2130837565;
    public static final int calendar_events_indicator = 2130837566;
    /**
     * The 0, 1 and 2 variants sit on adjacent values, 2130837567 to 2130837569, so each equals
     * cast_ic_notification_0 plus its suffix; that relation lasts only while these three stay
     * together in this order.
     */
    public static final int cast_ic_notification_0 = 2130837567;
    public static final int cast_ic_notification_1 = 2130837568;
    public static final int cast_ic_notification_2 = 2130837569;
    public static final int cast_ic_notification_connecting = 2130837570;
    public static final int cast_ic_notification_on = 2130837571;
    public static final int common_full_open_on_phone = 2130837572;
    public static final int common_ic_googleplayservices = 2130837573;
    /**
     * The common_signin_btn_ block takes 24 values, 2130837574 through 2130837597: 12 icon names
     * followed by 12 text names, each set in dark and light forms.
     */
    public static final int common_signin_btn_icon_dark = 2130837574;
    public static final int common_signin_btn_icon_disabled_dark = 2130837575;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837576;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837577;
    public static final int common_signin_btn_icon_disabled_light = 2130837578;
    public static final int common_signin_btn_icon_focus_dark = 2130837579;
    public static final int common_signin_btn_icon_focus_light = 2130837580;
    public static final int common_signin_btn_icon_light = 2130837581;
    public static final int common_signin_btn_icon_normal_dark = 2130837582;
    public static final int common_signin_btn_icon_normal_light = 2130837583;
    public static final int common_signin_btn_icon_pressed_dark = 2130837584;
    public static final int common_signin_btn_icon_pressed_light = 2130837585;
    public static final int common_signin_btn_text_dark = 2130837586;
    public static final int common_signin_btn_text_disabled_dark = 2130837587;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837588;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837589;
    public static final int common_signin_btn_text_disabled_light = 2130837590;
    public static final int common_signin_btn_text_focus_dark = 2130837591;
    public static final int common_signin_btn_text_focus_light = 2130837592;
    public static final int common_signin_btn_text_light = 2130837593;
    public static final int common_signin_btn_text_normal_dark = 2130837594;
    public static final int common_signin_btn_text_normal_light = 2130837595;
    public static final int common_signin_btn_text_pressed_dark = 2130837596;
    public static final int common_signin_btn_text_pressed_light = 2130837597;
    public static final int contact_item_background = 2130837598;
    public static final int contact_item_background_normal = 2130837599;
    public static final int contact_item_background_pressed = 2130837600;
    /**
     * fab_background is 2130837601, offset 97 from the base, which matches its place as the 98th
     * field.
     */
    public static final int fab_background = 2130837601;
    public static final int ic_about_us = 2130837602;
    public static final int ic_action_image = 2130837603;
    public static final int ic_action_map = 2130837604;
    public static final int ic_action_search = 2130837605;
    public static final int ic_action_social_send_now = 2130837606;
    public static final int ic_call = 2130837607;
    public static final int ic_cast_dark = 2130837608;
    public static final int ic_cast_disabled_light = 2130837609;
    public static final int ic_cast_light = 2130837610;
    public static final int ic_cast_off_light = 2130837611;
    /**
     * The numbered ic_cast_on_ light variants are adjacent, 2130837612 to 2130837614, with the
     * unnumbered ic_cast_on_light right after them at 2130837615.
     */
    public static final int ic_cast_on_0_light = 2130837612;
    public static final int ic_cast_on_1_light = 2130837613;
    public static final int ic_cast_on_2_light = 2130837614;
    public static final int ic_cast_on_light = 2130837615;
    public static final int ic_email = 2130837616;
    public static final int ic_media_pause = 2130837617;
    public static final int ic_media_play = 2130837618;
    public static final int ic_media_route_disabled_mono_dark = 2130837619;
    public static final int ic_media_route_off_mono_dark = 2130837620;
    /**
     * As with the cast icons, the 0, 1 and 2 route variants take consecutive values, 2130837621 to
     * 2130837623, so the suffix is also the offset from the _0 entry.
     */
    public static final int ic_media_route_on_0_mono_dark = 2130837621;
    public static final int ic_media_route_on_1_mono_dark = 2130837622;
    public static final int ic_media_route_on_2_mono_dark = 2130837623;
    public static final int ic_media_route_on_mono_dark = 2130837624;
    /**
     * The nine ic_nd_ names run 2130837625 to 2130837633 in alphabetical order of their suffixes,
     * from bulletin_board to settings.
     */
    public static final int ic_nd_bulletin_board = 2130837625;
    public static final int ic_nd_citizens = 2130837626;
    public static final int ic_nd_companies = 2130837627;
    public static final int ic_nd_events = 2130837628;
    public static final int ic_nd_info = 2130837629;
    public static final int ic_nd_municipal_areas = 2130837630;
    public static final int ic_nd_places = 2130837631;
    public static final int ic_nd_profile = 2130837632;
    public static final int ic_nd_settings = 2130837633;
    public static final int ic_notification_new = 2130837634;
    public static final int ic_notification_question = 2130837635;
    public static final int ic_pause_dark = 2130837636;
    public static final int ic_pause_light = 2130837637;
    public static final int ic_play_dark = 2130837638;
    public static final int ic_play_light = 2130837639;
    public static final int ic_plusone_medium_off_client = 2130837640;
    public static final int ic_plusone_small_off_client = 2130837641;
    public static final int ic_plusone_standard_off_client = 2130837642;
    public static final int ic_plusone_tall_off_client = 2130837643;
    public static final int ic_public = 2130837644;
    public static final int ic_setting_dark = 2130837645;
    public static final int ic_setting_light = 2130837646;
    public static final int ic_user = 2130837647;
    public static final int list_item_background = 2130837648;
    public static final int list_item_background_normal = 2130837649;
    public static final int list_item_background_pressed = 2130837650;
    public static final int login_pass = 2130837651;
    public static final int login_user = 2130837652;
    public static final int mcv_action_next = 2130837653;
    public static final int mcv_action_previous = 2130837654;
    /**
     * Most md_ names come in a plain and a _dark form on adjacent values, such as md_btn_selected
     * at 2130837655 and md_btn_selected_dark at 2130837656; md_btn_shape and md_transparent have
     * no _dark partner.
     */
    public static final int md_btn_selected = 2130837655;
    public static final int md_btn_selected_dark = 2130837656;
    public static final int md_btn_selector = 2130837657;
    public static final int md_btn_selector_dark = 2130837658;
    public static final int md_btn_selector_ripple = 2130837659;
    public static final int md_btn_selector_ripple_dark = 2130837660;
    public static final int md_btn_shape = 2130837661;
    public static final int md_item_selected = 2130837662;
    public static final int md_item_selected_dark = 2130837663;
    public static final int md_selector = 2130837664;
    public static final int md_selector_dark = 2130837665;
    public static final int md_transparent = 2130837666;
    /**
     * mr_ic_audio_vol stands alone at 2130837667; the mr_ names after it pair dark before light on
     * consecutive values, for example mr_ic_pause_dark 2130837672 and mr_ic_pause_light
     * 2130837673.
     */
    public static final int mr_ic_audio_vol = 2130837667;
    public static final int mr_ic_media_route_connecting_mono_dark = 2130837668;
    public static final int mr_ic_media_route_connecting_mono_light = 2130837669;
    public static final int mr_ic_media_route_mono_dark = 2130837670;
    public static final int mr_ic_media_route_mono_light = 2130837671;
    public static final int mr_ic_pause_dark = 2130837672;
    public static final int mr_ic_pause_light = 2130837673;
    public static final int mr_ic_play_dark = 2130837674;
    public static final int mr_ic_play_light = 2130837675;
    public static final int mr_ic_settings_dark = 2130837676;
    public static final int mr_ic_settings_light = 2130837677;
    public static final int nd_selector = 2130837678;
    public static final int powered_by_google_dark = 2130837679;
    public static final int powered_by_google_light = 2130837680;
    public static final int snackbar_background = 2130837681;
    public static final int squared_corners_color_primary_dark = 2130837682;
    /**
     * header_shadow breaks the alphabetical order but still takes the next value, 2130837683, one
     * past squared_corners_color_primary_dark, so values track declaration position rather than
     * name order.
     */
    public static final int header_shadow = 2130837683;
    /**
     * Last entry and top of the range at 2130837684, offset 180 from the base; a new field needs a
     * value outside 2130837504 to 2130837684 to stay distinct from every name here.
     */
    public static final int notification_template_icon_bg = 2130837684;
}
