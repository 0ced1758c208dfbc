package videomedia.photovideomaker;

public final class R {

    public static final class anim {
        public static final int mbridge_reward_activity_open = 2130772033;
        public static final int mbridge_reward_activity_stay = 2130772034;
    }

    public static final class animator {
    }

    public static final class array {
    }

    public static final class attr {
        public static final int mbridge_click = 2130969599;
        public static final int mbridge_data = 2130969600;
        public static final int mbridge_effect = 2130969601;
        public static final int mbridge_effect_strategy = 2130969602;
        public static final int mbridge_report = 2130969603;
        public static final int mbridge_strategy = 2130969604;
    }

    public static final class bool {
    }

    public static final class color {
        public static final int mbridge_black = 2131100542;
        public static final int mbridge_black_66 = 2131100543;
        public static final int mbridge_black_alpha_50 = 2131100544;
        public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131100545;
        public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131100546;
        public static final int mbridge_color_999999 = 2131100547;
        public static final int mbridge_color_cc000000 = 2131100548;
        public static final int mbridge_color_cc0000001 = 2131100549;
        public static final int mbridge_common_white = 2131100550;
        public static final int mbridge_cpb_blue = 2131100551;
        public static final int mbridge_cpb_blue_dark = 2131100552;
        public static final int mbridge_cpb_green = 2131100553;
        public static final int mbridge_cpb_green_dark = 2131100554;
        public static final int mbridge_cpb_grey = 2131100555;
        public static final int mbridge_cpb_red = 2131100556;
        public static final int mbridge_cpb_red_dark = 2131100557;
        public static final int mbridge_cpb_white = 2131100558;
        public static final int mbridge_dd_grey = 2131100559;
        public static final int mbridge_ee_grey = 2131100560;
        public static final int mbridge_interstitial_black = 2131100561;
        public static final int mbridge_interstitial_white = 2131100562;
        public static final int mbridge_more_offer_list_bg = 2131100563;
        public static final int mbridge_nativex_cta_txt_nor = 2131100564;
        public static final int mbridge_nativex_cta_txt_pre = 2131100565;
        public static final int mbridge_nativex_land_cta_bg_nor = 2131100566;
        public static final int mbridge_nativex_por_cta_bg_nor = 2131100567;
        public static final int mbridge_nativex_por_cta_bg_pre = 2131100568;
        public static final int mbridge_nativex_sound_bg = 2131100569;
        public static final int mbridge_purple_200 = 2131100570;
        public static final int mbridge_purple_500 = 2131100571;
        public static final int mbridge_purple_700 = 2131100572;
        public static final int mbridge_reward_black = 2131100573;
        public static final int mbridge_reward_cta_bg = 2131100574;
        public static final int mbridge_reward_desc_textcolor = 2131100575;
        public static final int mbridge_reward_endcard_hor_bg = 2131100576;
        public static final int mbridge_reward_endcard_land_bg = 2131100577;
        public static final int mbridge_reward_endcard_line_bg = 2131100578;
        public static final int mbridge_reward_endcard_vast_bg = 2131100579;
        public static final int mbridge_reward_kiloo_background = 2131100580;
        public static final int mbridge_reward_layer_text_bg = 2131100581;
        public static final int mbridge_reward_minicard_bg = 2131100582;
        public static final int mbridge_reward_six_black_transparent = 2131100583;
        public static final int mbridge_reward_six_black_transparent1 = 2131100584;
        public static final int mbridge_reward_six_black_transparent2 = 2131100585;
        public static final int mbridge_reward_title_textcolor = 2131100586;
        public static final int mbridge_reward_white = 2131100587;
        public static final int mbridge_teal_200 = 2131100588;
        public static final int mbridge_teal_700 = 2131100589;
        public static final int mbridge_video_common_alertview_bg = 2131100590;
        public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131100591;
        public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131100592;
        public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131100593;
        public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131100594;
        public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131100595;
        public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131100596;
        public static final int mbridge_video_common_alertview_content_textcolor = 2131100597;
        public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131100598;
        public static final int mbridge_video_common_alertview_title_textcolor = 2131100599;
        public static final int mbridge_white = 2131100600;
    }

    public static final class dimen {
        public static final int mbridge_video_common_alertview_bg_padding = 2131166686;
        public static final int mbridge_video_common_alertview_button_height = 2131166687;
        public static final int mbridge_video_common_alertview_button_margintop = 2131166688;
        public static final int mbridge_video_common_alertview_button_radius = 2131166689;
        public static final int mbridge_video_common_alertview_button_textsize = 2131166690;
        public static final int mbridge_video_common_alertview_button_width = 2131166691;
        public static final int mbridge_video_common_alertview_content_margintop = 2131166692;
        public static final int mbridge_video_common_alertview_content_size = 2131166693;
        public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131166694;
        public static final int mbridge_video_common_alertview_contentview_minwidth = 2131166695;
        public static final int mbridge_video_common_alertview_title_size = 2131166696;
    }

    public static final class drawable {
        public static final int mbridge_arrow_down_white = 2131231973;
        public static final int mbridge_arrow_down_white_blackbg = 2131231974;
        public static final int mbridge_arrow_up_black = 2131231975;
        public static final int mbridge_arrow_up_white = 2131231976;
        public static final int mbridge_banner_close = 2131231977;
        public static final int mbridge_bottom_media_control = 2131231978;
        public static final int mbridge_cm_alertview_bg = 2131231979;
        public static final int mbridge_cm_alertview_cancel_bg = 2131231980;
        public static final int mbridge_cm_alertview_cancel_bg_nor = 2131231981;
        public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131231982;
        public static final int mbridge_cm_alertview_confirm_bg = 2131231983;
        public static final int mbridge_cm_alertview_confirm_bg_nor = 2131231984;
        public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131231985;
        public static final int mbridge_cm_backward = 2131231986;
        public static final int mbridge_cm_backward_disabled = 2131231987;
        public static final int mbridge_cm_backward_nor = 2131231988;
        public static final int mbridge_cm_backward_selected = 2131231989;
        public static final int mbridge_cm_browser = 2131231990;
        public static final int mbridge_cm_btn_shake = 2131231991;
        public static final int mbridge_cm_circle_50black = 2131231992;
        public static final int mbridge_cm_end_animation = 2131231993;
        public static final int mbridge_cm_exits = 2131231994;
        public static final int mbridge_cm_exits_nor = 2131231995;
        public static final int mbridge_cm_exits_selected = 2131231996;
        public static final int mbridge_cm_feedback_btn_bg = 2131231997;
        public static final int mbridge_cm_feedback_choice_btn_bg = 2131231998;
        public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131231999;
        public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131232000;
        public static final int mbridge_cm_feedback_dialog_view_bg = 2131232001;
        public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131232002;
        public static final int mbridge_cm_forward = 2131232003;
        public static final int mbridge_cm_forward_disabled = 2131232004;
        public static final int mbridge_cm_forward_nor = 2131232005;
        public static final int mbridge_cm_forward_selected = 2131232006;
        public static final int mbridge_cm_head = 2131232007;
        public static final int mbridge_cm_highlight = 2131232008;
        public static final int mbridge_cm_progress = 2131232009;
        public static final int mbridge_cm_progress_drawable = 2131232010;
        public static final int mbridge_cm_progress_icon = 2131232011;
        public static final int mbridge_cm_refresh = 2131232012;
        public static final int mbridge_cm_refresh_nor = 2131232013;
        public static final int mbridge_cm_refresh_selected = 2131232014;
        public static final int mbridge_cm_tail = 2131232015;
        public static final int mbridge_demo_star_nor = 2131232016;
        public static final int mbridge_demo_star_sel = 2131232017;
        public static final int mbridge_download_message_dialog_star_sel = 2131232018;
        public static final int mbridge_download_message_dilaog_star_nor = 2131232019;
        public static final int mbridge_finger_media_control = 2131232020;
        public static final int mbridge_icon_click_circle = 2131232021;
        public static final int mbridge_icon_click_hand = 2131232022;
        public static final int mbridge_icon_play_bg = 2131232023;
        public static final int mbridge_interstitial_close = 2131232024;
        public static final int mbridge_interstitial_over = 2131232025;
        public static final int mbridge_native_bg_loading_camera = 2131232026;
        public static final int mbridge_nativex_close = 2131232027;
        public static final int mbridge_nativex_cta_land_nor = 2131232028;
        public static final int mbridge_nativex_cta_land_pre = 2131232029;
        public static final int mbridge_nativex_cta_por_nor = 2131232030;
        public static final int mbridge_nativex_cta_por_pre = 2131232031;
        public static final int mbridge_nativex_full_land_close = 2131232032;
        public static final int mbridge_nativex_full_protial_close = 2131232033;
        public static final int mbridge_nativex_fullview_background = 2131232034;
        public static final int mbridge_nativex_pause = 2131232035;
        public static final int mbridge_nativex_play = 2131232036;
        public static final int mbridge_nativex_play_bg = 2131232037;
        public static final int mbridge_nativex_play_progress = 2131232038;
        public static final int mbridge_nativex_sound1 = 2131232039;
        public static final int mbridge_nativex_sound2 = 2131232040;
        public static final int mbridge_nativex_sound3 = 2131232041;
        public static final int mbridge_nativex_sound4 = 2131232042;
        public static final int mbridge_nativex_sound5 = 2131232043;
        public static final int mbridge_nativex_sound6 = 2131232044;
        public static final int mbridge_nativex_sound7 = 2131232045;
        public static final int mbridge_nativex_sound8 = 2131232046;
        public static final int mbridge_nativex_sound_animation = 2131232047;
        public static final int mbridge_nativex_sound_bg = 2131232048;
        public static final int mbridge_nativex_sound_close = 2131232049;
        public static final int mbridge_nativex_sound_open = 2131232050;
        public static final int mbridge_order_layout_list_bg = 2131232051;
        public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131232052;
        public static final int mbridge_reward_close = 2131232053;
        public static final int mbridge_reward_close_ec = 2131232054;
        public static final int mbridge_reward_end_card_shape_bg = 2131232055;
        public static final int mbridge_reward_end_close_shape_oval = 2131232056;
        public static final int mbridge_reward_end_land_shape = 2131232057;
        public static final int mbridge_reward_end_pager_logo = 2131232058;
        public static final int mbridge_reward_end_shape_oval = 2131232059;
        public static final int mbridge_reward_flag_cn = 2131232060;
        public static final int mbridge_reward_flag_en = 2131232061;
        public static final int mbridge_reward_more_offer_default_bg = 2131232062;
        public static final int mbridge_reward_notice = 2131232063;
        public static final int mbridge_reward_popview_close = 2131232064;
        public static final int mbridge_reward_shape_choice = 2131232065;
        public static final int mbridge_reward_shape_choice_rl = 2131232066;
        public static final int mbridge_reward_shape_end_pager = 2131232067;
        public static final int mbridge_reward_shape_mf_selector = 2131232068;
        public static final int mbridge_reward_shape_mof_like_normal = 2131232069;
        public static final int mbridge_reward_shape_mof_like_pressed = 2131232070;
        public static final int mbridge_reward_shape_order = 2131232071;
        public static final int mbridge_reward_shape_order_history = 2131232072;
        public static final int mbridge_reward_shape_progress = 2131232073;
        public static final int mbridge_reward_shape_videoend_buttonbg = 2131232074;
        public static final int mbridge_reward_sound_close = 2131232075;
        public static final int mbridge_reward_sound_open = 2131232076;
        public static final int mbridge_reward_two_title_arabia_land = 2131232077;
        public static final int mbridge_reward_two_title_arabia_por = 2131232078;
        public static final int mbridge_reward_two_title_en_land = 2131232079;
        public static final int mbridge_reward_two_title_en_por = 2131232080;
        public static final int mbridge_reward_two_title_france_land = 2131232081;
        public static final int mbridge_reward_two_title_france_por = 2131232082;
        public static final int mbridge_reward_two_title_germany_land = 2131232083;
        public static final int mbridge_reward_two_title_germany_por = 2131232084;
        public static final int mbridge_reward_two_title_japan_land = 2131232085;
        public static final int mbridge_reward_two_title_japan_por = 2131232086;
        public static final int mbridge_reward_two_title_korea_land = 2131232087;
        public static final int mbridge_reward_two_title_korea_por = 2131232088;
        public static final int mbridge_reward_two_title_russian_land = 2131232089;
        public static final int mbridge_reward_two_title_russian_por = 2131232090;
        public static final int mbridge_reward_two_title_zh = 2131232091;
        public static final int mbridge_reward_two_title_zh_trad = 2131232092;
        public static final int mbridge_reward_user = 2131232093;
        public static final int mbridge_reward_vast_end_close = 2131232094;
        public static final int mbridge_reward_vast_end_ok = 2131232095;
        public static final int mbridge_reward_video_icon = 2131232096;
        public static final int mbridge_reward_video_progress_bg = 2131232097;
        public static final int mbridge_reward_video_progressbar_bg = 2131232098;
        public static final int mbridge_reward_video_time_count_num_bg = 2131232099;
        public static final int mbridge_shape_btn = 2131232100;
        public static final int mbridge_shape_line = 2131232101;
        public static final int mbridge_shape_splash_corners_14 = 2131232102;
        public static final int mbridge_slide_hand = 2131232103;
        public static final int mbridge_slide_rightarrow = 2131232104;
        public static final int mbridge_splash_button_bg_gray = 2131232105;
        public static final int mbridge_splash_button_bg_gray_55 = 2131232106;
        public static final int mbridge_splash_button_bg_green = 2131232107;
        public static final int mbridge_splash_close_bg = 2131232108;
        public static final int mbridge_splash_notice = 2131232109;
        public static final int mbridge_video_common_full_star = 2131232110;
        public static final int mbridge_video_common_full_while_star = 2131232111;
        public static final int mbridge_video_common_half_star = 2131232112;
    }

    public static final class font {
    }

    public static final class id {
        public static final int mbridgeAttached = 2131363072;
        public static final int mbridgeClicked = 2131363073;
        public static final int mbridgeDetached = 2131363074;
        public static final int mbridge_animation_click_view = 2131363075;
        public static final int mbridge_bottom_finger_bg = 2131363076;
        public static final int mbridge_bottom_icon_iv = 2131363077;
        public static final int mbridge_bottom_item_rl = 2131363078;
        public static final int mbridge_bottom_iv = 2131363079;
        public static final int mbridge_bottom_play_bg = 2131363080;
        public static final int mbridge_bottom_ration = 2131363081;
        public static final int mbridge_bottom_title_tv = 2131363082;
        public static final int mbridge_bt_container = 2131363083;
        public static final int mbridge_bt_container_root = 2131363084;
        public static final int mbridge_center_view = 2131363085;
        public static final int mbridge_choice_frl = 2131363086;
        public static final int mbridge_choice_one_countdown_tv = 2131363087;
        public static final int mbridge_cta_layout = 2131363088;
        public static final int mbridge_ec_layout_center = 2131363089;
        public static final int mbridge_ec_layout_top = 2131363090;
        public static final int mbridge_full_animation_content = 2131363091;
        public static final int mbridge_full_animation_player = 2131363092;
        public static final int mbridge_full_iv_close = 2131363093;
        public static final int mbridge_full_pb_loading = 2131363094;
        public static final int mbridge_full_player_parent = 2131363095;
        public static final int mbridge_full_rl_close = 2131363096;
        public static final int mbridge_full_rl_playcontainer = 2131363097;
        public static final int mbridge_full_tv_display_content = 2131363098;
        public static final int mbridge_full_tv_display_description = 2131363099;
        public static final int mbridge_full_tv_display_icon = 2131363100;
        public static final int mbridge_full_tv_display_title = 2131363101;
        public static final int mbridge_full_tv_feeds_star = 2131363102;
        public static final int mbridge_full_tv_install = 2131363103;
        public static final int mbridge_interstitial_iv_close = 2131363104;
        public static final int mbridge_interstitial_pb = 2131363105;
        public static final int mbridge_interstitial_wv = 2131363106;
        public static final int mbridge_iv_adbanner = 2131363107;
        public static final int mbridge_iv_adbanner_bg = 2131363108;
        public static final int mbridge_iv_appicon = 2131363109;
        public static final int mbridge_iv_close = 2131363110;
        public static final int mbridge_iv_flag = 2131363111;
        public static final int mbridge_iv_icon = 2131363112;
        public static final int mbridge_iv_iconbg = 2131363113;
        public static final int mbridge_iv_link = 2131363114;
        public static final int mbridge_iv_logo = 2131363115;
        public static final int mbridge_iv_pause = 2131363116;
        public static final int mbridge_iv_play = 2131363117;
        public static final int mbridge_iv_playend_pic = 2131363118;
        public static final int mbridge_iv_sound = 2131363119;
        public static final int mbridge_iv_sound_animation = 2131363120;
        public static final int mbridge_iv_vastclose = 2131363121;
        public static final int mbridge_iv_vastok = 2131363122;
        public static final int mbridge_layout_bottomLayout = 2131363123;
        public static final int mbridge_ll_loading = 2131363124;
        public static final int mbridge_ll_playerview_container = 2131363125;
        public static final int mbridge_lv_desc_tv = 2131363126;
        public static final int mbridge_lv_icon_iv = 2131363127;
        public static final int mbridge_lv_item_rl = 2131363128;
        public static final int mbridge_lv_iv = 2131363129;
        public static final int mbridge_lv_iv_bg = 2131363130;
        public static final int mbridge_lv_iv_burl = 2131363131;
        public static final int mbridge_lv_iv_cover = 2131363132;
        public static final int mbridge_lv_sv_starlevel = 2131363133;
        public static final int mbridge_lv_title_tv = 2131363134;
        public static final int mbridge_lv_tv_install = 2131363135;
        public static final int mbridge_more_offer_ll_item = 2131363136;
        public static final int mbridge_moreoffer_hls = 2131363137;
        public static final int mbridge_my_big_img = 2131363138;
        public static final int mbridge_native_ec_controller = 2131363139;
        public static final int mbridge_native_ec_layer_layout = 2131363140;
        public static final int mbridge_native_ec_layout = 2131363141;
        public static final int mbridge_native_endcard_feed_btn = 2131363142;
        public static final int mbridge_native_order_camp_controller = 2131363143;
        public static final int mbridge_native_order_camp_feed_btn = 2131363144;
        public static final int mbridge_native_pb = 2131363145;
        public static final int mbridge_native_rl_root = 2131363146;
        public static final int mbridge_nativex_webview_layout = 2131363147;
        public static final int mbridge_nativex_webview_layout_webview = 2131363148;
        public static final int mbridge_order_view_h_lv = 2131363149;
        public static final int mbridge_order_view_iv_close = 2131363150;
        public static final int mbridge_order_view_lv = 2131363151;
        public static final int mbridge_order_viewed_tv = 2131363152;
        public static final int mbridge_playercommon_ll_loading = 2131363153;
        public static final int mbridge_playercommon_ll_sur_container = 2131363154;
        public static final int mbridge_playercommon_rl_root = 2131363155;
        public static final int mbridge_progress = 2131363156;
        public static final int mbridge_progressBar = 2131363157;
        public static final int mbridge_progressBar1 = 2131363158;
        public static final int mbridge_reward_bottom_layout = 2131363159;
        public static final int mbridge_reward_bottom_widget = 2131363160;
        public static final int mbridge_reward_choice_one_like_iv = 2131363161;
        public static final int mbridge_reward_click_tv = 2131363162;
        public static final int mbridge_reward_cta_layout = 2131363163;
        public static final int mbridge_reward_desc_tv = 2131363164;
        public static final int mbridge_reward_end_card_item_iv = 2131363165;
        public static final int mbridge_reward_end_card_item_title_tv = 2131363166;
        public static final int mbridge_reward_end_card_like_tv = 2131363167;
        public static final int mbridge_reward_end_card_more_offer_rl = 2131363168;
        public static final int mbridge_reward_end_card_offer_title_rl = 2131363169;
        public static final int mbridge_reward_header_layout = 2131363170;
        public static final int mbridge_reward_icon_riv = 2131363171;
        public static final int mbridge_reward_logo_iv = 2131363172;
        public static final int mbridge_reward_popview = 2131363173;
        public static final int mbridge_reward_root_container = 2131363174;
        public static final int mbridge_reward_scale_webview_layout = 2131363175;
        public static final int mbridge_reward_segment_progressbar = 2131363176;
        public static final int mbridge_reward_stars_mllv = 2131363177;
        public static final int mbridge_reward_title_tv = 2131363178;
        public static final int mbridge_rl_content = 2131363179;
        public static final int mbridge_rl_mediaview_root = 2131363180;
        public static final int mbridge_rl_playing_close = 2131363181;
        public static final int mbridge_sound_switch = 2131363182;
        public static final int mbridge_sv_starlevel = 2131363183;
        public static final int mbridge_tag_icon = 2131363184;
        public static final int mbridge_tag_title = 2131363185;
        public static final int mbridge_temp_container = 2131363186;
        public static final int mbridge_textView = 2131363187;
        public static final int mbridge_text_layout = 2131363188;
        public static final int mbridge_textureview = 2131363189;
        public static final int mbridge_title_layout = 2131363190;
        public static final int mbridge_top_control = 2131363191;
        public static final int mbridge_top_finger_bg = 2131363192;
        public static final int mbridge_top_icon_iv = 2131363193;
        public static final int mbridge_top_item_rl = 2131363194;
        public static final int mbridge_top_iv = 2131363195;
        public static final int mbridge_top_play_bg = 2131363196;
        public static final int mbridge_top_ration = 2131363197;
        public static final int mbridge_top_title_tv = 2131363198;
        public static final int mbridge_tv_appdesc = 2131363199;
        public static final int mbridge_tv_apptitle = 2131363200;
        public static final int mbridge_tv_count = 2131363201;
        public static final int mbridge_tv_cta = 2131363202;
        public static final int mbridge_tv_desc = 2131363203;
        public static final int mbridge_tv_flag = 2131363204;
        public static final int mbridge_tv_install = 2131363205;
        public static final int mbridge_tv_number = 2131363206;
        public static final int mbridge_tv_number_layout = 2131363207;
        public static final int mbridge_tv_reward_status = 2131363208;
        public static final int mbridge_tv_title = 2131363209;
        public static final int mbridge_tv_vasttag = 2131363210;
        public static final int mbridge_tv_vasttitle = 2131363211;
        public static final int mbridge_vec_btn = 2131363212;
        public static final int mbridge_vec_iv_close = 2131363213;
        public static final int mbridge_vec_iv_icon = 2131363214;
        public static final int mbridge_vec_tv_desc = 2131363215;
        public static final int mbridge_vec_tv_title = 2131363216;
        public static final int mbridge_vfpv = 2131363217;
        public static final int mbridge_vfpv_fl = 2131363218;
        public static final int mbridge_video_common_alertview_cancel_button = 2131363219;
        public static final int mbridge_video_common_alertview_confirm_button = 2131363220;
        public static final int mbridge_video_common_alertview_contentview = 2131363221;
        public static final int mbridge_video_common_alertview_contentview_scrollview = 2131363222;
        public static final int mbridge_video_common_alertview_private_action_button = 2131363223;
        public static final int mbridge_video_common_alertview_titleview = 2131363224;
        public static final int mbridge_video_progress_bar = 2131363225;
        public static final int mbridge_video_templete_container = 2131363226;
        public static final int mbridge_video_templete_progressbar = 2131363227;
        public static final int mbridge_video_templete_videoview = 2131363228;
        public static final int mbridge_video_templete_webview_parent = 2131363229;
        public static final int mbridge_videoview_bg = 2131363230;
        public static final int mbridge_view_cover = 2131363231;
        public static final int mbridge_viewgroup_ctaroot = 2131363232;
        public static final int mbridge_windwv_close = 2131363233;
        public static final int mbridge_windwv_content_rl = 2131363234;
    }

    public static final class integer {
    }

    public static final class interpolator {
    }

    public static final class layout {
        public static final int mbridge_bt_container = 2131558784;
        public static final int mbridge_cm_alertview = 2131558785;
        public static final int mbridge_cm_feedback_notice_layout = 2131558786;
        public static final int mbridge_cm_feedbackview = 2131558787;
        public static final int mbridge_cm_loading_layout = 2131558788;
        public static final int mbridge_interstitial_activity = 2131558789;
        public static final int mbridge_more_offer_activity = 2131558790;
        public static final int mbridge_nativex_fullbasescreen = 2131558791;
        public static final int mbridge_nativex_fullscreen_top = 2131558792;
        public static final int mbridge_nativex_mbmediaview = 2131558793;
        public static final int mbridge_nativex_playerview = 2131558794;
        public static final int mbridge_order_layout_item = 2131558795;
        public static final int mbridge_order_layout_list_landscape = 2131558796;
        public static final int mbridge_order_layout_list_portrait = 2131558797;
        public static final int mbridge_playercommon_player_view = 2131558798;
        public static final int mbridge_reward_activity_video_templete = 2131558799;
        public static final int mbridge_reward_activity_video_templete_transparent = 2131558800;
        public static final int mbridge_reward_clickable_cta = 2131558801;
        public static final int mbridge_reward_end_card_layout_landscape = 2131558802;
        public static final int mbridge_reward_end_card_layout_landscape_1302 = 2131558803;
        public static final int mbridge_reward_end_card_layout_portrait = 2131558804;
        public static final int mbridge_reward_end_card_layout_portrait_1302 = 2131558805;
        public static final int mbridge_reward_end_card_more_offer_item = 2131558806;
        public static final int mbridge_reward_endcard_h5 = 2131558807;
        public static final int mbridge_reward_endcard_native_half_landscape = 2131558808;
        public static final int mbridge_reward_endcard_native_half_portrait = 2131558809;
        public static final int mbridge_reward_endcard_native_hor = 2131558810;
        public static final int mbridge_reward_endcard_native_land = 2131558811;
        public static final int mbridge_reward_endcard_vast = 2131558812;
        public static final int mbridge_reward_layer_floor = 2131558813;
        public static final int mbridge_reward_layer_floor_302 = 2131558814;
        public static final int mbridge_reward_layer_floor_5002010 = 2131558815;
        public static final int mbridge_reward_layer_floor_802 = 2131558816;
        public static final int mbridge_reward_layer_floor_902 = 2131558817;
        public static final int mbridge_reward_layer_floor_904 = 2131558818;
        public static final int mbridge_reward_layer_floor_bottom = 2131558819;
        public static final int mbridge_reward_more_offer_view = 2131558820;
        public static final int mbridge_reward_videoend_cover = 2131558821;
        public static final int mbridge_reward_videoview_item = 2131558822;
        public static final int mbridge_reward_view_tag_item = 2131558823;
        public static final int mbridge_same_choice_one_layout_landscape = 2131558824;
        public static final int mbridge_same_choice_one_layout_portrait = 2131558825;
    }

    public static final class menu {
    }

    public static final class mipmap {
    }

    public static final class plurals {
    }

    public static final class raw {
    }

    public static final class string {
        public static final int mbridge_cm_feedback_btn_text = 2131952501;
        public static final int mbridge_cm_feedback_dialog_close_close = 2131952502;
        public static final int mbridge_cm_feedback_dialog_close_submit = 2131952503;
        public static final int mbridge_cm_feedback_dialog_content_fraud = 2131952504;
        public static final int mbridge_cm_feedback_dialog_content_misleading = 2131952505;
        public static final int mbridge_cm_feedback_dialog_content_not_play = 2131952506;
        public static final int mbridge_cm_feedback_dialog_content_other = 2131952507;
        public static final int mbridge_cm_feedback_dialog_content_por_violence = 2131952508;
        public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2131952509;
        public static final int mbridge_cm_feedback_dialog_privacy_des = 2131952510;
        public static final int mbridge_cm_feedback_dialog_submit_notice = 2131952511;
        public static final int mbridge_cm_feedback_dialog_title = 2131952512;
        public static final int mbridge_reward_appdesc = 2131952513;
        public static final int mbridge_reward_apptitle = 2131952514;
        public static final int mbridge_reward_clickable_cta_btntext = 2131952515;
        public static final int mbridge_reward_endcard_ad = 2131952516;
        public static final int mbridge_reward_endcard_vast_notice = 2131952517;
        public static final int mbridge_reward_heat_count_unit = 2131952518;
        public static final int mbridge_reward_install = 2131952519;
        public static final int mbridge_reward_video_view_reward_time_complete = 2131952520;
        public static final int mbridge_reward_video_view_reward_time_left = 2131952521;
        public static final int mbridge_reward_video_view_reward_time_left_skip_time = 2131952522;
        public static final int mbridge_reward_viewed_text_str = 2131952523;
    }

    public static final class style {
        public static final int mbridge_common_activity_style = 2132018619;
        public static final int mbridge_reward_theme = 2132018620;
        public static final int mbridge_transparent_common_activity_style = 2132018621;
        public static final int mbridge_transparent_theme = 2132018622;
    }

    public static final class styleable {
        public static final int[] pairAttrIds = {2130969510, 2130970228};
        public static final int[] singleAttrIds = {2130969814};
        public static final int[] quadAttrIds = {2130968879, 2130968880, 2130968881, 2130968882};
        public static final int[] tripleAttrIds = {2130969208, 2130969209, 2130969210};
        public static final int[] tripleAttrIdsAlt = {2130969198, 2130969199, 2130969200};
        public static final int[] sextupleAttrIds = {2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969969};
        public static final int[] singleAttrIdsAlt = {2130969356};
        public static final int[] bigAttrIds = {2130970016, 2130970017, 2130970018, 2130970019, 2130970020, 2130970021, 2130970022, 2130970023, 2130970024, 2130970025, 2130970026, 2130970027, 2130970028, 2130970029, 2130970030, 2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036};
        public static final int[] tripleAttrIdsB = {2130969347, 2130969348, 2130969357};
        public static final int[] singleAttrIdsB = {2130969850};
        public static final int[] pairAttrIdsAlt = {2130969970, 2130969971};
    }

    public static final class xml {
    }
}
