package com.rallelix.android.weather.data;

import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers to parse and format network date strings.
 */
public class ParseHelper {

    private static final String TAG = ParseHelper.class.getSimpleName();

    /**
     * @param templateFormat - target format for date
     * @param networkFormat - network date format
     * @return the date in a given format (based on the current locale); use the template format
     *         symbols to customize the format string
     */
    public static String formatDate(final Context context,
                                    final String templateFormat, final String networkFormat) {

        String result = "Invalid date";

        // Expects at least 14 digits as yyyyMMddHHmmss. Characters after the 14th are ignored, and
        // shorter input returns "Invalid date".
        if (networkFormat.length() >= 14) {
            try {
                final int year = Integer.parseInt(networkFormat.substring(0, 4));
                final int month = Integer.parseInt(networkFormat.substring(4, 6));
                final int day = Integer.parseInt(networkFormat.substring(6, 8));
                final int hour = Integer.parseInt(networkFormat.substring(8, 10));
                final int min = Integer.parseInt(networkFormat.substring(10, 12));
                final int sec = Integer.parseInt(networkFormat.substring(12, 14));

                // This Date constructor takes the year minus 1900 and a month counted from 0. It
                // is lenient, so out-of-range fields roll over into the next unit instead of
                // failing.
                final Date d = new Date(year - 1900, month - 1, day, hour, min, sec);

                // format the date for the active locale
                final Locale loc = context.getResources ().getConfiguration().locale;

                // templateFormat uses SimpleDateFormat pattern letters. Month and day names follow
                // the configured locale.
                final SimpleDateFormat sdf = new SimpleDateFormat(templateFormat, loc);

                result = sdf.format(d);

            } catch (NumberFormatException e) {
                // A non-numeric field leaves the "Invalid date" result.
                Log.e(TAG, "Invalid date: " + networkFormat);
            }
        }
        return result;
    }

    /**
     * @param date - the date to convert to a Date object
     * @return the date string in a Date object, or null if it's not a valid date
     */
    public static Date parseDate(final String date) {

        Date result = null;

        // Uses the same yyyyMMddHHmmss layout as formatDate. Input shorter than 14 characters
        // returns null.
        if (date.length() >= 14) {

            try {
                // The 1900 offset and the 0-based month are applied here, not in the constructor
                // call below.
                final int year = Integer.parseInt(date.substring(0, 4)) - 1900;
                final int month = Integer.parseInt(date.substring(4, 6)) - 1;
                final int day = Integer.parseInt(date.substring(6, 8));
                final int hour = Integer.parseInt(date.substring(8, 10));
                final int min = Integer.parseInt(date.substring(10, 12));
                final int sec = Integer.parseInt(date.substring(12, 14));

                // The date is built in the device's default time zone.
                result = new Date(year, month, day, hour, min, sec);

            } catch (NumberFormatException e) {
                // result is null
            }
        }

        return result;
    }
}
