/*
 * Refreshes every placed instance of the app's WeatherWidget. For each widget id it makes sure a
 * private folder named "w" plus the id exists, downloads the latest observations and the daily
 * forecast into text files there, then reads those files back to build a RemoteViews tree that is
 * pushed to AppWidgetManager. The cell size, size category and forecast-day count are held in
 * instance fields. getBasicLayout writes them and the rest of getWidgetView reads them, so
 * getBasicLayout has to run first for each widget, and the same fields are overwritten for the
 * next widget in the loop. Download outcomes are combined into one EventCause that is only logged.
 */
package com.rallelix.android.weather.service.api;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.rallelix.android.weather.Config;
import com.rallelix.android.weather.Event.EventCause;
import com.rallelix.android.weather.Intents;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.WeatherSymbols;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.data.persistence.DailyForecast;
import com.rallelix.android.weather.data.persistence.FileHandler;
import com.rallelix.android.weather.data.persistence.LatestObservations;
import com.rallelix.android.weather.preference.ActiveLocation;
import com.rallelix.android.weather.preference.ActiveWidgetConfig;
import com.rallelix.android.weather.preference.Preferences;
import com.rallelix.android.weather.service.api.http.GetDailyForecast;
import com.rallelix.android.weather.service.api.http.GetLatestConditions;
import com.rallelix.android.weather.util.DataConvertHelper;
import com.rallelix.android.weather.util.MeasureUnitHelper;
import com.rallelix.android.weather.util.UIUtils;
import com.rallelix.android.weather.widget.WeatherWidget;
import com.rallelix.android.weather.widget.WidgetConfigParcelable;
import com.rallelix.android.weather.widget.WidgetConfigParcelable.WidgetLocationType;
import com.rallelix.android.weather.widget.WidgetConfigParcelable.WidgetProfile;
import com.rallelix.android.weather.widget.WidgetConfigParcelable.WidgetTheme;
import com.rallelix.android.weather.widget.WidgetHelper;
import com.rallelix.android.weather.widget.WidgetHelper.ECellSizeCategory;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Runs on one Context and handles all widgets in one start() call; the Bundle given to the
 * constructor is not stored.
 */
public class WidgetUpdateRequest extends APIRequest {
	
	private static final String TAG = WidgetUpdateRequest.class.getSimpleName();
	
	private Context context;
	private AppWidgetManager appWidgetManager;
	/**
	 * Both formats are built from string resources using the configuration locale at construction
	 * time. Which one is used is decided on every update from the device's 24-hour setting.
	 */
	private SimpleDateFormat dateFormatHourMinute;
	private SimpleDateFormat dateFormatHourMinute12Hour;
	
	/**
	 * Only the value before the first getBasicLayout call; getCellsForSize never returns less than
	 * 1, so one of the two row branches always reassigns it.
	 */
	private ECellSizeCategory cellCat = ECellSizeCategory.MEDIUM;   
	/**
	 * Number of forecast day slots to fill: 0 for one-column widgets, width minus 2 on a single
	 * row, and the full width when taller. It is computed from the width before that width is
	 * clamped.
	 */
	private int dayNumber;
	/**
	 * Clamped in getBasicLayout to at most 13 columns for one row and 11 for taller widgets, so
	 * later code sees the size of the chosen layout rather than of the host cell.
	 */
	private int cellWidth;
	/**
	 * Clamped to 1 or 2 once the size category is chosen; the details block in getWidgetView tests
	 * for exactly 2.
	 */
	private int cellHeight;

	
	/**
	 * Date patterns come from resources, so each translation can supply its own hour-minute
	 * layout.
	 */
	public WidgetUpdateRequest(Context context, Bundle params) {		
		
		this.context = context;		
		appWidgetManager = AppWidgetManager.getInstance(context);
		
		Locale locale = context.getResources().getConfiguration().locale;
		dateFormatHourMinute = new SimpleDateFormat(
				context.getString(R.string.dateFormatHourMinute), locale);
		dateFormatHourMinute12Hour = new SimpleDateFormat(
				context.getString(R.string.dateFormatHourMinute12Hour), locale);
	}
	
	/**
	 * Widget ids are looked up by this package's WeatherWidget component, so instances of other
	 * providers are never touched.
	 */
	@Override
	public void start() {
		
		// setup data
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), WeatherWidget.class.getName()));
        
		// update data and widget
        EventCause result = EventCause.NOT_SPECIFIED;		
		// Each id is handled in turn and completely (folder, two downloads, redraw) before the
		// next one starts, because the size fields are shared.
		for(int i=0; i<appWidgetIds.length; i++) {
			Log.d(TAG, "WidgetUpdateRequest widgetId: "+ appWidgetIds[i]);
			
			// check if we can access a folder to save the response
			boolean saveFolderOK = checkFolder(appWidgetIds[i]);
			
			// A widget whose folder cannot be created is skipped entirely. Otherwise both
			// downloads run even if the first fails, and the widget is redrawn from whatever files
			// the folder then holds.
			if (saveFolderOK == true) {
				{
					// latest observations and sunrise/sunset times for the widget
					EventCause resultNext = getLatestCondition(ActiveLocation.getLocation(appWidgetIds[i]), appWidgetIds[i]);
					// Keeps whichever cause has the higher ordinal, that is, the constant declared
					// later in EventCause. The combined value therefore depends on the enum's
					// declaration order, and it builds up across all widgets, not per widget.
					result = EventCause.values()[Math.max(result.ordinal(), resultNext.ordinal())];	
					// daily forecast for the widget
					resultNext = getDailyForecast(ActiveLocation.getLocation(appWidgetIds[i]), appWidgetIds[i]);
					// The location is fetched from ActiveLocation a second time rather than
					// reused, so both requests use whatever it returns at each call.
					result = EventCause.values()[Math.max(result.ordinal(), resultNext.ordinal())];
					// update the widget data
					updateWidgetUI(appWidgetIds[i]);
				}
			}
		}
		Log.d(TAG, "Result: " + result);
	}
	
	/**
	 * Returns false only when the folder is missing and mkdir fails; an existing folder counts as
	 * success without further checks.
	 */
	private boolean checkFolder(int widgetID) {
		boolean bReturn = true;
		
		// Same folder that the two download methods write into and getWidgetView reads from.
		File widgetFolder = new File(context.getFilesDir(), "w"+widgetID);
		if (!widgetFolder.exists()) {
			if (!widgetFolder.mkdir()) {
				Log.e(TAG, "Couldn't create folder: " + widgetFolder.getAbsolutePath());
				bReturn = false;
			}
		}
			
		return bReturn;
	}

	/**
	 * Stores the observations response as "latest_observations.txt" in the widget folder. A 2xx
	 * status from 200 to 204 with a stream returns NOT_SPECIFIED; any other status, a null stream
	 * or a null response returns NO_NETWORK; a failed save returns IO_ERROR.
	 */
	protected EventCause getLatestCondition(LocationParcelable location, int widgetId) {
		EventCause result = EventCause.NOT_SPECIFIED;
		Log.d(TAG, "getLatestCondition " + location + " id:" + widgetId);
		// Replaces the inherited httpCall field, so after this call it refers to the observations
		// request until getDailyForecast swaps it.
		this.httpCall = new GetLatestConditions();
		APICallResponse response = httpCall.execute(this.context, 15000, location);
		if (response != null) {
			Log.d(TAG, "Response: " + response.getContent());
			final boolean isSuccessful;
			switch (response.getStatusCode()) {
				case 200:
				case 201:
				case 202:
				case 203:
				case 204:
				isSuccessful = true;
				break;
				default:
				isSuccessful = false;
			}
			if (isSuccessful && response.getInputStream() != null) {
				// The leading slash does not make the path absolute, because File(parent, child)
				// resolves the child under the files directory. It therefore names the same
				// "w<id>" folder that checkFolder created.
				String widgetFolder = "/w" + widgetId;
				try {					
					File targetDir = new File(context.getFilesDir().getAbsolutePath(), widgetFolder);
					if (!targetDir.exists()) {
						// The folder is checked again because it could have disappeared since
						// checkFolder. The mkdir result is ignored, and a failure then shows up as
						// an IOException from saveContent.
						targetDir.mkdir();
					}
					FileHandler.saveContent(targetDir, response.getInputStream(), "latest_observations.txt");
				} catch (IOException e) {
					Log.e(TAG, "", e);
					result = EventCause.IO_ERROR;
				} finally {
					try {
						// The stream is closed in every case after a successful status, including
						// after a failed save; errors from closing are dropped so they cannot
						// replace the result.
						response.getInputStream().close();
					} catch (Exception e) {}					
				}
			} else {
				result = EventCause.NO_NETWORK;
			}
			
		} else {
			Log.e(TAG, "No response from API call");			
			result = EventCause.NO_NETWORK;
		}
		return result;
	}
	

	/**
	 * Same flow and same result codes as getLatestCondition, but for the daily forecast request,
	 * saved as "daily_forecast.txt" in the same widget folder.
	 */
	protected EventCause getDailyForecast(LocationParcelable location, int widgetId) {
		EventCause result = EventCause.NOT_SPECIFIED;
		Log.d(TAG, "getDailyForecast " + location + " id:" + widgetId);
		this.httpCall = new GetDailyForecast();
		APICallResponse response = httpCall.execute(this.context, 15000, location);
		if (response != null) {
			Log.d(TAG, "Response: " + response.getContent());
			final boolean isSuccessful;
			switch (response.getStatusCode()) {
				case 200:
				case 201:
				case 202:
				case 203:
				case 204:
				isSuccessful = true;
				break;
				default:
				isSuccessful = false;
			}
			if (isSuccessful && response.getInputStream() != null) {
				String widgetFolder = "/w" + widgetId;
				try {					
					File targetDir = new File(context.getFilesDir().getAbsolutePath(), widgetFolder);
					if (!targetDir.exists()) {
						targetDir.mkdir();
					}
					FileHandler.saveContent(targetDir, response.getInputStream(), "daily_forecast.txt");
				} catch (IOException e) {
					Log.e(TAG, "", e);
					result = EventCause.IO_ERROR;
				} finally {
					try {
						response.getInputStream().close();
					} catch (Exception e) {}					
				}
			} else {
				result = EventCause.NO_NETWORK;
			}
			
		} else {
			Log.e(TAG, "No response from API call");			
			result = EventCause.NO_NETWORK;
		}
		return result;
	}

		
	/**
	 * Updates the widget
	 * 
	 * @param widgetID
	 * @return false if the widget view could not be built
	 */
	private boolean updateWidgetUI(int widgetID) {
		// Only an IOException from getWidgetView produces false. A null view (no readable
		// observations yet) is replaced by the initial screen and still counts as success.
		boolean succeeded = true;
		RemoteViews updateViews;		
		try {
			updateViews = getWidgetView(widgetID);
		} catch (IOException e) {
			Log.e(TAG, e.getMessage(), e);
			return false;
		}
		if (updateViews == null) {
			// The placeholder is shown only until an observations file can be read; the next
			// successful read replaces it.
			updateViews = getInitialScreen();
		}
		
		if (updateViews != null) {
			AppWidgetManager manager = AppWidgetManager.getInstance(context);
			Log.d(TAG, "manager.updateAppWidget id:"+widgetID+" view:"+updateViews);
			manager.updateAppWidget(widgetID, updateViews);
			
			Preferences preferences = Preferences.getInstance(context);
			// Recorded in milliseconds whenever any view is pushed, including the placeholder
			// screen, so it does not prove that weather data was shown.
			preferences.setPreference("last_successful_widget_update", System.currentTimeMillis());
		} else {
			Log.e(TAG, "updateViews is null!");
		}
		
		return succeeded;
	}
	
	/**
	 * The default screen for when there are no data in the cache yet.
	 * 
	 * @return
	 */
	private RemoteViews getInitialScreen() {
		// Uses request code 0 and puts no widget id in the intent, so every widget on this screen
		// shares one PendingIntent. A tap opens the main activity without saying which widget was
		// tapped.
		Log.d(TAG, "getInitialScreen called");
		RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_init);		
		if (updateViews != null) {
        	
            Intent widgetClickIntent = Intents.newMainActivityIntent(context);
            updateViews.setOnClickPendingIntent(R.id.widget_init_layout,
            		PendingIntent.getActivity(context, 0, widgetClickIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        }
		return updateViews;
	}
	
	/**
	 * Builds the full widget view from the cached files. It returns null when the observations
	 * file is missing or unreadable, which makes the caller show the initial screen. A missing or
	 * unreadable forecast file only leaves the day slots empty.
	 */
	private RemoteViews getWidgetView(int widgetId) throws IOException {
        Log.d(TAG, "getWidgetView widgetId:"+widgetId);
		String forecastStationName = ActiveLocation.getLocationName(widgetId);
		
		// Must come first: it sets cellWidth, cellHeight, cellCat and dayNumber, which the
		// padding, name truncation, details block and forecast loop below all read.
		RemoteViews result = getBasicLayout(widgetId);

        // Set the main click intent to open Main app
        
        Intent widgetClickIntent = Intents.newMainActivityIntent(context);
        widgetClickIntent.putExtra(Config.BUNDLE_PARAM_WIDGET_ID, widgetId);
        // The widget id serves as the request code because PendingIntent matching ignores extras.
        // With a shared code, FLAG_UPDATE_CURRENT would make all widgets deliver the last widget's
        // id.
        result.setOnClickPendingIntent(R.id.widget_layout,
        		PendingIntent.getActivity(context, widgetId, widgetClickIntent, PendingIntent.FLAG_UPDATE_CURRENT));
		
		LatestObservations latestObservations;
		File widgetDataDir;
        try {
        	String widgetFolder = "w" + widgetId;
        	widgetDataDir = new File(context.getFilesDir(), widgetFolder);
        	latestObservations = FileHandler.readLatestObservations(widgetDataDir, "latest_observations.txt");
        	// A null result from the reader is treated like a read failure, so an empty folder
        	// leads to the initial screen.
        	if (latestObservations == null) {
        		return null;
        	}
        } catch (IOException e) {
        	Log.e(TAG, "WeatherWidget: could not read latest observations forecast file");
        	return null;
        }      		
		
		WidgetConfigParcelable widgetConfig = ActiveWidgetConfig.getWidgetConfig(widgetId);
		
		// tracking indicator		
		if (widgetConfig.getWidgetLocationType() == WidgetLocationType.TRACKING) {
			result.setViewVisibility(R.id.widget_tracking_indicator, View.VISIBLE);			
		} else {
			result.setViewVisibility(R.id.widget_tracking_indicator, View.GONE);
		}                              
		
		// The refresh button sends the standard widget update broadcast back to WeatherWidget with
		// the id in the "EXTRA_WIDGET_ID" extra. It uses the widget id as request code for the
		// same reason as the click intent.
		Intent intentRefresh = new Intent(context, WeatherWidget.class);
		intentRefresh.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	    intentRefresh.putExtra("EXTRA_WIDGET_ID",widgetId);
		PendingIntent pendingSync = PendingIntent.getBroadcast(context, widgetId, intentRefresh,PendingIntent.FLAG_UPDATE_CURRENT);
		result.setOnClickPendingIntent(R.id.widget_button_refresh, pendingSync);
		
		// WIDGET THEMES
		switch(widgetConfig.getWidgetTheme()) {	
			// ORIGINAL_DARK colours every header, value and title text white and uses the white
			// icon set on the dark background resource.
			case ORIGINAL_DARK:
				// widget_layout color (background)	
				result.setInt(R.id.widget_layout, "setBackgroundColor", context.getResources().getColor(R.color.dark_widget_bg_color));
				// tracking icon	
				result.setImageViewResource(R.id.widget_tracking_indicator, R.drawable.ic_tracking_white);
				// refresh button	
				result.setImageViewResource(R.id.widget_button_refresh, R.drawable.ic_refresh_wh);
				// weather logo	
				result.setImageViewResource(R.id.widget_logo, R.drawable.logo_white);
				// widget_station_name color	
				result.setTextColor(R.id.widget_station_name, context.getResources().getColor(android.R.color.white));
				// widget_current_temp color	
				result.setTextColor(R.id.widget_current_temp, context.getResources().getColor(android.R.color.white));
				// text_widget_windspeed color	
				result.setTextColor(R.id.text_widget_windspeed, context.getResources().getColor(android.R.color.white));				
				// text_widget_feels_like as well as title_widget_feels_like (both TextViews) color 
				result.setTextColor(R.id.text_widget_feels_like, context.getResources().getColor(android.R.color.white));
				result.setTextColor(R.id.title_widget_feels_like, context.getResources().getColor(android.R.color.white));
				// text_widget_humidity color as well as title_widget_humidity  (both TextViews)
				result.setTextColor(R.id.text_widget_humidity, context.getResources().getColor(android.R.color.white));
				result.setTextColor(R.id.title_widget_humidity, context.getResources().getColor(android.R.color.white));				
				// text_widget_barometer color as well as title_widget_barometer (both TextViews)
				result.setTextColor(R.id.text_widget_barometer, context.getResources().getColor(android.R.color.white));
				result.setTextColor(R.id.title_widget_barometer, context.getResources().getColor(android.R.color.white));
				// text_widget_dewpoint color as well as title_widget_dewpoint (both TextViews)
				result.setTextColor(R.id.text_widget_dewpoint, context.getResources().getColor(android.R.color.white));
				result.setTextColor(R.id.title_widget_dewpoint, context.getResources().getColor(android.R.color.white));
				// text_widget_sunrise color as well as title_widget_sunrise (both TextViews)	
				result.setTextColor(R.id.text_widget_sunrise, context.getResources().getColor(android.R.color.white));
				result.setTextColor(R.id.title_widget_sunrise, context.getResources().getColor(android.R.color.white));
				// text_widget_sunset color as well as title_widget_sunset (both TextViews)
				result.setTextColor(R.id.text_widget_sunset, context.getResources().getColor(android.R.color.white));
				result.setTextColor(R.id.title_widget_sunset, context.getResources().getColor(android.R.color.white));
				break;
			// ORIGINAL_LIGHT uses the primary text colour resource for all texts and the grey or
			// black icon set.
			case ORIGINAL_LIGHT:
				// widget_layout color (background)		
				result.setInt(R.id.widget_layout, "setBackgroundColor", context.getResources().getColor(R.color.light_widget_bg_color));
				// tracking icon	
				result.setImageViewResource(R.id.widget_tracking_indicator, R.drawable.ic_tracking_grey);
				// refresh button	
				result.setImageViewResource(R.id.widget_button_refresh, R.drawable.ic_refresh);
				// weather logo	
				result.setImageViewResource(R.id.widget_logo, R.drawable.logo_black);
				// widget_station_name color	
				result.setTextColor(R.id.widget_station_name, context.getResources().getColor(R.color.text_color_primary));
				// widget_current_temp color	
				result.setTextColor(R.id.widget_current_temp, context.getResources().getColor(R.color.text_color_primary));
				// text_widget_windspeed color	
				result.setTextColor(R.id.text_widget_windspeed, context.getResources().getColor(R.color.text_color_primary));				
				// text_widget_feels_like as well as title_widget_feels_like (both TextViews) color 
				result.setTextColor(R.id.text_widget_feels_like, context.getResources().getColor(R.color.text_color_primary));
				result.setTextColor(R.id.title_widget_feels_like, context.getResources().getColor(R.color.text_color_primary));
				// text_widget_humidity color as well as title_widget_humidity  (both TextViews)
				result.setTextColor(R.id.text_widget_humidity, context.getResources().getColor(R.color.text_color_primary));
				result.setTextColor(R.id.title_widget_humidity, context.getResources().getColor(R.color.text_color_primary));				
				// text_widget_barometer color as well as title_widget_barometer (both TextViews)
				result.setTextColor(R.id.text_widget_barometer, context.getResources().getColor(R.color.text_color_primary));
				result.setTextColor(R.id.title_widget_barometer, context.getResources().getColor(R.color.text_color_primary));
				// text_widget_dewpoint color as well as title_widget_dewpoint (both TextViews)
				result.setTextColor(R.id.text_widget_dewpoint, context.getResources().getColor(R.color.text_color_primary));
				result.setTextColor(R.id.title_widget_dewpoint, context.getResources().getColor(R.color.text_color_primary));
				// text_widget_sunrise color as well as title_widget_sunrise (both TextViews)	
				result.setTextColor(R.id.text_widget_sunrise, context.getResources().getColor(R.color.text_color_primary));
				result.setTextColor(R.id.title_widget_sunrise, context.getResources().getColor(R.color.text_color_primary));
				// text_widget_sunset color as well as title_widget_sunset (both TextViews)
				result.setTextColor(R.id.text_widget_sunset, context.getResources().getColor(R.color.text_color_primary));
				result.setTextColor(R.id.title_widget_sunset, context.getResources().getColor(R.color.text_color_primary));
				break;
			// CUSTOMIZED and TRANSPARENT share one path. The background comes from the config,
			// station name and current temperature get their own colours, every other value and
			// title uses the secondary colour, and the WidgetProfile picks the icon set: LIGHT
			// gets the dark icons and anything else the white ones.
			case CUSTOMIZED:
			case TRANSPARENT:
				// widget_layout color (background)		
				result.setInt(R.id.widget_layout, "setBackgroundColor", widgetConfig.getCustomBackgroundColor());
				// WidgetProfile
				if ( (widgetConfig.getWidgetProfile() == WidgetProfile.LIGHT) ) {
					// tracking icon	
					result.setImageViewResource(R.id.widget_tracking_indicator, R.drawable.ic_tracking_grey);
					// refresh button	
					result.setImageViewResource(R.id.widget_button_refresh, R.drawable.ic_refresh);
					// weather logo	
					result.setImageViewResource(R.id.widget_logo, R.drawable.logo_black);					
				} else {
					// tracking icon	
					result.setImageViewResource(R.id.widget_tracking_indicator, R.drawable.ic_tracking_white);
					// refresh button	
					result.setImageViewResource(R.id.widget_button_refresh, R.drawable.ic_refresh_wh);
					// weather logo	
					result.setImageViewResource(R.id.widget_logo, R.drawable.logo_white);					
				}
				// widget_station_name color	
				result.setTextColor(R.id.widget_station_name, widgetConfig.getCustomHeaderTextColor());
				// widget_current_temp color
				result.setTextColor(R.id.widget_current_temp, widgetConfig.getCustomPrimaryTemperatureTextColor());				
				// the rest of the text info
				result.setTextColor(R.id.text_widget_windspeed, widgetConfig.getCustomSecondaryTemperatureTextColor());									
				result.setTextColor(R.id.text_widget_feels_like, widgetConfig.getCustomSecondaryTemperatureTextColor());
				result.setTextColor(R.id.text_widget_humidity, widgetConfig.getCustomSecondaryTemperatureTextColor());				
				result.setTextColor(R.id.text_widget_barometer, widgetConfig.getCustomSecondaryTemperatureTextColor());
				result.setTextColor(R.id.text_widget_dewpoint, widgetConfig.getCustomSecondaryTemperatureTextColor());
				result.setTextColor(R.id.text_widget_sunrise, widgetConfig.getCustomSecondaryTemperatureTextColor());
				result.setTextColor(R.id.text_widget_sunset, widgetConfig.getCustomSecondaryTemperatureTextColor());
				
				result.setTextColor(R.id.title_widget_feels_like, widgetConfig.getCustomSecondaryTemperatureTextColor());				
				result.setTextColor(R.id.title_widget_humidity, widgetConfig.getCustomSecondaryTemperatureTextColor());				
				result.setTextColor(R.id.title_widget_barometer, widgetConfig.getCustomSecondaryTemperatureTextColor());
				result.setTextColor(R.id.title_widget_dewpoint, widgetConfig.getCustomSecondaryTemperatureTextColor());
				result.setTextColor(R.id.title_widget_sunrise, widgetConfig.getCustomSecondaryTemperatureTextColor());
				result.setTextColor(R.id.title_widget_sunset, widgetConfig.getCustomSecondaryTemperatureTextColor());
				break;
		}
        
        // see if we can manipulate padding dynamically

        result.setViewPadding(R.id.root_layout, 2*WidgetHelper.getBasePadding(cellCat), WidgetHelper.getBasePadding(cellCat), WidgetHelper.getRootRightPadding(cellCat, cellWidth), WidgetHelper.getBasePadding(cellCat));
        // see also getSymbolBottomPadding ...
        result.setViewPadding(R.id.widget_current_symbol, (int) UIUtils.convertDpToPixel(4), 0, (int) UIUtils.convertDpToPixel(4), WidgetHelper.getSymbolBottomPadding(cellCat, cellWidth));
        
        

		// current symbol
		int resID = WeatherSymbols.getResIdForSymbol(latestObservations.getSymbol());
		// A negative id means no drawable matches the symbol, and the layout's own image stays in
		// place.
		if (resID >= 0) {
			result.setImageViewResource(R.id.widget_current_symbol, resID);
		}		

        // Maximum station name length by clamped size: one row gives 15, or 19 when wider than 2
        // columns. Taller widgets give 25 at width 3, 15 at width 2 and 35 otherwise. For example,
        // a 2x2 widget gets 15 and a 5x2 gets 35.
        int charLimit;
        if (cellHeight == 1) {            
            // just condition and current temperature, so try to fit as much as possible
            charLimit = 15;
                     
            if (cellWidth > 2) {
                // normal width
                charLimit = 19;
            }
        } else {
            // something more than just current temperature
            charLimit = 35;
                     

            if (cellWidth == 3) {
                charLimit = 25;
            } else if (cellWidth == 2) {
                charLimit = 15;
            }
        }
		        
        String forecastStationDisplayName = "";
		if (!TextUtils.isEmpty(forecastStationName)) {		
			// Over-long names keep charLimit minus 2 characters plus an ellipsis entity. A
			// 20-character name with limit 15 becomes 13 characters and one ellipsis, 14 visible
			// characters in all.
			if (forecastStationName.length() > charLimit) {
				forecastStationDisplayName = forecastStationName.substring(0, charLimit-2) + "&hellip;";
			} else {
				forecastStationDisplayName = forecastStationName;				
			}
		}
		// The name passes through Html.fromHtml so the entity renders; as a result, any markup
		// characters in a location name are read as HTML too.
		result.setTextViewText(R.id.widget_station_name, Html.fromHtml(forecastStationDisplayName));
		
		
		// current temperature (call appropriate converter)
		result.setTextViewTextSize(R.id.widget_current_temp, TypedValue.COMPLEX_UNIT_SP, WidgetHelper.getTextSize(cellCat));

        // Text size is set from the size category just before this, so the temperature scales with
        // the cell height class.
        result.setTextViewText(R.id.widget_current_temp, MeasureUnitHelper.getTemperatureStringWithoutUnit(this.context, latestObservations.getTemperature()));
        
        // Outside CUSTOMIZED and in non-US unit configurations, a temperature-dependent colour
        // overrides the theme colour set above. This also applies to TRANSPARENT, whose custom
        // primary colour is replaced here.
        if (widgetConfig.getWidgetTheme() != WidgetTheme.CUSTOMIZED) {
            if (!MeasureUnitHelper.isConfigUS(this.context)) {
                result.setTextColor(R.id.widget_current_temp, MeasureUnitHelper.getTemperatureColor(this.context, latestObservations.getTemperature()));
            }
        }
		
		// Wind, feels-like, humidity, pressure, dew point and sun times are filled only for
		// two-row widgets at least three columns wide; smaller layouts keep whatever text they
		// define.
		if ((cellHeight == 2) && (cellWidth > 2)) {
			// wind speed
			Integer winddir = latestObservations.getWindDirection();
			// A null or negative direction hides the arrow with INVISIBLE, which keeps its space.
			// When a direction has no drawable, the arrow's visibility is left as the layout sets
			// it.
			if ( (winddir != null) && (winddir > -1) ) {
				resID = WeatherSymbols.getResIdForWindDirection(winddir);
				if (resID >= 0) {
					result.setViewVisibility(R.id.widget_current_winddir, View.VISIBLE);
					result.setImageViewResource(R.id.widget_current_winddir, resID);
				}
			} else{
				result.setViewVisibility(R.id.widget_current_winddir, View.INVISIBLE);				
			}		
			result.setTextViewText(R.id.text_widget_windspeed, MeasureUnitHelper.getWindSpeedString(this.context,latestObservations.getWindSpeed()));

			result.setTextViewText(R.id.text_widget_feels_like, MeasureUnitHelper.getTemperatureStringWithoutUnit(this.context, latestObservations.getFeelsLike()));

			result.setTextViewText(R.id.text_widget_humidity, MeasureUnitHelper.getHumidityString(latestObservations.getRelativeHumidity()));

			result.setTextViewText(R.id.text_widget_barometer, MeasureUnitHelper.getAirPressureString(this.context, latestObservations.getAirPressure()));

			result.setTextViewText(R.id.text_widget_dewpoint, MeasureUnitHelper.getTemperatureStringWithoutUnit(this.context, latestObservations.getDewPoint()));

			String time;
			// Follows the device's 24-hour setting at each update. In 12-hour mode, sunrise times
			// from 1 to 9 o'clock get the two-space prefix and 12 o'clock does not.
			if (DateFormat.is24HourFormat(context)) {
				time = dateFormatHourMinute.format(latestObservations.getSunrise());
			} else {
				GregorianCalendar cal = new GregorianCalendar();
				cal.setTime(latestObservations.getSunrise());
				// HOUR runs 0–11 with 0 shown as 12, so two spaces are prepended only for the
				// single-digit 12-hour times 1–9.
				if (cal.get(GregorianCalendar.HOUR) > 0 && cal.get(GregorianCalendar.HOUR) < 10 ) {
					time = "  " + dateFormatHourMinute12Hour.format(latestObservations.getSunrise());
				} else {
					time = dateFormatHourMinute12Hour.format(latestObservations.getSunrise());
				}
				
			}
			result.setTextViewText(R.id.text_widget_sunrise, time);

			// Sunset uses exactly the same formatting and padding rule as sunrise.
			if (DateFormat.is24HourFormat(context)) {
				time = dateFormatHourMinute.format(latestObservations.getSunset());
			} else {
				GregorianCalendar cal = new GregorianCalendar();
				cal.setTime(latestObservations.getSunset());
				if (cal.get(GregorianCalendar.HOUR) > 0 && cal.get(GregorianCalendar.HOUR) < 10 ) {
					time = "  " + dateFormatHourMinute12Hour.format(latestObservations.getSunset());
				} else {
					time = dateFormatHourMinute12Hour.format(latestObservations.getSunset());
				}
			}
			result.setTextViewText(R.id.text_widget_sunset, time);
		}	
		
		ArrayList<DailyForecast> dailyForecast;
		try {
			// Reads from the same folder as the observations, and it runs only after they were
			// read successfully.
			dailyForecast = FileHandler.readDailyForecast(widgetDataDir, "daily_forecast.txt");
			if (dailyForecast != null) {
                dailyForecast = DataConvertHelper.fixDailyForecastList(latestObservations, dailyForecast);
                                
				// Fills up to dayNumber slots, starting at offset 0, and silently stops filling
				// once the list runs out. For example, a 4x1 widget asks for 2 days and a 4x2
				// widget asks for 4.
				for (int i=0; i<dayNumber; i++) {
					if (dailyForecast.size() >= i+1) {
						
						DailyForecast df = dailyForecast.get(i);
						Log.d(TAG, "daily forecast (day offset "+i+"): " + df);
						
						if (df != null) {				
							// Returns the view ids for this day offset: index 0 is the symbol
							// image, 1 the max/min text and 2 the day label. Shorter arrays simply
							// fill fewer parts, and a null array skips the day.
							int[] fields = WidgetHelper.getFieldCodesForDayOffset(i);
                			
                			if (fields != null) {
    							resID = WeatherSymbols.getResIdForSymbol(df.getSymbol());
    							if ((resID >= 0) && (fields.length > 0)) {
    								result.setImageViewResource(fields[0], resID);
    							}
                    			
                    			// Maximum in bold followed by the minimum, both without unit or
                    			// plus sign; Html.fromHtml turns the b tags into a bold span.
                    			Spanned msg = Html.fromHtml("<b>"+	MeasureUnitHelper.getTemperatureStringWithoutUnitAndPlusSign(df.getMaxTemperature())+"</b> "+ MeasureUnitHelper.getTemperatureStringWithoutUnitAndPlusSign(df.getMinTemperature()));
    							if (fields.length > 1) {
    								result.setTextViewText(fields[1], msg);
    								result.setTextViewTextSize(fields[1], TypedValue.COMPLEX_UNIT_SP, WidgetHelper.getSecondaryTextSize(cellCat));
    								// ORIGINAL_LIGHT sets no colour here, so forecast texts keep
    								// the layout's colour in that theme.
    								if (widgetConfig.getWidgetTheme() == WidgetTheme.ORIGINAL_DARK) {
    									// text color for the widget (dark)									
										result.setTextColor(fields[1], context.getResources().getColor(android.R.color.white));
    								} else if (widgetConfig.getWidgetTheme() == WidgetTheme.CUSTOMIZED || widgetConfig.getWidgetTheme() == WidgetTheme.TRANSPARENT) {
    									// text color for the widget (customizable)
    									result.setTextColor(fields[1], widgetConfig.getCustomSecondaryTemperatureTextColor());
    								}
    							}
    							
    							// The label resource is chosen from the day of the forecast's
    							// local date and upper-cased with the default locale.
    							String dayString = context.getString(WeatherSymbols.getWidgetDayCode(df.getLocal().getDay())).toUpperCase();
    							if (fields.length > 2) {    								
    								result.setTextViewText(fields[2], dayString);
    								if (widgetConfig.getWidgetTheme() == WidgetTheme.ORIGINAL_DARK) {
    									// text color for the widget (dark)
    									result.setTextColor(fields[2], context.getResources().getColor(android.R.color.white));
    								} else if (widgetConfig.getWidgetTheme() == WidgetTheme.CUSTOMIZED || widgetConfig.getWidgetTheme() == WidgetTheme.TRANSPARENT) {
    									// text color for the widget (customizable)
    									result.setTextColor(fields[2], widgetConfig.getCustomSecondaryTemperatureTextColor());
    								}
    							}
                			}
						}
					}
				}
			}
		} catch (IOException e) {
        	// A missing or unreadable forecast file leaves the day slots empty, and the view with
        	// current conditions is still returned.
        	Log.e(TAG, "WeatherWidget: could not read daily forecast file");
        }       
		
		return result;
	}

	/**
	 * Turns the host-reported widget size into cell counts, a size category and a day count, then
	 * loads the layout resource named after the clamped size.
	 */
	private RemoteViews getBasicLayout(int widgetId) {
        Log.d(TAG, "getBasicLayout widgetId:" + widgetId);

		// Only the minimum width and height decide the cell counts; the maximum values are only
		// logged.
		Bundle options = appWidgetManager.getAppWidgetOptions(widgetId);
        		
		int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
	    int maxWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
	    int minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
	    int maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
        		        				
		// Example: minWidth 250 and minHeight 110 give 3 columns and 1 row, so this is a 3x1
		// widget with dayNumber 1 and, since 110 is above 95, cellCat MEDIUM.
		cellWidth = getCellsForSize(minWidth);
		cellHeight = getCellsForSize(minHeight);
		
		String size = cellWidth +"x"+ cellHeight;
				
		String msg = String.format(Locale.getDefault(), 
				"[%d-%d] x [%d-%d] => %s",
				minWidth, maxWidth, minHeight, maxHeight, size); 		
        Log.d(TAG, "TRK " + msg);
		
        // SMALL ROW
        if (cellHeight == 1) {
            // One-column widgets top out at LARGE and sit one category lower than wider widgets at
            // the same height; 95 is their lowest threshold.
            if (cellWidth == 1) {
            	dayNumber = 0;
            	
            	cellCat = ECellSizeCategory.VERY_SMALL;
            	
            	if (minHeight > 145) {
            		cellCat = ECellSizeCategory.LARGE;
            	} else if (minHeight > 125) {
            		cellCat = ECellSizeCategory.MEDIUM;
            	} else if (minHeight > 95) {
            		cellCat = ECellSizeCategory.SMALL;
            	}
        	} else {
        		// A 2x1 widget gets 0 forecast days, since two columns are taken up by the current
        		// conditions.
        		dayNumber = cellWidth-2;
        		
        		cellCat = ECellSizeCategory.VERY_SMALL;
            	
            	if (minHeight > 145) {
            		cellCat = ECellSizeCategory.XLARGE;
            	} else if (minHeight > 125) {
            		cellCat = ECellSizeCategory.LARGE;
            	} else if (minHeight > 95) {
            		cellCat = ECellSizeCategory.MEDIUM;
            	} else if (minHeight > 88) {
            		cellCat = ECellSizeCategory.SMALL;
            	}
        	}
        }
        // MEDIUM ROW
        else if (cellHeight > 1) {
            if (cellWidth == 1) {
            	dayNumber = 0;
            	cellCat = ECellSizeCategory.VERY_SMALL;
            	
            	// For taller widgets the category uses the height of one row, found by integer
            	// division. Example: minHeight 180 gives 2 rows of 90, which is SMALL for wide
            	// widgets but VERY_SMALL for one column.
            	if ((minHeight / cellHeight) > 145) {
            		cellCat = ECellSizeCategory.LARGE;
            	} else if ((minHeight / cellHeight) > 125) {
            		cellCat = ECellSizeCategory.MEDIUM;
            	} else if ((minHeight / cellHeight) > 95) {
            		cellCat = ECellSizeCategory.SMALL;
            	}
        	} else {
        		// Taller widgets show one day per column, with the days on the second row.
        		dayNumber = cellWidth;
            	cellCat = ECellSizeCategory.VERY_SMALL;
            	
            	if ((minHeight / cellHeight) > 145) {
            		cellCat = ECellSizeCategory.XLARGE;
            	} else if ((minHeight / cellHeight) > 125) {
            		cellCat = ECellSizeCategory.LARGE;
            	} else if ((minHeight / cellHeight) > 95) {
            		cellCat = ECellSizeCategory.MEDIUM;
            	} else if ((minHeight / cellHeight) > 88) {
            		cellCat = ECellSizeCategory.SMALL;
            	}
        	}
        }
        Log.d(TAG, "TRK cellCat:" + cellCat);
        
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // avoiding too large widgets ...
        String widthString = String.valueOf(cellWidth);
        String heightString = String.valueOf(cellHeight);
        
        // Clamping happens after the category was chosen, so the category still reflects the
        // unclamped row count.
        if (cellHeight > 2) {
            cellHeight = 2;
            heightString = "2";
        }

        if (cellHeight == 1) {
            if (cellWidth > 13) {
                cellWidth = 13;
                widthString = "13";
            }
        } else {
            if (cellWidth > 11) {
                cellWidth = 11;
                widthString = "11";
            }
        }
        
        Log.d(TAG, "Widget size: "+ cellWidth+"x"+cellHeight+" ["+minWidth+","+maxWidth+"]x["+minHeight+","+maxHeight+"] density:"+metrics.density+" cellCat:"+cellCat.name());

        // After clamping, names range from widget_1x1 to widget_13x1 and from widget_1x2 to
        // widget_11x2. A layout resource must exist for each of these, because the id is resolved
        // by name at runtime; for example, 3x1 loads widget_3x1.
        String layoutName = "widget_"+ widthString+ "x"+ heightString;                
        Log.d(TAG, "TRK layoutName:" + layoutName);
        
        int id = context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
        
        RemoteViews result = new RemoteViews(context.getPackageName(), id);
		
		return result;
	}
	
	
	// CONVERSIONS
	
	// number of 72 dp cells that fit into the given size
	private static int getCellsForSize(int size) {
	    // Equivalent to max(1, size / 72): 0 or 71 gives 1, 144 gives 2 and 250 gives 3, so no
	    // widget is ever treated as zero cells.
	    int n = 2;
	    while (n * 72 <= size) {
	    	++n;
	    }
	    
        return n - 1;
    }
	
}
