/*
 * Lazily created singleton that hands preference logging to the shared Preferences instance for
 * the given context.
 */
package com.rallelix.android.weather.dump;

import android.content.Context;

import com.rallelix.android.weather.preference.Preferences;

public class DumpPreferences {
    private static DumpPreferences instance;

    public static DumpPreferences getInstance() {
        if (instance == null) {
            instance = new DumpPreferences();
        }
        return instance;
    }

    public void logPreferences(Context context) {
        Preferences prefs = Preferences.getInstance(context);

        prefs.logPreferences();
    }
}
