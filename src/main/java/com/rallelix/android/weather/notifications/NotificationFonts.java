/*
 * Holds one shared bold condensed sans-serif typeface, created once when the class loads.
 */
package com.rallelix.android.weather.notifications;

import android.graphics.Typeface;

public abstract class NotificationFonts {

    public static final Typeface condensedTypeface = Typeface.create("sans-serif-condensed", Typeface.BOLD);

}
