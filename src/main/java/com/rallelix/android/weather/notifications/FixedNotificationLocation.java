/*
 * Holds one fetch target for the ongoing notification: an id, the coordinates put into the request
 * URL path, and the accuracy sent with it.
 */
package com.rallelix.android.weather.notifications;

public final class FixedNotificationLocation {
    public String locationId;
    public String coordinates;
    public String accuracy;

    public FixedNotificationLocation(final String locationId, final String coordinates, final String accuracy) {
        this.locationId = locationId;
        this.coordinates = coordinates;
        this.accuracy = accuracy;
    }

    public FixedNotificationLocation() {
    }
}
