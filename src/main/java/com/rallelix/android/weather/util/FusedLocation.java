/*
 * Obtains a single device position for FetchDataVolley from Google Play services' fused location
 * provider and reports it to an OnLocationTaskCompleted listener. getCurrentPosition checks
 * permission, Play services and the GPS provider, then returns the cached last location. When no
 * location is cached, it hands a high-accuracy LocationRequest and a timeout to
 * SingleLocationUpdate to obtain one fresh fix. Each failure it detects itself is reported as a
 * null location.
 */
package com.rallelix.android.weather.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.rallelix.android.weather.interfaces.OnLocationTaskCompleted;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class FusedLocation {
	private Context mContext;

	/**
	 * Intervals and the timeout are in milliseconds; the distance filter is in metres.
	 */
	private static final long DEFAULT_INTERVAL = 10000;
	private static final long DEFAULT_FASTEST_INTERVAL = 5000;
	private static final long DEFAULT_TIMEOUT_VALUE = 10000;
	private static final float DEFAULT_DISTANCE_FILTER = 100F;

	/**
	 * Nothing in this class changes these fields, so every request uses 10 s, 5 s, 10 s and 100 m.
	 */
	private long mTimeout = DEFAULT_TIMEOUT_VALUE;
	private long mUpdateInterval = DEFAULT_INTERVAL;
	private long mFastestInterval = DEFAULT_FASTEST_INTERVAL;
	private float mDistanceFilter = DEFAULT_DISTANCE_FILTER;

	private FusedLocationProviderClient mFusedProviderClient;

	// Constructor
	public FusedLocation(Context context) {
		mContext = context;
		mFusedProviderClient = LocationServices.getFusedLocationProviderClient(context);
	}

	private LocationRequest getLocationRequest() {
		// A new request is built for each fallback. It asks for updates every 10 s, no faster than
		// every 5 s, and only after the device has moved 100 m.
		LocationRequest mLocationRequest = new LocationRequest();
		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
				.setInterval(mUpdateInterval)
				.setFastestInterval(mFastestInterval)
				.setSmallestDisplacement(mDistanceFilter);

		return mLocationRequest;
	}

	private static boolean hasLocationPermission(Context context) {
		// On Android 10 and later, the background location permission is required as well as fine
		// or coarse.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			return (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
					|| ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
					&& ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
		} else {
			return ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
					|| ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
		}
	}

	private static boolean isGooglePlayServicesAvailable(Context context) {
		int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
		// SERVICE_UPDATING is accepted as available.
		return status == ConnectionResult.SUCCESS || status == ConnectionResult.SERVICE_UPDATING;
	}

	private boolean isGpsEnabled(Context context) {
		LocationManager mLocManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return mLocManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	public void getCurrentPosition(final OnLocationTaskCompleted listener) {
		// The checks run in the order permission, Play services, GPS. The first check that fails
		// reports null immediately, without touching the provider.
		if (!hasLocationPermission(mContext)) {
			listener.onComplete(null);
		} else if (!isGooglePlayServicesAvailable(mContext)) {
			listener.onComplete(null);
		} else if (!isGpsEnabled(mContext)) {
			listener.onComplete(null);
		} else {
			mFusedProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
				@Override
				public void onComplete(@NonNull Task<Location> task) {
					// A failed task reports null and does not fall back to a fresh update.
					if (!task.isSuccessful()) {
						listener.onComplete(null);
						return;
					}
					Location mLastLocation = task.getResult();
					if (mLastLocation != null) {
						listener.onComplete(mLastLocation);
					} else {
						// With no cached fix, SingleLocationUpdate receives the client, the
						// request, the 10 s timeout and the listener, and it delivers the result.
						SingleLocationUpdate singleLocationUpdate = new SingleLocationUpdate(mFusedProviderClient, getLocationRequest(), mTimeout, listener);
						singleLocationUpdate.getLocation();
					}
				}
			});
		}
	}
}
