/*
 * Holds a circular geofence (id, centre, radius, expiration and transition types) and moves it
 * between three forms: an Android Parcel, a '#'-separated text line, and a Play services Geofence
 * built by toGeofence. writeToParcel and readFromParcel must keep the same field order. toString
 * and parse must also share one field order, or a round trip gives back wrong values. Equality and
 * hashing use only the id.
 */
package com.rallelix.android.weather.data.parcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.gms.location.Geofence;

import java.util.Arrays;

public class GeofenceParcelable implements Parcelable {
    public static final String GEOFENCE_ID_DEVICE = "GEOFENCE_ID_DEVICE";
    private static String TAG = GeofenceParcelable.class.getSimpleName();
    /**
     * Android needs this public static CREATOR to rebuild the object from a Parcel;
     * createFromParcel hands the Parcel to the Parcel constructor, which reads the fields back in
     * writing order.
     */
    public static final Parcelable.Creator<GeofenceParcelable> CREATOR = new Parcelable.Creator<GeofenceParcelable>() {
        @Override
        public GeofenceParcelable createFromParcel(Parcel source) {
            return new GeofenceParcelable(source);
        }

        @Override
        public GeofenceParcelable[] newArray(int size) {
            return new GeofenceParcelable[size];
        }
    };

    private String mGeofenceId;
    private float mLatitude;
    private float mLongitude;
    private float mRadius;
    /**
     * Passed as is to Geofence.Builder.setExpirationDuration, which takes milliseconds.
     */
    private long mExpirationDuration;
    /**
     * Passed to setTransitionTypes, so it holds a bitmask of Geofence transition constants.
     */
    private int mTransitionType;

    public GeofenceParcelable(String geofenceId,
                              float latitude,
                              float longitude,
                              float radius,
                              long expirationDuration,
                              int transitionType) {
        mGeofenceId = geofenceId;
        mLatitude = latitude;
        mLongitude = longitude;
        mRadius = radius;
        mExpirationDuration = expirationDuration;
        mTransitionType = transitionType;
    }

    public GeofenceParcelable(Parcel in) {
        readFromParcel(in);
    }

    public String getGeofenceId() {
        return mGeofenceId;
    }

    public float getLatitude() {
        return mLatitude;
    }

    public float getLongitude() {
        return mLongitude;
    }

    public float getRadius() {
        return mRadius;
    }

    public long getExpiration() {
        return mExpirationDuration;
    }

    public int getTransitionType() {
        return mTransitionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mGeofenceId);
        out.writeFloat(mLatitude);
        out.writeFloat(mLongitude);
        out.writeFloat(mRadius);
        out.writeLong(mExpirationDuration);
        out.writeInt(mTransitionType);
    }


    private void readFromParcel(Parcel in) {
        mGeofenceId = in.readString();
        mLatitude = in.readFloat();
        mLongitude = in.readFloat();
        mRadius = in.readFloat();
        mExpirationDuration = in.readLong();
        mTransitionType = in.readInt();
    }

    @Override
    public String toString() {
        // Gives the six-field line that parse reads back; e.g. id "a", 59.9, 10.7, radius 200,
        // 3600000 and 3 become "a#59.9#10.7#200.0#3600000#3". An id containing '#' adds a field
        // and shifts the rest.
        return new StringBuilder()
                .append(mGeofenceId).append("#")
                .append(Float.toString(mLatitude)).append("#")
                .append(Float.toString(mLongitude)).append("#")
                .append(Float.toString(mRadius)).append("#")
                .append(Long.toString(mExpirationDuration)).append("#")
                .append(Integer.toString(mTransitionType))
                .toString();
    }

    public static GeofenceParcelable parse(String line) {
        // A bad number gives null. A line with fewer than six fields throws
        // ArrayIndexOutOfBoundsException, since only NumberFormatException is caught. Fields past
        // the sixth are ignored.
        final String[] strings = line.split("#");
        Log.d(TAG, "after split: " + Arrays.deepToString(strings));
        GeofenceParcelable gf = null;
        try {
            String geofenceId = strings[0];
            float lat = Float.parseFloat(strings[1]);
            float lng = Float.parseFloat(strings[2]);
            float radius = Float.parseFloat(strings[3]);
            long expiration = Long.parseLong(strings[4]);
            int transitionType = Integer.parseInt(strings[5]);
            gf = new GeofenceParcelable(geofenceId, lat, lng, radius, expiration, transitionType);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        return gf;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GeofenceParcelable)) {
            return false;
        }
        GeofenceParcelable other = (GeofenceParcelable) o;
        // Two geofences are equal when their ids match, whatever their coordinates or radius.
        return mGeofenceId.equals(other.mGeofenceId);
    }

    @Override
    public int hashCode() {
        return mGeofenceId == null ? 0 : mGeofenceId.hashCode();
    }

    public Geofence toGeofence() {
        // Play services reports fired geofences by this request id; the radius is in metres and
        // the float coordinates widen to double here.
        return new Geofence.Builder()
                .setRequestId(mGeofenceId)
                .setTransitionTypes(mTransitionType)
                .setCircularRegion(mLatitude, mLongitude, mRadius)
                .setExpirationDuration(mExpirationDuration)
                .build();
    }
}
