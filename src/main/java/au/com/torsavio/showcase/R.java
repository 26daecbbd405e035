package au.com.torsavio.showcase;

public final class R {

    public static final class anim {
        public static final int fade = 2130968576;
        public static final int fire_fade = 2130968577;
        public static final int logo_fly = 2130968578;
    }

    public static final class array {
        public static final int settings_directions = 2131427328;
    }

    public static final class attr {
        public static final int centered = 2130771973;
        public static final int clipPadding = 2130771984;
        public static final int fadeDelay = 2130771995;
        public static final int fadeLength = 2130771996;
        public static final int fades = 2130771994;
        public static final int fillColor = 2130771977;
        public static final int footerColor = 2130771985;
        public static final int footerIndicatorHeight = 2130771988;
        public static final int footerIndicatorStyle = 2130771987;
        public static final int footerIndicatorUnderlinePadding = 2130771989;
        public static final int footerLineHeight = 2130771986;
        public static final int footerPadding = 2130771990;
        public static final int gapWidth = 2130771983;
        public static final int lineWidth = 2130771982;
        public static final int pageColor = 2130771978;
        public static final int radius = 2130771979;
        public static final int selectedBold = 2130771991;
        public static final int selectedColor = 2130771974;
        public static final int snap = 2130771980;
        public static final int strokeColor = 2130771981;
        public static final int strokeWidth = 2130771975;
        public static final int titlePadding = 2130771992;
        public static final int topPadding = 2130771993;
        public static final int vpiCirclePageIndicatorStyle = 2130771968;
        public static final int vpiLinePageIndicatorStyle = 2130771969;
        public static final int vpiTabPageIndicatorStyle = 2130771971;
        public static final int vpiTitlePageIndicatorStyle = 2130771970;
        public static final int vpiUnderlinePageIndicatorStyle = 2130771972;
        public static final int unselectedColor = 2130771976;
    }

    public static final class bool {
        public static final int default_circle_indicator_centered = 2131165184;
        public static final int default_circle_indicator_snap = 2131165185;
        public static final int default_line_indicator_centered = 2131165186;
        public static final int default_title_indicator_selected_bold = 2131165187;
        public static final int default_underline_indicator_fades = 2131165188;
    }

    public static final class color {
        public static final int default_circle_indicator_fill_color = 2131099656;
        public static final int default_circle_indicator_page_color = 2131099657;
        public static final int default_circle_indicator_stroke_color = 2131099658;
        public static final int default_line_indicator_selected_color = 2131099659;
        public static final int default_line_indicator_unselected_color = 2131099660;
        public static final int default_title_indicator_footer_color = 2131099661;
        public static final int default_title_indicator_selected_color = 2131099662;
        public static final int default_title_indicator_text_color = 2131099663;
        public static final int default_underline_indicator_selected_color = 2131099664;
        public static final int font = 2131099666;
        public static final int slider_bg = 2131099665;
        public static final int vpi__background_holo_dark = 2131099648;
        public static final int vpi__background_holo_light = 2131099649;
        public static final int vpi__bright_foreground_disabled_holo_dark = 2131099652;
        public static final int vpi__bright_foreground_disabled_holo_light = 2131099653;
        public static final int vpi__bright_foreground_holo_dark = 2131099650;
        public static final int vpi__bright_foreground_holo_light = 2131099651;
        public static final int vpi__bright_foreground_inverse_holo_dark = 2131099654;
        public static final int vpi__bright_foreground_inverse_holo_light = 2131099655;
        public static final int vpi__dark_theme = 2131099667;
        public static final int vpi__light_theme = 2131099668;
    }

    public static final class dimen {
        public static final int default_circle_indicator_radius = 2131296256;
        public static final int default_circle_indicator_stroke_width = 2131296257;
        public static final int default_line_indicator_gap_width = 2131296259;
        public static final int default_line_indicator_line_width = 2131296258;
        public static final int default_line_indicator_stroke_width = 2131296260;
        public static final int default_title_indicator_clip_padding = 2131296261;
        public static final int default_title_indicator_footer_indicator_height = 2131296263;
        public static final int default_title_indicator_footer_indicator_underline_padding = 2131296264;
        public static final int default_title_indicator_footer_line_height = 2131296262;
        public static final int default_title_indicator_footer_padding = 2131296265;
        public static final int default_title_indicator_text_size = 2131296266;
        public static final int default_title_indicator_title_padding = 2131296267;
        public static final int default_title_indicator_top_padding = 2131296268;
    }

    public static final class drawable {
        public static final int arriva_black_blackinner_blackbeads = 2130837504;
        public static final int arriva_black_blackinner_mixed = 2130837505;
        public static final int arriva_black_blackinner_whitequarts = 2130837506;
        public static final int arriva_black_ssinner_blackbeads = 2130837507;
        public static final int arriva_black_ssinner_whitequarts = 2130837508;
        public static final int arriva_flatblack_blackbeads = 2130837509;
        public static final int arriva_flatblack_mixed = 2130837510;
        public static final int arriva_flatblack_whitequarts = 2130837511;
        public static final int arriva_flatss_blackbeads = 2130837512;
        public static final int arriva_flatss_mixed = 2130837513;
        public static final int arriva_flatss_whitequarts = 2130837514;
        public static final int arriva_ss_blackinner_blackbeads = 2130837515;
        public static final int arriva_ss_blackinner_whitequarts = 2130837516;
        public static final int arriva_ss_ssinner_blackbeads = 2130837517;
        public static final int arriva_ss_ssinner_mixed = 2130837518;
        public static final int arriva_ss_ssinner_whitequarts = 2130837519;
        public static final int back_btn = 2130837520;
        public static final int background_no_header = 2130837521;
        public static final int bottom_slider_splash = 2130837522;
        public static final int camera_btn_up = 2130837523;
        public static final int common_line_lower = 2130837524;
        public static final int common_next_btn = 2130837525;
        public static final int common_next_btn_down = 2130837526;
        public static final int common_next_selector = 2130837527;
        public static final int common_nz_doodle = 2130837528;
        public static final int common_page_dot_off = 2130837529;
        public static final int common_page_dot_on = 2130837530;
        public static final int common_torsavio_logo = 2130837531;
        public static final int compact_2012_final_blkouterblkinner = 2130837532;
        public static final int compact_2012_final_blkouterssinner = 2130837533;
        public static final int compact_2012_final_ssouterssinner = 2130837534;
        public static final int help_image = 2130837535;
        public static final int help_title = 2130837536;
        public static final int home_text = 2130837537;
        public static final int icon = 2130837538;
        public static final int instruction_text = 2130837539;
        public static final int instructions = 2130837540;
        public static final int magic_view = 2130837541;
        public static final int middle_bg = 2130837542;
        public static final int model_text = 2130837543;
        public static final int neo_classic_gold = 2130837544;
        public static final int neo_classic_silver = 2130837545;
        public static final int neo_freestanding_console = 2130837546;
        public static final int neo_freestanding_console_black = 2130837547;
        public static final int neo_freestanding_console_black_ss_inner = 2130837548;
        public static final int neo_freestanding_console_ss = 2130837549;
        public static final int neo_freestanding_plinth_black_on_black = 2130837550;
        public static final int neo_freestanding_plinth_silver_on_silver = 2130837551;
        public static final int neo_freestanding_plinth_ss_inner = 2130837552;
        public static final int neo_freestanding_plinth_ss_xbar = 2130837553;
        public static final int neo_inset_black_outer_and_inner_r2328 = 2130837554;
        public static final int neo_inset_black_outer_stainless_inner_and_crossbar_r2326 = 2130837555;
        public static final int neo_inset_black_outer_stainless_inner_r2325 = 2130837556;
        public static final int neo_inset_stainless = 2130837557;
        public static final int ok_btn = 2130837558;
        public static final int popoutbox = 2130837559;
        public static final int see = 2130837560;
        public static final int share = 2130837561;
        public static final int share_old = 2130837562;
        public static final int splash_bg = 2130837563;
        public static final int splash_logo = 2130837564;
        public static final int splash_title = 2130837565;
        public static final int symmetry_black_on_black = 2130837566;
        public static final int symmetry_front_blackframe_flat = 2130837567;
        public static final int symmetry_front_silverframe = 2130837568;
        public static final int symmetry_ss_on_black = 2130837569;
        public static final int title_help = 2130837570;
        public static final int title_magicview = 2130837571;
        public static final int viewer_btn = 2130837572;
        public static final int viewer_btn_down = 2130837573;
        public static final int viewer_btn_selector = 2130837574;
        public static final int viewer_button = 2130837575;
        public static final int viewer_camera_btn = 2130837576;
        public static final int viewer_header = 2130837577;
        public static final int viewer_share_box = 2130837578;
        public static final int viewer_share_close_btn = 2130837579;
        public static final int viewer_share_close_btn_down = 2130837580;
        public static final int viewer_share_close_selector = 2130837581;
        public static final int viewer_share_email = 2130837582;
        public static final int viewer_share_fb = 2130837583;
        public static final int viewer_share_twitter = 2130837584;
        public static final int viewer_start_btn = 2130837585;
        public static final int vpi__tab_indicator = 2130837586;
        public static final int vpi__tab_selected_focused_holo = 2130837587;
        public static final int vpi__tab_selected_holo = 2130837588;
        public static final int vpi__tab_selected_pressed_holo = 2130837589;
        public static final int vpi__tab_unselected_focused_holo = 2130837590;
        public static final int vpi__tab_unselected_holo = 2130837591;
        public static final int vpi__tab_unselected_pressed_holo = 2130837592;
        public static final int wall_1 = 2130837593;
        public static final int wall_1_big = 2130837594;
        public static final int wall_2 = 2130837595;
        public static final int wall_2_big = 2130837596;
        public static final int wall_3 = 2130837597;
        public static final int wall_3_big = 2130837598;
        public static final int wall_4 = 2130837599;
        public static final int wall_4_big = 2130837600;
        public static final int wall_fullscreen_icon = 2130837601;
        public static final int wall_text = 2130837602;
        public static final int wallview_share_box = 2130837603;
    }

    public static final class id {
        public static final int FrameLayoutCamera = 2131034115;
        public static final int ImageViewBG = 2131034145;
        public static final int ImageViewClose = 2131034123;
        public static final int ImageViewCurrentFire = 2131034130;
        public static final int ImageViewEmail = 2131034136;
        public static final int ImageViewFacebook = 2131034134;
        public static final int ImageViewFire = 2131034120;
        public static final int ImageViewFullscreen = 2131034141;
        public static final int ImageViewLogo = 2131034129;
        public static final int ImageViewNZ = 2131034138;
        public static final int ImageViewNext = 2131034142;
        public static final int ImageViewPhoto = 2131034118;
        public static final int ImageViewShare = 2131034121;
        public static final int ImageViewText = 2131034131;
        public static final int ImageViewTitle = 2131034117;
        public static final int ImageViewTwitter = 2131034135;
        public static final int ImageViewWall = 2131034128;
        public static final int LinearLayoutButtonGroup = 2131034143;
        public static final int LinearLayoutButtons = 2131034124;
        public static final int Logo = 2131034146;
        public static final int PageMarkers = 2131034140;
        public static final int RelativeLayoutGroup = 2131034127;
        public static final int RelativeLayoutHeader = 2131034116;
        public static final int RelativeLayoutMiddle = 2131034132;
        public static final int TextViewHelp = 2131034144;
        public static final int TextViewMoreInfo = 2131034126;
        public static final int TextViewTitle = 2131034119;
        public static final int TextViewWhereToView = 2131034125;
        public static final int ViewPager = 2131034139;
        public static final int imageView1 = 2131034147;
        public static final int none = 2131034112;
        public static final int scrollView1 = 2131034133;
        public static final int textView1 = 2131034122;
        public static final int triangle = 2131034113;
        public static final int underline = 2131034114;
        public static final int webview = 2131034137;
    }

    public static final class integer {
        public static final int default_circle_indicator_orientation = 2131230720;
        public static final int default_title_indicator_footer_indicator_style = 2131230721;
        public static final int default_underline_indicator_fade_delay = 2131230722;
        public static final int default_underline_indicator_fade_length = 2131230723;
    }

    public static final class layout {
        public static final int camera_view = 2130903040;
        public static final int fireplace = 2130903041;
        public static final int first_run_dialog = 2130903042;
        public static final int fullscreen_wall = 2130903043;
        public static final int help = 2130903044;
        public static final int help_dialog = 2130903045;
        public static final int print_dialog = 2130903046;
        public static final int select_fireplace = 2130903047;
        public static final int share_dialog = 2130903048;
        public static final int splash = 2130903049;
        public static final int virtual_view = 2130903050;
        public static final int wall = 2130903051;
    }

    public static final class string {
        public static final int app_description = 2131492865;
        public static final int app_name = 2131492864;
        public static final int eula = 2131492870;
        public static final int help = 2131492871;
        public static final int offline_webview = 2131492866;
        public static final int photo_error = 2131492868;
        public static final int photo_saved = 2131492869;
        public static final int photo_wait = 2131492867;
    }

    public static final class style {
        public static final int DialogTheme = 2131361796;
        public static final int TextAppearance_TabPageIndicator = 2131361795;
        public static final int Theme_PageIndicatorDefaults = 2131361792;
        public static final int Widget = 2131361793;
        public static final int Widget_TabPageIndicator = 2131361794;
    }

    public static final class styleable {
        public static final int CirclePageIndicator_android_orientation = 0;
        public static final int CirclePageIndicator_centered = 1;
        public static final int CirclePageIndicator_fillColor = 3;
        public static final int CirclePageIndicator_pageColor = 4;
        public static final int CirclePageIndicator_radius = 5;
        public static final int CirclePageIndicator_snap = 6;
        public static final int CirclePageIndicator_strokeColor = 7;
        public static final int CirclePageIndicator_strokeWidth = 2;
        public static final int LinePageIndicator_centered = 0;
        public static final int LinePageIndicator_gapWidth = 5;
        public static final int LinePageIndicator_lineWidth = 4;
        public static final int LinePageIndicator_selectedColor = 1;
        public static final int LinePageIndicator_strokeWidth = 2;
        public static final int LinePageIndicator_unselectedColor = 3;
        public static final int TitlePageIndicator_android_textColor = 1;
        public static final int TitlePageIndicator_android_textSize = 0;
        public static final int TitlePageIndicator_clipPadding = 3;
        public static final int TitlePageIndicator_footerColor = 4;
        public static final int TitlePageIndicator_footerIndicatorHeight = 7;
        public static final int TitlePageIndicator_footerIndicatorStyle = 6;
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 8;
        public static final int TitlePageIndicator_footerLineHeight = 5;
        public static final int TitlePageIndicator_footerPadding = 9;
        public static final int TitlePageIndicator_selectedBold = 10;
        public static final int TitlePageIndicator_selectedColor = 2;
        public static final int TitlePageIndicator_titlePadding = 11;
        public static final int TitlePageIndicator_topPadding = 12;
        public static final int UnderlinePageIndicator_fadeDelay = 2;
        public static final int UnderlinePageIndicator_fadeLength = 3;
        public static final int UnderlinePageIndicator_fades = 1;
        public static final int UnderlinePageIndicator_selectedColor = 0;
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 1;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 3;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 2;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 4;
        public static final int[] CirclePageIndicator = {16842948, R.attr.centered, R.attr.strokeWidth, R.attr.fillColor, R.attr.pageColor, R.attr.radius, R.attr.snap, R.attr.strokeColor};
        public static final int[] LinePageIndicator = {R.attr.centered, R.attr.selectedColor, R.attr.strokeWidth, R.attr.unselectedColor, R.attr.lineWidth, R.attr.gapWidth};
        public static final int[] TitlePageIndicator = {16842901, 16842904, R.attr.selectedColor, R.attr.clipPadding, R.attr.footerColor, R.attr.footerLineHeight, R.attr.footerIndicatorStyle, R.attr.footerIndicatorHeight, R.attr.footerIndicatorUnderlinePadding, R.attr.footerPadding, R.attr.selectedBold, R.attr.titlePadding, R.attr.topPadding};
        public static final int[] UnderlinePageIndicator = {R.attr.selectedColor, R.attr.fades, R.attr.fadeDelay, R.attr.fadeLength};
        public static final int[] ViewPagerIndicator = {R.attr.vpiCirclePageIndicatorStyle, R.attr.vpiLinePageIndicatorStyle, R.attr.vpiTitlePageIndicatorStyle, R.attr.vpiTabPageIndicatorStyle, R.attr.vpiUnderlinePageIndicatorStyle};
    }
}
