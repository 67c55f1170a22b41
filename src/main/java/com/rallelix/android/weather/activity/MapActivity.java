package com.rallelix.android.weather.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallelix.android.weather.Event;
import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.WeatherSymbols;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.data.persistence.FileHandler;
import com.rallelix.android.weather.data.persistence.LatestObservations;
import com.rallelix.android.weather.preference.ActiveLocation;
import com.rallelix.android.weather.preference.Preferences;
import com.rallelix.android.weather.service.api.APIService;
import com.rallelix.android.weather.util.MeasureUnitHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Map screen for picking a point. A tap asks the API service for the nearest location, and that
 * result starts a POI weather request. The POI answer is stored and shown as a marker. Leaving
 * this screen always returns RESULT_OK.
 */
public class MapActivity extends BaseActivity implements GoogleMap.OnMapClickListener,
        OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener {

    private static final String TAG = MapActivity.class.getSimpleName();

    private GoogleMap mMap;

    private TextView mToolbarTitle;

    // store latest observations object
    private LatestObservations latestObservations;

    // observations shown in each marker's info window, keyed by marker id
    private final Map<String, LatestObservations> markerObservations = new HashMap<String, LatestObservations>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        /**
         * Action Bar
         */
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mToolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);

        /**
         * init toolbar
         */
        mToolbarTitle.setText(getString(R.string.screen_name_pick_poi));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        if (savedInstanceState == null) {
            SupportMapFragment mapFragment =
                    (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            // Retaining the map fragment keeps it across configuration changes. It is set only on
            // first creation, since a retained fragment comes back as it was.
            mapFragment.setRetainInstance(true);
        }

        setUpMapIfNeeded();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registered from onStart to onStop, so API service events reach onEventMainThread only
        // while the screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setUpMapIfNeeded();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests the map asynchronously from the SupportMapFragment if it has not been obtained yet.
     * {@link #setUpMap()} is called from {@link #onMapReady(GoogleMap)} once the map is available.
     * <p/>
     * Also called from {@link #onResume()}, since {@link #onCreate(Bundle)} may not be called again
     * when the user returns to this activity.
     */
    private void setUpMapIfNeeded() {
        // Do a null check to confirm that we have not already instantiated the map.
        if (mMap == null) {
            // Try to obtain the map from the SupportMapFragment.
            SupportMapFragment mapFragment =
                    (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            // onMapReady assigns mMap, so each call asks again until the map has arrived.
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Sets the info window adapter and the listeners, and shows a marker for the active location.
     * <p/>
     * This should only be called when we are sure that {@link #mMap} is not null.
     */
    private void setUpMap() {
        mMap.setInfoWindowAdapter(new ForecastInfoWindowAdapter(getLayoutInflater()));
        mMap.setOnMapClickListener(this);
        mMap.setOnInfoWindowClickListener(this);

        // true reads the active location's observation cache.
        showMarker(ActiveLocation.getLocation(), true);
    }

    /**
     * show marker on map and fill data in the marker's info window
     * @param initLocation      - LocationParcelable with weather data to be displayed
     * @param copyCoordinates   - if true, the latest observations are read from the active location cache,
     *                            otherwise from the POI cache
     */
    private void showMarker(LocationParcelable initLocation, boolean copyCoordinates) {
        /**
         * init from the active location
         */
        if (initLocation != null) {

            setProgressBarIndeterminateVisibility(false);

            /**
             * check for a POI
             */
            if ( (initLocation.getLongitude() > -1000) && (initLocation.getLatitude() > -1000) ) {
                try {
                    String cacheName = copyCoordinates
                                            ? "latest_observations.txt"
                                            : "latest_observations.txt.poi";
                    // Stored per marker below, because the info window adapter reads it, so it
                    // must be stored before showInfoWindow below.
                    latestObservations = FileHandler.readLatestObservations(getFilesDir(), cacheName);

                    // Without cached observations no marker is added and the camera stays where it
                    // was.
                    if (latestObservations != null) {
                        LatLng place = new LatLng(initLocation.getLatitude(),
                                initLocation.getLongitude());

                        /**
                         * Add a marker to the map
                         */
                        Marker m = mMap.addMarker(new MarkerOptions()
                                .position(place)
                                .title(initLocation.getLocationName())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_placeholder)));
                        markerObservations.put(m.getId(), latestObservations);

                        mMap.animateCamera(CameraUpdateFactory.newLatLng(place));
                        // Opening the window calls getInfoContents, which uses the observations
                        // just read.
                        m.showInfoWindow();
                    }
                } catch (IOException ex) {
                    // A read failure is only logged and no marker is added.
                    Log.e(TAG, ex.getMessage(), ex);
                }
            }
        } else {
            Log.e(TAG, "can't show marker, location is null");
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (mMap != null) {
            return;
        }
        // mMap is assigned first because setUpMap dereferences it.
        mMap = googleMap;
        setUpMap();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {

            case android.R.id.home:
                goUp();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void goUp() {
        // Up and info window click both return RESULT_OK, even when no point was picked. A picked
        // POI is stored through FileHandler in onEventMainThread.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Map methods
     */
    @Override
    public void onMapClick(LatLng point) {

        /**
         * Skip fast event
         */
        long startTime = (Long) Preferences.getInstance(this).getPreference("last_getnearest");
        if (System.currentTimeMillis() - startTime > 1000) {
            Log.d(TAG, "MapActivity - GetNearest called for point:" + point);

            Bundle reqBundle = new Bundle();
            reqBundle.putDouble("EXTRA_LONGITUDE", point.longitude);
            reqBundle.putDouble("EXTRA_LATITUDE", point.latitude);
            reqBundle.putInt("EXTRA_LOCATION_SOURCE", 2);

            Intent fcService = new Intent(this, APIService.class);
            fcService.setAction("com.rallelix.android.weather.ACTION_GET_NEAREST_LOCATION");
            fcService.putExtra("REQUEST_BUNDLE", reqBundle);
            RallelixWeatherApplication.getInstance().startService(fcService);
        } else {
            Log.d(TAG, "MapActivity - GetNearest skipped");
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        goUp();
    }

    /**
     * Handles the nearest location and POI weather results from the API service
     * @param event
     */
    public void onEventMainThread(Event event) {
        /**
         * handle get nearest location
         */
        if (event.code == Event.EventCode.GET_NEAREST_LOCATION && event.state == Event.EventState.SUCCESSFUL) {
            // First step of the chain: the nearest location found for a tap is passed on to fetch
            // its POI weather.
            if (event.data != null && event.data.containsKey("EXTRA_LOCATION")) {
                LocationParcelable poiLocation = (LocationParcelable) event.data.get("EXTRA_LOCATION");

                /**
                 * Programmatically start the POI extra service
                 */
                Bundle poiExtras = new Bundle();
                poiExtras.putParcelable("EXTRA_LOCATION", poiLocation);
                Intent fcService = new Intent(this, APIService.class);
                fcService.setAction("com.rallelix.android.weather.ACTION_GET_WEATHER_FOR_POI");
                fcService.putExtra("REQUEST_BUNDLE", poiExtras);

                // startService returns null when the service cannot be found, and the failure is
                // then only logged.
                ComponentName poiService = RallelixWeatherApplication.getInstance().startService(fcService);
                if (poiService == null) {
                    Log.e(TAG, "ACTION_GET_WEATHER_FOR_POI start failed!");
                }
            } else {
                Log.e(TAG, "GET_NEAREST_LOCATION SUCCESSFUL no location passed!");
            }
        } else if (event.code == Event.EventCode.GET_WEATHER_FOR_POI && event.state == Event.EventState.SUCCESSFUL) {
            if (event.data != null && event.data.containsKey("EXTRA_LOCATION")) {
                LocationParcelable poiLocation = (LocationParcelable) event.data.get("EXTRA_LOCATION");
                // The location is stored before the marker is drawn, so it is already set if the
                // screen is left while the marker shows.
                FileHandler.setLocation(this, poiLocation);
                // false reads the POI observation cache instead of the active location one.
                showMarker(poiLocation, false);
            } else {
                Log.e(TAG, "GET_WEATHER_FOR_POI SUCCESSFUL no location passed!");
            }
        }
    }

    /**
     * MapView.InfoWindowAdapter - implementation that is returning a custom view for forecast in the info window
     */
    class ForecastInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        LayoutInflater inflater = null;

        ForecastInfoWindowAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        /**
         * Returning null keeps the default window frame and asks getInfoContents for the content.
         */
        @Override
        public View getInfoWindow(Marker marker) {
            return (null);
        }

        @Override
        public View getInfoContents(Marker marker) {
            // Stays null without observations, and the map then falls back to its default content.
            View popup = null;

            // observations for each marker are stored in the showMarker()
            LatestObservations observations = markerObservations.get(marker.getId());
            if (observations != null) {
                popup = inflater.inflate(R.layout.popup_infowindow, null);

                // set title
                TextView tv = (TextView) popup.findViewById(R.id.title);
                tv.setText(marker.getTitle());

                // set snippet
                tv = (TextView) popup.findViewById(R.id.snippet);
                // Each marker shows the observations that were read when it was added.
                tv.setText(MeasureUnitHelper.getTemperatureString(MapActivity.this, observations.getTemperature()));
                tv.setTextColor(MeasureUnitHelper.getTemperatureColor(MapActivity.this, observations.getTemperature()));

                // set the weather icon
                ImageView iv = (ImageView) popup.findViewById(R.id.icon);
                int resID = WeatherSymbols.getResIdForSymbol(observations.getSymbol());
                // A negative id means no drawable for the symbol, so the icon is hidden.
                if (resID >= 0) {
                    iv.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(resID);
                    iv.setImageDrawable(drawable);
                } else {
                    iv.setVisibility(View.GONE);
                }

            }

            return (popup);
        }
    }
}
