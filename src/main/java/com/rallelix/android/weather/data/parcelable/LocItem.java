/*
 * Wraps a LocationParcelable with a reference point so lists of locations can be sorted. compareTo
 * puts locations within NEAR_DISTANCE kilometres of that point before farther ones, then orders by
 * preference and name. compareTo measures both items from the receiver's point only. Items in one
 * list therefore need the same point, set through the constructor or setRefCoord, to get a
 * consistent order.
 */
package com.rallelix.android.weather.data.parcelable;

public class LocItem implements Comparable {

    private LocationParcelable location;
    // reference coordinates used for distance ordering
    private double refLatitude;
    private double refLongitude;
    // locations within this distance will gain higher priority when ordering locations
    static final double NEAR_DISTANCE = 100;

    /**
     * Leaves the reference point at 0,0 until setRefCoord is called.
     */
    public LocItem(long locId, String locName, String countryCode, double latitude, double longitude, int preference) {
        this.location = new LocationParcelable(locId, locName, countryCode, latitude, longitude, preference);
    }

    public LocItem(LocationParcelable location, double refLatitude, double refLongitude) {
        this.location = location;
        this.refLatitude = refLatitude;
        this.refLongitude = refLongitude;
    }

    public LocationParcelable getLocation() {
        return location;
    }

    public void setRefCoord(double refLatitude, double refLongitude) {
        this.refLatitude = refLatitude;
        this.refLongitude = refLongitude;
    }

    public long getLocId() {
        return location.getLocationId();
    }

    public String getLocName() {
        return location.getLocationName();
    }

    public String getCountryCode() {
        return location.getCountryCode();
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public int getPreference() {
        return location.getPreference();
    }

    @Override
    public String toString() {
        return location.toString();
    }

    @Override
    public int compareTo(Object o) {
        final LocItem other = (LocItem)o;
        final double d1 = calculateDistance(getLongitude(), getLatitude(), refLongitude, refLatitude);
        final double d2 = calculateDistance(other.getLongitude(), other.getLatitude(), refLongitude, refLatitude);
        // Example: at 40 km against 250 km this item sorts first (-1). When both are near or both
        // far, preferences 2 and 5 give -3, so the lower preference sorts first. Equal preferences
        // fall back to name order. A distance of exactly 100 counts as neither near nor far and
        // goes straight to the preference step.
        int result;
        if (d1 < NEAR_DISTANCE && d2 > NEAR_DISTANCE) {
            result = -1;
        } else
        if (d1 > NEAR_DISTANCE && d2 < NEAR_DISTANCE) {
            result = 1;
        } else {
            final int otherPreference = other.getPreference();
            if (this.getPreference() != otherPreference) {
                result = this.getPreference() - otherPreference;
            } else {
                result = getLocName().compareTo(other.getLocName());
            }
        }
        return result;
    }

    /**
     * Haversine great-circle distance in kilometres; two points one degree of latitude apart on
     * one meridian give 6371 × π/180, about 111.2 km.
     */
    private double calculateDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        final double R = 6371; // Radius of the earth
        double dLat = toRad(latitude2 - latitude1);  // in radians
        double dLon = toRad(longitude2 - longitude1);
        latitude1 = toRad(latitude1);
        latitude2 = toRad(latitude2);

        double a = Math.sin(dLat/2) * Math.sin(dLat/2) +
                Math.sin(dLon/2) * Math.sin(dLon/2) * Math.cos(latitude1) * Math.cos(latitude2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));
        double d = R * c;
        return d;
    }
    // Converts numeric degrees to radians
    private double toRad(double value) {
        return value / 180 * Math.PI;
    }

}
