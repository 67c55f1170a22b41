/*
 * Gives the same base-class hooks for Huawei HMS location. Each override casts its argument and
 * hands it to a static helper that calls one GeofenceData or Geofence getter. b builds the
 * GeofenceData from the intent. a, f, j and n read from that object, while g reads the ID of one
 * Geofence from the list j returns.
 */
package location.adapter;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.location.Geofence;
import com.huawei.hms.location.GeofenceData;

import java.util.List;

public final class HuaweiGeofenceAdapter extends androidx.compose.runtime.a {
    public HuaweiGeofenceAdapter(Context context, Intent intent) {
        super(context, intent);
    }

    public static int errorCodeOf(GeofenceData geofenceData) {
        return geofenceData.getErrorCode();
    }

    public static String uniqueIdOf(Geofence geofence) {
        return geofence.getUniqueId();
    }

    public static int conversionOf(GeofenceData geofenceData) {
        return geofenceData.getConversion();
    }

    public static GeofenceData dataFromIntent(Intent intent) {
        return GeofenceData.getDataFromIntent(intent);
    }

    public static List convertingGeofencesOf(GeofenceData geofenceData) {
        return geofenceData.getConvertingGeofenceList();
    }

    public static boolean isFailure(GeofenceData geofenceData) {
        return geofenceData.isFailure();
    }

    @Override
    public final int a(Object obj) {
        return errorCodeOf((GeofenceData) obj);
    }

    @Override
    public final Object b(Intent intent) {
        // The intent goes straight to getDataFromIntent, with no null check here.
        return dataFromIntent(intent);
    }

    @Override
    public final int f(Object obj) {
        return conversionOf((GeofenceData) obj);
    }

    @Override
    public final String g(Object obj) {
        // Expects one Geofence element, not the GeofenceData. Any other type throws
        // ClassCastException.
        return uniqueIdOf((Geofence) obj);
    }

    @Override
    public final List j(Object obj) {
        return convertingGeofencesOf((GeofenceData) obj);
    }

    @Override
    public final boolean n(Object obj) {
        return isFailure((GeofenceData) obj);
    }
}
