package app.services;

import android.app.Service;
import android.content.Context;

import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationServices;

public abstract class LocationHelper {

    /**
     * Each call creates a new client, and nothing is cached.
     */
    public static FusedLocationProviderClient createLocationClient(Context context) {
        return LocationServices.getFusedLocationProviderClient(context);
    }

    /**
     * Requests the last known location through Huawei's fused location client.
     *
     * @param service the service used as context for the location client
     */
    @SuppressWarnings("MissingPermission")
    public static void requestLastLocation(Service service) {
        FusedLocationProviderClient locationClient;
        locationClient = createLocationClient(service);
        // The caller must already hold location permission because the lint check is suppressed.
        // Results go only to listeners that do nothing.
        locationClient.getLastLocation()
                .addOnSuccessListener(new LastLocationSuccessListener())
                .addOnFailureListener(new LastLocationFailureListener());
    }
}
