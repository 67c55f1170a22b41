package com.rallelix.android.weather.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times of the widget data, written as the location's local time "yyyy-MM-dd'T'HH:mm:ss" with an
 * optional offset after it. The offset is not read, so every time is shown as the location's
 * wall-clock time.
 */
public class DateUtil {

    public static Date parseDate(String time) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).parse(time);
    }

    /**
     * The time of day in the 12 or 24 hour clock: the setting "timeUnit" ("12h" or "24h") of the
     * app, else the system's choice. With minutes "14:20" / "2:20 PM", without "14" / "2 PM". An
     * unreadable time gives "".
     */
    public static String formatTimeString(Context context, String time, boolean minutes) {
        String timeUnit = SharedNativePreferences.get(context, "timeUnit").replace("\"", "");
        boolean twelveHours = timeUnit.isEmpty() ? !DateFormat.is24HourFormat(context) : timeUnit.equalsIgnoreCase("12h");
        String pattern = twelveHours ? (minutes ? "h:mm a" : "h a") : (minutes ? "HH:mm" : "HH");
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(parseDate(time));
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * The date in the pattern given, e.g. "EEE" for the short weekday. An unreadable time gives "".
     */
    public static String formatDateString(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(parseDate(time));
        } catch (ParseException e) {
            return "";
        }
    }
}
