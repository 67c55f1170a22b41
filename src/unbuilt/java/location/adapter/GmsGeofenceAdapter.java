/*
 * Turns a geofence Intent from Google Play services into a com.google.android.gms.location.a
 * event. It reads an error code, a transition and a list of serialized geofences from the extras.
 * The other overrides give the base class's hooks one field of that event each, and g gives the
 * request ID of a single zzek geofence.
 */
package location.adapter;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.internal.location.zzek;

import java.util.ArrayList;
import java.util.List;

public final class GmsGeofenceAdapter extends androidx.compose.runtime.a {
    public GmsGeofenceAdapter(Context context, Intent intent) {
        super(context, intent);
    }

    @Override
    public final int a(Object obj) {
        return ((com.google.android.gms.location.a) obj).a;
    }

    @Override
    public final Object b(Intent intent) {
        // A null intent yields null, not an event.
        if (intent == null) {
            return null;
        }
        // Missing extras default to -1.
        int errorCode = intent.getIntExtra("gms_error_code", -1);
        int transition = intent.getIntExtra("com.google.android.location.intent.extra.transition", -1);
        // Only transitions 1, 2 and 4 are known; anything else counts as none.
        if (transition != 1 && transition != 2 && transition != 4) {
            transition = -1;
        }
        ArrayList geofences = null;
        ArrayList<byte[]> serialized = (ArrayList) intent.getSerializableExtra("com.google.android.location.intent.extra.geofence_list");
        if (serialized != null) {
            geofences = new ArrayList(serialized.size());
            int size = serialized.size();
            for (int i = 0; i < size; i++) {
                byte[] bytes = serialized.get(i);
                Parcel parcel = Parcel.obtain();
                parcel.unmarshall(bytes, 0, bytes.length);
                // unmarshall leaves the position at the end, so it is reset to 0 before reading.
                // Each Parcel is recycled once its geofence is created.
                parcel.setDataPosition(0);
                zzek geofence = zzek.CREATOR.createFromParcel(parcel);
                parcel.recycle();
                geofences.add(geofence);
            }
        }
        Location triggeringLocation = (Location) intent.getParcelableExtra("com.google.android.location.intent.extra.triggering_location");
        // An intent with no geofence list and no error code yields null.
        if (geofences != null || errorCode != -1) {
            return new com.google.android.gms.location.a(geofences, errorCode, transition);
        }
        return null;
    }

    @Override
    public final int f(Object obj) {
        return ((com.google.android.gms.location.a) obj).b;
    }

    @Override
    public final String g(Object obj) {
        return ((zzek) obj).getRequestId();
    }

    @Override
    public final List j(Object obj) {
        return ((com.google.android.gms.location.a) obj).c;
    }

    @Override
    public final boolean n(Object obj) {
        return ((com.google.android.gms.location.a) obj).a != -1;
    }
}
