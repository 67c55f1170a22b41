/*
 * Keeps one Fused and one Geofencing object in static fields, shared by every test in the JVM;
 * install() empties them and writes them into LocationServices' static API fields by reflection,
 * so it has to run after the shadows are active and before app code reads those fields. Connection
 * callbacks, result callbacks and location deliveries are all posted through onMain, so they
 * arrive only when the main looper runs. Tests then drive and inspect the shared state through
 * geofences(), locationRequests() and exitGeofences().
 */
package com.rallelix.android.weather.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingApi;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for Google Play services, which cannot run under Robolectric: Play services count as
 * installed, GoogleApiClient connects at once (callbacks on the main looper, as the real client
 * does), FusedLocationApi answers a location request with the device location that Robolectric's
 * LocationManager holds (ShadowLocationManager.simulateLocation), and GeofencingApi keeps the
 * geofences and fires their PendingIntent when the test moves the device out of one.
 * The app's code is unchanged: LocationServiceProvider and GeofenceServiceProvider reach these
 * through LocationServices.FusedLocationApi / GeofencingApi, which install() points here.
 * A test class lists the three Shadow* classes below in its @Config(shadows = ...).
 */
public final class PlayServicesStandIn {

    /** Extras Play services put on the PendingIntents it fires. */
    private static final String EXTRA_LOCATION_RESULT = "com.google.android.gms.location.EXTRA_LOCATION_RESULT";
    /**
     * Keys under which the fill-in intent carries the transition type and the location that
     * triggered it.
     */
    private static final String EXTRA_TRANSITION = "com.google.android.location.intent.extra.transition";
    private static final String EXTRA_TRIGGERING_LOCATION = "com.google.android.location.intent.extra.triggering_location";

    /**
     * One instance each for the whole JVM; install() clears their contents but keeps the objects,
     * so state from an earlier test lasts until the next install().
     */
    private static final Fused FUSED = new Fused();
    private static final Geofencing GEOFENCING = new Geofencing();

    private PlayServicesStandIn() {
    }

    /** Points LocationServices at the stand-ins and forgets earlier requests and geofences. */
    public static void install() {
        // requests and geofences are emptied but FUSED.count is not, so locationRequests() keeps
        // counting across installs.
        FUSED.requests.clear();
        GEOFENCING.geofences.clear();
        GEOFENCING.transitionIntent = null;
        // Replaces the static fields that app code reads as LocationServices.FusedLocationApi and
        // LocationServices.GeofencingApi.
        ReflectionHelpers.setStaticField(LocationServices.class, "FusedLocationApi", FUSED);
        ReflectionHelpers.setStaticField(LocationServices.class, "GeofencingApi", GEOFENCING);
    }

    /** The geofences currently registered, by request id. */
    public static Map<String, Geofence> geofences() {
        // A read-only view rather than a copy: later adds and removes by the app show through it.
        return Collections.unmodifiableMap(GEOFENCING.geofences);
    }

    /** Number of location requests the app has made so far. */
    public static int locationRequests() {
        // Counts every PendingIntent request, including ones later removed or never answered.
        return FUSED.count;
    }

    /** The device left the registered geofences at this location: fires their transition intent. */
    public static void exitGeofences(Location location) throws PendingIntent.CanceledException {
        // Needs geofences added since install(); otherwise transitionIntent is null and send
        // throws NullPointerException. The fill-in extras are merged into the one intent that all
        // registered geofences share, so no single geofence is singled out.
        Intent fillIn = new Intent();
        fillIn.putExtra(EXTRA_TRANSITION, Geofence.GEOFENCE_TRANSITION_EXIT);
        fillIn.putExtra(EXTRA_TRIGGERING_LOCATION, location);
        GEOFENCING.transitionIntent.send(RuntimeEnvironment.getApplication(), 0, fillIn);
    }

    /**
     * A new Handler on the main looper each time; the runnable runs later, when that looper works
     * through its queue, never inside the calling method.
     */
    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    @Implements(GooglePlayServicesUtil.class)
    public static class ShadowPlayServicesUtil {
        @Implementation
        protected static int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** Only so that LocationServices is instrumented and its API fields can be pointed here. */
    @Implements(LocationServices.class)
    public static class ShadowLocationServices {
    }

    @Implements(GoogleApiClient.Builder.class)
    public static class ShadowApiClientBuilder {
        /**
         * The builder this shadow belongs to, returned from the add methods so chained calls keep
         * working on it.
         */
        @RealObject
        private GoogleApiClient.Builder realBuilder;
        /**
         * Connection callbacks are kept in the shadow because the real builder never sees them;
         * build() hands them to the Client.
         */
        private final List<GoogleApiClient.ConnectionCallbacks> callbacks = new ArrayList<>();

        @Implementation
        protected GoogleApiClient.Builder addConnectionCallbacks(GoogleApiClient.ConnectionCallbacks c) {
            callbacks.add(c);
            return realBuilder;
        }

        @Implementation
        protected GoogleApiClient.Builder addOnConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener l) {
            return realBuilder;
        }

        @Implementation
        protected GoogleApiClient build() {
            return new Client(callbacks);
        }
    }

    /** A client that connects at once. */
    static final class Client extends GoogleApiClient {
        /**
         * A copy of the builder's list, so callbacks registered later on the client do not change
         * the builder's list, and the reverse.
         */
        private final List<ConnectionCallbacks> callbacks;
        /**
         * volatile so a connect on one thread is seen by isConnected on another.
         */
        private volatile boolean connected;

        Client(List<ConnectionCallbacks> callbacks) {
            this.callbacks = new ArrayList<>(callbacks);
        }

        @Override
        public void connect() {
            // Set before the callbacks are posted, so isConnected() is already true inside
            // onConnected, which receives a null hint bundle.
            connected = true;
            onMain(() -> {
                for (ConnectionCallbacks c : callbacks) {
                    c.onConnected(null);
                }
            });
        }

        @Override
        public void disconnect() {
            // Only clears the flag; no callback is told.
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return false;
        }

        @Override
        public void reconnect() {
            // Each reconnect posts onConnected to every callback again.
            connect();
        }

        @Override
        public boolean hasConnectedApi(Api<?> api) {
            return connected;
        }

        @Override
        public ConnectionResult getConnectionResult(Api<?> api) {
            return new ConnectionResult(ConnectionResult.SUCCESS);
        }

        @Override
        public ConnectionResult blockingConnect() {
            // Connects without posting onConnected, unlike connect().
            connected = true;
            return new ConnectionResult(ConnectionResult.SUCCESS);
        }

        @Override
        public ConnectionResult blockingConnect(long time, TimeUnit unit) {
            return blockingConnect();
        }

        @Override
        public PendingResult<Status> clearDefaultAccountAndReconnect() {
            return new Done(Status.RESULT_SUCCESS);
        }

        @Override
        public void stopAutoManage(androidx.fragment.app.FragmentActivity activity) {
        }

        @Override
        public void registerConnectionCallbacks(ConnectionCallbacks c) {
            // Duplicates are kept, so a callback registered twice is told twice.
            callbacks.add(c);
        }

        @Override
        public boolean isConnectionCallbacksRegistered(ConnectionCallbacks c) {
            return callbacks.contains(c);
        }

        @Override
        public void unregisterConnectionCallbacks(ConnectionCallbacks c) {
            callbacks.remove(c);
        }

        @Override
        public void registerConnectionFailedListener(OnConnectionFailedListener l) {
        }

        @Override
        public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener l) {
            return false;
        }

        @Override
        public void unregisterConnectionFailedListener(OnConnectionFailedListener l) {
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }
    }

    /** A result that is already there; callbacks run on the main looper. */
    static final class Done extends PendingResult<Status> {
        private final Status status;

        Done(Status status) {
            this.status = status;
        }

        @Override
        public Status await() {
            return status;
        }

        @Override
        public Status await(long time, TimeUnit unit) {
            return status;
        }

        @Override
        public void cancel() {
        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        @Override
        public void setResultCallback(ResultCallback<? super Status> callback) {
            // Posted rather than called directly, so the callback runs after the caller's own code
            // has returned.
            onMain(() -> callback.onResult(status));
        }

        @Override
        public void setResultCallback(ResultCallback<? super Status> callback, long time, TimeUnit unit) {
            setResultCallback(callback);
        }
    }

    /** Answers a PendingIntent location request once with the device's last known location. */
    static final class Fused implements FusedLocationProviderApi {
        /**
         * Requests not yet answered; an entry leaves the list when answered or removed, so each
         * request gets at most one delivery.
         */
        final List<PendingIntent> requests = new ArrayList<>();
        int count;

        /**
         * Asks GPS, network and passive in that order and returns the first last-known location
         * that is not null, or null if none has one; with only a network fix simulated, that fix
         * is returned.
         */
        private static Location deviceLocation() {
            LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                    LocationManager.PASSIVE_PROVIDER}) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null) {
                    return l;
                }
            }
            return null;
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, PendingIntent callbackIntent) {
            // Counted and stored before the delivery is posted, so a removeLocationUpdates that
            // runs first cancels the delivery.
            count++;
            requests.add(callbackIntent);
            onMain(() -> {
                // The location is read when the posted runnable runs, not when the request was
                // made; with no location the request stays in the list unanswered.
                Location location = deviceLocation();
                // remove() both checks and claims the entry, so a request removed meanwhile is
                // skipped and an answered one is not answered again.
                if (location == null || !requests.remove(callbackIntent)) {
                    return;
                }
                Intent fillIn = new Intent();
                // The location goes in twice, as a LocationResult under the Play services extra
                // and as a single Location under KEY_LOCATION_CHANGED, so either way of reading
                // the intent finds it.
                fillIn.putExtra(EXTRA_LOCATION_RESULT, LocationResult.create(Collections.singletonList(location)));
                fillIn.putExtra(KEY_LOCATION_CHANGED, location);
                try {
                    callbackIntent.send(RuntimeEnvironment.getApplication(), 0, fillIn);
                } catch (PendingIntent.CanceledException e) {
                    // A Runnable cannot throw a checked exception, so a cancelled PendingIntent
                    // surfaces as IllegalStateException on the main looper.
                    throw new IllegalStateException(e);
                }
            });
            return new Done(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, PendingIntent callbackIntent) {
            // A request already answered is no longer in the list, so removing it then changes
            // nothing.
            requests.remove(callbackIntent);
            return new Done(Status.RESULT_SUCCESS);
        }

        @Override
        public Location getLastLocation(GoogleApiClient client) {
            // Synchronous, unlike requestLocationUpdates: the current device location, or null.
            return deviceLocation();
        }

        /**
         * This and the remaining listener, callback and mock-mode methods throw, so app code that
         * reaches them fails at once.
         */
        @Override
        public LocationAvailability getLocationAvailability(GoogleApiClient client) {
            throw new UnsupportedOperationException();
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener, Looper looper) {
            throw new UnsupportedOperationException();
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationCallback callback, Looper looper) {
            throw new UnsupportedOperationException();
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationCallback callback) {
            throw new UnsupportedOperationException();
        }

        @Override
        public PendingResult<Status> setMockMode(GoogleApiClient client, boolean isMockMode) {
            throw new UnsupportedOperationException();
        }

        @Override
        public PendingResult<Status> setMockLocation(GoogleApiClient client, Location mockLocation) {
            throw new UnsupportedOperationException();
        }

        @Override
        public PendingResult<Status> flushLocations(GoogleApiClient client) {
            throw new UnsupportedOperationException();
        }
    }

    /** Keeps the geofences by request id; all of them share the last transition PendingIntent. */
    static final class Geofencing implements GeofencingApi {
        /**
         * LinkedHashMap keeps the order of first registration; re-adding an id replaces its
         * geofence but keeps its place.
         */
        final Map<String, Geofence> geofences = new LinkedHashMap<>();
        PendingIntent transitionIntent;

        @Override
        public PendingResult<Status> addGeofences(GoogleApiClient client, GeofencingRequest request, PendingIntent pendingIntent) {
            for (Geofence g : request.getGeofences()) {
                geofences.put(g.getRequestId(), g);
            }
            // Each add replaces the shared intent, so after several adds exitGeofences fires only
            // the last one passed.
            transitionIntent = pendingIntent;
            return new Done(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> addGeofences(GoogleApiClient client, List<Geofence> list, PendingIntent pendingIntent) {
            // Wraps the list in a GeofencingRequest and takes the path above.
            return addGeofences(client, new GeofencingRequest.Builder().addGeofences(list).build(), pendingIntent);
        }

        @Override
        public PendingResult<Status> removeGeofences(GoogleApiClient client, List<String> requestIds) {
            // Ids that are not registered are ignored.
            geofences.keySet().removeAll(requestIds);
            return new Done(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> removeGeofences(GoogleApiClient client, PendingIntent pendingIntent) {
            // Removes every geofence whatever intent is given and leaves transitionIntent set, so
            // exitGeofences can still fire it.
            geofences.clear();
            return new Done(Status.RESULT_SUCCESS);
        }
    }
}
