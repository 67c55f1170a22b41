/*
 * Runs the app's main screen, building one of three layouts from mNumberOfPanes: a navigation
 * drawer for one pane, a tab strip for two, and a left-side fragment panel for three. The selected
 * screen lives in mNavItemId, which is restored from saved state or an intent extra, saved to
 * preferences by setNavId, and turned by setupMenu into a fragment tag that swapToFragment places
 * in content_main. Listeners are paired across the lifecycle: the forecast provider listener is
 * held from onCreate to onDestroy, EventBus from onStart to onStop, and the banner ad view is
 * rebuilt in each onStart before onResume resumes it. Location events, back presses and settings
 * results are forwarded to the visible fragments through MainListener. Data callbacks show or hide
 * the error layout through mHandler.
 */
package com.rallelix.android.weather.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallelix.android.weather.Config;
import com.rallelix.android.weather.Controller;
import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.Intents;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.data.persistence.FileHandler;
import com.rallelix.android.weather.data.provider.AnimationDataProvider;
import com.rallelix.android.weather.data.provider.ForecastDataProvider;
import com.rallelix.android.weather.data.provider.MeteogramDataProvider;
import com.rallelix.android.weather.fragment.LeftMenuFragment;
import com.rallelix.android.weather.fragment.LeftMenuLocationSearchFragment;
import com.rallelix.android.weather.fragment.LeftMenuLocationsFragment;
import com.rallelix.android.weather.fragment.NavMenuForecast10DayFragment;
import com.rallelix.android.weather.fragment.NavMenuForecastDayFragment;
import com.rallelix.android.weather.fragment.NavMenuForecastFragmentTwoPanes;
import com.rallelix.android.weather.fragment.NavMenuMeteogramFragment;
import com.rallelix.android.weather.fragment.NavMenuRainCloudinessFragment;
import com.rallelix.android.weather.fragment.NavMenuSettingsFragment;
import com.rallelix.android.weather.preference.ActiveLocation;
import com.rallelix.android.weather.preference.Preferences;
import com.rallelix.android.weather.service.api.APIService;
import com.rallelix.android.weather.util.MeasureUnitHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import de.greenrobot.event.EventBus;

import java.util.Locale;

/**
 * Main screen containing the menu based on NavigationView
 */

public class MainActivity extends BaseLocationLookupActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        ForecastDataProvider.ForecastDataListener,
        MeteogramDataProvider.MeteogramDataListener,
        AnimationDataProvider.AnimationDataListener {

    private final static String TAG = MainActivity.class.getSimpleName();
    /**
     * These tags name fragments in the FragmentManager and are also the keys that swapToFragment
     * switches on. FRAGMENT_TAG_FORECAST builds the two-pane forecast fragment, and
     * FRAGMENT_TAG_DAY_FORECAST builds the single-day fragment used by the one-pane drawer.
     */
    private static final String FRAGMENT_TAG_FORECAST = "Forecast";
    private static final String FRAGMENT_TAG_DAY_FORECAST = "ForecastDay";
    public static final String FRAGMENT_TAG_10_DAY_FORECAST = "Forecast10Day";
    private static final String FRAGMENT_TAG_RAIN = "Rain";
    private static final String FRAGMENT_TAG_CLOUDINESS = "Cloudiness";
    private static final String FRAGMENT_TAG_METEOGRAM = "Meteogram";
    private static final String FRAGMENT_TAG_SETTINGS = "Settings";
    /**
     * Only getStringForNavItemId returns this tag. Choosing that item opens a browser through
     * goToMobileSite, so swapToFragment has no case for it.
     */
    private static final String EXTERNAL_FRAGMENT_TAG_MOBILE_SITE = "MobileSite";
    /**
     * These are the keys accepted by the public loadLeftFragment, which fills content_left in the
     * three-pane layout.
     */
    public static final String LEFT_FRAGMENT_TAG_MENU = "LeftMenu";
    public static final String LEFT_FRAGMENT_TAG_LOCATIONS = "LeftLocations";
    public static final String LEFT_FRAGMENT_TAG_LOCATION_SEARCH = "LeftLocationSearch";


    /**
     * onNavigationItemSelected waits this long after asking the drawer to close before it runs
     * navigate.
     */
    private static final int DRAWER_CLOSE_DELAY_MS = 200;
    /**
     * This Bundle key holds mNavItemId across recreation. onCreate reads it in preference to the
     * launching intent's extra.
     */
    private static final String NAV_ITEM_ID = "NAV_ITEM_ID";

    /**
     * Request codes passed to startActivityForResult and told apart in onActivityResult.
     */
    public static final int REQUEST_CHANGE_LOCATION = 101;
    public static final int REQUEST_SETTINGS = 102;

    /**
     * This Handler is created on the thread that builds the activity, so the delayed navigate it
     * posts runs on that thread.
     */
    private final Handler mDrawerActionHandler = new Handler();

    private Toolbar mToolbar;
    private TextView mToolbarTitle;
    private ImageView mToolbarLocMarker;
    private TabLayout mTabLayout;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mActionBarDrawerToggle;
    /**
     * Holds the tag of the fragment last committed to content_main. It stays null until the first
     * successful swap, and swapToFragment compares against it to skip reloading the same screen.
     */
    private String mCurrentFragmentTag;
    /**
     * Holds the tag of the fragment last committed to content_left, used the same way by
     * loadLeftFragment.
     */
    private String mCurrentLeftFragmentTag;
    /**
     * This default is overwritten in onCreate by the saved state or the intent extra.
     */
    private int mNavItemId = R.id.menu_item_day_forecast;
    private NavigationView mNavigationView;
    private ImageView mNavViewRallelixLogo;
    private PublisherAdView mAdView;
    private FrameLayout mAdContainer;
    /**
     * Set in onStop and cleared in onResume. While it is true, swapToFragment and loadLeftFragment
     * return without committing, because a transaction committed after state is saved throws
     * IllegalStateException.
     */
    private boolean activityStopped;
    /**
     * A value of 0 means the activity was not started from a widget. onStart resets the field to 0
     * after using it, so a later restart keeps whatever location the user has picked since.
     */
    private int starterWidgetId = 0;
    /**
     * This view can be absent from a layout, which is why showError checks it for null.
     */
    private View mLayoutError;
    /**
     * The message code that scheduleShowError posts and mHandler handles. arg1 carries 1 for show
     * and 0 for hide.
     */
    public static final int SHOW_ERROR = 0x01;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins, so a recreated activity returns to the screen it was showing and not
        // to the one named in the launching intent.
        if (savedInstanceState != null &&
                savedInstanceState.containsKey(NAV_ITEM_ID)) {
            mNavItemId = savedInstanceState.getInt(NAV_ITEM_ID);
        } else {
            mNavItemId = getIntent().getIntExtra(Config.BUNDLE_PARAM_OPEN_MENU, R.id.menu_item_day_forecast);
        }

        Log.d(TAG, "MainActivity.onCreate number of panes: " + mNumberOfPanes + " nav:" + getStringForNavItemId(mNavItemId));
        // Registered once per instance and removed in onDestroy.
        ForecastDataProvider.getInstance().registerListener(this);

        // Each layout sets up its own navigation. Only the one-pane branch assigns
        // mNavigationView, mDrawerLayout and mActionBarDrawerToggle, and only the one- and
        // two-pane branches set up the toolbar fields.
        if (mNumberOfPanes == 1) {
            setContentView(R.layout.activity_main_one_pane);

            mLayoutError = findViewById(R.id.layout_error);

            mNavigationView = (NavigationView) findViewById(R.id.nav_view);
            mNavigationView.setNavigationItemSelectedListener(MainActivity.this);

            // mNavViewRallelixLogo
            mNavViewRallelixLogo = (ImageView) findViewById(R.id.nav_view_rallelix_logo);
            // The drawer logo is hidden in landscape orientation only.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mNavViewRallelixLogo.setVisibility(View.GONE);
            }

            mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

            // location
            setupToolbar();
            // The location name is shown in the toolbar's own TextView, so the built-in title is
            // turned off.
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            // navigation drawer toggle
            mActionBarDrawerToggle = new ActionBarDrawerToggle(this,
                    mDrawerLayout, mToolbar, R.string.navigation_drawer_open,
                    R.string.navigation_drawer_close);
            // The toggle both listens to drawer slides and draws the hamburger icon. syncState
            // aligns that icon with the drawer's current open or closed state.
            mDrawerLayout.setDrawerListener(mActionBarDrawerToggle);
            mActionBarDrawerToggle.syncState();
        } else if (mNumberOfPanes == 2) {
            setContentView(R.layout.activity_main_two_panes);

            mLayoutError = findViewById(R.id.layout_error);

            setupToolbar();
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setIcon(R.drawable.logo_black);
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            mTabLayout = (TabLayout) findViewById(R.id.menu_tabs);
            // The listener maps tab positions, given by the Config.NAV_MENU_* constants, to menu
            // item ids. Any position it does not know falls back to the day forecast.
            mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    Log.d(TAG, "onTabSelected pos:" + tab.getPosition());
                    switch (tab.getPosition()) {
                        case Config.NAV_MENU_FORECAST:
                            setNavId(R.id.menu_item_day_forecast);
                            break;
                        case Config.NAV_MENU_RAIN:
                            setNavId(R.id.menu_item_rain);
                            break;
                        case Config.NAV_MENU_CLOUD:
                            setNavId(R.id.menu_item_cloudiness);
                            break;
                        case Config.NAV_MENU_METEOGRAM:
                            setNavId(R.id.menu_item_meteogram);
                            break;
                        default:
                            setNavId(R.id.menu_item_day_forecast);
                            break;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            // The second argument of addTab marks the initial selection. The forecast tab is
            // selected for the day, 10-day, settings and mobile-site items, since none of those
            // has a tab of its own; the other tabs match exactly one item each.
            mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.forecast)), mNavItemId == R.id.menu_item_day_forecast || mNavItemId == R.id.menu_item_10_day_forecast || mNavItemId == R.id.menu_item_settings || mNavItemId == R.id.menu_item_mobilesite);
            mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.rain)), mNavItemId == R.id.menu_item_rain);
            mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.cloud)), mNavItemId == R.id.menu_item_cloudiness);
            mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.menu_meteogram)), mNavItemId == R.id.menu_item_meteogram);
        } else if (mNumberOfPanes == 3) {
            setContentView(R.layout.activity_main_three_panes);

            mLayoutError = findViewById(R.id.layout_error);
            // The three-pane layout has no toolbar or drawer. Its menu lives in the left panel,
            // which is loaded here while activityStopped is still false.
            loadLeftFragment(LEFT_FRAGMENT_TAG_MENU);
        }


        // init ad
        MobileAds.initialize(this);
        mAdContainer = (FrameLayout) findViewById(R.id.layoutAdBanner);

        // Widget-started launches carry the widget id. onStart uses it to choose that widget's
        // location.
        starterWidgetId = getIntent().getIntExtra(Config.BUNDLE_PARAM_WIDGET_ID, 0);
        Log.d(TAG, "starterWidgetID: " + starterWidgetId);

        // This explicit call applies the saved nav item during creation. The framework normally
        // also calls onRestoreInstanceState after onStart, so on recreation setNavId runs twice.
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Records the new selection, persists it under "last_saved_nav_menu", and then lets setupMenu
     * show the matching screen for the current pane count.
     */
    private void setNavId(int newNavId) {
        Log.d(TAG, "setNavId:" + getStringForNavItemId(newNavId));
        mNavItemId = newNavId;
        Preferences prefs = Preferences.getInstance(this);
        prefs.setPreference("last_saved_nav_menu", mNavItemId);
        setupMenu();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart");
        // Registration lasts until onStop. While registered, LocationParcelable events reach
        // onEventMainThread.
        EventBus.getDefault().register(this);

        // Each start builds a fresh ad view. This has to happen before onResume, which calls
        // mAdView.resume().
        loadSmartBanner();

        Uri widgetLink = getIntent().getData();
        // The location source is picked in priority order: a widget id, then a rallelix deep link,
        // and only when no location is configured, a GPS lookup.
        if (starterWidgetId != 0) {
            FileHandler.setLocation(this, ActiveLocation.getLocation(starterWidgetId), false);
            starterWidgetId = 0;
        } else if (widgetLink != null && "rallelix".equals(widgetLink.getScheme())) {
            // the newer widgets' link rallelix://$<location id>$<name>[$<gps>] opens that location once
            String[] parts = widgetLink.toString().split("\\$");
            FileHandler.setLocation(this, new LocationParcelable(Long.parseLong(parts[1]), parts[2], "", -1000.0, -1000.0, 0), false);
            // Clearing the data stops the next onStart on the same intent from applying the link
            // again.
            getIntent().setData(null);
        } else if (!isLocationConfigured()) {
            // When this returns no location, a fixed built-in location is made active. A GPS
            // result that arrives later comes in through locationChanged.
            Location location = startLocationListening();
            if (location == null) {
                ActiveLocation.set(LocationParcelable.parse("100658225#Helsinki#fi#60.175556183#24.934165955#4"));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // This depends on onStart having created mAdView.
        mAdView.resume();
        activityStopped = false;

        // The mobile site is not a screen in this activity. Coming back from the browser therefore
        // lands on the day forecast instead of reopening the browser.
        if (mNavItemId == R.id.menu_item_mobilesite) {
            mNavItemId = R.id.menu_item_day_forecast;
        }
        // Runs on every resume, so the selection is re-saved and setupMenu runs again. The swap
        // methods skip a commit when the same tagged fragment is already present.
        setNavId(mNavItemId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAdView.pause();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // From this point on, fragment swaps are refused until onResume.
        activityStopped = true;

        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mAdView.destroy();
        // Paired with the registration in onCreate.
        ForecastDataProvider.getInstance().unregisterListener(this);
    }

    /**
     * Replaces the current ad view with a smart-banner one. The old view is destroyed first so
     * only one live ad view exists.
     */
    private void loadSmartBanner() {
        Log.d(TAG, "loadSmartBanner");
        if (mAdView != null) {
            mAdView.destroy();
        }
        mAdView = new PublisherAdView(this);
        mAdView.setAdSizes(AdSize.SMART_BANNER);
        setupAdBanner();
    }

    /**
     * The fallback size used by onAdFailedToLoad when a smart banner fails.
     */
    private void loadBanner() {
        Log.d(TAG, "loadBanner");
        if (mAdView != null) {
            mAdView.destroy();
        }
        mAdView = new PublisherAdView(this);
        mAdView.setAdSizes(AdSize.BANNER);
        setupAdBanner();
    }

    private void setupAdBanner() {

        // Emptying the container keeps exactly one ad view attached when a banner is rebuilt.
        mAdContainer.removeAllViews();

        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mAdContainer.addView(mAdView);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d(TAG, "onAdFailedToLoad errorCode:" + errorCode);

                // fall back to a standard banner unless the network failed or it is already one
                if (errorCode != AdRequest.ERROR_CODE_NETWORK_ERROR
                        && !AdSize.BANNER.equals(mAdView.getAdSizes()[0])) {
                    loadBanner();
                }
            }

            @Override
            public void onAdOpened() {
                Log.d(TAG, "onAdOpened");
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "onAdClosed");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(TAG, "onAdLeftApplication");
            }
        });

        // The request is sent only after the view is attached and has its listener, so no load
        // result is missed.
        loadAd();
    }

    private void loadAd() {
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();

        mAdView.loadAd(adRequest);
    }


    @SuppressWarnings("ConstantConditions")
    private void setupToolbar() {
        Log.d(TAG, "setupToolbar");

        // Tapping anywhere on the toolbar opens the locations activity. Its result comes back as
        // REQUEST_CHANGE_LOCATION, and onActivityResult then refreshes the title.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                Intent startLocationsActivity = Intents.newLocationsActivityIntent(RallelixWeatherApplication.getAppContext());
                startActivityForResult(startLocationsActivity, REQUEST_CHANGE_LOCATION);
            }
        });

        mToolbarTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        mToolbarLocMarker = (ImageView) mToolbar.findViewById(R.id.toolbar_loc_marker);

        // With no active location yet, the title is left empty until a location event or activity
        // result sets it.
        LocationParcelable location = ActiveLocation.getLocation();
        if (location != null) {
            setLocationTitle(location.getLocationName());
        }
    }

    /**
     * Does nothing in the three-pane layout, where the toolbar fields are never assigned. In the
     * other layouts it shows the location marker next to the name.
     */
    public void setLocationTitle(String locationName) {
        Log.d(TAG, "setLocationTitle " + locationName);
        if (mNumberOfPanes < 3) {
            mToolbarLocMarker.setVisibility(View.VISIBLE);
            // Clearing the built-in title leaves only the custom TextView visible.
            mToolbar.setTitle(null);
            mToolbarTitle.setText(locationName);
        }
    }

    /**
     * Used for non-location titles such as settings. It hides the location marker and, like
     * setLocationTitle, does nothing with three panes.
     */
    public void setToolbarTitle(int resId) {
        if (mNumberOfPanes < 3) {
            mToolbarLocMarker.setVisibility(View.GONE);
            mToolbarTitle.setText(resId);
        }
    }

    public int getNavItemId() {
        return mNavItemId;
    }

    /**
     * Has an effect only in the three-pane layout. The mobile-site item opens the browser and
     * leaves mNavItemId unchanged.
     */
    public void setLeftMenu(int leftNavItem) {
        if (mNumberOfPanes > 2) {
            Log.d(TAG, "setLeftMenu " + getStringForNavItemId(leftNavItem));
            if (leftNavItem != R.id.menu_item_mobilesite) {
                setNavId(leftNavItem);
            } else {
                goToMobileSite();
            }
        }
    }

    protected void setupMenu() {
        Log.d(TAG, "setupMenu mNumberOfPanes:" + mNumberOfPanes + " navItem:" + getStringForNavItemId(mNavItemId));
        // In one-pane mode, navigation goes through the NavigationView so its checked item
        // updates. performIdentifierAction reaches onNavigationItemSelected, which closes the
        // drawer and navigates after the delay.
        if (mNumberOfPanes == 1) {

            navigateToItem(mNavItemId);
        } else if (mNumberOfPanes == 2) {
            // The two-pane mapping has no 10-day or settings screen, so those items show the
            // two-pane forecast.
            swapToFragment(getFragmentTagForNavItem2Pane(mNavItemId));
        } else if (mNumberOfPanes == 3) {
            swapToFragment(getFragmentTagForNavItem3Pane(mNavItemId));
        }
    }

    /**
     * Example: the 10-day item hits the default branch and returns FRAGMENT_TAG_FORECAST, which is
     * the same result as the day forecast item.
     */
    private String getFragmentTagForNavItem2Pane(int navItemId) {
        String tag;
        switch (navItemId) {
            case R.id.menu_item_day_forecast:
                tag = FRAGMENT_TAG_FORECAST;
                break;
            case R.id.menu_item_rain:
                tag = FRAGMENT_TAG_RAIN;
                break;
            case R.id.menu_item_cloudiness:
                tag = FRAGMENT_TAG_CLOUDINESS;
                break;
            case R.id.menu_item_meteogram:
                tag = FRAGMENT_TAG_METEOGRAM;
                break;
            default:
                tag = FRAGMENT_TAG_FORECAST;
                break;
        }
        return tag;
    }

    /**
     * Same as the two-pane mapping, except that settings gets its own fragment. The 10-day and
     * mobile-site items fall to the forecast.
     */
    private String getFragmentTagForNavItem3Pane(int navItemId) {
        String tag;
        switch (navItemId) {
            case R.id.menu_item_day_forecast:
                tag = FRAGMENT_TAG_FORECAST;
                break;
            case R.id.menu_item_rain:
                tag = FRAGMENT_TAG_RAIN;
                break;
            case R.id.menu_item_cloudiness:
                tag = FRAGMENT_TAG_CLOUDINESS;
                break;
            case R.id.menu_item_meteogram:
                tag = FRAGMENT_TAG_METEOGRAM;
                break;
            case R.id.menu_item_settings:
                tag = FRAGMENT_TAG_SETTINGS;
                break;
            default:
                tag = FRAGMENT_TAG_FORECAST;
                break;
        }
        return tag;
    }

    public ActionBarDrawerToggle getActionBarDrawerToggle() {
        return mActionBarDrawerToggle;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(NAV_ITEM_ID, mNavItemId);

        Log.d(TAG, "onSaveInstanceState: " + getStringForNavItemId(mNavItemId));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);
        // getInt returns 0 when the key is missing.
        int navItemId = savedState.getInt(NAV_ITEM_ID);
        // The mobile-site item is mapped away here, because in one-pane mode setupMenu would
        // otherwise reopen the browser after every recreation.
        if (navItemId == R.id.menu_item_mobilesite) {
            navItemId = R.id.menu_item_day_forecast;
        }
        setNavId(navItemId);
        Log.d(TAG, "onRestoreInstanceState: " + getStringForNavItemId(mNavItemId));
    }

    /**
     * Works only in one-pane mode, where mNavigationView is set, and itemId must exist in that
     * menu.
     */
    public void navigateToItem(int itemId) {
        mNavigationView.getMenu().findItem(itemId).setChecked(true);
        mNavigationView.getMenu().performIdentifierAction(itemId, 0);
    }

    /**
     * Uses the day-forecast tag here, so one-pane mode gets the single-day fragment instead of the
     * two-pane forecast.
     */
    private void navigate(int itemId) {
        String stringId = getStringForNavItemId(itemId);
        Log.d(TAG, "navigate to " + stringId);

        if (itemId != R.id.menu_item_mobilesite) {
            swapToFragment(stringId);
            // The selection is updated and persisted only for items that show a fragment. Opening
            // the mobile site leaves the previous screen recorded.
            mNavItemId = itemId;

            // save last opened
            Preferences prefs = Preferences.getInstance(this);
            prefs.setPreference("last_saved_nav_menu", mNavItemId);
        } else {
            goToMobileSite();
        }

    }

    /**
     * Returns null for any id not listed. A null tag must not reach swapToFragment, since a switch
     * on a null String throws NullPointerException.
     */
    private String getStringForNavItemId(int navItemId) {
        String tag = null;
        switch (navItemId) {
            case R.id.menu_item_day_forecast:
                tag = FRAGMENT_TAG_DAY_FORECAST;
                break;
            case R.id.menu_item_10_day_forecast:
                tag = FRAGMENT_TAG_10_DAY_FORECAST;
                break;
            case R.id.menu_item_rain:
                tag = FRAGMENT_TAG_RAIN;
                break;
            case R.id.menu_item_cloudiness:
                tag = FRAGMENT_TAG_CLOUDINESS;
                break;
            case R.id.menu_item_meteogram:
                tag = FRAGMENT_TAG_METEOGRAM;
                break;
            case R.id.menu_item_settings:
                tag = FRAGMENT_TAG_SETTINGS;
                break;
            case R.id.menu_item_mobilesite:
                tag = EXTERNAL_FRAGMENT_TAG_MOBILE_SITE;
                break;
        }
        return tag;
    }


    private void goToMobileSite() {
        // Without an active location nothing is opened.
        LocationParcelable location = ActiveLocation.getLocation();

        if (location != null) {
            long locationId = location.getLocationId();
            // If the package lookup fails, "unknown" is sent as the version.
            String version = "unknown";
            Locale locale = getResources().getConfiguration().locale;

            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                version = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                Log.e(TAG, "", e);
            }

            // The query carries the location id, the app version, the device language code and the
            // unit setting from MeasureUnitHelper.
            String uriString = "http://m.weatherapp.example/?src=android&loc=" + locationId +
                    "&ver=" + version +
                    "&lang=" + locale.getLanguage() +
                    "&units=" + MeasureUnitHelper.getMeasureURLFragment(this);

            Log.d(TAG, "goToMobileSite " + uriString);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
            startActivity(intent);
        }
    }

    public void loadLeftFragment(String leftFragmentToLoad) {
        Log.d(TAG, "TRY loadLeftFragment " + leftFragmentToLoad);

        // The same rule as swapToFragment applies: no commit while stopped.
        if (activityStopped) {
            Log.e(TAG, "Activity is stopped, aborting loadLeftFragment");
        } else {

            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment currentFragment = fragmentManager.findFragmentByTag(mCurrentLeftFragmentTag);

            // The panel is reloaded when a different tag is requested, or when the recorded
            // fragment is no longer in the manager. Asking again for the panel already shown does
            // nothing.
            if (currentFragment == null || !TextUtils.equals(leftFragmentToLoad, mCurrentLeftFragmentTag)) {

                Fragment fragment = null;
                switch (leftFragmentToLoad) {
                    case LEFT_FRAGMENT_TAG_MENU:
                        fragment = LeftMenuFragment.newInstance();
                        break;
                    case LEFT_FRAGMENT_TAG_LOCATIONS:
                        fragment = LeftMenuLocationsFragment.newInstance();
                        break;
                    case LEFT_FRAGMENT_TAG_LOCATION_SEARCH:
                        fragment = LeftMenuLocationSearchFragment.newInstance();
                        break;
                }

                // An unknown tag builds no fragment, leaving the panel and mCurrentLeftFragmentTag
                // untouched.
                if (fragment != null) {
                    fragmentManager.beginTransaction().replace(R.id.content_left, fragment, leftFragmentToLoad).commit();
                    mCurrentLeftFragmentTag = leftFragmentToLoad;
                }
            }
        }
    }


    public void swapToFragment(String swapToTag) {
        Log.d(TAG, "TRY swapToFragment " + swapToTag);

        // A swap requested while stopped is dropped, not queued. onResume re-applies mNavItemId
        // through setNavId, so the screen catches up then.
        if (activityStopped) {
            Log.e(TAG, "Activity is stopped, aborting swapToFragment");
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment currentFragment = fragmentManager.findFragmentByTag(mCurrentFragmentTag);

            // Example: swapping to "Rain" while "Rain" is present does nothing, while swapping to
            // "Cloudiness" replaces it.
            if (currentFragment == null || !TextUtils.equals(swapToTag, mCurrentFragmentTag)) {

                Fragment fragment = null;
                switch (swapToTag) {
                    case FRAGMENT_TAG_FORECAST:
                        fragment = NavMenuForecastFragmentTwoPanes.newInstance();
                        break;
                    case FRAGMENT_TAG_DAY_FORECAST:
                        fragment = NavMenuForecastDayFragment.newInstance();
                        break;
                    case FRAGMENT_TAG_10_DAY_FORECAST:
                        fragment = NavMenuForecast10DayFragment.newInstance();
                        break;
                    case FRAGMENT_TAG_RAIN:
                        // The second argument is true only in the one-pane layout.
                        fragment = NavMenuRainCloudinessFragment.newInstance(NavMenuRainCloudinessFragment.EActiveMap.RAIN, mNumberOfPanes == 1);
                        break;
                    case FRAGMENT_TAG_CLOUDINESS:
                        fragment = NavMenuRainCloudinessFragment.newInstance(NavMenuRainCloudinessFragment.EActiveMap.CLOUDINESS, mNumberOfPanes == 1);
                        break;
                    case FRAGMENT_TAG_METEOGRAM:
                        fragment = NavMenuMeteogramFragment.newInstance();
                        break;
                    case FRAGMENT_TAG_SETTINGS:
                        fragment = NavMenuSettingsFragment.newInstance();
                        // The settings title is set here because every path to the settings
                        // fragment goes through this switch.
                        setToolbarTitle(R.string.menu_settings);
                        break;
                }

                if (fragment != null) {
                    fragmentManager.beginTransaction().replace(R.id.content_main, fragment, swapToTag).commit();
                    mCurrentFragmentTag = swapToTag;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {

        // One- and two-pane layouts close an open drawer first, then let the main fragment consume
        // the back press. The drawer lookup is null-checked because the two-pane layout is not set
        // up with one here.
        if (mNumberOfPanes < 3) {

            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(mCurrentFragmentTag);

                boolean handled = false;
                if ((currentFragment != null) && (currentFragment instanceof MainListener)) {
                    handled = ((MainListener) currentFragment).onBackPressed();
                }

                if (!handled) {
                    super.onBackPressed();
                }
            }
        } else {
            // In three panes, the left-panel fragment gets the back press instead. This lets it
            // step back through its own panels before the activity closes.
            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(mCurrentLeftFragmentTag);

            boolean handled = false;
            if ((currentFragment != null) && (currentFragment instanceof MainListener)) {
                handled = ((MainListener) currentFragment).onBackPressed();
            }

            if (!handled) {
                super.onBackPressed();
            }
        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The three-pane layout inflates no options menu but still returns true.
        switch (mNumberOfPanes) {
            case 1:
                // Inflate the menu items for use in the action bar
                getMenuInflater().inflate(R.menu.menu_main_one_pane, menu);
                break;
            case 2:
                getMenuInflater().inflate(R.menu.menu_main_two_panes, menu);
                break;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The GPS, home and settings cases leave result false, so the event is reported as not
        // consumed even though it was acted on.
        boolean result = false;
        int id = item.getItemId();

        switch (id) {
            case R.id.action_gps:
                Log.d(TAG, "onOptionsItemSelected gps");
                // The fix arrives later through locationChanged.
                startLocationListening();
                break;
            case android.R.id.home:
                Log.d(TAG, "onOptionsItemSelected home");
                break;
            case R.id.action_settings:
                Log.d(TAG, "onOptionsItemSelected settings");
                Intent startSettingsIntent = Intents.newSettingsActivityIntent(this);
                startActivityForResult(startSettingsIntent, REQUEST_SETTINGS);
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Switches the toolbar icon between the drawer's hamburger and an up arrow. It relies on
     * mActionBarDrawerToggle, which exists only in the one-pane layout.
     */
    public void setToolbarToDrawer(boolean on) {

        if (on) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);

            mActionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            mActionBarDrawerToggle.syncState();

            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
            mActionBarDrawerToggle.syncState();


            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem menuItem) {
        menuItem.setChecked(true);
        // The id is recorded at once, but it is persisted only when navigate runs after the delay.
        mNavItemId = menuItem.getItemId();

        // close drawer when item is tapped
        mDrawerLayout.closeDrawer(GravityCompat.START);

        // menuItem is final so the delayed Runnable can read it after this method returns.
        mDrawerActionHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                navigate(menuItem.getItemId());
            }
        }, DRAWER_CLOSE_DELAY_MS);
        return true;
    }

    /**
     * Turns a raw GPS fix into a request to APIService for the nearest location to those
     * coordinates. The service runs under the application context, not this activity.
     */
    @Override
    public void locationChanged(Location location) {
        Log.d(TAG, "locationChanged to " + location.toString());
        // get reverse lookup

        Bundle bundle = new Bundle();

        bundle.putDouble("EXTRA_LONGITUDE", location.getLongitude());
        bundle.putDouble("EXTRA_LATITUDE", location.getLatitude());
        bundle.putInt("EXTRA_LOCATION_SOURCE", 1);

        Intent requestIntent = new Intent(this, APIService.class);
        requestIntent.setAction("com.rallelix.android.weather.ACTION_GET_NEAREST_LOCATION");
        requestIntent.putExtra("REQUEST_BUNDLE", bundle);

        RallelixWeatherApplication.getInstance().startService(requestIntent);
    }

    /**
     * EventBus delivers LocationParcelable events here on the main thread, and only between
     * onStart and onStop. Null events are ignored.
     */
    public void onEventMainThread(LocationParcelable location) {
        if (location != null) {
            Log.d(TAG, "onEventMainThread location: " + location.toString());
            // Each automatically selected location is reported to analytics under its name.
            Controller.getInstance().getAnalyticsTool().reportEvent("HomeScreen", "autoLocationSelected", location.getLocationName(), 0);

            // store
            FileHandler.setLocation(RallelixWeatherApplication.getAppContext(), location);

            // update toolbar title
            setLocationTitle(location.getLocationName());

            // Both the main fragment and the left-panel fragment are told about the change, each
            // only if it implements MainListener.
            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(mCurrentFragmentTag);
            if ((currentFragment != null) && (currentFragment instanceof MainListener)) {
                ((MainListener) currentFragment).locationChanged();
            }

            Fragment currentLeftFragment = getSupportFragmentManager().findFragmentByTag(mCurrentLeftFragmentTag);
            if ((currentLeftFragment != null) && (currentLeftFragment instanceof MainListener)) {
                ((MainListener) currentLeftFragment).locationChanged();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CHANGE_LOCATION:
                Log.d(TAG, "onActivityResult REQUEST_CHANGE_LOCATION " + resultCode);
                // The locations activity may have changed the active location, so it is read again
                // whatever the result code.
                LocationParcelable location = ActiveLocation.getLocation();
                if (location != null) {
                    setLocationTitle(location.getLocationName());
                }
                break;
            case REQUEST_SETTINGS:
                Log.d(TAG, "onActivityResult REQUEST_SETTINGS " + resultCode);
                Preferences prefs = Preferences.getInstance(this);
                // The settings screen raises this flag when data must be reloaded. Only the
                // current main fragment is told.
                Boolean refreshNeeded = (Boolean) prefs.getPreference("data_refresh_needed");
                if (refreshNeeded) {
                    Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(mCurrentFragmentTag);
                    if ((currentFragment != null) && (currentFragment instanceof MainListener)) {
                        ((MainListener) currentFragment).settingsChanged();
                    }
                    // The flag is cleared so the next return from settings does not refresh again.
                    prefs.setPreference("data_refresh_needed", false);
                }
                break;
        }
    }

    /**
     * Does nothing in a layout without the error view.
     */
    protected void showError(boolean show) {
        if (mLayoutError != null) {
            if (show) {
                mLayoutError.setVisibility(View.VISIBLE);
            } else {
                mLayoutError.setVisibility(View.GONE);
            }
        }
    }

    private void scheduleShowError(boolean show) {
        Log.d(TAG, "scheduleShowError " + show);
        // Pending messages are removed first so only the latest request takes effect. Example: a
        // network error followed by new data before either is handled leaves only the hide
        // request.
        mHandler.removeMessages(SHOW_ERROR);
        Message updateUIMessage = mHandler.obtainMessage(SHOW_ERROR);
        updateUIMessage.arg1 = show ? 1 : 0;
        mHandler.sendMessage(updateUIMessage);
    }

    /**
     * This Handler is created on the thread that constructs the activity, so showError runs there
     * whichever thread called scheduleShowError.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_ERROR:
                    showError(msg.arg1 == 1);
                    break;
            }
        }
    };

    /**
     * Any new data hides the error view.
     */
    @Override
    public void onNewForecastDataAvailable() {
        scheduleShowError(false);
    }

    @Override
    public void onNewAnimationDataAvailable() {
        scheduleShowError(false);
    }

    @Override
    public void onNewMeteogramDataAvailable() {
        scheduleShowError(false);
    }

    /**
     * Only Config.ERROR_NETWORK shows the error view; every other code is ignored.
     */
    @Override
    public void onError(int errorCode) {
        switch (errorCode) {
            case Config.ERROR_NETWORK:
                scheduleShowError(true);
                break;
        }
    }


    /**
     * Implemented by fragments that react to activity-level events. The activity calls it only on
     * the fragment currently held under mCurrentFragmentTag or mCurrentLeftFragmentTag, and only
     * if it implements this interface.
     */
    public interface MainListener {
        /*
         * Used by a fragment if it has "activity presence"
         * Return a boolean to acknowledge and consume an event or false to forward the event to base
         */
        boolean onBackPressed();

        /**
         * Called after an automatically detected location has been stored and the toolbar title
         * updated.
         */
        void locationChanged();

        /**
         * Called on the current main fragment after returning from settings with the refresh flag
         * set.
         */
        void settingsChanged();
    }

}
