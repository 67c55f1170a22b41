/*
 * Holds a named location (id, name, country code, coordinates, preference) and carries it across
 * an Android Parcel and a '#'-separated text line. writeToParcel and readFromParcel must use the
 * same field order, as must toString and parse. toString is the form LocationHistoryItem stores
 * and parse reads back. Equality and hashing both use only name and id.
 */
package com.rallelix.android.weather.data.parcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.Arrays;

public class LocationParcelable implements Parcelable {

    private static String TAG = LocationParcelable.class.getSimpleName();

    /**
     * Stays -1 when built by the two- or three-argument constructors, since those set no id.
     */
    private long locationId = -1;
    private String locationName;
    private String countryCode;
    /**
     * Every constructor overwrites these defaults, the Parcel one by reading them, so -1000 never
     * reaches getLatitude or getLongitude.
     */
    private double latitude = -1000;
    private double longitude = -1000;
    private int preference;

    public LocationParcelable(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LocationParcelable(long locationId, String locationName, String countryCode, double latitude, double longitude, int preference) {
        this.locationId = locationId;
        this.locationName = locationName;
        this.countryCode = countryCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.preference = preference;
    }

    public LocationParcelable(String locationName, double latitude, double longitude) {
        this.locationName = locationName;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LocationParcelable(Parcel source) {
        readFromParcel(source);
    }

    public long getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getPreference() {
        return preference;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(locationId);
        out.writeString(locationName);
        out.writeString(countryCode);
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeInt(preference);
    }

    /**
     * Android needs this public static CREATOR to rebuild the object; it hands the Parcel to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<LocationParcelable> CREATOR = new Parcelable.Creator<LocationParcelable>() {
        @Override
        public LocationParcelable createFromParcel(Parcel source) {
            return new LocationParcelable(source);
        }

        @Override
        public LocationParcelable[] newArray(int size) {
            return new LocationParcelable[size];
        }
    };

    private void readFromParcel(Parcel in) {
        locationId = in.readLong();
        locationName = in.readString();
        countryCode = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        preference = in.readInt();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // A null name or country code is written as the text null, which parse reads back as the
        // string "null" rather than null.
        sb.append(locationId).append("#")
                .append(locationName).append("#")
                .append(countryCode).append("#")
                .append(Double.toString(latitude)).append("#")
                .append(Double.toString(longitude)).append("#")
                .append(Integer.toString(preference))
        ;
        return sb.toString();
    }

    public static LocationParcelable parse(String line) {
        Log.e(TAG, "PARSE: " + line);
        // Expects the six fields toString writes, e.g. "7#Town#NO#59.9#10.7#2". A bad number gives
        // null, while fewer than six fields throws ArrayIndexOutOfBoundsException, since only
        // NumberFormatException is caught.
        String[] strings = line.split("#");
        Log.d(TAG, "after split: " + Arrays.deepToString(strings));
        LocationParcelable l = null;
        try {
            long id = Long.parseLong(strings[0]);
            String name = strings[1];
            String country = strings[2];
            double lat = Double.parseDouble(strings[3]);
            double lng = Double.parseDouble(strings[4]);
            int preference = Integer.parseInt(strings[5]);
            l = new LocationParcelable(id, name, country, lat, lng, preference);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        return l;
    }


    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof LocationParcelable) {
            LocationParcelable other = (LocationParcelable) o;
            // Coordinates, country and preference are ignored; two locations are equal when their
            // ids match and their names match, with two null names counting as equal.
            result = (locationName == null ? other.locationName == null : locationName.equals(other.locationName))
                    && locationId == other.locationId;
        }
        return result;
    }

    @Override
    public int hashCode() {
        int h = locationName == null ? 0 : locationName.hashCode();
        // Folds the long id as Long.hashCode does; e.g. id -1 with a null name gives 31 × 0 + 0 =
        // 0, because XOR with its upper 32 bits leaves the low half zero.
        return 31 * h + (int) (locationId ^ (locationId >>> 32));
    }


}
