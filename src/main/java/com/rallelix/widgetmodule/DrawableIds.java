/*
 * Holds named int values for drawables as public static fields of an abstract class, which code
 * cannot create with new. The fields are not final, so they are not compile-time constants: each
 * read loads the field at run time, and any code may reassign one, changing what every later
 * reader sees.
 */
package com.rallelix.widgetmodule;

public abstract class DrawableIds {
    public static int app_widget_background = 2131230846;
    public static int bg_dark = 2131230869;
    public static int bg_dark_meteogram = 2131230870;
    public static int bg_light = 2131230871;
    public static int bg_light_meteogram = 2131230872;
    /**
     * Together with the four bg_ fields above, the bg_ entries hold eleven consecutive values,
     * from 2131230869 for bg_dark to 2131230879 for bg_weather_night_cloudy.
     */
    public static int bg_weather_day_clear = 2131230873;
    public static int bg_weather_day_cloudy = 2131230874;
    public static int bg_weather_day_rainy = 2131230875;
    public static int bg_weather_day_thunder = 2131230876;
    public static int bg_weather_day_very_cloudy = 2131230877;
    public static int bg_weather_night_clear = 2131230878;
    public static int bg_weather_night_cloudy = 2131230879;
    public static int chart_legend_circle = 2131230895;
    public static int check_circle = 2131230896;
    public static int circle = 2131230897;
    public static int globe = 2131231132;
    public static int history = 2131231143;
    public static int ic_location_black = 2131231165;
    public static int ic_refresh_white = 2131231183;
    public static int ic_signal_wifi_off = 2131231188;
    public static int ic_star = 2131231189;
    public static int location_slash = 2131231422;
    public static int preview_current = 2131231664;
    public static int preview_daily = 2131231665;
    public static int preview_hourly = 2131231666;
    public static int preview_meteogram = 2131231667;
    public static int preview_radar = 2131231668;
    public static int thermometer_slash = 2131231674;
    public static int warning_triangle = 2131231677;
}
