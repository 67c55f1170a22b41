/*
 * Turns compact timestamp strings into Date objects or locale-formatted text, and compares two
 * dates by calendar day. The first 14 characters hold the year, month, day, hour, minute and
 * second digits. Both parsers ignore any characters after the 14th.
 */
package com.rallelix.android.weather.util;

import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Compares the year, month and day fields as read in the device's default time zone, so the
     * time of day plays no part.
     */
    public static boolean sameDay(Date d1, Date d2) {
        return d1.getYear() == d2.getYear()
                && d1.getMonth() == d2.getMonth()
                && d1.getDate() == d2.getDate();
    }

    /*
        Formats date as given 'out_fmt_str', as defined in SimpleDateFormat, for locale.
        'in_date_str' format is yyyyMMddHHmmss.
    */

    public static String formatDate(Context context, String out_fmt_str, String in_date_str) {
        String outDateStr = "Invalid date";

        // Strings shorter than 14 characters and non-numeric fields both return the "Invalid date"
        // text instead of throwing.
        if (in_date_str.length() >= 14)
            try
            {
                Locale loc;
                int yy = Integer.parseInt(in_date_str.substring( 0,  4));
                int mm = Integer.parseInt(in_date_str.substring( 4,  6));
                int dd = Integer.parseInt(in_date_str.substring( 6,  8));
                int hh = Integer.parseInt(in_date_str.substring( 8, 10));
                int nn = Integer.parseInt(in_date_str.substring(10, 12));
                int ss = Integer.parseInt(in_date_str.substring(12, 14));

                // Date takes years since 1900 and a zero-based month, hence the offsets.
                // Out-of-range values such as hour 25 roll over into the next day rather than
                // failing.
                Date d = new Date(yy - 1900, mm - 1, dd, hh, nn, ss);
                loc = context.getResources().getConfiguration().locale;
                SimpleDateFormat sdf = new SimpleDateFormat(out_fmt_str, loc);
                outDateStr = sdf.format(d);
            }
            catch(NumberFormatException ex)
            {
                Log.d("", "Invalid date: " + in_date_str);
            }
        return outDateStr;
    }

    /**
     * Uses the same field layout as formatDate but returns the Date itself. It returns null when
     * the string is too short or a field is not a number.
     */
    public static Date parseDate(String strDate) {
        Date date = null;
        if (strDate.length() >= 14)
        try
        {
            int yy = Integer.parseInt(strDate.substring( 0,  4)) - 1900;
            int mm = Integer.parseInt(strDate.substring( 4,  6)) - 1;
            int dd = Integer.parseInt(strDate.substring( 6,  8));
            int hh = Integer.parseInt(strDate.substring( 8, 10));
            int nn = Integer.parseInt(strDate.substring(10, 12));
            int ss = Integer.parseInt(strDate.substring(12, 14));

            date = new Date(yy, mm, dd, hh, nn, ss);
        }
        catch (NumberFormatException ex)
        {
            // invalid date: return null
        }
        return date;
    }

}
