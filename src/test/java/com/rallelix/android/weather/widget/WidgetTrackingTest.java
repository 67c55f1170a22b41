/*
 * The tests drive a widget that tracks the device, end to end. The device position is set through
 * Robolectric's LocationManager, then a 4x1 widget is placed and configured with tracking on. Each
 * test then waits for the widget's station name to match the place nearest the device. The first
 * test moves the device from Tampere to Oulu and fires a geofence exit through
 * PlayServicesStandIn. It expects the widget to move, a new geofence near Oulu and the
 * geofence_left flag to be cleared. The second test does the same with the network reported as
 * disconnected. It expects the flag to stay set, no new location request and the widget to stay at
 * Tampere until a connectivity broadcast arrives.
 */
package com.rallelix.android.weather.widget;

import static com.rallelix.android.weather.widget.WidgetTestSupport.app;
import static com.rallelix.android.weather.widget.WidgetTestSupport.awaitStation;
import static com.rallelix.android.weather.widget.WidgetTestSupport.deviceAt;
import static com.rallelix.android.weather.widget.WidgetTestSupport.openConfigure;
import static com.rallelix.android.weather.widget.WidgetTestSupport.passTermsAndLocation;
import static com.rallelix.android.weather.widget.WidgetTestSupport.placeWidget;
import static com.rallelix.android.weather.widget.WidgetTestSupport.settle;
import static com.rallelix.android.weather.widget.WidgetTestSupport.widgetView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CheckBox;

import com.google.android.gms.location.Geofence;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.preference.ActiveGeofence;
import com.rallelix.android.weather.preference.ActiveLocation;
import com.rallelix.android.weather.preference.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * A widget that follows the device: its location comes from the device location (Play services
 * stand-in fed by Robolectric's LocationManager) through LocationUpdatedService, the nearest
 * location from the server and NearestLocationDeterminedService; leaving the geofence moves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {PlayServicesStandIn.ShadowPlayServicesUtil.class,
        PlayServicesStandIn.ShadowApiClientBuilder.class, PlayServicesStandIn.ShadowLocationServices.class})
public class WidgetTrackingTest {

    // The rule runs WidgetTestSupport.reset() before each test, so every test starts from a fresh
    // app, granted location permissions and a running local server.
    @Rule
    public final TestRule widgetRule = WidgetTestSupport.rule();

    // Latitude and longitude pairs; the geofence checks compare only index 0, the latitude, within
    // 0.05 degrees.
    private static final double[] TAMPERE = {61.50, 23.78};
    private static final double[] OULU = {65.01, 25.47};

    /** Places a 4x1 widget and configures it to follow the device, which is at Tampere. */
    private static int trackingWidgetAtTampere() {
        // The device is placed at Tampere before the widget exists, so the first position the
        // tracking flow can read is Tampere.
        deviceAt(TAMPERE[0], TAMPERE[1]);
        int id = placeWidget(4, 1);
        ActivityController<WeatherWidgetConfigureActivity> c = openConfigure(id);
        // The app's active location becomes Helsinki, which differs from the tracked Tampere; the
        // test later checks that tracking leaves it at Helsinki.
        passTermsAndLocation(c, "Helsinki");
        ((CheckBox) c.get().findViewById(R.id.widgetconfig_tracking_checkbox)).setChecked(true);
        // Gives the checkbox change time to be handled before apply is pressed.
        settle(300, null);
        c.get().findViewById(R.id.btn_widget_configure_apply).performClick();
        // The widget must show Tampere within 45 s; otherwise setup fails here, before any test
        // assertion.
        assertTrue(awaitStation(id, "Tampere"));
        return id;
    }

    // Only coordinates are set here. This location is what exitGeofences reports as the trigger,
    // while deviceAt also sets accuracy and time and feeds the LocationManager.
    private static Location at(double[] place) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(place[0]);
        l.setLongitude(place[1]);
        return l;
    }

    @Test
    public void aTrackingWidgetShowsTheNearestPlaceAndMovesWhenTheDeviceLeavesTheGeofence() throws Exception {
        int id = trackingWidgetAtTampere();

        assertEquals(View.VISIBLE, widgetView(id).findViewById(R.id.widget_tracking_indicator).getVisibility());
        // Tracking changes only the widget; the app-wide active location stays at Helsinki.
        assertEquals("Helsinki", ActiveLocation.getLocationName());
        Geofence fence = PlayServicesStandIn.geofences().get("active_geofence");
        // The geofence registered after configuring fires on exit and is centred within 0.05
        // degrees of Tampere's latitude.
        assertEquals(Geofence.GEOFENCE_TRANSITION_EXIT, ActiveGeofence.getGeofence().getTransitionType());
        assertEquals(TAMPERE[0], ActiveGeofence.getGeofence().getLatitude(), 0.05);
        assertTrue(fence != null);

        // The device is moved before the exit is fired, so a position read after the exit is Oulu.
        deviceAt(OULU[0], OULU[1]);
        PlayServicesStandIn.exitGeofences(at(OULU));

        assertTrue(awaitStation(id, "Oulu"));
        // After the move, the active geofence is re-centred near Oulu, and geofence_left must drop
        // back to false within 15 s. A null preference would fail the Boolean unboxing.
        assertEquals(OULU[0], ActiveGeofence.getGeofence().getLatitude(), 0.05);
        assertTrue(settle(15000, () -> !(Boolean) Preferences.getInstance(app()).getPreference("geofence_left")));
    }

    @Test
    public void leavingTheGeofenceOfflineMovesTheWidgetWhenTheNetworkIsBack() throws Exception {
        int id = trackingWidgetAtTampere();
        // The location request count after setup; it must not grow while the device is offline.
        int requests = PlayServicesStandIn.locationRequests();
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The original NetworkInfo is kept for restoring later; the replacement reports Wi-Fi as
        // disconnected.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        deviceAt(OULU[0], OULU[1]);
        PlayServicesStandIn.exitGeofences(at(OULU));
        settle(500, null);

        // While offline, the exit is only recorded: geofence_left is true, no location request is
        // made and the widget's location is still Tampere.
        assertEquals(true, Preferences.getInstance(app()).getPreference("geofence_left"));
        assertEquals(requests, PlayServicesStandIn.locationRequests());
        assertEquals("Tampere", ActiveLocation.getLocationName(id));

        // The network is restored and the connectivity broadcast is sent, and the widget is then
        // expected to reach Oulu.
        shadowOf(cm).setActiveNetworkInfo(online);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        assertTrue(awaitStation(id, "Oulu"));
    }
}
