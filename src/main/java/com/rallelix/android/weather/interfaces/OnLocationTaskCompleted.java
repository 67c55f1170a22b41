/*
 * Single-method callback that hands a resolved Location back to whoever requested it.
 */
package com.rallelix.android.weather.interfaces;

import android.location.Location;

public interface OnLocationTaskCompleted {

    public void onComplete(Location location);

}
