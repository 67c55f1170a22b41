/*
 * Success callback for a location task; it accepts the Location and discards it.
 */
package app.services;

import android.location.Location;

import com.huawei.hmf.tasks.OnSuccessListener;

public final class LastLocationSuccessListener implements OnSuccessListener<Location> {
    @Override
    public void onSuccess(Location location) {

    }
}
