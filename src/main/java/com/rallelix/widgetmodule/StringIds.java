/*
 * Holds named int values for strings as public static fields of an abstract class, which code
 * cannot create with new. Being non-final, the fields are not constant expressions, so readers
 * load the current value at run time, and an assignment anywhere is seen by every later read. The
 * names run in character order, with capitals before lowercase, and the values rise strictly along
 * with them.
 */
package com.rallelix.widgetmodule;

public abstract class StringIds {
    /**
     * Each field starts with the literal shown, and nothing in this class changes it; the class
     * declares no methods, so it only supplies values to code that reads them.
     */
    public static int additionalData = 2131886122;
    public static int airQualityIndex = 2131886123;
    public static int aqi = 2131886132;
    public static int avgWindSpeed = 2131886133;
    public static int batteryOptimisationWarning = 2131886136;
    public static int bft = 2131886137;
    public static int cancel = 2131886157;
    public static int currentWeather = 2131886225;
    /**
     * currentWeather, daily, dailyResponsive and dataError take four consecutive values,
     * 2131886225 to 2131886228.
     */
    public static int daily = 2131886226;
    public static int dailyResponsive = 2131886227;
    public static int dataError = 2131886228;
    public static int error = 2131886237;
    public static int forecast = 2131886305;
    public static int gusts = 2131886315;
    public static int highLowTemplate = 2131886318;
    public static int hourly = 2131886321;
    public static int hourlyResponsive = 2131886322;
    /**
     * inAppSettingsInfo sorts before info because uppercase A comes before lowercase f in
     * character order, which keeps the ascending value order intact here.
     */
    public static int inAppSettingsInfo = 2131886326;
    public static int info = 2131886329;
    public static int kmh = 2131886331;
    public static int kn = 2131886332;
    public static int launch = 2131886333;
    public static int location = 2131886336;
    public static int locationUnavailable = 2131886337;
    public static int low_temperature = 2131886338;
    public static int maxWindSpeedGusts = 2131886465;
    public static int meteogram = 2131886469;
    public static int more = 2131886473;
    public static int mph = 2131886474;
    public static int ms = 2131886475;
    public static int my_location = 2131886548;
    public static int networkUnavailable = 2131886555;
    /**
     * The obs_ block has fifty-five fields with consecutive values, from 2131886562 for obs_000 up
     * to 2131886616 for obs_600, so each step down the name list adds one to the value.
     */
    public static int obs_000 = 2131886562;
    /**
     * Between obs_100 and obs_500 the names form four groups, one for each leading digit from 1 to
     * 4. Each group holds x00 followed by x10 through x42, ending only in 0, 1 or 2, which makes
     * thirteen names per group.
     */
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
    /**
     * The three precipitation fields take consecutive values, 2131886633 to 2131886635.
     */
    public static int precipitation = 2131886633;
    public static int precipitationProbability = 2131886634;
    public static int precipitationShort = 2131886635;
    public static int radar = 2131886639;
    public static int radarNotAvailable = 2131886640;
    public static int rain = 2131886642;
    public static int selectLocation = 2131886659;
    public static int showers = 2131886661;
    /**
     * theme and its three suffixed variants hold four consecutive values, 2131886684 to
     * 2131886687.
     */
    public static int theme = 2131886684;
    public static int theme_dark = 2131886685;
    public static int theme_light = 2131886686;
    public static int theme_transparent = 2131886687;
    public static int today = 2131886690;
    public static int tomorrow = 2131886691;
    public static int uvIndex = 2131886696;
    public static int uvi = 2131886697;
    public static int weather = 2131886701;
    public static int widgetLocationPermissionTitle = 2131886702;
    public static int wind = 2131886707;
    public static int windForecastType = 2131886708;
}
