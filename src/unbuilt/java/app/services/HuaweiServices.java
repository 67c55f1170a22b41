package app.services;

import android.content.Context;

import com.huawei.hms.api.HuaweiApiAvailability;

/**
 * Convenience methods that allow working with Huawei Mobile Services.
 */
public abstract class HuaweiServices {

    /**
     * Check if Huawei Mobile Services are available;
     * @param context the context to use
     * @return true if yes, otherwise false
     */
    public static boolean isHuaweiServicesAvailable(Context context) {
        // Only NoClassDefFoundError is caught, and other errors from the availability check
        // propagate.
        try {
            HuaweiApiAvailability api;
            api = HuaweiApiAvailability.getInstance();
            // 0 means the services are available
            return api.isHuaweiMobileServicesAvailable(context) == 0;
        } catch (NoClassDefFoundError e) {
            // A missing Huawei library at runtime counts as unavailable instead of crashing.
            return false;
        }
    }

    /**
     * Get the version of the Huawei Mobile Services.
     *
     * @return the version of the services, or -1 if the library is missing
     */
    public static int getServicesVersion() {
        try {
            return HuaweiApiAvailability.getServicesVersionCode();
        } catch (NoClassDefFoundError e) {
            // -1 marks that the Huawei library is missing at runtime.
            return -1;
        }
    }
}
