/*
 * Runs on the IntentService worker thread: for each intent it reads a LocationParcelable extra
 * named "location" and builds a meteogram data request from the location id or coordinates, plus
 * language, common parameters, application id and app version. It downloads the data into
 * "meteogram_data.txt" through a ForecastDownloader thread and waits for it to finish. It then
 * broadcasts the METEOGRAM_UPDATE action, adding the downloader's exception under "exception" when
 * there is one. A missing or invalid location is logged and no broadcast is sent.
 */
package com.rallelix.android.weather.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import com.rallelix.android.weather.DataDownloader;
import com.rallelix.android.weather.logging.Logger;
import com.rallelix.android.weather.logging.LoggerFactory;
import com.rallelix.android.weather.location.LocationParcelable;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

import org.apache.http.impl.client.DefaultHttpClient;

public class UpdateMeteogramDataService extends IntentService {

	private static Logger logger = LoggerFactory.getLogger(UpdateMeteogramDataService.class.getSimpleName());

	public UpdateMeteogramDataService() {
		super(UpdateMeteogramDataService.class.getSimpleName());
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service cannot be bound, so work reaches it only through
		// started intents.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		logger.debug("UpdateMeteogramDataService.onCreate");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		logger.debug("UpdateMeteogramDataService.onDestroy");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		logger.debug("--------------------UpdateMeteogramDataService.onHandleIntent");
		logger.info("GET METEOGRAM DATA");
		// Used for the duration logged at the end, but a null location returns before that log.
		long startTime = System.currentTimeMillis();

		DefaultHttpClient httpClient = DataDownloader.createHttpClient();

		LocationParcelable gc = (LocationParcelable) intent.getParcelableExtra("location");
		if (gc == null) {
			logger.error("location is null, aborted");
			return;
		}

		long l_id = gc.getId();
		double lon = gc.getLongitude();
		double lat = gc.getLatitude();
		logger.debug("UpdateMeteogramDataService longitude: " + lon + "; latitude: " + lat);
		// a known location id takes precedence over coordinates
		if (l_id > -1 || (lon > -1000 && lat > -1000)) {
			final String aid = DataDownloader.getApplicationId(this);
			final Locale locale = this.getResources().getConfiguration().locale;
			final String locationParam;
			// An id of zero or more wins; otherwise both coordinates must be above -1000, e.g. id
			// -1, lon 10.5, lat 47.2 gives "lon=10.5&lat=47.2".
			if (l_id > -1) {
				locationParam = "l=" + l_id;
			} else {
				locationParam = "lon=" + Uri.encode(Double.toString(lon)) + "&lat=" + Uri.encode(Double.toString(lat));
			}

			// Stays "unknown" when the package lookup fails, so the request still goes out with a
			// client value.
			String versionName = "unknown";
			try {
				PackageManager manager = this.getPackageManager();
				PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
				versionName = info.versionName;
			} catch (NameNotFoundException e) {
				e.printStackTrace();
				logger.error("" , e);
			}

			final String configString = locationParam + "&lang=" + locale.getLanguage() + "&" + DataDownloader.getCommonParameters(this) + "&aid=" + aid
					+ "&client=" + versionName;

			String urlMeteogram = "http://pw.weather.example/gp/data-tz-combined.php?type=4&" + configString;

			URI requestMeteogramData = null;
			try {
				requestMeteogramData = new URI(urlMeteogram);
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}

			// The download runs on its own thread but is joined at once, so this handler blocks
			// until the downloader ends.
			Thread updateGetTZThread = new ForecastDownloader(this.getApplicationContext(), httpClient, requestMeteogramData, null, "meteogram_data.txt");
			updateGetTZThread.start();
			try {
				updateGetTZThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// The cast holds because the thread was created as a ForecastDownloader.
			Exception ex = ((ForecastDownloader) updateGetTZThread).getException();

			Intent finish = new Intent("com.rallelix.weather.android.service.METEOGRAM_UPDATE");
			if (ex != null) {
				Bundle b = new Bundle();
				b.putSerializable("exception", ex);
				finish.putExtras(b);
			}
			sendBroadcast(finish);
		} else {
			logger.error("invalid geo location");
		}

		logger.debug("------ meteogram update: " + (System.currentTimeMillis() - startTime) + " ms");
	}
}
