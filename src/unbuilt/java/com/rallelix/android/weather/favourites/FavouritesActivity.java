/*
 * Manages the user's ordered list of favourite locations, loaded from "favourites.txt" through
 * DataDownloader and saved back after every add, delete or reorder. Cached data for each favourite
 * lives in favourites_data/<key>.txt. On each start, every favourite is marked for update, cache
 * files younger than an hour are read back into their items, and the keys still marked are sent to
 * UpdateFavouritesDataService. A receiver for the FAVOURITES_UPDATE broadcast is registered only
 * while the activity is resumed. Picking a favourite stores it as the selected location and
 * finishes with result 101.
 */
package com.rallelix.android.weather.favourites;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.view.ContextMenu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.rallelix.android.weather.AnalyticsHelper;
import com.rallelix.android.weather.DataDownloader;
import com.rallelix.android.weather.IntentExtras;
import com.rallelix.android.weather.MainIntents;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.ui.BaseActivity;
import com.rallelix.android.weather.data.cache.CachedItemData;
import com.rallelix.android.weather.logging.Logger;
import com.rallelix.android.weather.logging.LoggerFactory;
import com.rallelix.android.weather.location.LocationItem;
import com.rallelix.android.weather.location.LocationParcelable;
import com.rallelix.android.weather.preference.AppPreferences;
import com.rallelix.android.weather.preference.LocationPreferences;
import com.rallelix.android.weather.service.UpdateFavouritesDataService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class FavouritesActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	static Logger logger = LoggerFactory.getLogger(FavouritesActivity.class.getSimpleName());
	
	/**
	 * Raw list of LocationItem. Its order is both the display order and the saved order, and the
	 * adapter, context menu and update logic all share this one object.
	 */
	private ArrayList favourites;
	FavouritesAdapter adapter;	
	private int sourceNavMenu;
    /**
     * Registered in onResume and unregistered in onPause, so the two calls must stay paired.
     */
    private FavouritesUpdateReceiver favouritesReceiver = new FavouritesUpdateReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
		logger.debug("FavouritesActivity - onCreate");
		// All setup runs inside this try. Any exception is logged, and the activity keeps whatever
		// was set up before the failure.
		try {
			super.onCreate(savedInstanceState);
			// Android requires window features to be requested before setContentView.
			requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
			setContentView(R.layout.favourites);
			setSupportProgressBarIndeterminateVisibility(false);			
			readSourceNavMenu();

			final ListView main_lv = (ListView)findViewById(R.id.favourites_lv);
        	main_lv.setOnItemClickListener(this);

    		favourites = DataDownloader.loadLocations(this, "favourites.txt", 100);
			Intent intent = getIntent();
			if (intent != null) {
				LocationParcelable loc = (LocationParcelable)intent.getParcelableExtra("add_location");
				if (loc != null) {
					String name = loc.getName();
					double lat = loc.getLatitude();
					double lon = loc.getLongitude();

					// A passed location is added only if both coordinates are at least -999 and no
					// favourite already has that name. It goes to the top of the list, and the
					// list is saved at once.
					if (loc != null && lat >= -999 && lon >= -999 && findFavourite(name)==null) {
						LocationItem location = new LocationItem(loc);
						favourites.add(0, location);
						DataDownloader.saveLocations(this, "favourites.txt", favourites, 100);
					}	
				} else {
					// Logged whenever the launching intent has no "add_location" extra.
					logger.error("FavouritesActivity - Error in intent extra");
				}
			}
			// The adapter wraps the same list object, so later edits appear once
			// notifyDataSetChanged is called.
			adapter = new FavouritesAdapter(favourites);
			main_lv.setAdapter(adapter);
			main_lv.invalidate();
			registerForContextMenu(main_lv);

			showCurrentLocationRow(); // with listeners
		} catch (Exception e) {
			logger.error("Favourites.onCreate", e);
		}
	}

    @Override
    protected void setupActionBar() {
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setCustomView(R.layout.actionbar_title_center);

        ((TextView)findViewById(R.id.actionbar_title)).setText(R.string.menu_favourites);
    }

    /**
     * Each time the activity becomes visible, cached data is refreshed and the service is started
     * for stale entries.
     */
    @Override
	public void onStart() {
		super.onStart();
		updateFavouritesData();
	}
	
	@Override
	public void onResume() {
        super.onResume();
		logger.debug("Favourites.onResume");
		IntentFilter filter = new IntentFilter("com.rallelix.weather.android.service.FAVOURITES_UPDATE");		
		registerReceiver(favouritesReceiver, filter);
    }
    
	@Override
	public void onPause() {
        super.onPause();
		logger.debug("Favourites.onPause");
		unregisterReceiver(favouritesReceiver);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                navigateUp();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    private void readSourceNavMenu() {
		Intent intent = getIntent();
		// Read from "SourceNavMenu" with a default of 0. Instance state stores the value under a
		// different key, "source_nav_menu".
		sourceNavMenu = intent.getIntExtra("SourceNavMenu", 0);
    }
    
    @Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("source_nav_menu", sourceNavMenu);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedState) {
		super.onRestoreInstanceState(savedState);
		// Restoring this value keeps Up navigation aimed at the same menu after the activity is
		// recreated.
		sourceNavMenu = savedState.getInt("source_nav_menu");
	}

	@Override
    public void navigateUp() {
        // Intent to launch the home or Nav Menu option

        Intent upIntent = MainIntents.createIntent(this);
        upIntent.putExtra(IntentExtras.SOURCE_NAV_MENU, sourceNavMenu);
        // When NavUtils says the up target needs a new task, the builder branch runs and this
        // activity finishes. Otherwise NavUtils navigates up within the current task.
        if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
           TaskStackBuilder.a(this).a(upIntent).a();
            // stop this activity
            finish();
        } else {
            NavUtils.navigateUpTo(this, upIntent);
        }
    }

	public void onItemClick(AdapterView parent, View v, int position, long id) {
		if (favourites != null) {
			// The position indexes favourites directly, which matches the adapter rows because
			// both use the same list.
			final LocationItem location = (LocationItem)favourites.get(position);
	        AnalyticsHelper.getInstance().getTracker().sendEvent("Favourites", "favouritesSelected", location.getLocationName(), 0);
			DataDownloader.saveSelectedLocation(this, location.getKey());
			// The same code, 101, is set after a successful map selection in onActivityResult.
			setResult(101);
			finish();
		}
	}

	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

		if (v.getId()==R.id.favourites_lv) {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
			int index = info.position;

			// Item ids 100, 101 and 102 are matched in onContextItemSelected. With three
			// favourites, row 0 gets delete and down, row 1 gets all three, and row 2 gets delete
			// and up.
			menu.add(0, 100, 0, R.string.context_menu_favourites_delete);
			if (index>0) {
				menu.add(0, 101, 0, R.string.context_menu_favourites_up);
			}
			if (index<favourites.size()-1) {
				menu.add(0, 102, 0, R.string.context_menu_favourites_down);
			}
		}
	}

	@Override
	public boolean onContextItemSelected(android.view.MenuItem item) {
		super.onContextItemSelected(item);
		final int index;

		switch (item.getItemId()) {
		case 100: // delete
			// Deleting saves the shortened list and also removes that location's cache file,
			// favourites_data/<key>.txt.
			index = ((AdapterView.AdapterContextMenuInfo)item.getMenuInfo()).position;
			LocationItem location = (LocationItem)favourites.remove(index);
			adapter.notifyDataSetChanged();
			DataDownloader.saveLocations(this, "favourites.txt", favourites, 100);
			File filesDir = getFilesDir();
			File dir = new File(filesDir, "favourites_data");
			String name = location.getKey() + ".txt";
			File file = new File(dir, name);
			file.delete();
			break;
		case 101: // move up
			index = ((AdapterView.AdapterContextMenuInfo)item.getMenuInfo()).position;
			if (index > 0) {
				// Two removals at index-1 swap the pair. For index 3, the first removal takes the
				// item at 2 (A); the item from 3 (B) shifts to 2 and is removed next. B is
				// reinserted at 2 and A at 3.
				LocationItem location1 = (LocationItem)favourites.remove(index-1);
				LocationItem location2 = (LocationItem)favourites.remove(index-1);
				favourites.add(index-1, location2);
				favourites.add(index, location1);
				adapter.notifyDataSetChanged();
				DataDownloader.saveLocations(this, "favourites.txt", favourites, 100);
			}
			break;
		case 102: // move down
			index = ((AdapterView.AdapterContextMenuInfo)item.getMenuInfo()).position;
			if (index<favourites.size()-1) {
				// This mirrors the move-up swap. For index 1, the items at 1 and 2 are removed and
				// reinserted in reverse order.
				LocationItem location1 = (LocationItem)favourites.remove(index);
				LocationItem location2 = (LocationItem)favourites.remove(index);
				favourites.add(index, location2);
				favourites.add(index+1, location1);
				adapter.notifyDataSetChanged();
				DataDownloader.saveLocations(this, "favourites.txt", favourites, 100);
			}
			break;
		}
		
		// Returns true for every item id, so the event is always treated as handled here.
		return true;
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		logger.debug("Favourites.onActivityResult: requestCode: " + requestCode + "; resultCode: " + resultCode + "; intent: " + data);
		switch (requestCode) {
		case 1:
			final String locationName = LocationPreferences.getCurrentLocationName();
			// The analytics event is sent before the cancel check, so it fires for cancelled
			// selections too.
			AnalyticsHelper.getInstance().getTracker().sendEvent("SelectLocation", "mapLocationSelected", locationName, 0);
			// A cancelled map selection returns without a result; any other result finishes with 101.
			if (resultCode == RESULT_CANCELED) break;
			setResult(101); // map selection
			finish();
			break;
		}
	}
	
	private void showCurrentLocationRow() {
		String name = LocationPreferences.getCurrentLocationName();
		// The add-current row is made visible only when the current location's name is not already
		// a favourite. Otherwise the row keeps its layout default.
		boolean contains = containsLocation(name);
		if (!contains) {
			TextView row = (TextView)findViewById(R.id.favourites_add_current_tv);
			// Names longer than 14 characters are cut to 14 plus an ellipsis. For example,
			// "Springfield Heights" (19 characters) becomes "Springfield He…".
			final String name14 = name.length()>14 ? name.substring(0, 14) + "\u2026" : name;
			row.setText(name14);
			findViewById(R.id.favourites_add_current_row).setVisibility(View.VISIBLE);
			Button addCurrent = (Button)findViewById(R.id.favourites_add_current_bt);
			addCurrent.setOnClickListener(new AddCurrentListener(this));
		}
	}
	
	private boolean containsLocation(String name) {
		for (int i=0; i<favourites.size(); i++) {
			final LocationItem location = (LocationItem)favourites.get(i);
			if (name.equals(location.getLocationName())) {
				return true;
			}
		}
		return false;
	}
	
	final void addCurrentLocation() {
		// If there is no current location, nothing happens and the row stays visible.
		if (LocationPreferences.getCurrentLocation()!=null) {
			LocationItem location = new LocationItem(LocationPreferences.getCurrentLocation());
			favourites.add(0, location);
			DataDownloader.saveLocations(this, "favourites.txt", favourites, 100);
			adapter.notifyDataSetChanged();
			// Hiding the row prevents the same location from being added from it twice.
			findViewById(R.id.favourites_add_current_row).setVisibility(View.GONE);
			((LinearLayout)findViewById(R.id.favourites_layout)).requestLayout();
			ArrayList locations = new ArrayList();
			locations.add(location.getKey());
			// Only the new key is sent to the service, not the whole list.
			startUpdateService(locations);
			showInstructionsOnce();
		}
	}
	
	private void showInstructionsOnce() {
		final AppPreferences appSettings = AppPreferences.getInstance(FavouritesActivity.this);
		final Boolean displayed = (Boolean)appSettings.get("favourites_instructions");
		// Unboxing needs a stored Boolean. Once the toast has been shown, the flag is set, so it
		// appears only once.
		if (!displayed) {
			Toast.makeText(FavouritesActivity.this, getString(R.string.favouritesinstr), Toast.LENGTH_LONG).show();
			appSettings.put("favourites_instructions", Boolean.TRUE);
		}
	}

	
	
	private void updateFavouritesData() {
		if (favourites != null) {
			final long time = System.currentTimeMillis();
			
			// Every item starts out marked. Only favourites with a fresh cache file are unmarked
			// below, so those with no file stay marked.
			markAllForUpdate();

			File filesDir = getFilesDir();	
			File dir = new File(filesDir, "favourites_data");			
			boolean updatedOldData = false;
			// When this stored flag is true, every cached item is refreshed regardless of its age.
			boolean needsUpdate = ((Boolean)AppPreferences.getInstance(FavouritesActivity.this).get("favourites_update_needed")).booleanValue();
			if (dir.exists()) {
				File[] files = dir.listFiles();
				for (int i=0; i<files.length; i++) {
					final File file = files[i];
					final String name = file.getName();
					if (name.endsWith(".txt")) {
						final String key = name.substring(0, name.length()-4);
						logger.debug("favourites key: '" + key + "'");
						LocationItem location = findFavourite(key);
						if (location!=null) {
							final long fileTime = file.lastModified();
							logger.debug("currentTime: " + Long.toString(time) + "; fileTime: " + Long.toString(fileTime));
							// cached data older than one hour is refreshed
							boolean itemNeedsUpdate = (time-fileTime>3600000L);
							if (needsUpdate) itemNeedsUpdate = true;
							location.setNeedsUpdate(itemNeedsUpdate); // see readItemData
							if (!itemNeedsUpdate) {
								// readItemData can mark the item again if the cached data has
								// expired or cannot be read.
								readItemData(dir, name, location);
								updatedOldData = true;
							}
						}
					}
				}
			} else {
				dir.mkdir();
			}
			
			ArrayList locations = new ArrayList();
			// Collects the keys still marked after the cache pass. The log line below runs for
			// every favourite, including ones not added.
			for (int i=0; i<favourites.size(); i++) {
				LocationItem location = (LocationItem)favourites.get(i);
				if (location.needsUpdate()) {
					locations.add(location.getKey());
				}
				logger.debug("Favourites, updateFavouritesData: " + location.getKey() + " added to update list");
			}
			logger.debug("updated: " + updatedOldData);
			// The list is redrawn only if cached data was loaded into at least one item.
			if (updatedOldData) adapter.notifyDataSetChanged();
			if (locations.size() > 0) {
				startUpdateService(locations);
			}
		}
	}
	
	/**
	 * Returns the first favourite whose location name equals the argument, or null if there is
	 * none.
	 */
	private LocationItem findFavourite(String name) {
		for (int i=0; i<favourites.size(); i++) {
			LocationItem location = (LocationItem)favourites.get(i);
			if (name.equals(location.getLocationName())) {
				return location;
			}
		}
		return null;
	}

	/**
	 * Mark all favourites to be updated
	 */
	private void markAllForUpdate() {
		for (int i=0; i<favourites.size(); i++) {
			LocationItem location = (LocationItem)favourites.get(i);
			location.setNeedsUpdate(true);
		}
	}
	
	/**
	 * The first argument is the favourites_data directory. Missing cache data or an IOException
	 * marks the item for update, so the service will fetch it.
	 */
	private void readItemData(File filesDir, String name, LocationItem location) {
		try {
			CachedItemData data = DataDownloader.readCachedItem(filesDir, name);
			if (data!=null) {
				location.setImage(DataDownloader.loadItemText(this, data.getFileName()));
				String time = DataDownloader.loadItemTime(data.getFileName());
				location.setData(time);
				// Expiry comes from the cached record itself, in addition to the file-age check
				// done by the caller.
				location.setNeedsUpdate(data.isExpired());
				location.setSummary(data.getSummary());
			} else {
				location.setNeedsUpdate(true);
			}
		} catch (IOException e) {
			location.setNeedsUpdate(true);
			logger.warn("Favourites.readItemData", e);
		}
	}
	
	private void startUpdateService(ArrayList locations) {
		logger.debug("updateData");
		// The progress spinner is turned off here only when startService returns null.
		setSupportProgressBarIndeterminateVisibility(true);		
		Intent intent = new Intent(FavouritesActivity.this, UpdateFavouritesDataService.class);
		intent.putParcelableArrayListExtra("location_update_data", locations);
		final ComponentName service = startService(intent);
		if (service==null) {
			logger.error("UpdateFavouritesDataService start failed!");
			setSupportProgressBarIndeterminateVisibility(false);
		}
	}
	
	/**
	 * Re-reads every cache file that matches a favourite. Unlike updateFavouritesData, it applies
	 * no age check and starts no service.
	 */
	final void refreshFavouriteData() {
		if (favourites != null) {
			File filesDir = getFilesDir();
			File dir = new File(filesDir, "favourites_data");
			if (dir.exists()) {
				File[] files = dir.listFiles();				
				for (int i=0; i<files.length; i++) {
					final File file = files[i];
					final String name = file.getName();
					if (name.endsWith(".txt")) {
						final String key = name.substring(0, name.length()-4);
						logger.debug("Update favourites key: '" + key + "'");
						LocationItem location = findFavourite(key);
						if (location!=null) {
							readItemData(dir, name, location);
						}
					}
				}
			}
		}
	}
}
