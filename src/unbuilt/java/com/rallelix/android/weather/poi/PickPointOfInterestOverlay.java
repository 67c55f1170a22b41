/*
 * A map overlay that draws each point's weather symbol with a labelled name and turns taps into
 * either a zoom or a weather lookup for the tapped place. draw recomputes the layout from the map
 * size on each non-shadow pass, and onTap uses the touch box found there, so a tap before the
 * first draw sees all zeros. A tap outside the box starts FetchWeatherDataForGeoPoint, which
 * resolves the nearest named place, downloads and reads its observations, and builds a WeatherItem
 * in the background. On the UI thread it then saves the location, replaces the shown point and
 * centres the map. Only one fetch runs at a time.
 */
package com.rallelix.android.weather.poi;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.rallelix.android.weather.Common;
import com.rallelix.android.weather.util.FileLogger;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.google.android.maps.Projection;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.http.client.HttpResponseException;
import org.apache.http.impl.client.DefaultHttpClient;

public class PickPointOfInterestOverlay extends ItemizedOverlay<OverlayItem> {
	private static FileLogger.Logger logger = FileLogger.getLogger(PickPointOfInterestOverlay.class.getSimpleName());

	private static final int ICON_SIZE_PROPORTION = 12;	// round(min(displayWidth,displayHeight)/ICON_SIZE_PROPORTION)
	/**
	 * Each side of the touch box extends beyond the zoom box by 1/20 of the map width or height.
	 */
	private static final int TOUCH_OVERHANG_PROPORTION = 20;
	private static final String LOG_TAG = "POIOverlay";
	/**
	 * Backing list for the overlay; populate must be called after each change so the base class
	 * picks up the new items.
	 */
	ArrayList<WeatherItem> pois = new ArrayList<WeatherItem>();
	Activity context;
	MapController mapController;

	int displayHeight;		// mapView.getHeight()
	int displayWidth;		// mapView.getWidth()
	int halfIconSize;
	int zoomHeight;
	int zoomWidth;
	int zoomFromBottom;
	int zoomLeft;
	int zoomRight;
	int zoomTop;
	int zoomBottom;
	int touchZoomLeft;
	int touchZoomRight;
	int touchZoomTop;
	int touchZoomBottom;
	MapView mapView;
	DefaultHttpClient httpClient;
	/**
	 * The most recent fetch; while it is unfinished, new taps are refused.
	 */
	AsyncTask<Object, Void, WeatherItem> task = null;
	private Locale locale;

	public PickPointOfInterestOverlay(Drawable defaultMarker, Activity start,
			MapController mapController, MapView mapView) {
		super(defaultMarker);
		this.context = start;
		this.mapController = mapController;
		this.mapView = mapView;
		// Its language code is sent with the nearest-place lookup.
		locale = start.getResources().getConfiguration().locale;
	}

	/**
	 * Exposes the protected populate so the activity can set up the overlay with no points.
	 */
	public void callPopulate() {
		populate();
	}

	public void addPoint(GeoPoint point, String location, String symbol) {
		WeatherItem i = new WeatherItem(point, location, symbol);
		pois.add(i);
		populate();
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (!shadow) {
			// draw data
			calculateZoomBox();
			Projection proj = mapView.getProjection();
			WeatherItem i;
			Point p;
			Paint text = new Paint();
			// Text height is half of halfIconSize, a quarter of the icon's width.
			text.setTextSize(halfIconSize / 2);
			text.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
			for (int j = 0; j < pois.size(); j++) {
				i = pois.get(j);
				p = new Point();
				proj.toPixels(i.getPoint(), p);
				int resID = Common.getResIdForSymbol(i.getSymbol());
				// draw symbol
				if (resID >= 0) {
					Drawable d = context.getResources().getDrawable(resID);
					d.setBounds(p.x - halfIconSize, p.y - halfIconSize, p.x
							+ halfIconSize, p.y + halfIconSize);
					d.draw(canvas);
				}
				// draw location name
				String s = i.getTitle();
				float len = text.measureText(s);
				float height = text.getTextSize();
				int halflen = (int)(len / 2);
				// The label's baseline rests on the icon's top edge and it is centred
				// horizontally; e.g. text 60 px wide at p.x 200 gives x 170, w 230 and a
				// background from 165 to 235.
				int yOffset = resID >= 0 ? halfIconSize : 0;
				int x = p.x - halflen; 
				int y = p.y - yOffset;
				float h = y - height;
				float w = x + len;
				RectF rr = new RectF(x-5, h-2, w+5, y+5);
				// The same Paint draws the translucent background and then the black text, so its
				// colour and style are reset on each pass of the loop.
				text.setARGB(160, 214, 211, 198);
				text.setStyle(Paint.Style.FILL);
				canvas.drawRoundRect(rr, 5, 5, text);
				text.setColor(Color.BLACK);
				canvas.drawText(s, x, y, text);
			}
		}
	}

	@Override
	protected OverlayItem createItem(int i) {
		return pois.size() >= i ? (OverlayItem) pois.get(i) : null;
	}

	@Override
	public int size() {
		return pois.size();
	}

	@Override
	protected boolean onTap(int index) {
		return false;
	}

	@Override
	public boolean onTap(GeoPoint p, MapView mapView) {
		// While a fetch is unfinished the tap is refused.
		if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
			// a fetch is still running, the tap is not handled
			return false;
		} else {
			Projection proj = mapView.getProjection();
			Point point = new Point();
			proj.toPixels(p, point);
			// Tests strictly inside the extended box; e.g. a 480x800 map has a zoom box from x 120
			// to 360 and y 686 to 758, widened to x 96..384 and y 646..798, and a tap at x 300 on
			// the right half zooms in.
			if (point.x > touchZoomLeft && point.x < touchZoomRight
					&& point.y > touchZoomTop && point.y < touchZoomBottom) {
				// zoom
				if (point.x > displayWidth / 2)
					mapController.zoomIn();
				else
					mapController.zoomOut();
			} else {
				// Hidden again in onPostExecute, whether or not the fetch succeeds.
				context.setProgressBarIndeterminateVisibility(true);
				// The Activity and tapped point travel as untyped params and are cast back in
				// doInBackground.
				task = new FetchWeatherDataForGeoPoint().execute(context, p);
			}
		}
		// Both the zoom and the fetch branch consume the tap.
		return true;
	}

	private void calculateZoomBox() {
		// calculate data
		displayHeight = mapView.getHeight();
		displayWidth = mapView.getWidth();
		zoomHeight = displayHeight / 11;
		zoomWidth = displayWidth / 2;
		zoomFromBottom = displayHeight / 7;
		zoomLeft = displayWidth / 2 - zoomWidth / 2;
		zoomTop = displayHeight - zoomFromBottom;
		zoomRight = displayWidth / 2 + zoomWidth / 2;
		zoomBottom = displayHeight - zoomFromBottom + zoomHeight;
		touchZoomLeft = zoomLeft - displayWidth / TOUCH_OVERHANG_PROPORTION;
		touchZoomRight = zoomRight + displayWidth / TOUCH_OVERHANG_PROPORTION;
		touchZoomTop = zoomTop - displayHeight / TOUCH_OVERHANG_PROPORTION;
		touchZoomBottom = zoomBottom + displayHeight / TOUCH_OVERHANG_PROPORTION;
		// E.g. a 480x800 map gives 480 / 12 = 40.
		halfIconSize = (displayWidth < displayHeight ? displayWidth : displayHeight) / ICON_SIZE_PROPORTION;
	}

	/**
	 * An inner class so onPostExecute can update the outer pois, mapView and mapController.
	 */
	private class FetchWeatherDataForGeoPoint extends AsyncTask<Object, Void, WeatherItem> {

		Activity context;

		@Override
		protected WeatherItem doInBackground(Object... params) {
			context = (Activity) params[0];
			GeoPoint gp = (GeoPoint) params[1];
			WeatherItem returnValue = null;
			DefaultHttpClient httpClient = Common.createHttpClient();
			// Converts microdegrees back to degrees for the lookup.
			double longitude = gp.getLongitudeE6() / 1E6;
			double latitude = gp.getLatitudeE6() / 1E6;
			try {
				// place is read as a name String followed by Float longitude and latitude; the
				// casts below rely on that order.
				Object[] place = Common.getNearestLocation(context, httpClient, (float) longitude, (float) latitude, locale.getLanguage());
				if (place == null) {
					logger.e("Result of getNearestLocation is null");
					return null;
				}
				String id = Common.getDevID(context);
				// Uses the resolved place's coordinates, not the tapped point.
				StringBuilder url = new StringBuilder().append("http://pw.weather.example/gp/")
					.append("data-tz-txt.php?")
					.append("type=3&lon=").append(place[1])
					.append("&lat=").append(place[2])
					.append("&").append(Common.getMeasureURLFragment(context))
					.append("&aid=").append(id);
				InputStream is = Common.fetchURI(httpClient, url.toString());
				// Stored under a separate .poi name, apart from latest_observations.txt that the
				// activity reads on start.
				Common.storeContent(context.getFilesDir(), is, "latest_observations.txt.poi");
				// the hourly and daily forecasts belong to the old location
				File dataDir = context.getFilesDir();
				File hourlyFile = new File(dataDir, "hourly_forecast.txt");
				hourlyFile.delete();
				File dailyFile = new File(dataDir, "daily_forecast.txt");
				dailyFile.delete();
				
				String[] data = Common.readLatestObservations(context.getFilesDir(), "latest_observations.txt.poi");
				if (data != null && data.length > 11) {
					// the symbol is the 12th field of the observations
					float longitude1 = (Float) place[1];
					float latitude1 = (Float) place[2];
					// Built from the resolved place, so the marker lands on the named place rather
					// than the exact tap.
					GeoPoint point = new GeoPoint((int) (latitude1 * 1E6f),
						(int) (longitude1 * 1E6f));
					returnValue = new WeatherItem(point, (String) place[0],
						data[11]);
				}
			} catch (IOException e) {
				// On failure null is returned, so onPostExecute only hides the progress spinner.
				logger.d("cannot contact to server");
				returnValue = null;
				// for HTTP errors
				if (e instanceof HttpResponseException) {
					HttpResponseException he = (HttpResponseException) e;
					logger.d("response code: " + he.getStatusCode());
				}
			} catch (URISyntaxException e) {
				logger.e(e.getMessage(), e);
				returnValue = null;
			}
			return returnValue;
		}

		// can use UI thread here
		protected void onPostExecute(WeatherItem result) {
			context.setProgressBarIndeterminateVisibility(false);
			if (result != null) {
				GeoPoint gp = result.getPoint();
				float longitude = gp.getLongitudeE6() / 1E6f;
				float latitude = gp.getLatitudeE6() / 1E6f;
				// save
				Common.setLocation(context, result.getTitle(), longitude, latitude);
				// add point
				pois.clear();
				pois.add(result);
				populate();
				mapView.invalidate();
				// focus to new point
				mapController.animateTo(gp);
			}
		}
	}

}
