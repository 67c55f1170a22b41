package app.services;

import android.content.Context;

import com.teltatix.sdk.preferences.MetaDataException;
import com.teltatix.sdk.preferences.MetaDataStore;

/**
 * Stores and clears error messages related to Google Play Services.
 */
public abstract class PlayServicesErrors {

    /**
     * Store error message related to Google Play Services.
     *
     * @param context the context to use
     * @param message the message to store
     */
    public static void recordPlayServicesError(Context context, String message) {
        // A null message is not caught here: message.length() throws NullPointerException to the
        // caller.
        MetaDataStore metaDataStore;
        int length;
        try {
            metaDataStore = new MetaDataStore(context);
            length = message.length();
            // trim to at most 300 characters
            if ( length > 300 ) {
                // Keeps only the first 300 characters, so a 450-character message is stored as
                // characters 0 to 299.
                message = message.substring(0, 300);
            }
            // store error
            metaDataStore.put("PLAY_SERVICES_ERROR", message);
        } catch (MetaDataException e) {
            // A storage failure is only printed, and the caller is never told.
            e.printStackTrace();
        }
    }

    /**
     * Remove the stored Google Play Services error.
     *
     * @param context the context to use.
     */
    public static void clearPlayServicesError(Context context) {
        MetaDataStore metaDataStore = new MetaDataStore(context);
        metaDataStore.remove("PLAY_SERVICES_ERROR");
    }
}
