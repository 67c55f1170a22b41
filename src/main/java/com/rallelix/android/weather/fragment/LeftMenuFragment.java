/*
 * Drives the left navigation menu: a location row, a GPS button, six menu buttons and, in layouts
 * with more than two panes, the current weather symbol and temperature. A menu click maps a button
 * id to a navigation item id, and setMenu marks that button selected, clears the other five and
 * reports the item to MainActivity. The fragment listens to the shared ForecastDataProvider from
 * onStart to onStop. onResume requests non-forced data and posts an update. updateUI, run from a
 * coalesced handler message, fills the observation views and re-syncs the selected button with the
 * activity's current item.
 */
package com.rallelix.android.weather.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallelix.android.weather.Dialogs;
import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.WeatherSymbols;
import com.rallelix.android.weather.activity.MainActivity;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.data.persistence.LatestObservations;
import com.rallelix.android.weather.data.provider.ForecastDataProvider;
import com.rallelix.android.weather.preference.ActiveLocation;
import com.rallelix.android.weather.util.MeasureUnitHelper;

public class LeftMenuFragment extends BaseFragment implements MainActivity.MainListener, Dialogs.DialogListener,
        ForecastDataProvider.ForecastDataListener, View.OnClickListener {

    private static final String TAG = NavMenuForecast10DayFragment.class.getSimpleName();

    private TextView mLocationName;
    private ImageView mWeatherSymbol;
    private TextView mTextTemperature;

    private View mLayoutLocation;
    private ImageButton mButtonGPS;

    private Button mMenuButtonForecast;
    private Button mMenuButtonRain;
    private Button mMenuButtonCloudiness;
    private Button mMenuButtonMeteogram;
    private Button mMenuButtonSettings;
    private Button mMenuButtonRallelixMobile;

    private ForecastDataProvider mProvider;

    public static final int UPDATE_UI = 1;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so updateUI runs
     * there, one message at a time.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case UPDATE_UI:
                    updateUI();
                    break;
                default:
                    break;
            }
        }
    };

    public static LeftMenuFragment newInstance() {

        return new LeftMenuFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();

        // mProvider is assigned here, before onResume uses it, and the listener stays registered
        // until onStop.
        mProvider = ForecastDataProvider.getInstance();
        mProvider.registerListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        mProvider.requestData(false);
        // Re-syncs the selected button with MainActivity's current navigation item each time the
        // fragment resumes.
        scheduleUpdateUI();

        // The null check skips the focus request when no view has been created; otherwise focus
        // lands on the location row.
        if (mLayoutLocation != null)
            mLayoutLocation.requestFocus();
    }

    @Override
    public void onStop() {
        super.onStop();

        mProvider.unregisterListener(this);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void locationChanged() {
        Log.d(TAG, "locationChanged");

        LocationParcelable location;

        // A null location leaves the previously shown name in place.
        location = ActiveLocation.getLocation();

        if (location != null)
            mLocationName.setText(location.getLocationName());

        reloadData(true);
    }

    @Override
    public void settingsChanged() {
        Log.d(TAG, "locationChanged");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_left_menu, container, false);

        mLocationName = (TextView) view.findViewById(R.id.text_location);

        mTextTemperature = (TextView) view.findViewById(R.id.textTemperature);
        mWeatherSymbol = (ImageView) view.findViewById(R.id.imgWeatherSymbol);


        mButtonGPS = (ImageButton) view.findViewById(R.id.btnGPS);
        // Location listening is started through the host cast to MainActivity; the null check
        // skips it when the fragment has no activity.
        mButtonGPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).startLocationListening();
                }
            }
        });

        // side left - location listing with gps
        mLayoutLocation = view.findViewById(R.id.layout_left_menu_location);
        mLayoutLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "LOC onClick");
                ((MainActivity) getActivity()).loadLeftFragment("LeftLocations");
            }
        });

        // Runs only after mLocationName has been found, because locationChanged writes the name
        // into it; placed above that lookup, it would dereference null.
        locationChanged();


        mMenuButtonForecast = (Button) view.findViewById(R.id.btn_menuitem_forecast);
        mMenuButtonForecast.setOnClickListener(this);

        mMenuButtonRain = (Button) view.findViewById(R.id.btn_menuitem_rain);
        mMenuButtonRain.setOnClickListener(this);

        mMenuButtonCloudiness = (Button) view.findViewById(R.id.btn_menuitem_cloud);
        mMenuButtonCloudiness.setOnClickListener(this);

        mMenuButtonMeteogram = (Button) view.findViewById(R.id.btn_menuitem_meteogram);
        mMenuButtonMeteogram.setOnClickListener(this);

        mMenuButtonSettings = (Button) view.findViewById(R.id.btn_menuitem_settings);
        mMenuButtonSettings.setOnClickListener(this);

        mMenuButtonRallelixMobile = (Button) view.findViewById(R.id.btn_menuitem_mobile_site);
        mMenuButtonRallelixMobile.setOnClickListener(this);

        // Queues the first update; because it runs as a later message, every button field assigned
        // above exists by the time setMenu touches it.
        scheduleUpdateUI();

        return view;
    }


    @Override
    public void onClick(View view) {

        Log.d(TAG, "TRY onClick id:" + view.getId());

        // The clicked view is selected at once, and setMenu then sets all six buttons explicitly.
        view.setSelected(true);

        // Stays 0 for an id that no branch matches; setMenu then changes no button but still
        // passes 0 to MainActivity.
        int newNavMenu = 0;

        if (view.getId() == R.id.btn_menuitem_forecast) {
            newNavMenu = R.id.menu_item_day_forecast;

            Log.d(TAG, "TRY onClick forecast");

        } else if (view.getId() == R.id.btn_menuitem_rain) {
            newNavMenu = R.id.menu_item_rain;

            Log.d(TAG, "TRY onClick rain");

        } else if (view.getId() == R.id.btn_menuitem_cloud) {
            newNavMenu = R.id.menu_item_cloudiness;

            Log.d(TAG, "TRY onClick cloud");

        } else if (view.getId() == R.id.btn_menuitem_meteogram) {
            newNavMenu = R.id.menu_item_meteogram;

            Log.d(TAG, "TRY onClick meteogram");

        } else if (view.getId() == R.id.btn_menuitem_settings) {
            newNavMenu = R.id.menu_item_settings;

            Log.d(TAG, "TRY onClick settings");

        } else if (view.getId() == R.id.btn_menuitem_mobile_site) {

            Log.d(TAG, "TRY onClick mobile site");

            newNavMenu = R.id.menu_item_mobilesite;
        }

        // Example: tapping the rain button maps to menu_item_rain, so setMenu selects rain and
        // clears forecast, cloudiness, meteogram, settings and mobile site.
        setMenu(newNavMenu);
    }


    private void setMenu(int newNavMenu) {

        // Each case sets every one of the six buttons, so for any matched id exactly one stays
        // selected, whatever was selected before.
        switch (newNavMenu) {

            case R.id.menu_item_day_forecast:
                mMenuButtonForecast.setSelected(true);
                mMenuButtonRain.setSelected(false);
                mMenuButtonCloudiness.setSelected(false);
                mMenuButtonMeteogram.setSelected(false);
                mMenuButtonSettings.setSelected(false);
                mMenuButtonRallelixMobile.setSelected(false);
                break;
            case R.id.menu_item_rain:
                mMenuButtonForecast.setSelected(false);
                mMenuButtonRain.setSelected(true);
                mMenuButtonCloudiness.setSelected(false);
                mMenuButtonMeteogram.setSelected(false);
                mMenuButtonSettings.setSelected(false);
                mMenuButtonRallelixMobile.setSelected(false);
                break;
            case R.id.menu_item_cloudiness:
                mMenuButtonForecast.setSelected(false);
                mMenuButtonRain.setSelected(false);
                mMenuButtonCloudiness.setSelected(true);
                mMenuButtonMeteogram.setSelected(false);
                mMenuButtonSettings.setSelected(false);
                mMenuButtonRallelixMobile.setSelected(false);
                break;
            case R.id.menu_item_meteogram:
                mMenuButtonForecast.setSelected(false);
                mMenuButtonRain.setSelected(false);
                mMenuButtonCloudiness.setSelected(false);
                mMenuButtonMeteogram.setSelected(true);
                mMenuButtonSettings.setSelected(false);
                mMenuButtonRallelixMobile.setSelected(false);
                break;
            case R.id.menu_item_settings:
                mMenuButtonForecast.setSelected(false);
                mMenuButtonRain.setSelected(false);
                mMenuButtonCloudiness.setSelected(false);
                mMenuButtonMeteogram.setSelected(false);
                mMenuButtonSettings.setSelected(true);
                mMenuButtonRallelixMobile.setSelected(false);
                break;
            case R.id.menu_item_mobilesite:
                mMenuButtonForecast.setSelected(false);
                mMenuButtonRain.setSelected(false);
                mMenuButtonCloudiness.setSelected(false);
                mMenuButtonMeteogram.setSelected(false);
                mMenuButtonSettings.setSelected(false);
                mMenuButtonRallelixMobile.setSelected(true);
                break;
        }

        // tell activity about the selected menu item
        if (getActivity() != null)
            ((MainActivity) getActivity()).setLeftMenu(newNavMenu);
    }


    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void reloadData(boolean forced) {
    }

    @Override
    protected void scheduleUpdateUI() {
        // Dropping any pending UPDATE_UI keeps at most one queued, so several calls before the
        // handler runs lead to a single updateUI.
        mHandler.removeMessages(UPDATE_UI);
        Message updateUIMessage = mHandler.obtainMessage(UPDATE_UI);
        mHandler.sendMessage(updateUIMessage);
    }

    private void updateUI() {
        Log.d(TAG, "updateUI");

        // Both guards must pass before any view is touched; setMenu sits inside them too, so no
        // selection sync happens while the fragment has no activity or no observation views.
        if (getActivity() != null) {
            if (mWeatherSymbol != null && mTextTemperature != null) {
                // mNumberOfPanes is inherited; with two panes or fewer the symbol and temperature
                // are left untouched and only the menu selection is synced.
                if (mNumberOfPanes > 2) {
                    // 3 pane layout
                    LatestObservations latestObservations = ForecastDataProvider.getInstance().getLatestObservations();
                    if (latestObservations != null) {
                        int resID = WeatherSymbols.getResIdForSymbol(latestObservations.getSymbol());
                        // A negative id takes the no-symbol branch: the image is set GONE, which
                        // also frees its layout space, and its drawable is not replaced.
                        if (resID >= 0) {
                            mWeatherSymbol.setVisibility(View.VISIBLE);
                            Drawable drawable = RallelixWeatherApplication.getAppContext().getResources().getDrawable(resID);
                            mWeatherSymbol.setImageDrawable(drawable);
                        } else {
                            mWeatherSymbol.setVisibility(View.GONE);
                        }
                        // Temperature is set whether or not a symbol was found, formatted by
                        // MeasureUnitHelper with the application context.
                        mTextTemperature.setText(MeasureUnitHelper.getTemperatureString(RallelixWeatherApplication.getAppContext(), latestObservations.getTemperature()));
                    }
                }
                // Runs even when there are no observations, keeping the highlighted button in line
                // with MainActivity's current navigation item.
                setMenu(((MainActivity) getActivity()).getNavItemId());
            }
        }
    }

    /**
     * Both dialog callbacks have empty bodies, so dialog button presses change nothing in this
     * fragment.
     */
    @Override
    public void onPositiveButtonPressed(int id, Bundle extras) {

    }

    @Override
    public void onNegativeButtonPressed(int id, Bundle extras) {

    }

    @Override
    public void onNewForecastDataAvailable() {
        // In two or fewer panes updateUI shows no forecast data, so new data triggers no redraw
        // there.
        if (mNumberOfPanes > 2)
            scheduleUpdateUI();            // update UI in 3 pane layout
    }

    @Override
    public void onError(int errorCode) {
    }

}
