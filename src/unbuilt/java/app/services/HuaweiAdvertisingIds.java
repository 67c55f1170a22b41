/*
 * Reads the Huawei advertising ID and stores a short reason under HUAWEI_SERVICES_ERROR when no
 * usable ID comes back. fetchAdvertisingId clears that key first, then calls recordHuaweiError on
 * each failure path, so the stored value describes only the latest attempt.
 */
package app.services;

import android.content.Context;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.teltatix.sdk.preferences.MetaDataException;
import com.teltatix.sdk.preferences.MetaDataStore;

public abstract class HuaweiAdvertisingIds {

    /**
     * Store error message related to Huawei Mobile Services.
     *
     * @param context the context to use
     * @param message the message to store
     */
    public static void recordHuaweiError(Context context, String message) {
        MetaDataStore metaDataStore;
        int length;
        try {
            metaDataStore = new MetaDataStore(context);
            length = message.length();
            // trim to at most 300 characters
            if ( length > 300 ) {
                // substring(0, 300) keeps indices 0 to 299, so a 450-character message is stored
                // as its first 300 characters.
                message = message.substring(0, 300);
            }
            // store error
            metaDataStore.put("HUAWEI_SERVICES_ERROR", message);
        } catch (MetaDataException e) {
            e.printStackTrace();
        }
    }

    public static String fetchAdvertisingId(Context context) {
        AdvertisingIdClient.Info info;
        boolean limit;
        String id;
        try {
            new MetaDataStore(context).remove("HUAWEI_SERVICES_ERROR");
            info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if ( info != null ) {
                limit = info.isLimitAdTrackingEnabled();
                // With tracking limited, the ID is not read at all and null is returned.
                if ( !limit ) {
                    id = info.getId();
                    if (id == null) {
                        // The null ID is still returned, but the recorded reason tells callers
                        // why.
                        recordHuaweiError(context, "getId() returned null");
                    }
                    return id;
                }
                recordHuaweiError(context, "ADID tracking is limited");
            } else {
                recordHuaweiError(context, "getAdvertisingIdInfo() returned null");
            }
        } catch (Exception e) {
            com.android.installreferrer.api.a.b(e);
            // Falls back to toString() when the exception has no message.
            recordHuaweiError(context, e.getMessage() != null ? e.getMessage() : e.toString());
        }
        return null;
    }

    public static void preloadAdvertisingIdClient() {
        // The new instance is discarded; only the class loading and construction take effect.
        new AdvertisingIdClient();
    }
}
