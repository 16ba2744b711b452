/*
 * Maps drawable names to fixed int identifiers in Android's packed resource ID form, where the top
 * byte is the package, the next byte the resource type and the low 16 bits the entry. Every field
 * in the shown range carries the same upper half, 0x7F0E, so they all name entries of one type
 * table. Callers pass these ints to framework calls that take a resource ID, such as setting an
 * image or looking up a drawable. Because each field is a static final int set to a literal, javac
 * copies the value into every class that reads it, so a changed value only reaches callers that
 * are recompiled. The class keeps no state and needs no call order.
 */
package com.midaza.shortvideo.greathit;

/**
 * Holds only constants, so nothing needs to be set up before a field is read, and reading a field
 * does not trigger class initialization. The class is final and its only constructor is private,
 * so it cannot be subclassed or created from outside.
 */
public final class R$mipmap {
    /**
     * Worked example of the packed form: 2131623937 minus 0x7F000000 (2130706432) leaves 917505,
     * which is 0xE0001, giving 0x7F0E0001, that is package 0x7F, type 0x0E and entry 1. Because
     * the package byte 0x7F is below 0x80, the sign bit stays clear and every value here is a
     * positive int.
     */
    public static final int bg_cd_w_312 = 2131623937;
    /**
     * Entry numbers are not contiguous: the first field is entry 1 and this one is entry 4, so
     * code must never derive one ID by adding an offset to another; always read the named field.
     */
    public static final int bg_homepage = 2131623940;
    public static final int btn_widget_guide = 2131623950;
    public static final int choice_widget_guide = 2131623951;
    public static final int default_scene_tag_icon = 2131623953;
    public static final int dialog_bg_wrong = 2131623954;
    public static final int dialog_img_wrong = 2131623955;
    public static final int dialog_privacy_agreement_again_close = 2131623956;
    public static final int dialog_privacy_agreement_again_close2 = 2131623957;
    public static final int energy_bottle = 2131623960;
    public static final int energy_close_hand = 2131623961;
    public static final int energy_close_icon = 2131623962;
    public static final int energy_close_tip = 2131623963;
    public static final int gdt_ic_express_close = 2131623964;
    public static final int homepage_img_correct = 2131623968;
    public static final int hy_ad_close = 2131623969;
    public static final int ic_arrow_w_24 = 2131623971;
    public static final int ic_back_w_20 = 2131623973;
    public static final int ic_good_w_14 = 2131623982;
    /**
     * Same decoding for this field: 2131623987 minus the base 2131623936 (0x7F0E0000) is 51, so
     * the ID is 0x7F0E0033. Any code matching an int against this name should compare it with the
     * field itself rather than with a copied literal, since javac inlines the literal anyway.
     */
    public static final int ic_launcher = 2131623987;
    public static final int ic_mine_setting = 2131623995;
    public static final int icon_close_gray = 2131624040;
    public static final int icon_common_back_black = 2131624041;
    public static final int icon_common_back_white = 2131624042;
    public static final int icon_default_widget_loading = 2131624044;
    public static final int icon_greathit_mine_about_us = 2131624049;
    public static final int icon_huyi_lottery_video_tip = 2131624051;
    public static final int icon_huyi_video_tip_redpacket = 2131624052;
    public static final int icon_jindou = 2131624053;
    public static final int icon_right_red = 2131624063;
    public static final int icon_small_right = 2131624084;
    public static final int icon_video = 2131624097;
    public static final int icon_widget_guide_dialog_close = 2131624099;
    public static final int img_cd_pause = 2131624103;
    public static final int img_cd_play = 2131624104;
    public static final int img_widget_dialog = 2131624109;
    public static final int me_card_music = 2131624110;
    public static final int me_card_singer = 2131624111;
    public static final int me_card_student = 2131624112;
    public static final int noti_icon = 2131624113;
    public static final int scene_ad_sdk__back_arrow = 2131624115;
    public static final int scene_ad_sdk__coin_arrow = 2131624116;
    public static final int scene_ad_sdk__general_winning_arrow = 2131624117;
    public static final int scene_ad_sdk__general_winning_arrow2 = 2131624118;
    public static final int scene_ad_sdk__general_winning_bg = 2131624119;
    public static final int scene_ad_sdk__general_winning_close = 2131624120;
    public static final int scene_ad_sdk__general_winning_close2 = 2131624121;
    public static final int scene_ad_sdk__general_winning_coin = 2131624122;
    public static final int scene_ad_sdk__general_winning_dialog_btn_bg = 2131624123;
    public static final int scene_ad_sdk__general_winning_dialog_pic = 2131624124;
    public static final int scene_ad_sdk__general_winning_new_tag = 2131624125;
    public static final int scene_ad_sdk__zjtx_sign_in_arrow = 2131624126;
    public static final int scene_ad_sdk_ad_box_close_icon = 2131624127;
    public static final int scene_ad_sdk_background = 2131624128;
    public static final int scene_ad_sdk_checkbox = 2131624129;
    public static final int scene_ad_sdk_gift = 2131624130;
    public static final int scene_ad_sdk_left_big_coin = 2131624131;
    public static final int scene_ad_sdk_left_top_coin = 2131624132;
    public static final int scene_ad_sdk_right_top_coin = 2131624133;
    public static final int scene_ad_sdk_uncheckbox = 2131624134;
    public static final int sceneadsdk_ad_image = 2131624135;
    public static final int sceneadsdk_banner_ad_style_1_close = 2131624136;
    public static final int sceneadsdk_bg_button_style28 = 2131624137;
    public static final int sceneadsdk_coin_image = 2131624138;
    public static final int sceneadsdk_common_network_error_pic = 2131624139;
    public static final int sceneadsdk_common_network_reload_pic = 2131624140;
    public static final int sceneadsdk_csj_ad_tag = 2131624141;
    public static final int sceneadsdk_csj_ad_tag2 = 2131624142;
    public static final int sceneadsdk_cutoffrule = 2131624143;
    public static final int sceneadsdk_download_ad_close = 2131624144;
    public static final int sceneadsdk_ic_right = 2131624145;
    public static final int sceneadsdk_interction_style_2_img_bg = 2131624146;
    public static final int sceneadsdk_interction_style_3_img_bg = 2131624147;
    public static final int sceneadsdk_launch_ad_page_bg = 2131624148;
    /**
     * These six fields form a run of consecutive entries, 0x7F0E00D5 through 0x7F0E00DA (213
     * through 218 above the base). Code that steps through a sequence of frames should still list
     * the six fields explicitly, since consecutive numbering holds only for this run and is not
     * promised by anything in the class.
     */
    public static final int sceneadsdk_loading_1 = 2131624149;
    public static final int sceneadsdk_loading_2 = 2131624150;
    public static final int sceneadsdk_loading_3 = 2131624151;
    public static final int sceneadsdk_loading_4 = 2131624152;
    public static final int sceneadsdk_loading_5 = 2131624153;
    public static final int sceneadsdk_loading_6 = 2131624154;
    public static final int sceneadsdk_module_baidu_ad_logo = 2131624155;
    public static final int sceneadsdk_native_interction_bg = 2131624156;
    public static final int sceneadsdk_native_interction_close_img = 2131624157;
    public static final int sceneadsdk_native_interction_close_img_2 = 2131624158;
    public static final int sceneadsdk_native_interction_title_img = 2131624159;
    public static final int sceneadsdk_news_coin_icon = 2131624160;
    public static final int sceneadsdk_news_redpack_icon = 2131624161;
    public static final int sceneadsdk_news_redpack_light = 2131624162;
    public static final int sceneadsdk_news_reward_progress_bg = 2131624163;
    public static final int sceneadsdk_redbag = 2131624164;
    public static final int sceneadsdk_set_up_back = 2131624165;
    public static final int sceneadsdk_setting_arow = 2131624166;
    public static final int sceneadsdk_signin_bg = 2131624167;
    public static final int sceneadsdk_signin_dialogbg = 2131624168;
    public static final int sceneadsdk_signin_gift = 2131624169;
    public static final int sceneadsdk_signin_gift_open = 2131624170;
    public static final int sceneadsdk_signin_point = 2131624171;
    public static final int sceneadsdk_signin_point_light = 2131624172;
    public static final int sceneadsdk_signin_title_sign = 2131624173;
    public static final int sceneadsdk_signin_title_sign_success = 2131624174;
    public static final int sceneadsdk_title_image = 2131624175;
    public static final int sceneadsdk_title_image1 = 2131624176;
    public static final int sceneadsdk_web_task_progress_bg = 2131624177;
    public static final int sceneadsdk_web_task_progress_end = 2131624178;
    public static final int sceneadsdk_winning_dialog_anim_img = 2131624179;
    public static final int sceneadsdk_winning_dialog_close_btn_img = 2131624180;
    public static final int sceneadsdk_zjtx_new_user_bg = 2131624181;
    public static final int sceneadsdk_zjtx_new_user_close = 2131624182;
    public static final int sceneadsdk_zjtx_new_user_open = 2131624183;
    public static final int sceneadsdk_zjtx_new_user_tag = 2131624184;
    public static final int sceneadsdk_zjtx_new_user_title = 2131624185;
    public static final int sceneadsdk_zjtx_signin_bg = 2131624186;
    public static final int sceneadsdk_zjtx_signin_dialogbg = 2131624187;
    public static final int sceneadsdk_zjtx_signin_gift = 2131624188;
    public static final int sceneadsdk_zjtx_signin_gift_open = 2131624189;
    public static final int sceneadsdk_zjtx_signin_point = 2131624190;
    public static final int sceneadsdk_zjtx_signin_point_light = 2131624191;
    public static final int sceneadsdk_zjtx_signin_title_sign = 2131624192;
    public static final int sceneadsdk_zjtx_signin_title_sign_success = 2131624193;
    /**
     * The change of name prefix here does not restart the numbering: the value is exactly one
     * above the previous field (2131624193 to 2131624194), so entry order follows the declaration
     * order, not any grouping of names.
     */
    public static final int scenesdk_add_coin_dialog_gift = 2131624194;
    public static final int scenesdk_common_dialog2_top_coin = 2131624195;
    public static final int scenesdk_common_dialog_ad_click_tag = 2131624196;
    public static final int scenesdk_common_dialog_little_coin_btn = 2131624197;
    public static final int scenesdk_common_dialog_middle_close_btn = 2131624198;
    public static final int scenesdk_common_dialog_top_close_btn_2 = 2131624199;
    public static final int scenesdk_day_rewad_progress_text_bg = 2131624200;
    public static final int scenesdk_day_reward_complete_layout_2_close_btn = 2131624201;
    public static final int scenesdk_day_reward_complete_layout_2_to_bg = 2131624202;
    public static final int scenesdk_day_reward_detail_coin = 2131624203;
    public static final int scenesdk_day_reward_dialog_bg = 2131624204;
    public static final int scenesdk_day_reward_dialog_close_btn = 2131624205;
    public static final int scenesdk_day_reward_dialog_coin = 2131624206;
    public static final int scenesdk_day_reward_dialog_little_icon = 2131624207;
    public static final int scenesdk_day_reward_icon = 2131624208;
    public static final int scenesdk_day_reward_icon_bottom = 2131624209;
    public static final int scenesdk_extra_reward_detail_count_bg = 2131624210;
    public static final int scenesdk_feed_ad_close_btn = 2131624211;
    public static final int scenesdk_full_reward_download_coin1 = 2131624212;
    public static final int scenesdk_full_reward_download_coin2 = 2131624213;
    public static final int scenesdk_full_reward_download_hand = 2131624214;
    public static final int scenesdk_full_reward_download_layout_bg_2 = 2131624215;
    public static final int scenesdk_full_reward_download_redpack = 2131624216;
    public static final int scenesdk_full_reward_download_xuanfu = 2131624217;
    public static final int scenesdk_interaction_style_11_close_btn = 2131624218;
    public static final int scenesdk_interaction_style_12_bg = 2131624219;
    public static final int scenesdk_interaction_style_12_button = 2131624220;
    public static final int scenesdk_interaction_style_12_close = 2131624221;
    public static final int scenesdk_interaction_style_12_title = 2131624222;
    public static final int scenesdk_interction_style_5_bg = 2131624223;
    public static final int scenesdk_interction_style_5_bg_light = 2131624224;
    public static final int scenesdk_interction_style_5_btn = 2131624225;
    public static final int scenesdk_interction_style_5_close_btn = 2131624226;
    public static final int scenesdk_interction_style_7_bg = 2131624227;
    public static final int scenesdk_interction_style_7_btn_bg = 2131624228;
    public static final int scenesdk_interction_style_7_close_btn = 2131624229;
    public static final int scenesdk_interction_style_8_bg = 2131624230;
    public static final int scenesdk_interction_style_8_close_btn = 2131624231;
    public static final int scenesdk_interction_style_9_bg = 2131624232;
    public static final int scenesdk_interction_style_9_btn_bg = 2131624233;
    public static final int scenesdk_interction_style_9_close_btn = 2131624234;
    public static final int scenesdk_interction_style_9_light = 2131624235;
    public static final int scenesdk_jindou_float_img = 2131624236;
    public static final int scenesdk_jindou_reward_delegate_coin = 2131624237;
    public static final int scenesdk_jindou_reward_delegate_fo_light = 2131624238;
    public static final int scenesdk_little_download_fo_light = 2131624239;
    public static final int scenesdk_open_5rmb_redpack = 2131624240;
    public static final int scenesdk_reward_download_close_btn = 2131624241;
    public static final int scenesdk_reward_download_progress_img = 2131624242;
    public static final int scenesdk_reward_download_title_tag = 2131624243;
    public static final int scenesdk_setting_arrow = 2131624244;
    public static final int scenesdk_setting_feedback = 2131624245;
    public static final int scenesdk_setting_notification = 2131624246;
    public static final int scenesdk_setting_permission = 2131624247;
    public static final int scenesdk_setting_pop_window_bg = 2131624248;
    public static final int scenesdk_setting_privacy = 2131624249;
    public static final int scenesdk_setting_rollback = 2131624250;
    public static final int scenesdk_setting_sdklist = 2131624251;
    /**
     * This field and the next are entries 316 and 317 (0x7F0E013C and 0x7F0E013D). Code that
     * switches between the two images should pick the field by name for each state; adding or
     * subtracting one to toggle would break as soon as the values move.
     */
    public static final int scenesdk_setting_switch_off = 2131624252;
    public static final int scenesdk_setting_switch_on = 2131624253;
    public static final int scenesdk_setting_user_data = 2131624254;
    public static final int scenesdk_setting_user_term = 2131624255;
    public static final int scenesdk_signin_3day_no_signin_icon = 2131624256;
    public static final int scenesdk_signin_3day_signin_icon = 2131624257;
    public static final int scenesdk_signin_5yuan_award = 2131624258;
    public static final int scenesdk_singin_3day_line_bg = 2131624259;
    public static final int scenesdk_splash_style_default_icon = 2131624260;
    public static final int scenesdk_video_home_list_item_ad_tag = 2131624261;
    public static final int scenesdk_webview_action_bar_back = 2131624262;
    public static final int scenesdk_webview_action_bar_cancel = 2131624263;
    public static final int scenesdk_webview_action_bar_more = 2131624264;
    public static final int scenesdk_webview_button_more = 2131624265;
    public static final int scenesdk_webview_button_redpoint = 2131624266;
    public static final int scenesdk_webview_task_red_envelope_big = 2131624267;
    public static final int scenesdk_webview_task_red_envelope_small = 2131624268;
    public static final int scenesdk_webview_task_view_star = 2131624269;
    public static final int scenesdk_zhike_reward_ad_tag_1 = 2131624270;
    public static final int scenesdk_zhike_reward_ad_tag_2 = 2131624271;
    public static final int scenesdk_zhike_reward_ad_tag_3 = 2131624272;
    public static final int scenesdk_zhike_reward_ad_top_info_bg = 2131624273;
    public static final int scenesdk_zhike_reward_feed_ad_top_shade = 2131624274;
    public static final int scenesdk_zhike_reward_video_close_icon = 2131624275;
    public static final int scenesdk_zhike_reward_video_open = 2131624276;
    public static final int scenesdk_zhike_reward_video_redpacket = 2131624277;
    public static final int scenesdk_zhike_reward_video_star = 2131624278;
    /**
     * A gap of eleven entries separates this value (2131624289) from the previous one
     * (2131624278), so counting fields cannot give an entry's position.
     */
    public static final int song_top_bg = 2131624289;
    public static final int song_top_bg_2 = 2131624290;
    public static final int ssdk_privacy_blue_style_icon = 2131624291;
    /**
     * Holds the largest value in the class, 2131624299, which is 363 (0x16B) above the base,
     * giving 0x7F0E016B. Values rise strictly from the first field to this one, so no two names
     * share an ID and a lookup from int back to name is one-to-one. Since these are compile-time
     * constants, they may serve as case labels in a switch statement.
     */
    public static final int obraren_adsdk_icon = 2131624299;

    /**
     * Private and empty, so the class cannot be created from outside; every use goes through the
     * static fields, and no instance ever exists to hold state.
     */
    private R$mipmap() {}
}
