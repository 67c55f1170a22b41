/*
 * Turns forecast values into Android resource ids with static lookups that share no state and may
 * be called in any order. The two symbol methods read codes of a "d" or "n" prefix and three
 * digits: the 4xx codes map to one "dn" icon for day and night, while the others keep separate day
 * and night icons. An unknown code gives -1 instead of an icon. Wind degrees pick one of eight
 * compass drawables, with north for anything outside 23 to 338. Day indexes 0 to 6 pick short
 * day-name strings, either for screens or for widgets, and any other index gives -1.
 */
package com.rallelix.android.weather;

/**
 * Maps weather symbol codes, wind directions and days of the week to drawable and string
 * resources.
 */
public class WeatherSymbols {

    /**
     * Convert from Rallelix weather symbol name, to the name of the
     * corresponding icon
     *
     * @param symbol Rallelix weather symbol name
     * @return resource id for the matching icon, or -1 if could not find it
     */
    public static int getResIdForSymbol(String symbol) {
        // Starting value used for "n212": its branch below has an empty body, so that code keeps
        // this icon. Every other path reassigns retValue, so an unknown code ends as -1, not this
        // drawable.
        int retValue = R.drawable.n212;

        // The codes are compared in order and the first match wins. The comparison is exact and
        // case-sensitive, so "D000" or "d000 " falls through to -1, and a null symbol throws
        // NullPointerException here. Example: "n410" fails every day branch up to the 4xx pairs,
        // then matches the second half of the "d410" pair and returns R.drawable.dn410, the same
        // id as "d410".
        if (symbol.equals("d000"))
            retValue = R.drawable.d000;
        else if (symbol.equals("d100"))
            retValue = R.drawable.d100;
        else if (symbol.equals("d200"))
            retValue = R.drawable.d200;
        else if (symbol.equals("d210"))
            retValue = R.drawable.d210;
        else if (symbol.equals("d211"))
            retValue = R.drawable.d211;
        else if (symbol.equals("d212"))
            retValue = R.drawable.d212;
        else if (symbol.equals("d220"))
            retValue = R.drawable.d220;
        else if (symbol.equals("d221"))
            retValue = R.drawable.d221;
        else if (symbol.equals("d222"))
            retValue = R.drawable.d222;
        else if (symbol.equals("d240"))
            retValue = R.drawable.d240;
        else if (symbol.equals("d300"))
            retValue = R.drawable.d300;
        else if (symbol.equals("d310"))
            retValue = R.drawable.d310;
        else if (symbol.equals("d311"))
            retValue = R.drawable.d311;
        else if (symbol.equals("d312"))
            retValue = R.drawable.d312;
        else if (symbol.equals("d320"))
            retValue = R.drawable.d320;
        else if (symbol.equals("d321"))
            retValue = R.drawable.d321;
        else if (symbol.equals("d322"))
            retValue = R.drawable.d322;
        else if (symbol.equals("d340"))
            retValue = R.drawable.d340;
        else if (symbol.equals("d400") || symbol.equals("n400"))
            retValue = R.drawable.dn400;
        else if (symbol.equals("d410") || symbol.equals("n410"))
            retValue = R.drawable.dn410;
        else if (symbol.equals("d411") || symbol.equals("n411"))
            retValue = R.drawable.dn411;
        else if (symbol.equals("d412") || symbol.equals("n412"))
            retValue = R.drawable.dn412;
        else if (symbol.equals("d420") || symbol.equals("n420"))
            retValue = R.drawable.dn420;
        else if (symbol.equals("d421") || symbol.equals("n421"))
            retValue = R.drawable.dn421;
        else if (symbol.equals("d422") || symbol.equals("n422"))
            retValue = R.drawable.dn422;
        else if (symbol.equals("d430") || symbol.equals("n430"))
            retValue = R.drawable.dn430;
        else if (symbol.equals("d431") || symbol.equals("n431"))
            retValue = R.drawable.dn431;
        else if (symbol.equals("d432") || symbol.equals("n432"))
            retValue = R.drawable.dn432;
        else if (symbol.equals("d440") || symbol.equals("n440"))
            retValue = R.drawable.dn440;
        else if (symbol.equals("n000"))
            retValue = R.drawable.n000;
        else if (symbol.equals("n100"))
            retValue = R.drawable.n100;
        else if (symbol.equals("n200"))
            retValue = R.drawable.n200;
        else if (symbol.equals("n210"))
            retValue = R.drawable.n210;
        else if (symbol.equals("n211"))
            retValue = R.drawable.n211;
        else if (symbol.equals("n212"))
            ;
        else if (symbol.equals("n220"))
            retValue = R.drawable.n220;
        else if (symbol.equals("n212"))
            ;
        else if (symbol.equals("n220"))
            retValue = R.drawable.n220;
        else if (symbol.equals("n221"))
            retValue = R.drawable.n221;
        else if (symbol.equals("n222"))
            retValue = R.drawable.n222;
        else if (symbol.equals("n240"))
            retValue = R.drawable.n240;
        else if (symbol.equals("n300"))
            retValue = R.drawable.n300;
        else if (symbol.equals("n310"))
            retValue = R.drawable.n310;
        else if (symbol.equals("n311"))
            retValue = R.drawable.n311;
        else if (symbol.equals("n312"))
            retValue = R.drawable.n312;
        else if (symbol.equals("n320"))
            retValue = R.drawable.n320;
        else if (symbol.equals("n321"))
            retValue = R.drawable.n321;
        else if (symbol.equals("n322"))
            retValue = R.drawable.n322;
        else if (symbol.equals("n340"))
            retValue = R.drawable.n340;
        else
            retValue = -1;

        // Either a drawable id or -1; a caller must check for -1 before passing the value to an
        // image view, since -1 is not a resource.
        return retValue;
    }

    /**
     * Convert from wind direction in degrees, to the name of the corresponding compass icon
     *
     * @param windDirection wind direction in degrees
     * @return resource id for the matching icon
     */
    public static int getResIdForWindDirection(int windDirection) {
        // No initial value is needed, because each branch of the if/else chain below assigns one.
        int retValue;

        // Only 23 to 338 inclusive reach the sector checks; every other value, including
        // negatives, 339 to 359 and values of 360 or more, gets north. No modulo is taken, so 370
        // gives wind_n rather than being treated as 10, and 10 also gives wind_n.
        if (windDirection <= 338 && windDirection >= 23) {
            // Each sector is about 45 degrees wide. Example: 100 fails the first test (not below
            // 68), passes "greater than 67 and below 113" and returns wind_e. A value from 293 to
            // 338 passes none of the tests and falls to the final else, wind_nw, so the last
            // sector needs no bounds of its own.
            if (windDirection >= 23 && windDirection < 68)
                retValue = R.drawable.wind_ne;
            else if (windDirection > 67 && windDirection < 113)
                retValue = R.drawable.wind_e;
            else if (windDirection >= 113 && windDirection < 158)
                retValue = R.drawable.wind_se;
            else if (windDirection >= 158 && windDirection < 203)
                retValue = R.drawable.wind_s;
            else if (windDirection >= 203 && windDirection < 248)
                retValue = R.drawable.wind_sw;
            else if (windDirection >= 248 && windDirection < 293)
                retValue = R.drawable.wind_w;
            else
                retValue = R.drawable.wind_nw;
        } else
            retValue = R.drawable.wind_n;

        // Always one of the eight wind drawables; this method has no -1 result.
        return retValue;
    }

    /**
     * Convert from day of week to the corresponding string resource id
     *
     * @param dayOfWeek day of week in 0-6 format
     * @return string resource id for short day names, or -1 on error
     */
    public static int getDayCode(int dayOfWeek) {
        // Stays -1 when the switch matches no case.
        int retValue = -1;

        // Only the indexes 0 to 6 are mapped; 7, -1 or any other value reaches default and returns
        // -1. The method takes the index as given and does not convert from any other day
        // numbering.
        switch (dayOfWeek) {
            case 0:
                retValue = R.string.short_day_0;
                break;
            case 1:
                retValue = R.string.short_day_1;
                break;
            case 2:
                retValue = R.string.short_day_2;
                break;
            case 3:
                retValue = R.string.short_day_3;
                break;
            case 4:
                retValue = R.string.short_day_4;
                break;
            case 5:
                retValue = R.string.short_day_5;
                break;
            case 6:
                retValue = R.string.short_day_6;
                break;
            // Leaves retValue at -1, the error value.
            default:
                break;
        }

        // A caller must check for -1 before resolving the value with getString, which would
        // otherwise fail to find the resource.
        return retValue;
    }

    /**
     * Convert from day of week to the corresponding widget string resource id
     *
     * @param dayOfWeek day of week in 0-6 format
     * @return string resource id for widget short day names, or -1 on error
     */
    public static int getWidgetDayCode(int dayOfWeek) {
        // -1 is the result for an index outside 0 to 6.
        int retValue = -1;

        // Uses the same index order as getDayCode but returns the widget_short_day strings, so
        // index 3 gives widget_short_day_3 here and short_day_3 there; keep the two switches in
        // step when changing either.
        switch (dayOfWeek) {
            case 0:
                retValue = R.string.widget_short_day_0;
                break;
            case 1:
                retValue = R.string.widget_short_day_1;
                break;
            case 2:
                retValue = R.string.widget_short_day_2;
                break;
            case 3:
                retValue = R.string.widget_short_day_3;
                break;
            case 4:
                retValue = R.string.widget_short_day_4;
                break;
            case 5:
                retValue = R.string.widget_short_day_5;
                break;
            case 6:
                retValue = R.string.widget_short_day_6;
                break;
            // Out-of-range indexes keep the -1 set above.
            default:
                break;
        }

        // Either a widget string id or -1.
        return retValue;
    }

    /**
     * Convert from Rallelix weather symbol name, to the big variant of the corresponding icon.
     * Follows the same rules as {@link #getResIdForSymbol(String)}: the 4xx codes share one icon
     * for day and night.
     *
     * @param symbol Rallelix weather symbol name
     * @return resource id for the matching big icon, or -1 if could not find it
     */
    public static int getBigResIdForSymbol(String symbol) {
        // Declared without a value because every branch of the chain below, including the final
        // else, assigns it.
        int retValue;

        // Same order and pairings as the small-icon lookup, with big_ drawables. Here "n212" has
        // its own branch returning big_n212, and an unknown code reaches the final else and gives
        // -1. A null symbol throws NullPointerException, and matching is exact and case-sensitive.
        // Example: "d432" and "n432" both return big_dn432.
        if (symbol.equals("d000"))
            retValue = R.drawable.big_d000;
        else if (symbol.equals("d100"))
            retValue = R.drawable.big_d100;
        else if (symbol.equals("d200"))
            retValue = R.drawable.big_d200;
        else if (symbol.equals("d210"))
            retValue = R.drawable.big_d210;
        else if (symbol.equals("d211"))
            retValue = R.drawable.big_d211;
        else if (symbol.equals("d212"))
            retValue = R.drawable.big_d212;
        else if (symbol.equals("d220"))
            retValue = R.drawable.big_d220;
        else if (symbol.equals("d221"))
            retValue = R.drawable.big_d221;
        else if (symbol.equals("d222"))
            retValue = R.drawable.big_d222;
        else if (symbol.equals("d240"))
            retValue = R.drawable.big_d240;
        else if (symbol.equals("d300"))
            retValue = R.drawable.big_d300;
        else if (symbol.equals("d310"))
            retValue = R.drawable.big_d310;
        else if (symbol.equals("d311"))
            retValue = R.drawable.big_d311;
        else if (symbol.equals("d312"))
            retValue = R.drawable.big_d312;
        else if (symbol.equals("d320"))
            retValue = R.drawable.big_d320;
        else if (symbol.equals("d321"))
            retValue = R.drawable.big_d321;
        else if (symbol.equals("d322"))
            retValue = R.drawable.big_d322;
        else if (symbol.equals("d340"))
            retValue = R.drawable.big_d340;
        else if (symbol.equals("d400") || symbol.equals("n400"))
            retValue = R.drawable.big_dn400;
        else if (symbol.equals("d410") || symbol.equals("n410"))
            retValue = R.drawable.big_dn410;
        else if (symbol.equals("d411") || symbol.equals("n411"))
            retValue = R.drawable.big_dn411;
        else if (symbol.equals("d412") || symbol.equals("n412"))
            retValue = R.drawable.big_dn412;
        else if (symbol.equals("d420") || symbol.equals("n420"))
            retValue = R.drawable.big_dn420;
        else if (symbol.equals("d421") || symbol.equals("n421"))
            retValue = R.drawable.big_dn421;
        else if (symbol.equals("d422") || symbol.equals("n422"))
            retValue = R.drawable.big_dn422;
        else if (symbol.equals("d430") || symbol.equals("n430"))
            retValue = R.drawable.big_dn430;
        else if (symbol.equals("d431") || symbol.equals("n431"))
            retValue = R.drawable.big_dn431;
        else if (symbol.equals("d432") || symbol.equals("n432"))
            retValue = R.drawable.big_dn432;
        else if (symbol.equals("d440") || symbol.equals("n440"))
            retValue = R.drawable.big_dn440;
        else if (symbol.equals("n000"))
            retValue = R.drawable.big_n000;
        else if (symbol.equals("n100"))
            retValue = R.drawable.big_n100;
        else if (symbol.equals("n200"))
            retValue = R.drawable.big_n200;
        else if (symbol.equals("n210"))
            retValue = R.drawable.big_n210;
        else if (symbol.equals("n211"))
            retValue = R.drawable.big_n211;
        else if (symbol.equals("n212"))
            retValue = R.drawable.big_n212;
        else if (symbol.equals("n220"))
            retValue = R.drawable.big_n220;
        else if (symbol.equals("n221"))
            retValue = R.drawable.big_n221;
        else if (symbol.equals("n222"))
            retValue = R.drawable.big_n222;
        else if (symbol.equals("n240"))
            retValue = R.drawable.big_n240;
        else if (symbol.equals("n300"))
            retValue = R.drawable.big_n300;
        else if (symbol.equals("n310"))
            retValue = R.drawable.big_n310;
        else if (symbol.equals("n311"))
            retValue = R.drawable.big_n311;
        else if (symbol.equals("n312"))
            retValue = R.drawable.big_n312;
        else if (symbol.equals("n320"))
            retValue = R.drawable.big_n320;
        else if (symbol.equals("n321"))
            retValue = R.drawable.big_n321;
        else if (symbol.equals("n322"))
            retValue = R.drawable.big_n322;
        else if (symbol.equals("n340"))
            retValue = R.drawable.big_n340;
        else
            retValue = -1;

        // A big drawable id or -1; callers must check for -1 before using it.
        return retValue;
    }
}
