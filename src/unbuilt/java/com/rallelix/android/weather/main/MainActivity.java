/*
 * Hosts the weather screen and switches its content between forecast, rain, cloud and meteogram
 * views, laid out as a spinner, a tabbed pager or a button column depending on paneCount. A
 * navigation choice from any of these is saved in navMenuId and the preferences, and for one or
 * three panes it is queued on the handler as a load request. Menu actions and returns from the
 * search, favourites and settings screens fan out to the registered MainListener objects. The
 * activity also shows an ad banner that follows its lifecycle, and it resolves a starting location
 * from a widget, the stored preferences or a location service.
 */
package com.rallelix.android.weather.main;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.internal.widget.IcsLinearLayout;
import com.actionbarsherlock.internal.widget.IcsSpinner;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.rallelix.android.weather.AnalyticsHelper;
import com.rallelix.android.weather.DataDownloader;
import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.IntentExtras;
import com.rallelix.android.weather.MainIntents;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.animation.CloudFragment;
import com.rallelix.android.weather.animation.RainFragment;
import com.rallelix.android.weather.base.BaseActivity;
import com.rallelix.android.weather.cache.AnimationCache;
import com.rallelix.android.weather.cache.MeasureCache;
import com.rallelix.android.weather.cache.TileCache;
import com.rallelix.android.weather.forecast.ForecastFragment;
import com.rallelix.android.weather.forecast.data.CachedItemData;
import com.rallelix.android.weather.location.LocationParcelable;
import com.rallelix.android.weather.meteogram.MeteogramFragment;
import com.rallelix.android.weather.network.NetworkUtils;
import com.rallelix.android.weather.preference.AppPreferences;
import com.rallelix.android.weather.preference.LocationPreferences;
import com.rallelix.android.weather.service.GetNearestRallelixLocationService;
import com.rallelix.android.weather.util.Logger;
import com.rallelix.android.weather.util.LoggerFactory;
import com.rallelix.android.weather.util.WeakSets;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.viewpagerindicator.TabPageIndicator;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Navigation ids follow the switch in loadMainFragment: 0 forecast, 1 rain, 2 cloud, 3 meteogram.
 */
public class MainActivity extends BaseActivity implements DialogInterface.OnCancelListener, View.OnClickListener {

	static Logger logger = LoggerFactory.getLogger(MainActivity.class
			.getSimpleName());

	/**
	 * Snapshot of the rain, cloud and measure preferences taken when settings are opened;
	 * checkSettingsChanged compares the current values against it.
	 */
	protected String oldRainSettings;
	protected String oldCloudSettings;
	protected String oldMeasureSettings;

	/**
	 * Id of the widget that launched the activity, or 0 for a normal start; onStart clears it
	 * after its first use.
	 */
	private int starterWidgetId;

	protected boolean locationConfigured = false;

	private Fragment currentFragment;

	private SimpleDateFormat dateFormat;

	private FrameLayout adContainer;

	private PublisherAdView adView;

	private IcsSpinner spinner;

	private TabPageIndicator tabIndicator;
	private ViewPager viewPager;
	private MainPagerAdapter pagerAdapter;

	private Button forecastButton;
	private Button rainButton;
	private Button cloudButton;
	private Button meteogramButton;

	private TextView latestUpdateView;

	private boolean progressDialogPending = false;

	protected int navMenuId = 0;

	/**
	 * The set is built over a WeakHashMap, whose keys are held weakly, so registering a listener
	 * here does not keep it alive on its own.
	 */
	private Set<MainListener> listeners = WeakSets
			.newWeakSet(new WeakHashMap<MainListener, Boolean>());
	/**
	 * Holds the spinner labels in display order; hidden rain or cloud entries shift the later
	 * positions, so a position is not a navigation id.
	 */
	protected ArrayList menuItems = new ArrayList();

	private Handler handler = new MainHandler(this);

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The keys written here must match the ones read back in onRestoreInstanceState.
		outState.putInt("NAV_MENU_ID", navMenuId);
		outState.putString("OLD_RAIN_SETTINGS", oldRainSettings);
		outState.putString("OLD_CLOUD_SETTINGS", oldCloudSettings);
		outState.putString("OLD_MEASURE_SETTINGS",
				oldMeasureSettings);
		logger.debug("onSaveInstanceState mNavMenu:" + navMenuId);
	}

	@Override
	protected void onRestoreInstanceState(Bundle inState) {
		super.onRestoreInstanceState(inState);
		navMenuId = inState.getInt("NAV_MENU_ID");
		oldRainSettings = inState.getString("OLD_RAIN_SETTINGS");
		oldCloudSettings = inState.getString("OLD_CLOUD_SETTINGS");
		oldMeasureSettings = inState
				.getString("OLD_MEASURE_SETTINGS");
		logger.debug("onRestoreInstanceState mNavMenu:" + navMenuId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		logger.debug("MainActivity.onCreate number of panes: " + paneCount);

		RallelixWeatherApplication.getInstance().inject(this);
		
		// Each pane count uses its own layout, and only the views of that layout are looked up, so
		// the pager, tab and button fields stay null in the other modes.
		if (paneCount == 1) {
    		setContentView(R.layout.activity_main_one_pane);
		} else if (paneCount == 2) {
			setContentView(R.layout.activity_main_two_panes);
			tabIndicator = (TabPageIndicator) findViewById(R.id.tabIndicatorTwoPanes);
			viewPager = (ViewPager) findViewById(R.id.pager_two_panes);
			// Up to three pages on each side of the current one stay created instead of being
			// destroyed while swiping.
			viewPager.setOffscreenPageLimit(3);
			pagerAdapter = new MainPagerAdapter(
					getSupportFragmentManager());
			viewPager.setAdapter(pagerAdapter);
		    tabIndicator.setViewPager(viewPager);
		    tabIndicator.setOnPageChangeListener(new PageChangeListener(this));
		    
		    Locale locale = getResources().getConfiguration().locale;
			this.dateFormat = new SimpleDateFormat(getString(R.string.dateFormatMonthDayHourMinute), locale);
			this.latestUpdateView = (TextView) findViewById(R.id.textLatestUpdateTime);
			updateLatestUpdateTime();
		} else if (paneCount == 3) {
			setContentView(R.layout.activity_main_three_panes);
			
			forecastButton = (Button) findViewById(R.id.btn_menuitem_forecast);
			forecastButton.setOnClickListener(this);
			rainButton = (Button) findViewById(R.id.btn_menuitem_rain);
			rainButton.setOnClickListener(this);
			// Rain and cloud buttons are hidden when their preference is "off", the same rule
			// setupSpinnerItems uses for the one-pane spinner.
			if (AppPreferences.getInstance(this).get("rain").equals("off")) {
				rainButton.setVisibility(View.GONE);
			} else {
				rainButton.setVisibility(View.VISIBLE);
			}
			cloudButton = (Button) findViewById(R.id.btn_menuitem_cloud);
			cloudButton.setOnClickListener(this);
			if (AppPreferences.getInstance(this).get("cloud").equals("off")) {
				cloudButton.setVisibility(View.GONE);
			} else {
				cloudButton.setVisibility(View.VISIBLE);
			}
			meteogramButton = (Button) findViewById(R.id.btn_menuitem_meteogram);
			meteogramButton.setOnClickListener(this);

		    Locale locale = getResources().getConfiguration().locale;
			this.dateFormat = new SimpleDateFormat(getString(R.string.dateFormatMonthDayHourMinute), locale);
			this.latestUpdateView = (TextView) findViewById(R.id.textLatestUpdateTime);
			updateLatestUpdateTime();
		}

		// Every layout is expected to contain layoutAdBanner, because the banner is set up in all
		// modes and onResume, onPause and onDestroy use adView.
		adContainer = (FrameLayout) findViewById(R.id.layoutAdBanner);
		loadSmartBanner();

		starterWidgetId = getIntent().getIntExtra(
				IntentExtras.STARTER_WIDGET_ID, 0);
		logger.debug("starterWidgetID: " + starterWidgetId);

		// The intent's NAV_MENU_ID is read first, so a saved state restored on the next lines
		// overrides it.
		navMenuId = getIntent().getIntExtra(IntentExtras.NAV_MENU_ID, 0);
		
		if (savedInstanceState != null) {
			onRestoreInstanceState(savedInstanceState);
		}
	}

	/**
	 * Creates a fresh smart-size ad view; setupAdBanner then puts it into the container.
	 */
	private void loadSmartBanner() {
		logger.debug("loadSmartBanner");
		adView = new PublisherAdView(this);
		adView.setAdSizes(AdSize.SMART_BANNER);
		setupAdBanner();
	}

	final void loadBanner() {
		logger.debug("loadBanner");
		adView = new PublisherAdView(this);
		adView.setAdSizes(AdSize.BANNER); // 320x50
		setupAdBanner();
	}

	private void setupAdBanner() {
		// Clearing the container first keeps only the newest ad view when loadBanner replaces a
		// smart banner.
		adContainer.removeAllViews();

		adView.setAdUnitId("/YOUR_NETWORK_CODE/Android");
		adContainer.addView(adView);
		adView.setAdListener(new AdBannerListener(this));

		loadAdRequest();
	}

	final void loadAdRequest() {
		// A default request with no targeting is sent each time this is called.
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
		updateTitle();
	}

	@Override
	public void onStart() {
		super.onStart();
		// A widget start loads that widget's location and marks the location as configured;
		// otherwise the stored location is checked and, if missing, requested.
		if (isNotWidgetStart()) {
			maybeCreateInitialLocation();
		} else {
			DataDownloader.downloadLocation(this,
					LocationPreferences.getLocationForWidget(starterWidgetId), false);
			setLocationConfigured(true);
		}
		updateSelectedNav();
		// Resetting the id makes later onStart calls, such as after returning from another screen,
		// take the normal path instead of reloading the widget's location.
		starterWidgetId = 0;
	}

	@Override
	protected void onPause() {
		// The ad view is paused before the superclass call and resumed after it in onResume.
		adView.pause();
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		adView.destroy();
		AnalyticsHelper.getInstance().getTracker().close();
		AnalyticsHelper.getInstance().getTracker().flush();
		super.onDestroy();
	}

	public void scheduleLoad(int navMenuId) {
		// Dropping any queued message 1 first leaves only the latest request pending: two calls
		// before the handler runs, with ids 1 and then 3, deliver only 3.
		handler.removeMessages(1);
		Message msg = handler.obtainMessage();
		msg.what = 1;
		msg.arg1 = navMenuId;
		handler.sendMessage(msg);
	}

	/**
	 * Reuses a fragment already registered under its tag, so going back to a view keeps its
	 * existing instance; only when none is found is a new one created.
	 */
	final void loadMainFragment(int navMenuId) {
		logger.debug("loadMainFragment:" + navMenuId);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();

		String fragmentTag = null;
		switch (navMenuId) {
		case 0:
			currentFragment = (ForecastFragment) fragmentManager
					.findFragmentByTag("FRAGMENT_TAG_FORECAST");
			if (currentFragment == null) {
				currentFragment = new ForecastFragment();
			}
			fragmentTag = "FRAGMENT_TAG_FORECAST";
			break;
		case 1:
			currentFragment = (RainFragment) fragmentManager
					.findFragmentByTag("FRAGMENT_TAG_RAIN");
			if (currentFragment == null) {
				currentFragment = new RainFragment();
			}
			fragmentTag = "FRAGMENT_TAG_RAIN";
			break;
		case 2:
			currentFragment = (CloudFragment) fragmentManager
					.findFragmentByTag("FRAGMENT_TAG_CLOUD");
			if (currentFragment == null) {
				currentFragment = new CloudFragment();
			}
			fragmentTag = "FRAGMENT_TAG_CLOUD";
			break;
		case 3:
			currentFragment = (MeteogramFragment) fragmentManager
					.findFragmentByTag("FRAGMENT_TAG_METEOGRAM");
			if (currentFragment == null) {
				currentFragment = new MeteogramFragment();
			}
			fragmentTag = "FRAGMENT_TAG_METEOGRAM";
			break;
		default:
			break;
		}

		// No transaction is committed while the activity is finishing.
		if (!isFinishing() && currentFragment != null) {
			transaction.replace(R.id.layout_content, currentFragment,
					fragmentTag);
			transaction.commit();
		}
	}

	public void addListener(MainListener listener) {
		listeners.add(listener);
	}

	public boolean isLocationConfigured() {
		return locationConfigured;
	}

	private void refreshAll() {
		for (MainListener listener : listeners) {
			listener.onRefresh();
		}
	}

	private void notifyListenersAfterResult() {
		for (MainListener listener : listeners) {
			listener.onResultReturned();
		}
	}

	/**
	 * Values are compared ignoring case, so a change in letter case alone triggers no clearing;
	 * the old values must have been stored before settings were opened.
	 */
	private void checkSettingsChanged() {
		AppPreferences pref = AppPreferences.getInstance(this);
		String measureS = (String) pref.get("measure");

		// A change in measure preferences clears the measure and forecast data, both caches'
		// memory and files, and the map tiles and overlays, then reloads everything and flags
		// favourites for a later update.
		if (!oldMeasureSettings.equalsIgnoreCase(measureS)) {
			logger.debug("Measure settings changed");

			// old data must be cleared
			DataDownloader.clearMeasureCache(this);
			DataDownloader.clearForecastCache(this);

			MeasureCache.getInstance().clearData();
			MeasureCache.getInstance().clearFiles();

			TileCache.getInstance().clearTiles();
			TileCache.getInstance().clearOverlays();

			DataDownloader.reloadAll(this);
			// mark favourites for refresh
			pref.put("favourites_update_needed", true);

			notifyMeasureChanged();
		}

		String rainS = (String) pref.get("rain");
		String cloudS = (String) pref.get("cloud");

		// A change to either the rain or the cloud preference clears both sets of animation
		// frames, not only the one that changed.
		if (!oldCloudSettings.equalsIgnoreCase(cloudS)
				|| !oldRainSettings.equalsIgnoreCase(rainS)) {
			logger.debug("Animation settings changed");

			DataDownloader.clearAnimationCache(this);
			AnimationCache.getInstance().clearRainFrames();
			AnimationCache.getInstance().clearCloudFrames();

			notifyAnimationChanged();
		}
	}

	private void notifyMeasureChanged() {
		for (MainListener listener : listeners) {
			listener.onMeasureChanged();
		}
	}

	private void notifyAnimationChanged() {
		for (MainListener listener : listeners) {
			listener.onAnimationChanged();
		}
	}

	final void onSettingsRefresh() {
		setLocationConfigured(true);
		for (MainListener listener : listeners) {
			listener.onSettingsRefresh();
		}
	}

	final void notifyNavChanged(int navMenuId) {
		for (MainListener listener : listeners) {
			listener.onNavChanged(navMenuId);
		}
	}

	@Override
	protected void setupNavigation() {
		if (paneCount == 1) {
			// Set up the Spinner dropdown
			setupSpinnerItems();
		}
	}

	/**
	 * For one pane the spinner position is worked out from navMenuId before navMenuId is set to
	 * -1, so that order must be kept.
	 */
	protected void updateSelectedNav() {
		if (paneCount == 1) {
			int selected = getSpinnerSelection();
			navMenuId = -1;
			spinner.setSelection(selected);
		} else if (paneCount == 2) {
			// The false argument switches the page without a scroll animation.
			viewPager.setCurrentItem(navMenuId, false);
		} else if (paneCount == 3) {
			selectMenuItem(navMenuId);
		}
	}

	private void setActionBarTitle(String title) {
		getSupportActionBar().setTitle(title);
	}

	/**
	 * Sets up the Spinner dropdown list
	 */
	private void setupSpinnerItems() {
		// Clearing first means a repeated setup rebuilds the list instead of appending duplicates.
		menuItems.clear();

		menuItems.add(getString(R.string.forecast));
		if (!AppPreferences.getInstance(this).get("rain")
				.equals("off")) {
			menuItems.add(getString(R.string.rain));
		}
		if (!AppPreferences.getInstance(this).get("cloud")
				.equals("off")) {
			menuItems.add(getString(R.string.cloud));
		}
		menuItems.add(getString(R.string.menu_meteogram));

		ActionBar bar = getSupportActionBar();
		Context context = bar.getThemedContext();

		ArrayAdapter<String> list = new ArrayAdapter<String>(context,
				R.layout.sherlock_spinner_item, menuItems);

		list.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);

		// The spinner is put into an action bar tab layout and shown as a custom view aligned to
		// the right.
		spinner = new IcsSpinner(this, null, R.attr.actionDropDownStyle);
		spinner.setAdapter(list);
		spinner.setOnItemSelectedListener(new SpinnerItemListener(this));

		IcsLinearLayout layout = (IcsLinearLayout) getLayoutInflater()
				.inflate(R.layout.abs__action_bar_tab_bar_view, null);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER;
		layout.addView(spinner, params);
		layout.setGravity(Gravity.RIGHT);

		bar.setCustomView(layout, new ActionBar.LayoutParams(Gravity.RIGHT));
		bar.setDisplayShowCustomEnabled(true);
	}

	/**
	 * indexOf returns -1 when the title is not listed, and Math.max turns that into position 0.
	 * For example, with rain "off" the list is forecast, cloud, meteogram, so navMenuId 3 maps to
	 * position 2 and navMenuId 1 maps to 0.
	 */
	private int getSpinnerSelection() {
		String title = getNavTitle();
		return Math.max(0, menuItems.indexOf(title));
	}

	/**
	 * Ids outside 0 to 3 give an empty string, which getSpinnerSelection maps to the first
	 * position.
	 */
	public String getNavTitle() {
		String nav = "";
		switch (navMenuId) {
		case 0:
			nav = getString(R.string.forecast);
			break;
		case 1:
			nav = getString(R.string.rain);
			break;
		case 2:
			nav = getString(R.string.cloud);
			break;
		case 3:
			nav = getString(R.string.menu_meteogram);
			break;
		}
		return nav;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		logger.debug("onOptionsItemSelected id:" + item.getItemId());

		if (navMenuId == item.getItemId()) {
			return result;
		}

		switch (item.getItemId()) {
		// Search and favourites both use request code 5, so onActivityResult treats their results
		// the same way.
		case R.id.menu_item_search:
			startActivityForResult(MainIntents.createSearchIntent(this), 5);
			result = true;
			break;
		case R.id.menu_item_mylocation:
			requestCurrentLocation();
			result = true;
			break;
		case R.id.menu_item_refresh:
			// Refresh reaches the listeners only when a network is available; otherwise a toast is
			// shown and nothing is reloaded.
			boolean networkAvailable = NetworkUtils.isNetworkAvailable();
			if (networkAvailable) {
				refreshAll();
			} else {
				Toast.makeText(this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
			result = true;
			break;
		case R.id.menu_item_favourites:
			startActivityForResult(MainIntents.createFavouritesIntent(this, navMenuId), 5);
			result = true;
			break;
		case R.id.menu_item_settings:

			// The current preferences are copied before settings open, so checkSettingsChanged can
			// detect edits when request code 4 returns.
			AppPreferences pref = AppPreferences.getInstance(this);
			oldRainSettings = (String) pref.get("rain");
			oldCloudSettings = (String) pref.get("cloud");
			oldMeasureSettings = (String) pref.get("measure");

			startActivityForResult(MainIntents.createSettingsIntent(this,
					navMenuId), 4);
			result = true;
			break;
		default:
			break;
		}

		return result;
	}

	public void onNavigationItemSelected(int navMenuId) {
		logger.debug("onNavigationItemSelected:" + navMenuId);
		saveNavMenu(navMenuId);

		// In two-pane mode no load is queued here; only the saved id and preference change.
		if (paneCount != 2) {
			// This passes the value saveNavMenu has just stored, which equals the argument.
			scheduleLoad(this.navMenuId);
		}
	}

	private void saveNavMenu(int navMenu) {
		logger.debug("setNavMenu: " + navMenu);
		AppPreferences pref = AppPreferences.getInstance(this);
		navMenuId = navMenu;
		// The choice is written to the last_nav_menu preference as well as the field.
		pref.put("last_nav_menu", navMenuId);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		logger.debug("MenuActivity.onActivityResult: " + "requestCode: "
				+ requestCode + "; resultCode: " + resultCode + "; intent: "
				+ intent);
		switch (requestCode) {
		case 5:
			switch (resultCode) {
			// Only result code 101 counts for search and favourites; it marks the location
			// configured and notifies listeners, and any other result is ignored.
			case 101:
				setLocationConfigured(true);
				notifyListenersAfterResult();
				break;
			default:
				break;
			}
			break;

		case 4:
			// The settings result is checked whatever its result code.
			checkSettingsChanged();
			break;
		default:
			break;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		ProgressDialog d = null;
		switch (id) {
		case 1:
			// The dialog is built only while a request is pending, and the flag is cleared so each
			// request yields one dialog; otherwise null is returned.
			if (progressDialogPending) {
				d = new ProgressDialog(this);
				d.setCancelable(true);
				d.setIndeterminate(true);
				d.setMessage(getString(R.string.fetching));
				d.setOnCancelListener(this);
				progressDialogPending = false;
			}
			logger.debug("onCreateDialog callback for progressdialog: " + d);
			break;
		}
		return d;
	}

	protected void maybeCreateInitialLocation() {
		logger.debug("maybeCreateInitialLocation");
		String locationId = LocationPreferences.getLocationId();
		double lat = LocationPreferences.getLatitude();
		double lon = LocationPreferences.getLongitude();

		// A location counts as stored only when it has an id and both coordinates are at least
		// -999.0; otherwise the current location is requested.
		if (locationId != null && lon >= -999.0 && lat >= -999.0) {
			setLocationConfigured(true);
		} else {
			setLocationConfigured(false);
			requestCurrentLocation();
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		// The progress indicator stays on until a start failure below, or code outside this
		// method, turns it off.
		setProgressBarIndeterminateVisibility(true);

		// register to receive results from GetNearestRallelixLocationService
		IntentFilter filter = new IntentFilter(
				"com.rallelix.weather.android.service.NEAREST_LOCATION_UPDATE");
		// A new receiver is registered on every call, for the nearest-location broadcast action
		// named above.
		NearestLocationReceiver receiver = new NearestLocationReceiver(this);
		registerReceiver(receiver, filter);

		double lat = location.getLatitude();
		double lon = location.getLongitude();
		logger.debug("onLocationChanged lat:" + lat + " lon:" + lon);

		Intent intent = new Intent(this, GetNearestRallelixLocationService.class);
		intent.putExtra("rough_location", new LocationParcelable(lat,
				lon));
		// The rough coordinates go to the service with location_source 1.
		intent.putExtra("location_source", 1);

		ComponentName nameService = startService(intent);

		// startService returns null when the service cannot be found, and then the progress
		// indicator is turned off again.
		if (nameService == null) {
			logger.error("GetNearestRallelixLocationService start failed!");
			setProgressBarIndeterminateVisibility(false);
		}
	}

	/**
	 * The stored location id is used as the action bar title; setLocationConfigured refreshes it
	 * on every change.
	 */
	protected void updateTitle() {
		setActionBarTitle(LocationPreferences.getLocationId());
	}

	public void setLocationConfigured(boolean configured) {
		logger.debug("setLocationConfigured: " + configured);
		this.locationConfigured = configured;
		updateTitle();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
	}

	private boolean isNotWidgetStart() {
		return (starterWidgetId == 0);
	}

	@Override
	public void onBackPressed() {
		boolean popped = false;

		for (MainListener listener : listeners) {
			// After one listener returns true the rest are not asked, and the default back
			// handling runs only when none of them handled the press.
			popped = popped ? popped : listener.onBackPressed();
		}

		if (!popped) {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		logger.debug("MenuFragment onClick id:" + v.getId());
		// An unknown view id keeps the current id, so the comparison below makes no change.
		int navMenuId = this.navMenuId;

		if (v.getId() == R.id.btn_menuitem_forecast) {
			navMenuId = 0;
		} else if (v.getId() == R.id.btn_menuitem_rain) {
			navMenuId = 1;
		} else if (v.getId() == R.id.btn_menuitem_cloud) {
			navMenuId = 2;
		} else if (v.getId() == R.id.btn_menuitem_meteogram) {
			navMenuId = 3;
		}

		if (this.navMenuId != navMenuId) {
			selectMenuItem(navMenuId);
		}
	}

	/**
	 * Marks exactly one button as selected for ids 0 to 3, then runs the same navigation path as
	 * the other modes. In three-pane mode updateSelectedNav also comes through here, which queues
	 * the first load.
	 */
	private void selectMenuItem(int navMenuId) {
		switch(navMenuId) {
		case 0:
			forecastButton.setSelected(true);
			rainButton.setSelected(false);
			cloudButton.setSelected(false);
			meteogramButton.setSelected(false);
			break;
		case 1:
			forecastButton.setSelected(false);
			rainButton.setSelected(true);
			cloudButton.setSelected(false);
			meteogramButton.setSelected(false);
			break;
		case 2:
			forecastButton.setSelected(false);
			rainButton.setSelected(false);
			cloudButton.setSelected(true);
			meteogramButton.setSelected(false);
			break;
		case 3:
			forecastButton.setSelected(false);
			rainButton.setSelected(false);
			cloudButton.setSelected(false);
			meteogramButton.setSelected(true);
			break;
		}
		
		onNavigationItemSelected(navMenuId);
	}
	
	public void updateLatestUpdateTime() {
		// Only the two- and three-pane layouts set latestUpdateView, so in one-pane mode this does
		// nothing.
		if (latestUpdateView != null) {
			MeasureCache cache = MeasureCache.getInstance();
			try {
				cache.load(false);
			} catch (FileNotFoundException e) {
				logger.error("setLatestUpdateTime", e);
				// When the cache fails to load, the error is logged and the label keeps its
				// earlier text.
				return;
			} catch (IOException e) {
				logger.error("setLatestUpdateTime", e);
				return;
			}
			CachedItemData data = cache.getCachedItem();
			// With no cached item the label is left as it was; otherwise it shows the last_update
			// string, ": " and the item's date in the locale's month-day-hour-minute format.
			if (data != null) {
				Date date = data.getDate();
				String latestStr = dateFormat.format(date);
				latestUpdateView.setText(getString(R.string.last_update) + ": " + latestStr);
			}
		}
	}
}
