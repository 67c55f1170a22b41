package com.teltatix.sdk;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int alpha = 2130968637;
        public static int buttonSize = 2130968777;
        public static int circleCrop = 2130968841;
        public static int colorScheme = 2130968923;
        public static int coordinatorLayoutStyle = 2130968991;
        public static int font = 2130969221;
        public static int fontProviderAuthority = 2130969223;
        public static int fontProviderCerts = 2130969224;
        public static int fontProviderFetchStrategy = 2130969226;
        public static int fontProviderFetchTimeout = 2130969227;
        public static int fontProviderPackage = 2130969228;
        public static int fontProviderQuery = 2130969229;
        public static int fontStyle = 2130969231;
        public static int fontVariationSettings = 2130969232;
        public static int fontWeight = 2130969233;
        public static int imageAspectRatio = 2130969298;
        public static int imageAspectRatioAdjust = 2130969299;
        public static int keylines = 2130969368;
        public static int layout_anchor = 2130969383;
        public static int layout_anchorGravity = 2130969384;
        public static int layout_behavior = 2130969385;
        public static int layout_dodgeInsetEdges = 2130969434;
        public static int layout_insetEdge = 2130969444;
        public static int layout_keyline = 2130969445;
        public static int scopeUris = 2130969989;
        public static int statusBarBackground = 2130970126;
        public static int ttcIndex = 2130970375;

        private attr() {
        }
    }

    public static final class color {
        public static int common_google_signin_btn_text_dark = 2131099773;
        public static int common_google_signin_btn_text_dark_default = 2131099774;
        public static int common_google_signin_btn_text_dark_disabled = 2131099775;
        public static int common_google_signin_btn_text_dark_focused = 2131099776;
        public static int common_google_signin_btn_text_dark_pressed = 2131099777;
        public static int common_google_signin_btn_text_light = 2131099778;
        public static int common_google_signin_btn_text_light_default = 2131099779;
        public static int common_google_signin_btn_text_light_disabled = 2131099780;
        public static int common_google_signin_btn_text_light_focused = 2131099781;
        public static int common_google_signin_btn_text_light_pressed = 2131099782;
        public static int common_google_signin_btn_tint = 2131099783;
        public static int notification_action_color_filter = 2131100962;
        public static int notification_icon_bg_color = 2131100963;
        public static int ripple_material_light = 2131100996;
        public static int secondary_text_default_material_light = 2131101006;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165311;
        public static int compat_button_inset_vertical_material = 2131165312;
        public static int compat_button_padding_horizontal_material = 2131165313;
        public static int compat_button_padding_vertical_material = 2131165314;
        public static int compat_control_corner_material = 2131165315;
        public static int compat_notification_large_icon_max_height = 2131165316;
        public static int compat_notification_large_icon_max_width = 2131165317;
        public static int notification_action_icon_size = 2131166327;
        public static int notification_action_text_size = 2131166328;
        public static int notification_big_circle_margin = 2131166329;
        public static int notification_content_margin_start = 2131166330;
        public static int notification_large_icon_height = 2131166331;
        public static int notification_large_icon_width = 2131166332;
        public static int notification_main_column_padding_top = 2131166333;
        public static int notification_media_narrow_margin = 2131166334;
        public static int notification_right_icon_size = 2131166335;
        public static int notification_right_side_padding_top = 2131166336;
        public static int notification_small_icon_background_padding = 2131166337;
        public static int notification_small_icon_size_as_large = 2131166338;
        public static int notification_subtext_size = 2131166339;
        public static int notification_top_pad = 2131166340;
        public static int notification_top_pad_large_text = 2131166341;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int common_full_open_on_phone = 2131230898;
        public static int common_google_signin_btn_icon_dark = 2131230899;
        public static int common_google_signin_btn_icon_dark_focused = 2131230900;
        public static int common_google_signin_btn_icon_dark_normal = 2131230901;
        public static int common_google_signin_btn_icon_dark_normal_background = 2131230902;
        public static int common_google_signin_btn_icon_disabled = 2131230903;
        public static int common_google_signin_btn_icon_light = 2131230904;
        public static int common_google_signin_btn_icon_light_focused = 2131230905;
        public static int common_google_signin_btn_icon_light_normal = 2131230906;
        public static int common_google_signin_btn_icon_light_normal_background = 2131230907;
        public static int common_google_signin_btn_text_dark = 2131230908;
        public static int common_google_signin_btn_text_dark_focused = 2131230909;
        public static int common_google_signin_btn_text_dark_normal = 2131230910;
        public static int common_google_signin_btn_text_dark_normal_background = 2131230911;
        public static int common_google_signin_btn_text_disabled = 2131230912;
        public static int common_google_signin_btn_text_light = 2131230913;
        public static int common_google_signin_btn_text_light_focused = 2131230914;
        public static int common_google_signin_btn_text_light_normal = 2131230915;
        public static int common_google_signin_btn_text_light_normal_background = 2131230916;
        public static int googleg_disabled_color_18 = 2131231133;
        public static int googleg_standard_color_18 = 2131231134;
        public static int notification_action_background = 2131231644;
        public static int notification_bg = 2131231645;
        public static int notification_bg_low = 2131231646;
        public static int notification_bg_low_normal = 2131231647;
        public static int notification_bg_low_pressed = 2131231648;
        public static int notification_bg_normal = 2131231649;
        public static int notification_bg_normal_pressed = 2131231650;
        public static int notification_icon_background = 2131231651;
        public static int notification_template_icon_bg = 2131231653;
        public static int notification_template_icon_low_bg = 2131231654;
        public static int notification_tile_bg = 2131231655;
        public static int notify_panel_notification_icon_bg = 2131231656;

        private drawable() {
        }
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131361808;
        public static int accessibility_custom_action_0 = 2131361812;
        public static int accessibility_custom_action_1 = 2131361813;
        public static int accessibility_custom_action_10 = 2131361814;
        public static int accessibility_custom_action_11 = 2131361815;
        public static int accessibility_custom_action_12 = 2131361816;
        public static int accessibility_custom_action_13 = 2131361817;
        public static int accessibility_custom_action_14 = 2131361818;
        public static int accessibility_custom_action_15 = 2131361819;
        public static int accessibility_custom_action_16 = 2131361820;
        public static int accessibility_custom_action_17 = 2131361821;
        public static int accessibility_custom_action_18 = 2131361822;
        public static int accessibility_custom_action_19 = 2131361823;
        public static int accessibility_custom_action_2 = 2131361824;
        public static int accessibility_custom_action_20 = 2131361825;
        public static int accessibility_custom_action_21 = 2131361826;
        public static int accessibility_custom_action_22 = 2131361827;
        public static int accessibility_custom_action_23 = 2131361828;
        public static int accessibility_custom_action_24 = 2131361829;
        public static int accessibility_custom_action_25 = 2131361830;
        public static int accessibility_custom_action_26 = 2131361831;
        public static int accessibility_custom_action_27 = 2131361832;
        public static int accessibility_custom_action_28 = 2131361833;
        public static int accessibility_custom_action_29 = 2131361834;
        public static int accessibility_custom_action_3 = 2131361835;
        public static int accessibility_custom_action_30 = 2131361836;
        public static int accessibility_custom_action_31 = 2131361837;
        public static int accessibility_custom_action_4 = 2131361838;
        public static int accessibility_custom_action_5 = 2131361839;
        public static int accessibility_custom_action_6 = 2131361840;
        public static int accessibility_custom_action_7 = 2131361841;
        public static int accessibility_custom_action_8 = 2131361842;
        public static int accessibility_custom_action_9 = 2131361843;
        public static int action_container = 2131361865;
        public static int action_divider = 2131361867;
        public static int action_image = 2131361868;
        public static int action_text = 2131361874;
        public static int actions = 2131361875;
        public static int adjust_height = 2131361883;
        public static int adjust_width = 2131361884;
        public static int async = 2131361904;
        public static int auto = 2131361905;
        public static int blocking = 2131361924;
        public static int bottom = 2131361925;
        public static int chronometer = 2131362060;
        public static int dark = 2131362105;
        public static int dialog_button = 2131362121;
        public static int end = 2131362152;
        public static int forever = 2131362325;
        public static int icon = 2131362358;
        public static int icon_group = 2131362360;
        public static int icon_only = 2131362361;
        public static int info = 2131362371;
        public static int italic = 2131362379;
        public static int left = 2131362387;
        public static int light = 2131362396;
        public static int line1 = 2131362397;
        public static int line3 = 2131362398;
        public static int none = 2131362504;
        public static int normal = 2131362505;
        public static int notification_background = 2131362507;
        public static int notification_main_column = 2131362510;
        public static int notification_main_column_container = 2131362511;
        public static int right = 2131362604;
        public static int right_icon = 2131362606;
        public static int right_side = 2131362607;
        public static int standard = 2131362690;
        public static int start = 2131362691;
        public static int tag_accessibility_actions = 2131362711;
        public static int tag_accessibility_clickable_spans = 2131362712;
        public static int tag_accessibility_heading = 2131362713;
        public static int tag_accessibility_pane_title = 2131362714;
        public static int tag_screen_reader_focusable = 2131362719;
        public static int tag_transition_group = 2131362722;
        public static int tag_unhandled_key_event_manager = 2131362723;
        public static int tag_unhandled_key_listeners = 2131362724;
        public static int text = 2131362727;
        public static int text2 = 2131362728;
        public static int time = 2131362746;
        public static int title = 2131362747;
        public static int top = 2131362751;
        public static int wide = 2131362803;

        private id() {
        }
    }

    public static final class integer {
        public static int google_play_services_version = 2131427341;
        public static int status_bar_notification_info_maxnum = 2131427411;

        private integer() {
        }
    }

    public static final class layout {
        public static int custom_dialog = 2131558733;
        public static int notification_action = 2131559144;
        public static int notification_action_tombstone = 2131559145;
        public static int notification_template_custom_big = 2131559153;
        public static int notification_template_icon_group = 2131559154;
        public static int notification_template_part_chronometer = 2131559158;
        public static int notification_template_part_time = 2131559159;

        private layout() {
        }
    }

    public static final class raw {
        public static int config_mock = 2131820546;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131886129;
        public static int common_google_play_services_enable_button = 2131886204;
        public static int common_google_play_services_enable_text = 2131886205;
        public static int common_google_play_services_enable_title = 2131886206;
        public static int common_google_play_services_install_button = 2131886207;
        public static int common_google_play_services_install_text = 2131886208;
        public static int common_google_play_services_install_title = 2131886209;
        public static int common_google_play_services_notification_channel_name = 2131886210;
        public static int common_google_play_services_notification_ticker = 2131886211;
        public static int common_google_play_services_unknown_issue = 2131886212;
        public static int common_google_play_services_unsupported_text = 2131886213;
        public static int common_google_play_services_update_button = 2131886214;
        public static int common_google_play_services_update_text = 2131886215;
        public static int common_google_play_services_update_title = 2131886216;
        public static int common_google_play_services_updating_text = 2131886217;
        public static int common_google_play_services_wear_update_text = 2131886218;
        public static int common_open_on_phone = 2131886219;
        public static int common_signin_button_text = 2131886220;
        public static int common_signin_button_text_long = 2131886221;
        public static int status_bar_notification_info_overflow = 2131886677;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131952300;
        public static int TextAppearance_Compat_Notification_Info = 2131952301;
        public static int TextAppearance_Compat_Notification_Line2 = 2131952303;
        public static int TextAppearance_Compat_Notification_Time = 2131952306;
        public static int TextAppearance_Compat_Notification_Title = 2131952308;
        public static int Widget_Compat_NotificationActionContainer = 2131952812;
        public static int Widget_Compat_NotificationActionText = 2131952813;
        public static int Widget_Support_CoordinatorLayout = 2131953232;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static int CoordinatorLayout_Layout_layout_anchor = 1;
        public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static int CoordinatorLayout_Layout_layout_behavior = 3;
        public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static int CoordinatorLayout_Layout_layout_keyline = 6;
        public static int CoordinatorLayout_keylines = 0;
        public static int CoordinatorLayout_statusBarBackground = 1;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int LoadingImageView_circleCrop = 0;
        public static int LoadingImageView_imageAspectRatio = 1;
        public static int LoadingImageView_imageAspectRatioAdjust = 2;
        public static int SignInButton_buttonSize = 0;
        public static int SignInButton_colorScheme = 1;
        public static int SignInButton_scopeUris = 2;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968637, 2130969369};
        public static int[] CoordinatorLayout = {2130969368, 2130970126};
        public static int[] CoordinatorLayout_Layout = {16842931, 2130969383, 2130969384, 2130969385, 2130969434, 2130969444, 2130969445};
        public static int[] FontFamily = {2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969221, 2130969231, 2130969232, 2130969233, 2130970375};
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};
        public static int[] LoadingImageView = {2130968841, 2130969298, 2130969299};
        public static int[] SignInButton = {2130968777, 2130968923, 2130969989};

        private styleable() {
        }
    }
}
