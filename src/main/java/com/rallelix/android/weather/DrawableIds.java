/*
 * Maps each image name the program uses to a fixed int, so callers can refer to a readable name
 * instead of a bare number. Each field is a public static int set when the class initializes, and
 * the values rise strictly from the first field to the last, so declaration order matches numeric
 * order and no two values repeat. Related names, such as direction, phase or theme variants, sit
 * in runs of adjacent values. Inside each run the order follows the text of the name, not any
 * number embedded in it. Nothing checks these relations, so edits must keep them by hand.
 */
package com.rallelix.android.weather;

/**
 * Declared abstract with no abstract methods and no explicit constructor, so it cannot be created
 * with new but can still be extended; all use goes through the static fields by class name. The
 * fields are not final, so they are not compile-time constants: readers load the current value at
 * run time, and an assignment anywhere changes what every later reader sees.
 */
public abstract class DrawableIds {
    /**
     * The two widget background entries take adjacent values, 2131230846 and 2131230847, and start
     * the ascending sequence the whole class keeps.
     */
    public static int app_widget_background = 2131230846;

    public static int app_widget_inner_view_background = 2131230847;

    /**
     * Eight directions, each with an _alt partner exactly one higher, e.g. arrow0 2131230848 and
     * arrow0_alt 2131230849. Directions advance by two in the text order of the suffix, so arrow45
     * is 2131230860, after arrow315 at 2131230858, rather than just after arrow0; an angle cannot
     * be turned into a value by arithmetic on the angle.
     */
    public static int arrow0 = 2131230848;

    public static int arrow0_alt = 2131230849;

    public static int arrow135 = 2131230850;

    public static int arrow135_alt = 2131230851;

    public static int arrow180 = 2131230852;

    public static int arrow180_alt = 2131230853;

    public static int arrow225 = 2131230854;

    public static int arrow225_alt = 2131230855;

    public static int arrow270 = 2131230856;

    public static int arrow270_alt = 2131230857;

    public static int arrow315 = 2131230858;

    public static int arrow315_alt = 2131230859;

    public static int arrow45 = 2131230860;

    public static int arrow45_alt = 2131230861;

    public static int arrow90 = 2131230862;

    public static int arrow90_alt = 2131230863;

    /**
     * Values stop being consecutive here, jumping from 2131230863 to 2131230868, and gaps continue
     * up to 2131231191, so neighbouring fields differ by one only inside the runs noted here.
     */
    public static int background_transparent = 2131230868;

    public static int check_circle = 2131230896;

    public static int empty = 2131231019;

    public static int fixed_widget_row_preview = 2131231100;

    public static int fixed_widget_tall_preview = 2131231101;

    /**
     * Declaration order tracks the value, not the name: this field follows
     * fixed_widget_tall_preview and precedes history. A new field placed by name alone could break
     * the strictly ascending order.
     */
    public static int rallelix_logo = 2131231102;

    public static int history = 2131231143;

    /**
     * Three logo variants on adjacent values 2131231156 to 2131231158.
     */
    public static int ic_rallelix_logo_all_white = 2131231156;

    public static int ic_rallelix_logo_brc = 2131231157;

    public static int ic_rallelix_logo_wrc = 2131231158;

    /**
     * Launcher background, foreground and monochrome take adjacent values 2131231162 to
     * 2131231164.
     */
    public static int ic_launcher_background = 2131231162;

    public static int ic_launcher_foreground = 2131231163;

    public static int ic_launcher_monochrome = 2131231164;

    /**
     * Four location variants on consecutive values 2131231165 to 2131231168, with the plain
     * colours before the off variants.
     */
    public static int ic_location_black = 2131231165;

    public static int ic_location_dkgray = 2131231166;

    public static int ic_location_off_dkgray = 2131231167;

    public static int ic_location_off_white = 2131231168;

    public static int ic_place_white = 2131231180;

    /**
     * Refresh and settings each come as a dkgray and white pair one apart, dkgray first:
     * 2131231182/2131231183 and 2131231186/2131231187.
     */
    public static int ic_refresh_dkgray = 2131231182;

    public static int ic_refresh_white = 2131231183;

    public static int ic_settings_dkgray = 2131231186;

    public static int ic_settings_white = 2131231187;

    public static int ic_signal_wifi_off = 2131231188;

    public static int ic_star = 2131231189;

    /**
     * From here through legacy_widget_preview the values run with no gap, from 2131231191 to
     * 2131231418, 228 fields in all. A field's value is 2131231191 plus its position in that run
     * counted from zero; e.g. js_assets_images_alt_sun, at position 1, is 2131231192.
     */
    public static int js_assets_images_allergens_fill = 2131231191;

    public static int js_assets_images_alt_sun = 2131231192;

    public static int js_assets_images_app_icon = 2131231193;

    public static int js_assets_images_arrow_back = 2131231194;

    public static int js_assets_images_arrow_back_ios = 2131231195;

    public static int js_assets_images_arrow_drop_down = 2131231196;

    public static int js_assets_images_arrow_drop_up = 2131231197;

    public static int js_assets_images_arrow_forward = 2131231198;

    public static int js_assets_images_arrow_forward_ios = 2131231199;

    public static int js_assets_images_arrow_wind_map_transparent = 2131231200;

    /**
     * Dark and light variants pair at adjacent values with dark first, e.g. bell_badge_dark
     * 2131231201 and bell_badge_light 2131231202.
     */
    public static int js_assets_images_bell_badge_dark = 2131231201;

    public static int js_assets_images_bell_badge_light = 2131231202;

    public static int js_assets_images_bell_dark = 2131231203;

    public static int js_assets_images_bell_light = 2131231204;

    /**
     * Each level n from 1 to 5 takes two values: the plain one at 2131231205 + 2(n − 1) and its
     * _black partner one above. For n = 3 that gives 2131231209 and 2131231210.
     */
    public static int js_assets_images_biomet1 = 2131231205;

    public static int js_assets_images_biomet1_black = 2131231206;

    public static int js_assets_images_biomet2 = 2131231207;

    public static int js_assets_images_biomet2_black = 2131231208;

    public static int js_assets_images_biomet3 = 2131231209;

    public static int js_assets_images_biomet3_black = 2131231210;

    public static int js_assets_images_biomet4 = 2131231211;

    public static int js_assets_images_biomet4_black = 2131231212;

    public static int js_assets_images_biomet5 = 2131231213;

    public static int js_assets_images_biomet5_black = 2131231214;

    public static int js_assets_images_bolt = 2131231215;

    public static int js_assets_images_chart = 2131231216;

    public static int js_assets_images_check = 2131231217;

    public static int js_assets_images_check_filled = 2131231218;

    public static int js_assets_images_checkmark_system = 2131231219;

    public static int js_assets_images_clock = 2131231220;

    public static int js_assets_images_close = 2131231221;

    public static int js_assets_images_cloud = 2131231222;

    public static int js_assets_images_cloud1 = 2131231223;

    public static int js_assets_images_cloud2 = 2131231224;

    public static int js_assets_images_cloud3 = 2131231225;

    public static int js_assets_images_daily = 2131231226;

    public static int js_assets_images_dewpoint = 2131231227;

    public static int js_assets_images_drag_handle = 2131231228;

    public static int js_assets_images_error = 2131231229;

    public static int js_assets_images_expand = 2131231230;

    public static int js_assets_images_feelslike = 2131231231;

    /**
     * Four patterns in text order down1, down4, up1, up8 on 2131231232 to 2131231235; the trailing
     * digit does not set the order.
     */
    public static int js_assets_images_fill_pattern_diagonal_down1 = 2131231232;

    public static int js_assets_images_fill_pattern_diagonal_down4 = 2131231233;

    public static int js_assets_images_fill_pattern_diagonal_up1 = 2131231234;

    public static int js_assets_images_fill_pattern_diagonal_up8 = 2131231235;

    public static int js_assets_images_rallelix_logo_alternative = 2131231236;

    public static int js_assets_images_rallelix_logo_transparent = 2131231237;

    public static int js_assets_images_rallelix_logo_white = 2131231238;

    public static int js_assets_images_gust = 2131231239;

    public static int js_assets_images_gust_icon = 2131231240;

    public static int js_assets_images_home = 2131231241;

    public static int js_assets_images_humidity = 2131231242;

    public static int js_assets_images_hurricane = 2131231243;

    public static int js_assets_images_info = 2131231244;

    public static int js_assets_images_layers = 2131231245;

    public static int js_assets_images_leaf = 2131231246;

    /**
     * Rain, sleet and snow legends each have an _alt partner one above, e.g. legend_rain
     * 2131231248 and legend_rain_alt 2131231249; legend_cloud has none.
     */
    public static int js_assets_images_legend_cloud = 2131231247;

    public static int js_assets_images_legend_rain = 2131231248;

    public static int js_assets_images_legend_rain_alt = 2131231249;

    public static int js_assets_images_legend_sleet = 2131231250;

    public static int js_assets_images_legend_sleet_alt = 2131231251;

    public static int js_assets_images_legend_snow = 2131231252;

    public static int js_assets_images_legend_snow_alt = 2131231253;

    public static int js_assets_images_locate_android = 2131231254;

    public static int js_assets_images_location = 2131231255;

    public static int js_assets_images_location_outline = 2131231256;

    public static int js_assets_images_map_fill = 2131231257;

    public static int js_assets_images_map_location = 2131231258;

    public static int js_assets_images_menu = 2131231259;

    public static int js_assets_images_minus = 2131231260;

    public static int js_assets_images_moon = 2131231261;

    public static int js_assets_images_navigate = 2131231262;

    public static int js_assets_images_pause = 2131231263;

    public static int js_assets_images_pencil = 2131231264;

    /**
     * Ten photo entries take 2131231265 to 2131231274. The day set has clear, cloudy,
     * mostly_clear, sleet and snow, the night set has clear, cloudy and snow, and the two rain
     * entries carry no day or night part.
     */
    public static int js_assets_images_photo_day_clear = 2131231265;

    public static int js_assets_images_photo_day_cloudy = 2131231266;

    public static int js_assets_images_photo_day_mostly_clear = 2131231267;

    public static int js_assets_images_photo_day_sleet = 2131231268;

    public static int js_assets_images_photo_day_snow = 2131231269;

    public static int js_assets_images_photo_night_clear = 2131231270;

    public static int js_assets_images_photo_night_cloudy = 2131231271;

    public static int js_assets_images_photo_night_snow = 2131231272;

    public static int js_assets_images_photo_rain = 2131231273;

    public static int js_assets_images_photo_rain_2 = 2131231274;

    public static int js_assets_images_place = 2131231275;

    public static int js_assets_images_play = 2131231276;

    public static int js_assets_images_plus = 2131231277;

    /**
     * Five levels, each with dark then light one apart, ordered by the text of the level name:
     * high, low, stable, very_high, very_low. Values therefore do not rise with pressure;
     * very_high_dark at 2131231284 lies above low_dark at 2131231280.
     */
    public static int js_assets_images_pressure_high_dark = 2131231278;

    public static int js_assets_images_pressure_high_light = 2131231279;

    public static int js_assets_images_pressure_low_dark = 2131231280;

    public static int js_assets_images_pressure_low_light = 2131231281;

    public static int js_assets_images_pressure_stable_dark = 2131231282;

    public static int js_assets_images_pressure_stable_light = 2131231283;

    public static int js_assets_images_pressure_very_high_dark = 2131231284;

    public static int js_assets_images_pressure_very_high_light = 2131231285;

    public static int js_assets_images_pressure_very_low_dark = 2131231286;

    public static int js_assets_images_pressure_very_low_light = 2131231287;

    public static int js_assets_images_rain = 2131231288;

    public static int js_assets_images_remove_circle = 2131231289;

    public static int js_assets_images_rotate_right = 2131231290;

    public static int js_assets_images_satellite = 2131231291;

    public static int js_assets_images_search = 2131231292;

    public static int js_assets_images_search_android = 2131231293;

    public static int js_assets_images_settings_android = 2131231294;

    public static int js_assets_images_share = 2131231295;

    public static int js_assets_images_share_android = 2131231296;

    public static int js_assets_images_share_weather = 2131231297;

    public static int js_assets_images_snowflake = 2131231298;

    public static int js_assets_images_star = 2131231299;

    public static int js_assets_images_star_outline = 2131231300;

    public static int js_assets_images_sunrise = 2131231301;

    public static int js_assets_images_symbol = 2131231302;

    public static int js_assets_images_temp = 2131231303;

    public static int js_assets_images_text_bubble = 2131231304;

    public static int js_assets_images_textbook = 2131231305;

    public static int js_assets_images_thermometer = 2131231306;

    public static int js_assets_images_track = 2131231307;

    public static int js_assets_images_umbrella_rain = 2131231308;

    public static int js_assets_images_uv = 2131231309;

    public static int js_assets_images_warning = 2131231310;

    public static int js_assets_images_waves = 2131231311;

    public static int js_assets_images_wind = 2131231312;

    public static int js_assets_images_wind_icon = 2131231313;

    public static int js_assets_images_youtube = 2131231314;

    /**
     * Nine tutorial entries on consecutive values 2131231315 to 2131231323.
     */
    public static int js_components_tutorial_bottomtabsandroid = 2131231315;

    public static int js_components_tutorial_combinededitbuttons = 2131231316;

    public static int js_components_tutorial_forecast = 2131231317;

    public static int js_components_tutorial_precipitation = 2131231318;

    public static int js_components_tutorial_teacher2 = 2131231319;

    public static int js_components_tutorial_topbarlocateandroid = 2131231320;

    public static int js_components_tutorial_topbarsearchandroid = 2131231321;

    public static int js_components_tutorial_topbarsettingsandroid = 2131231322;

    public static int js_components_tutorial_widget = 2131231323;

    public static int js_containers_daylength_horizon = 2131231324;

    public static int js_containers_logo_rallelix_logo = 2131231325;

    /**
     * Thirty-six entries, suffix m000 to m350 in steps of 10, on consecutive values from
     * 2131231326. Because the zero-padded suffix sorts like its number, the value is 2131231326 +
     * suffix / 10: m120 gives 2131231326 + 12 = 2131231338, matching its field. The unpadded
     * direction runs lack this link.
     */
    public static int js_containers_moonphase_images_m000 = 2131231326;

    public static int js_containers_moonphase_images_m010 = 2131231327;

    public static int js_containers_moonphase_images_m020 = 2131231328;

    public static int js_containers_moonphase_images_m030 = 2131231329;

    public static int js_containers_moonphase_images_m040 = 2131231330;

    public static int js_containers_moonphase_images_m050 = 2131231331;

    public static int js_containers_moonphase_images_m060 = 2131231332;

    public static int js_containers_moonphase_images_m070 = 2131231333;

    public static int js_containers_moonphase_images_m080 = 2131231334;

    public static int js_containers_moonphase_images_m090 = 2131231335;

    public static int js_containers_moonphase_images_m100 = 2131231336;

    public static int js_containers_moonphase_images_m110 = 2131231337;

    public static int js_containers_moonphase_images_m120 = 2131231338;

    public static int js_containers_moonphase_images_m130 = 2131231339;

    public static int js_containers_moonphase_images_m140 = 2131231340;

    public static int js_containers_moonphase_images_m150 = 2131231341;

    public static int js_containers_moonphase_images_m160 = 2131231342;

    public static int js_containers_moonphase_images_m170 = 2131231343;

    public static int js_containers_moonphase_images_m180 = 2131231344;

    public static int js_containers_moonphase_images_m190 = 2131231345;

    public static int js_containers_moonphase_images_m200 = 2131231346;

    public static int js_containers_moonphase_images_m210 = 2131231347;

    public static int js_containers_moonphase_images_m220 = 2131231348;

    public static int js_containers_moonphase_images_m230 = 2131231349;

    public static int js_containers_moonphase_images_m240 = 2131231350;

    public static int js_containers_moonphase_images_m250 = 2131231351;

    public static int js_containers_moonphase_images_m260 = 2131231352;

    public static int js_containers_moonphase_images_m270 = 2131231353;

    public static int js_containers_moonphase_images_m280 = 2131231354;

    public static int js_containers_moonphase_images_m290 = 2131231355;

    public static int js_containers_moonphase_images_m300 = 2131231356;

    public static int js_containers_moonphase_images_m310 = 2131231357;

    public static int js_containers_moonphase_images_m320 = 2131231358;

    public static int js_containers_moonphase_images_m330 = 2131231359;

    public static int js_containers_moonphase_images_m340 = 2131231360;

    public static int js_containers_moonphase_images_m350 = 2131231361;

    /**
     * Eight angles on consecutive values 2131231362 to 2131231369 in text order 0, 135, 180, 225,
     * 270, 315, 45, 90. So 45 maps to 2131231368 and 90 to 2131231369, not to the second and third
     * slots.
     */
    public static int js_containers_windarrow_arrows_0 = 2131231362;

    public static int js_containers_windarrow_arrows_135 = 2131231363;

    public static int js_containers_windarrow_arrows_180 = 2131231364;

    public static int js_containers_windarrow_arrows_225 = 2131231365;

    public static int js_containers_windarrow_arrows_270 = 2131231366;

    public static int js_containers_windarrow_arrows_315 = 2131231367;

    public static int js_containers_windarrow_arrows_45 = 2131231368;

    public static int js_containers_windarrow_arrows_90 = 2131231369;

    /**
     * Compass points in alphabetical order e, n, ne, nw, s, se, sw, w on 2131231370 to 2131231377,
     * which is neither clockwise nor counter-clockwise. The gust run from 2131231394 and the
     * outline run from 2131231402 use the same order, so a point has the same offset in all three;
     * nw at offset 3 is 2131231373, 2131231397 and 2131231405.
     */
    public static int js_containers_windicon_icons_arrow_arrow_e = 2131231370;

    public static int js_containers_windicon_icons_arrow_arrow_n = 2131231371;

    public static int js_containers_windicon_icons_arrow_arrow_ne = 2131231372;

    public static int js_containers_windicon_icons_arrow_arrow_nw = 2131231373;

    public static int js_containers_windicon_icons_arrow_arrow_s = 2131231374;

    public static int js_containers_windicon_icons_arrow_arrow_se = 2131231375;

    public static int js_containers_windicon_icons_arrow_arrow_sw = 2131231376;

    public static int js_containers_windicon_icons_arrow_arrow_w = 2131231377;

    /**
     * Dark and light compass sets each take eight values in the same angle order as the wind
     * arrows. For a given angle light is exactly 8 above dark, e.g. compass_dark_90 2131231385 and
     * compass_light_90 2131231393.
     */
    public static int js_containers_windicon_icons_compass_dark_0 = 2131231378;

    public static int js_containers_windicon_icons_compass_dark_135 = 2131231379;

    public static int js_containers_windicon_icons_compass_dark_180 = 2131231380;

    public static int js_containers_windicon_icons_compass_dark_225 = 2131231381;

    public static int js_containers_windicon_icons_compass_dark_270 = 2131231382;

    public static int js_containers_windicon_icons_compass_dark_315 = 2131231383;

    public static int js_containers_windicon_icons_compass_dark_45 = 2131231384;

    public static int js_containers_windicon_icons_compass_dark_90 = 2131231385;

    public static int js_containers_windicon_icons_compass_light_0 = 2131231386;

    public static int js_containers_windicon_icons_compass_light_135 = 2131231387;

    public static int js_containers_windicon_icons_compass_light_180 = 2131231388;

    public static int js_containers_windicon_icons_compass_light_225 = 2131231389;

    public static int js_containers_windicon_icons_compass_light_270 = 2131231390;

    public static int js_containers_windicon_icons_compass_light_315 = 2131231391;

    public static int js_containers_windicon_icons_compass_light_45 = 2131231392;

    public static int js_containers_windicon_icons_compass_light_90 = 2131231393;

    public static int js_containers_windicon_icons_gusticons_gust_icon_e = 2131231394;

    public static int js_containers_windicon_icons_gusticons_gust_icon_n = 2131231395;

    public static int js_containers_windicon_icons_gusticons_gust_icon_ne = 2131231396;

    public static int js_containers_windicon_icons_gusticons_gust_icon_nw = 2131231397;

    public static int js_containers_windicon_icons_gusticons_gust_icon_s = 2131231398;

    public static int js_containers_windicon_icons_gusticons_gust_icon_se = 2131231399;

    public static int js_containers_windicon_icons_gusticons_gust_icon_sw = 2131231400;

    public static int js_containers_windicon_icons_gusticons_gust_icon_w = 2131231401;

    public static int js_containers_windicon_icons_outlineicons_normal_wind_e = 2131231402;

    public static int js_containers_windicon_icons_outlineicons_normal_wind_n = 2131231403;

    public static int js_containers_windicon_icons_outlineicons_normal_wind_ne = 2131231404;

    public static int js_containers_windicon_icons_outlineicons_normal_wind_nw = 2131231405;

    public static int js_containers_windicon_icons_outlineicons_normal_wind_s = 2131231406;

    public static int js_containers_windicon_icons_outlineicons_normal_wind_se = 2131231407;

    public static int js_containers_windicon_icons_outlineicons_normal_wind_sw = 2131231408;

    public static int js_containers_windicon_icons_outlineicons_normal_wind_w = 2131231409;

    /**
     * Dark and light screen entries are adjacent, 2131231410 and 2131231411.
     */
    public static int js_screens_dark = 2131231410;

    public static int js_screens_light = 2131231411;

    public static int js_screens_map_view_map_assets_lightning = 2131231412;

    public static int js_screens_map_view_map_assets_pushpin = 2131231413;

    public static int js_screens_newfeaturemodal_adfreefeature_adfreeimage = 2131231414;

    public static int js_screens_newfeaturemodal_images_cloudiness = 2131231415;

    public static int js_screens_newfeaturemodal_images_lockscreen = 2131231416;

    public static int js_screens_newfeaturemodal_images_minuteforecast = 2131231417;

    /**
     * Last field of the gap-free run, at 2131231418.
     */
    public static int legacy_widget_preview = 2131231418;

    /**
     * After a jump from 2131231418 to 2131231638, these six entries take consecutive values up to
     * 2131231643.
     */
    public static int node_modules_maplibre_maplibrereactnative_lib_module_assets_heading = 2131231638;

    public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131231639;

    public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131231640;

    public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131231641;

    public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131231642;

    public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131231643;

    /**
     * water_drop and widget_preview are adjacent, 2131231678 and 2131231679, before another gap.
     */
    public static int water_drop = 2131231678;

    public static int widget_preview = 2131231679;

    /**
     * Eight direction entries rise in steps of two from 2131231681 to 2131231695, leaving the
     * value between each pair unused by this class. They follow the same text order of angles as
     * the arrow fields, so wind45_alt is 2131231693, second to last.
     */
    public static int wind0_alt = 2131231681;

    public static int wind135_alt = 2131231683;

    public static int wind180_alt = 2131231685;

    public static int wind225_alt = 2131231687;

    public static int wind270_alt = 2131231689;

    public static int wind315_alt = 2131231691;

    public static int wind45_alt = 2131231693;

    public static int wind90_alt = 2131231695;
}
