/*
 * Supplies the date formatters, decimal style and notification channel and builder used when
 * drawing the ongoing notification. The channel created here and the builders made here share one
 * channel id.
 */
package com.rallelix.android.weather.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DecimalStyle;
import java.util.Locale;

public abstract class NotificationUtils {

    /**
     * ISO_DATE_TIME also accepts text with an offset or zone, and LocalDateTime keeps only the
     * local date and time. Unparseable text throws DateTimeParseException.
     */
    public static LocalDateTime parseDateTime(final String value) {
        return LocalDateTime.parse(value, DateTimeFormatter.ISO_DATE_TIME);
    }

    public static DecimalStyle decimalStyleWithZero(final char zeroDigit) {
        return DecimalStyle.STANDARD.withZeroDigit(zeroDigit);
    }

    /**
     * Uses the default locale, unlike the localized variants below, which take one explicitly.
     */
    public static DateTimeFormatter abbreviatedDayFormatter() {
        return DateTimeFormatter.ofPattern("E");
    }

    public static DateTimeFormatter localizedAbbreviatedDayFormatter(final Locale locale) {
        return DateTimeFormatter.ofPattern("EEE", locale);
    }

    public static DateTimeFormatter fullDayFormatter(final Locale locale) {
        return DateTimeFormatter.ofPattern("EEEE", locale);
    }

    /**
     * Produces 14 digits (year, month, day, hour, minute and second) with no separators.
     */
    public static DateTimeFormatter compactTimestampFormatter() {
        return DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    }

    /**
     * IMPORTANCE_LOW posts without sound. The id must match the one passed to the builder below,
     * or the builder's notifications have no registered channel.
     */
    public static NotificationChannel createNotificationChannel(final String name) {
        return new NotificationChannel("rallelixFixedNotification", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static Notification.Builder createNotificationBuilder(final Context context) {
        return new Notification.Builder(context, "rallelixFixedNotification");
    }

    public static void warmUp() {
    }

}
