/*
 * Holds one untyped list that is used in two ways. apply writes each element as a WifiScanRecord
 * through StatsDao inside a single SQLite transaction. toBounds and addPoint treat the elements as
 * LatLng. The list must hold only the type that the called method expects, or the cast fails with
 * ClassCastException.
 */
package location.adapter;

import android.database.sqlite.SQLiteDatabase;

import app.usage.SchemaStep;

import model.WifiScanRecord;

import storage.StatsDao;

import java.util.ArrayList;
import java.util.Iterator;

import org.maplibre.android.exceptions.InvalidLatLngBoundsException;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;

public final class GeoPointBatch implements SchemaStep {
    public final ArrayList points;

    public GeoPointBatch(ArrayList arrayList) {
        this.points = arrayList;
    }

    @Override
    public final void apply(SQLiteDatabase sQLiteDatabase) {
        StatsDao dao = new StatsDao(sQLiteDatabase, 4);
        ArrayList arrayList = this.points;
        // All records are written in one transaction.
        sQLiteDatabase.beginTransaction();
        try {
            for (WifiScanRecord record : (ArrayList<WifiScanRecord>) arrayList) {
                dao.insert(record);
            }
            sQLiteDatabase.setTransactionSuccessful();
        } finally {
            sQLiteDatabase.endTransaction();
        }
    }

    public final LatLngBounds toBounds() {
        ArrayList arrayList = this.points;
        // At least two points are needed. Fewer throw InvalidLatLngBoundsException, with the count
        // in the message.
        if (arrayList.size() >= 2) {
            // Each minimum starts at its upper limit and each maximum at its lower limit, so the
            // first point sets all four values.
            double d = 90.0d;
            double d2 = 1.7976931348623157E308d;
            double d3 = -90.0d;
            double d4 = -1.7976931348623157E308d;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                LatLng latLng = (LatLng) it.next();
                double latitude = latLng.getLatitude();
                double longitude = latLng.getLongitude();
                d = Math.min(d, latitude);
                d2 = Math.min(d2, longitude);
                d3 = Math.max(d3, latitude);
                d4 = Math.max(d4, longitude);
            }
            // The arguments are max latitude, max longitude, min latitude and min longitude. For
            // example, points (10,20) and (30,-5) give 30, 20, 10 and -5.
            return new LatLngBounds(d3, d4, d, d2);
        }
        throw new InvalidLatLngBoundsException(androidx.privacysandbox.ads.adservices.java.internal.a.l(arrayList.size(),
                "Cannot create a LatLngBounds from ", " items"));
    }

    public final void addPoint(LatLng latLng) {
        this.points.add(latLng);
    }

    public GeoPointBatch() {
        this(new ArrayList());
    }
}
