package com.obrazo.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obrazo.sdk.workers.TrackingManager;

/**
 * The measurement SDK's preferences, with the members the app's NativeObraZo module calls. The SDK
 * keeps them in the app's default preferences file (<package>_preferences).
 */
public final class PreferencesManager {

    private static final PreferencesManager INSTANCE = new PreferencesManager();

    private PreferencesManager() {
    }

    public static PreferencesManager getInstance() {
        return INSTANCE;
    }

    /** Null until the SDK has been handed its context (TrackingManager.applicationContext). */
    public SharedPreferences getPreferences() {
        Context context = TrackingManager.getContext();
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
