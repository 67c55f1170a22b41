/*
 * Gives each piece of text the program refers to a fixed int under a readable name. As in the
 * image table, every field is a public static int, the values rise strictly in declaration order,
 * and related names sit in runs of adjacent values. Nothing checks the numbers, so adding or
 * moving a field means keeping the ascending order and the runs by hand.
 */
package com.rallelix.android.weather;

/**
 * Abstract with no abstract members, so it cannot be created with new and is used through its
 * static fields. Because the fields are not final, each one is read at run time rather than copied
 * into callers as a constant.
 */
public abstract class StringIds {
    /**
     * Fourteen consecutive values from 2131886080 to 2131886093. The precipitation entries group
     * by intensity word in alphabetical order, HEAVY, LIGHT, MODERATE, VIOLENT, which is not the
     * order of strength, and within each word by RAIN, SLEET, SNOW. LOCAL_TITLE at 2131886087 sits
     * between LIGHT and MODERATE for the same reason.
     */
    public static int FOREIGN_TITLE = 2131886080;

    public static int HEAVY_RAIN = 2131886081;

    public static int HEAVY_SLEET = 2131886082;

    public static int HEAVY_SNOW = 2131886083;

    public static int LIGHT_RAIN = 2131886084;

    public static int LIGHT_SLEET = 2131886085;

    public static int LIGHT_SNOW = 2131886086;

    public static int LOCAL_TITLE = 2131886087;

    public static int MODERATE_RAIN = 2131886088;

    public static int MODERATE_SLEET = 2131886089;

    public static int MODERATE_SNOW = 2131886090;

    public static int VIOLENT_RAIN = 2131886091;

    public static int VIOLENT_SLEET = 2131886092;

    public static int VIOLENT_SNOW = 2131886093;

    /**
     * Values jump from 2131886093 to 2131886121 here, and gaps recur through the rest of the
     * class, so neighbouring fields differ by one only inside the runs noted.
     */
    public static int add_widget = 2131886121;

    public static int app_name = 2131886129;

    public static int appwidget_text = 2131886131;

    public static int backgroundOpacity = 2131886134;

    public static int batteryOptimisationWarning = 2131886136;

    public static int bft = 2131886137;

    public static int cancel = 2131886157;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131886201;

    public static int com_google_firebase_crashlytics_version_control_info = 2131886202;

    public static int configure = 2131886222;

    public static int currentWeather = 2131886225;

    public static int daily = 2131886226;

    public static int default_web_client_id = 2131886234;

    public static int error = 2131886237;

    public static int feels_like = 2131886301;

    public static int feels_like_short = 2131886302;

    public static int firebase_database_url = 2131886303;

    public static int fixedNotificationConnectionError = 2131886304;

    public static int forecast = 2131886305;

    public static int gcm_defaultSenderId = 2131886307;

    public static int google_api_key = 2131886311;

    public static int google_app_id = 2131886312;

    public static int google_crash_reporting_api_key = 2131886313;

    public static int google_storage_bucket = 2131886314;

    public static int gusts = 2131886315;

    public static int highLowTemplate = 2131886318;

    public static int hourly = 2131886321;

    public static int inAppSettingsInfo = 2131886326;

    public static int info = 2131886329;

    public static int kmh = 2131886331;

    public static int kn = 2131886332;

    public static int launch = 2131886333;

    public static int location = 2131886336;

    public static int locationUnavailable = 2131886337;

    public static int more = 2131886473;

    public static int mph = 2131886474;

    public static int ms = 2131886475;

    public static int my_location = 2131886548;

    public static int networkUnavailable = 2131886555;

    /**
     * Fifty-five codes on consecutive values 2131886562 to 2131886616. For each leading digit 1 to
     * 4 there is an x00 code and then x10 to x42 with last digit 0 to 2, thirteen codes per digit,
     * plus 000, 500 and 600. So obs_200 is 13 above obs_100: 2131886576 versus 2131886563.
     */
    public static int obs_000 = 2131886562;

    public static int obs_100 = 2131886563;

    public static int obs_110 = 2131886564;

    public static int obs_111 = 2131886565;

    public static int obs_112 = 2131886566;

    public static int obs_120 = 2131886567;

    public static int obs_121 = 2131886568;

    public static int obs_122 = 2131886569;

    public static int obs_130 = 2131886570;

    public static int obs_131 = 2131886571;

    public static int obs_132 = 2131886572;

    public static int obs_140 = 2131886573;

    public static int obs_141 = 2131886574;

    public static int obs_142 = 2131886575;

    public static int obs_200 = 2131886576;

    public static int obs_210 = 2131886577;

    public static int obs_211 = 2131886578;

    public static int obs_212 = 2131886579;

    public static int obs_220 = 2131886580;

    public static int obs_221 = 2131886581;

    public static int obs_222 = 2131886582;

    public static int obs_230 = 2131886583;

    public static int obs_231 = 2131886584;

    public static int obs_232 = 2131886585;

    public static int obs_240 = 2131886586;

    public static int obs_241 = 2131886587;

    public static int obs_242 = 2131886588;

    public static int obs_300 = 2131886589;

    public static int obs_310 = 2131886590;

    public static int obs_311 = 2131886591;

    public static int obs_312 = 2131886592;

    public static int obs_320 = 2131886593;

    public static int obs_321 = 2131886594;

    public static int obs_322 = 2131886595;

    public static int obs_330 = 2131886596;

    public static int obs_331 = 2131886597;

    public static int obs_332 = 2131886598;

    public static int obs_340 = 2131886599;

    public static int obs_341 = 2131886600;

    public static int obs_342 = 2131886601;

    public static int obs_400 = 2131886602;

    public static int obs_410 = 2131886603;

    public static int obs_411 = 2131886604;

    public static int obs_412 = 2131886605;

    public static int obs_420 = 2131886606;

    public static int obs_421 = 2131886607;

    public static int obs_422 = 2131886608;

    public static int obs_430 = 2131886609;

    public static int obs_431 = 2131886610;

    public static int obs_432 = 2131886611;

    public static int obs_440 = 2131886612;

    public static int obs_441 = 2131886613;

    public static int obs_442 = 2131886614;

    public static int obs_500 = 2131886615;

    public static int obs_600 = 2131886616;

    public static int project_id = 2131886638;

    public static int react_native_dev_server_ip = 2131886645;

    public static int selectLocation = 2131886659;

    public static int start = 2131886666;

    /**
     * theme and its dark, light and transparent variants take four consecutive values, 2131886684
     * to 2131886687.
     */
    public static int theme = 2131886684;

    public static int theme_dark = 2131886685;

    public static int theme_light = 2131886686;

    public static int theme_transparent = 2131886687;

    public static int update = 2131886695;

    public static int widgetLocationPermissionTitle = 2131886702;

    /**
     * The four widget names take 2131886703 to 2131886706, between widgetLocationPermissionTitle
     * at 2131886702 and wind at 2131886707.
     */
    public static int widgetNameCompact = 2131886703;

    public static int widgetNameFixedLarge = 2131886704;

    public static int widgetNameFixedSmall = 2131886705;

    public static int widgetNameResizeable = 2131886706;

    public static int wind = 2131886707;
}
