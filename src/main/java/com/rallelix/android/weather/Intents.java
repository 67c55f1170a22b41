/*
 * Static factory for Intents that open the app's activities and for the PendingIntent that starts
 * the location-updated service. The private constructor prevents instances. Each activity intent
 * carries FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.rallelix.android.weather;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.rallelix.android.weather.activity.LocationsActivity;
import com.rallelix.android.weather.activity.MainActivity;
import com.rallelix.android.weather.activity.MapActivity;
import com.rallelix.android.weather.activity.SelectLocationActivity;
import com.rallelix.android.weather.activity.SettingsActivity;
import com.rallelix.android.weather.geofence.LocationUpdatedService;

/**
 * Builds {@link Intent}s for the application's components.
 */
public final class Intents {

    private Intents() {
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if the target activity is already in the task, the activities
     * above it are finished instead of a second copy being stacked on top. The four methods that
     * follow build their intents the same way.
     */
    public static Intent newMainActivityIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent newLocationsActivityIntent(Context context) {
        Intent intent = new Intent(context, LocationsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
    public static Intent newSelectLocationActivityIntent(Context context) {
        Intent intent = new Intent(context, SelectLocationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent newMapActivityIntent(Context context) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent newSettingsActivityIntent(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Uses the application context and request code 0. With FLAG_UPDATE_CURRENT, repeated calls
     * resolve to the same PendingIntent for this service and replace its extras rather than
     * creating a new one.
     */
    public static PendingIntent newLocationUpdatedPendingIntent(Context context) {
        return PendingIntent.getService(context.getApplicationContext(), 0,
                new Intent(context, LocationUpdatedService.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
