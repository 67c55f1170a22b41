/*
 * Base for the app's screens that share one options menu and device location lookup. The menu
 * opens the forecast, rain and cloud screens, favourites and settings with startActivityForResult,
 * and onActivityResult reacts to each request code: it closes this screen when a sibling screen
 * returns and re-reads preferences after settings. A location comes either from stored preferences
 * or from a coarse provider fix. The first fix stops updates and hands the coordinates to
 * FetchLocation, which resolves the nearest station off the UI thread and stores it. Subclasses
 * fill in the abstract hooks that run before fixing, after settings or a location pick, after a
 * fetched location, and on refresh.
 */
package com.rallelix.android.weather;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.rallelix.android.weather.animation.CloudAnimationActivity;
import com.rallelix.android.weather.animation.RainAnimationActivity;
import com.rallelix.android.weather.favourites.FavouritesActivity;
import com.rallelix.android.weather.forecast.ForecastActivity;
import com.rallelix.android.weather.location.SelectLocationActivity;
import com.rallelix.android.weather.poi.PickPointOfInterestActivity;
import com.rallelix.android.weather.preference.RallelixPreferenceActivity;
import com.rallelix.android.weather.preference.Preferences;
import com.rallelix.android.weather.util.FileLogger;

import java.io.IOException;

import org.apache.http.client.HttpResponseException;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Activites that extend this are able to show the Menu
 *
 */
public abstract class MenuActivity extends Activity  implements 
LocationListener, DialogInterface.OnCancelListener {
	
	/** Default logger */
	private static final FileLogger.Logger logger = FileLogger.getLogger(MenuActivity.class.getSimpleName());
	
	/** Menu items*/
	public static final int CODE_FROM_FORECAST = Menu.FIRST;
    public static final int CODE_FROM_RAIN = Menu.FIRST+1;
    public static final int CODE_FROM_CLOUD = Menu.FIRST+2;
    /**
     * These two are used only as request codes for the settings and location screens;
     * onOptionsItemSelected matches the literal item ids 4 to 6 instead.
     */
    public static final int CODE_SETTINGS = Menu.FIRST+3;
    public static final int CODE_CONFIGURE_LOCATION = Menu.FIRST+4;	
	
	/** Layout types */
    protected static final int LAYOUT_NOT_SET = 0;
    protected static final int LAYOUT_NOCONF = 1;
    protected static final int LAYOUT_NODATA = 2;
    protected static final int LAYOUT_DATA = 3;
    protected static final int LAYOUT_FETCHING = 4;

	
    /**
     * The one dialog id passed to showDialog, dismissDialog and removeDialog; onCreateDialog
     * builds a dialog only for this id.
     */
    private static final int DIALOG_PROGRESS = 1;
    
    /** Different menu screen types */
    public static final int SCREEN_TYPE_FORECAST = 1;
    public static final int SCREEN_TYPE_RAIN = 2;
    public static final int SCREEN_TYPE_CLOUD = 3;
    
    /**
     * Kept so onActivityResult can enable or disable these items after settings change without
     * rebuilding the menu.
     */
    private MenuItem rainMenuItem;
    private MenuItem cloudMenuItem;
    
    protected String stationName;
    
    protected int screenType;
    
    
	/**
	 * Provider picked by the last successful startLocationFix, or null before one is found;
	 * onStatusChanged ignores status reports from any other provider.
	 */
	private String ourProvider = null;
	
	/**
	 * True once a stored location exists, a location screen returns 101, or a device fix arrives.
	 * In the last case it is set before the station is resolved.
	 */
	protected boolean locationConfigured = false;
    /**
     * Set by showProgressDialog and cleared by onCreateDialog, so only an explicit show request
     * builds the progress dialog.
     */
    private boolean showDialogIssued = false;
    
    // timestamp of the last Update of the forecasts/animations. Check this to see when one last took place
    protected long lastUIDataUpdatedTimeStamp = -1;
    
    /**
     * Snapshots taken just before settings open, left in protected fields for subclass code run on
     * return, such as backFromSettings, to compare with the new values.
     */
    protected String oldRainSettings;
    protected String oldCloudSettings;
    protected String oldMeasureSettings;
    
    /**
     * Holds one of the LAYOUT_* values.
     */
    private int actualLayout = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Controller.getInstance().getTracker().dispatch();
		Controller.getInstance().getTracker().stopSession();
        // Stopping updates here keeps a destroyed activity from receiving onLocationChanged
        // callbacks.
        LocationManager mgr = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        mgr.removeUpdates(this);
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean result = super.onCreateOptionsMenu(menu);
		// Items 1 to 3 use the CODE_FROM_* ids, which onOptionsItemSelected also passes on as
		// request codes.
		menu.add(0, CODE_FROM_FORECAST, 0, R.string.forecast)
			.setIcon(R.drawable.ic_forecast);
	    rainMenuItem = menu.add(0, CODE_FROM_RAIN, 0, R.string.rain)
	    	.setIcon(R.drawable.ic_globe);
	    // Rain and cloud start disabled when their preference is "off"; onActivityResult
	    // re-evaluates them when settings return.
	    if (Preferences.getInstance(this).getPreference("rain").equals("off")) {
		    rainMenuItem.setEnabled(false);
	    }
	    cloudMenuItem = menu.add(0, CODE_FROM_CLOUD, 0, R.string.cloud)
			.setIcon(R.drawable.ic_globe);
	    if (Preferences.getInstance(this).getPreference("cloud").equals("off")) {
		    cloudMenuItem.setEnabled(false);
	    }
	    // item ids 4-6 are menu ids only, not request codes
	    menu.add(0, 4, 0, R.string.menu_favourites)
			.setIcon(R.drawable.ic_favourites);
	    menu.add(0, 5, 0, R.string.menu_refresh)
			.setIcon(R.drawable.ic_menu_refresh); 
	    menu.add(0, 6, 0, R.string.menu_settings)
			.setIcon(R.drawable.ic_menu_preferences);
		return result;
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
        // Picking the entry of the screen already shown does nothing and returns false. For
        // example, on the rain screen (screenType 2) the rain item (id 2) is ignored.
        if (screenType != item.getItemId()) {
            switch (item.getItemId()) {
                case CODE_FROM_FORECAST:{
                    Intent i = new Intent(this, ForecastActivity.class);
                    // If the target activity is already in the task, the activities above it are
                    // cleared instead of a new copy being stacked on top.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.startActivityForResult(i, CODE_FROM_FORECAST);
                    result = true;
                    break;
                }
				case CODE_FROM_RAIN:{
		    	    Intent i = new Intent(this, RainAnimationActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    	    this.startActivityForResult(i, CODE_FROM_RAIN);
					result = true;
					break;
				}
				case CODE_FROM_CLOUD:{
		    	    Intent i = new Intent(this, CloudAnimationActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    	    this.startActivityForResult(i, CODE_FROM_CLOUD);
					result = true;
					break;
				}
				case 6:{
                    // The current values are saved before settings open so they can be compared
                    // after it returns.
                    Preferences prefs = Preferences.getInstance(this);
                    oldRainSettings = (String) prefs.getPreference("rain");
                    oldCloudSettings = (String) prefs.getPreference("cloud");
                    oldMeasureSettings = (String) prefs.getPreference("measure");

					Intent i = new Intent(this, RallelixPreferenceActivity.class);
					this.startActivityForResult(i, CODE_SETTINGS);
					result = true;
					break;
				}
				// Favourites reuses CODE_CONFIGURE_LOCATION, so its result codes 101 and 102 are
				// handled like those of the location pickers.
				case 4:{
					Intent i = new Intent(this, FavouritesActivity.class);
					this.startActivityForResult(i, CODE_CONFIGURE_LOCATION);
					result = true;					
					break;
				}
				case 5:{
                    refreshData();
					result = true;
					break;
				}
			}
		}
		return result;
	}

	/** Handles the results of the launched activities */
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A request code not listed here is ignored.
        switch (requestCode) {
            case CODE_FROM_FORECAST:
            case CODE_FROM_RAIN:
            case CODE_FROM_CLOUD:
                // A screen launched from the menu has ended, so this one closes too instead of
                // reappearing beneath it.
                finish();
                break;
            case CODE_SETTINGS:
                // Enable or disable the rain and cloud menu items according to the new settings
                if (Preferences.getInstance(this).getPreference("rain").equals("off")) {
                    // Mirrors the check in onCreateOptionsMenu so the items follow the changed
                    // settings.
                    rainMenuItem.setEnabled(false);
                } else {
                    rainMenuItem.setEnabled(true);
                }
                if (Preferences.getInstance(this).getPreference("cloud").equals("off")) {
                    cloudMenuItem.setEnabled(false);
                } else {
                    cloudMenuItem.setEnabled(true);
                }


                // The subclass hook runs only after both menu items reflect the new settings.
                backFromSettings();
                break;

            case CODE_CONFIGURE_LOCATION:
                // 101 marks the location configured before backFromPOISelect runs, and 102 starts
                // a device fix; any other result code, such as RESULT_CANCELED, changes nothing.
                switch (resultCode) {
                    case 101:
                        setLocationConfigured(true);
                        backFromPOISelect();
                        break;
                    case 102:
                        startLocationFix();
                        break;
                }
                break;
		}
	}

    @Override
	protected Dialog onCreateDialog(int id) {
		ProgressDialog dlg = null;
		switch (id) {
			case DIALOG_PROGRESS:{
				// Activity caches a created dialog per id, so this runs only when none is cached.
				// Building only when showProgressDialog asked means a showDialog from
				// dismissProgressDialog with no pending request gets null. Clearing the flag stops
				// later calls from building one unasked.
				if (showDialogIssued) {
					dlg = new ProgressDialog(this);
					dlg.setCancelable(true);
					dlg.setIndeterminate(true);
					dlg.setMessage(getString(R.string.fetching));
					dlg.setOnCancelListener(this);
					showDialogIssued = false;
				}
				break;
			}	
		}
		// Null for other ids or when no show was requested.
		return dlg;
	}	
	
	/** Initialization */
	protected void maybeCreateInitialLocation() {
		// Reset first: while a device fix is pending the flag stays false until onLocationChanged
		// sets it.
		setLocationConfigured(false);
		Preferences prefs = Preferences.getInstance(this);
		String stationName = (String) prefs.getPreference("location");
		float longitude = (Float) prefs.getPreference("longitude");
		float latitude = (Float) prefs.getPreference("latitude");
		// Coordinates below -999 count as unset. For example, a stored longitude of -1000 starts a
		// fix, while any real coordinate, within plus or minus 180, passes.
		if (stationName == null || longitude < -999 || latitude < -999) {
            // no stored location, try to locate the device
			startLocationFix();
		}
		else {
			setLocationConfigured(true);
			return;
		}
	}

	/** Some implementations needs to do something before staring location fixing */
	protected abstract void beforeStartLocationFix();

	/** Another activity has finished */
	protected abstract void backFromSettings();
	
	/** Another activity has finished */
	protected abstract void backFromPOISelect();

	/**
	 * Selects a coarse location provider and starts requesting location updates
	 */
	public void startLocationFix() {
		// The subclass hook runs even when no provider turns out to be available.
		beforeStartLocationFix();
		
		Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        LocationManager mgr = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // With enabledOnly set to true, only enabled providers are considered. A null result means
        // none qualifies, so the user is told and no updates are requested.
        String provider = mgr.getBestProvider(criteria, true);
        if (null == provider) {
        	Toast.makeText(MenuActivity.this, 
        			this.getString(R.string.nolocprovider),
        			Toast.LENGTH_LONG).show();
        }
        else {
            ourProvider = provider;
            Toast.makeText(MenuActivity.this, this.getString(R.string.tryingtofetchloc),
            	Toast.LENGTH_LONG).show();        	
	        // Updates come at most every 10000 ms and only after 5000 metres of movement. They are
	        // delivered on the main looper, so the callbacks run on the UI thread, where toasts
	        // and AsyncTask.execute are allowed.
	        mgr.requestLocationUpdates(
	        		provider, 10000, 5000F/*metres*/, this, getMainLooper());
        }
	}

	/** Called when a better location is found */
	@Override
	public void onLocationChanged(Location location) {
        LocationManager mgr = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // Unsubscribing on the first fix means each startLocationFix leads to at most one
        // FetchLocation. The flag is set before the lookup, so it stays true even if the lookup
        // fails.
        mgr.removeUpdates(this);
        setLocationConfigured(true);
        new FetchLocation().execute(this, location);
	}

	/** Called when the location fixing provider is disabled */
	@Override
	public void onProviderDisabled(String provider) {
	}

	/** Called when the location fixing provider is enabled */
	@Override
	public void onProviderEnabled(String provider) {
		
	}

	/** Called when the location fixing status has been changed */
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		// Only our own provider counts. OUT_OF_SERVICE or TEMPORARILY_UNAVAILABLE shows the same
		// message as having no provider, but updates stay registered.
		if ((ourProvider != null) && ourProvider.equals(provider) && 
				(status != LocationProvider.AVAILABLE)) {
	        	Toast.makeText(MenuActivity.this, 
	        			this.getString(R.string.nolocprovider),
	        			Toast.LENGTH_LONG).show();
		}
	}    
	
	/** Launches the forecast/animation fetch process */
	protected abstract void refreshData();
	
	/** Updates the station name */
	protected void updateStationName() {
        // The name is upper-cased with the locale from the resources configuration rather than the
        // default locale.
        String stationName = (String) Preferences.getInstance(this)
			.getPreference("location");
        // Upper case using the locale in the resources,
        stationName = stationName.toUpperCase(getResources().getConfiguration().locale);
        
        TextView station = (TextView) findViewById(R.id.homescreen_station);
        TextView longStation = (TextView) findViewById(R.id.homescreen_longstation);
        // A name of 27 characters goes to the long view and blanks the short one; 26 characters or
        // fewer stay in the short view with the long view hidden.
        if (stationName.length() > 26) {
	        // too long to display, show in a scrolling view
	        longStation.setVisibility(View.VISIBLE);
	        longStation.setText(stationName);
	        station.setText("");
        } else {
	        longStation.setVisibility(View.GONE);
	        station.setText(stationName);
        }
	}
	
	/** Displays the progress dialog during data fetching */
	protected void showProgressDialog() {
		// The flag must be set before showDialog so that onCreateDialog, if it is called, builds
		// the dialog.
		showDialogIssued = true;
		this.showDialog(DIALOG_PROGRESS);
	}
	
	/** Hides the progress dialog after data is fetched */
	protected void dismissProgressDialog() {
        // show first so that there is a dialog to dismiss
        try {
	        // showDialog first ensures a dialog exists for the id before dismissing it.
	        // removeDialog then drops the cached instance, so the next show goes through
	        // onCreateDialog again. Any exception in this sequence is only logged.
	        showDialog(DIALOG_PROGRESS);
	        dismissDialog(DIALOG_PROGRESS);
	        removeDialog(DIALOG_PROGRESS);
        }
        catch(Exception ex) {
        	logger.w("HomeScreen.dismissProgressDialog", ex);
        }		
	}
	
	protected void setAndInitContentView(int layoutId) {
		this.setContentView(layoutId);
	    // Each layout holds only some of these buttons, and findViewById returns null for absent
	    // ones, so every listener is guarded. The pick and search screens report back through
	    // CODE_CONFIGURE_LOCATION, so onActivityResult handles their result codes.
	    ImageButton button = (ImageButton) findViewById(R.id.locselect_picklocation);
	    if (null != button) button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(MenuActivity.this, PickPointOfInterestActivity.class);
				MenuActivity.this.startActivityForResult(i, CODE_CONFIGURE_LOCATION);
			}
		});
	    button = (ImageButton) findViewById(R.id.locselect_search);
	    if (null != button) button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(MenuActivity.this, SelectLocationActivity.class);
				MenuActivity.this.startActivityForResult(i, CODE_CONFIGURE_LOCATION);
			}
		});
	    button = (ImageButton) findViewById(R.id.locselect_locate);
	    if (null != button) button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				MenuActivity.this.startLocationFix();
			}
		});
        button = (ImageButton) findViewById(R.id.homescreen_search);
        if (null != button) button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MenuActivity.this, SelectLocationActivity.class);
                MenuActivity.this.startActivityForResult(i, CODE_CONFIGURE_LOCATION);
            }
        });
        button = (ImageButton) findViewById(R.id.homescreen_locate);
        if (null != button) button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuActivity.this.startLocationFix();
            }
        });
	}
	
	/**
	 * Resolves device coordinates to the nearest station on a background thread. params[0] is the
	 * activity and params[1] the Location. The result is TRUE only when the station has been
	 * stored.
	 */
	private class FetchLocation extends AsyncTask<Object, Void, Boolean> {
		private Activity activity;
		
		@Override 
		protected void onPreExecute() {
            // Runs on the UI thread before doInBackground starts.
            MenuActivity.this.showProgressDialog();
        }
		
		@Override 
		protected Boolean doInBackground(Object... params) {
			activity = (Activity) params[0];
			Location location = (Location) params[1];
			Boolean result = Boolean.FALSE;
			DefaultHttpClient client = Common.createHttpClient();
			try {
				// The returned array holds the station name at index 0 and the longitude and
				// latitude as Float at indexes 1 and 2.
				Object[] data = Common.getNearestLocation(activity, client,
		        	(float)location.getLongitude(), 
		        	(float)location.getLatitude(), 
		        	Controller.getInstance().getLocale().getLanguage());
				String station = (String) data[0];
	        	float longitude = ((Float) data[1]).floatValue();
	        	float latitude = ((Float) data[2]).floatValue();
	            Controller.getInstance().getTracker().trackEvent("HomeScreen", 
	            	"autoLocationSelected", station, 0);
	            // The result becomes TRUE only after this call returns without throwing.
	            Common.setLocation(activity, station, longitude, latitude);
	            result = Boolean.TRUE;				
			}
			catch (IOException ex) {
				logger.e("Cannot get location for longitude: " 
					+ location.getLongitude() + "; latitude: " + location.getLatitude());
                if (ex instanceof HttpResponseException) {
                    HttpResponseException he = (HttpResponseException)ex;
                    logger.d("response code: " + he.getStatusCode());
                }
			}
			return result;
		}
		
		@Override 
		protected void onPostExecute(Boolean result) {
			// On failure this class dismisses the dialog and switches to the nodata layout. On
			// success the dialog is left as it is and locationFetched takes over.
			if (!result) {
                MenuActivity.this.dismissProgressDialog();
                MenuActivity.this.setAndInitContentView(R.layout.nodata);
                setActualLayout(LAYOUT_NODATA);
                // The activity captured in doInBackground serves as the toast's context.
                Toast.makeText(activity,
                	MenuActivity.this.getString(R.string.network_error),
                    Toast.LENGTH_LONG).show();				
			}
			else MenuActivity.this.locationFetched();
		}		
	}

	/** Implements some action after a location has been fetched */
	protected abstract void locationFetched();
	
	/**
	 * Public, unlike the other setters, so code outside the subclass chain can mark the location
	 * state.
	 */
	public void setLocationConfigured(boolean value) {
		this.locationConfigured = value;
	}
	
	/** Returns the current layout type */
	protected int getActualLayout() {
		return actualLayout;
	}

	/** Sets the current layout type */
	protected void setActualLayout(int type) {
		this.actualLayout = type;
		switch (type) {
			case LAYOUT_NOCONF:
				break;
		}
	}
	
	/** Refreshes the data after the location is changed */
	protected abstract void loadDataForNewLocation();
}
