/*
 * Sets a fixed location on the shadowed LocationManager, starts the main screen as a new user, and
 * checks the screen against the server's coordinate search for that point. It then checks the area
 * the app stored around the fix: its centre is the fix, and its radius is half of field 5 of the
 * second search hit, times 1000. A second fix is set and the toolbar's GPS item clicked, to check
 * that the screen moves to the new place. setUp grants the location permissions, and fix must run
 * before the app reads the location.
 */
package com.rallelix.android.weather.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.rallelix.android.weather.AppRunner;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.MainActivity;
import com.rallelix.android.weather.data.parcelable.GeofenceParcelable;
import com.rallelix.android.weather.preference.ActiveGeofence;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The device's location: a new user with a location fix sees the forecast of the nearest place
 * the server knows, and the area around the fix is kept for the tracking widgets; the toolbar's
 * location button follows a new fix.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeviceLocationTest {
    /**
     * The application's location service. setUp assigns it, and fix sets its shadow's providers
     * and last known locations.
     */
    private LocationManager locations;

    @Rule
    public final TestRule app = Jobs.app();

    @Before
    public void setUp() throws Exception {
        // Granted on the application before any activity is built, so the app's permission checks
        // pass from the first start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @Test
    public void nearestPlaceOfTheFixAndTheLocationButton() throws Exception {
        // Set before the activity starts, so its first lookup uses this fix.
        fix(59.30, 18.10);
        ActivityController<MainActivity> c = Jobs.startMain();
        MainActivity a = c.get();
        String[] stockholm = Jobs.server("coord-search.php?lat=59.3&lon=18.1").get(0).split("#");
        assertEquals("Stockholm", stockholm[1]);
        Jobs.waitFor("Stockholm's forecast", () -> AppRunner.texts(Jobs.root(a)).stream().anyMatch(t -> t.startsWith("Observed at Stockholm")));
        assertEquals("Stockholm", Jobs.text(Jobs.root(a), R.id.toolbar_title));

        // the area kept for tracking widgets: around the fix, half the way to the next nearest place
        GeofenceParcelable area = ActiveGeofence.getGeofence();
        assertNotNull("geofence of the device location", area);
        // Latitude and longitude are compared to within 0.001 degrees.
        assertEquals(59.30, area.getLatitude(), 0.001);
        assertEquals(18.10, area.getLongitude(), 0.001);
        double next = Double.parseDouble(Jobs.server("coord-search.php?lat=59.3&lon=18.1").get(1).split("#")[5]);
        // For example, a field 5 of 80 gives an expected radius of 1000 * 80 / 2 = 40000, with a
        // tolerance of 1.
        assertEquals(1000 * next / 2, area.getRadius(), 1);

        // a new fix near Tampere; the toolbar's location button looks it up
        fix(61.45, 23.70);
        // clickMenuItem runs the item as a tap would, after the last known locations were replaced
        // by the Tampere fix.
        shadowOf(a).clickMenuItem(R.id.action_gps);
        Jobs.waitFor("Tampere's forecast", () -> AppRunner.texts(Jobs.root(a)).stream().anyMatch(t -> t.startsWith("Observed at Tampere")));
        assertEquals("Tampere", Jobs.text(Jobs.root(a), R.id.toolbar_title));
        c.pause().stop().destroy();
    }

    private void fix(double lat, double lon) {
        // Both providers are enabled and get the same location, so the app gets this fix whichever
        // provider it reads.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(locations).setProviderEnabled(provider, true);
            Location l = new Location(provider);
            l.setLatitude(lat);
            l.setLongitude(lon);
            l.setTime(System.currentTimeMillis());
            shadowOf(locations).setLastKnownLocation(provider, l);
        }
    }
}
