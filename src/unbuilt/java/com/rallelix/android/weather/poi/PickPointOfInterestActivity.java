/*
 * Shows a map where the user picks a point of interest. onCreate requests the indeterminate
 * progress feature before setContentView, sets up zoom controls, builds the overlay with a default
 * marker, seeds it from the saved location and the last observations file, then sets zoom 10 and
 * attaches the overlay. getPOIs either leaves the overlay empty or adds one point at the saved
 * coordinates and animates the map to it.
 */
package com.rallelix.android.weather.poi;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;

import com.rallelix.android.weather.Common;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.preference.Preferences;
import com.rallelix.android.weather.util.FileLogger;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class PickPointOfInterestActivity extends MapActivity {
	private static FileLogger.Logger logger = FileLogger.getLogger(PickPointOfInterestActivity.class.getSimpleName());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; the overlay later shows and hides this progress spinner
		// while fetching weather.
		this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.poi);

		// map
		final MapView mapView = (MapView) findViewById(R.id.mapview);
		mapView.setBuiltInZoomControls(true);
		mapView.displayZoomControls(true);
		mapView.getZoomButtonsController().setAutoDismissed(false);
		Drawable defaultDrawable = this.getResources().getDrawable(R.drawable.d000);
		PickPointOfInterestOverlay itemizedoverlay = new PickPointOfInterestOverlay(defaultDrawable, this,
				mapView.getController(), mapView);

		// add points
		getPOIs(mapView, itemizedoverlay);

		List<Overlay> mapOverlays = mapView.getOverlays();
		mapView.getController().setZoom(10);
		mapOverlays.add(itemizedoverlay);
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	private void getPOIs(MapView mapView, PickPointOfInterestOverlay itemizedOverlay) {
		Preferences prefs = Preferences.getInstance(this);
		String location = (String) prefs.getPreference("location");
		// Both coordinates must be stored as Float; a missing value makes the unboxing throw.
		float longitude = (Float) prefs.getPreference("longitude");
		float latitude = (Float) prefs.getPreference("latitude");

		// If either coordinate is below -999 or NaN the overlay is populated empty; e.g. longitude
		// -1000 skips the file read entirely.
		if (!(longitude >= -999 && latitude >= -999)) {
			itemizedOverlay.callPopulate();
		} else {
			logger.d("lat: " + latitude + ";lon: " + longitude);
			try {
				String[] data = Common.readLatestObservations(getFilesDir(), "latest_observations.txt");
				if (data != null) {
					if (data.length >= 2)
						logger.d("data[1]: " + data[1]);
					// At least 14 fields are required although only field 11, the symbol, is used.
					if (data.length >= 14) {
						// GeoPoint takes microdegrees, e.g. latitude 54.5 becomes 54500000.
						GeoPoint p = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
						itemizedOverlay.addPoint(p, location, data[11]);
						MapController mapController = mapView.getController();
						mapController.animateTo(p);
					} else {
						logger.e("Couldn't get geo point for data: " + Arrays.deepToString(data));
					}
				}
			} catch (IOException ex) {
				logger.e(ex.getMessage(), ex);
			}
		}
	}

}
