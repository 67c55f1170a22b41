/*
 * Callback contract that hands one Location result to its implementer.
 */
package app.services;

import android.location.Location;

public interface LocationResultListener {
    void onLocation(Location location);
}
