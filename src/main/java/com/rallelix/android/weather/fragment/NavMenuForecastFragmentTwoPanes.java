/*
 * Shows forecasts in two panes: the left pane holds the daily list fragment and the right pane
 * holds either a today view or an hourly view for the chosen day. Requests to change panes, from
 * preferences, list clicks, back presses or location fetches, go through a Handler message, so
 * only the latest pending request is applied. Between onResume and onPause the fragment listens to
 * the shared ForecastDataProvider and switches the layout status when data or errors arrive. The
 * one-pane mode ID and the selected position are written to the saved instance state.
 */
package com.rallelix.android.weather.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.rallelix.android.weather.Config;
import com.rallelix.android.weather.Controller;
import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.MainActivity;
import com.rallelix.android.weather.data.provider.ForecastDataProvider;
import com.rallelix.android.weather.preference.ActiveLocation;
import com.rallelix.android.weather.preference.Preferences;

public class NavMenuForecastFragmentTwoPanes extends BaseFragment implements ForecastDataProvider.ForecastDataListener, ForecastDailyFragment.On10DaysListItemClickListener,
        MainActivity.MainListener {

    public static final String FRAGMENT_TAG_DAILY_FORECAST = "FRAGMENT_TAG_DAILY_FORECAST";
    public static final String FRAGMENT_TAG_LATEST_FORECAST = "FRAGMENT_TAG_LATEST_FORECAST";
    public static final String FRAGMENT_TAG_HOURLY_FORECAST = "FRAGMENT_TAG_HOURLY_FORECAST";
    private static final String TAG = NavMenuForecastFragmentTwoPanes.class.getSimpleName();
    /**
     * What codes for mHandler: one loads the panes, the other runs updateUI.
     */
    private static final int MSG_LOAD_FRAGMENT = 1;
    private static final int UPDATE_UI = 2;

    private Fragment mCurrentOnePaneFragment;
    /**
     * Holds a OnePaneFragmentID value taken from arg1 of the last handled load; locationFetched
     * and onBackPressed return to SUMMARY only when it is DETAILED.
     */
    private int mOnePaneActiveFragmentID = 0;
    private int mSelectedPosition = -1;
    private boolean mPendingNewDataDispatch;

    /**
     * Messages run after the current callback returns, so a scheduled pane load never runs inside
     * the call that requested it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_FRAGMENT:
                    // The fragment may be detached by the time the message runs; without an
                    // activity, the load is skipped and the mode is not updated.
                    MainActivity activity = (MainActivity) getActivity();
                    if (activity != null) {
                        // arg1 is the mode to switch to and arg2 the selected day position, as
                        // packed by scheduleFragmentLoad.
                        mOnePaneActiveFragmentID = msg.arg1;
                        loadFragmentTwoPanes(msg.arg2);

                        if (mPendingNewDataDispatch) {
                            setLayoutStatus(ELayoutStatus.LAYOUT_DATA);
                        }

                    } else {
                        Log.e(TAG, "handleMessage - activity is null!");
                    }
                    break;
                case UPDATE_UI:
                    updateUI();

                    break;
            }
        }
    };
    private ForecastDataProvider mProvider;

    public static NavMenuForecastFragmentTwoPanes newInstance() {
        return new NavMenuForecastFragmentTwoPanes();
    }

    @Override
    protected String getLogTag() {
        return null;
    }

    @Override
    protected void reloadData(boolean forced) {
        // Relies on mProvider, which is assigned in onResume.
        mProvider.requestData(forced);
    }

    private void updateUI() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forecast_two_panes, container, false);

        // The stored preference is cast to Integer and picks the right pane, so a stored 3 gives
        // the hourly view for day 3, and 0 gives the today view.
        int position = (Integer) Preferences.getInstance(RallelixWeatherApplication.getAppContext()).getPreference("selected_daily_position");
        // Mode 0 is NOT_LOADED; because the load is queued, it runs after initLayout has set up
        // the inflated view.
        scheduleFragmentLoad(0, position, false);

        initLayout(view);
        applyActualLayout();

        return view;
    }

    public void onStart() {
        super.onStart();

        Controller.getInstance().getAnalyticsTool().reportEvent("Forecast", "onStart", ActiveLocation.getLocationName(), 0);
    }

    public void onResume() {
        super.onResume();
        // Stays in the loading state until the provider calls onNewForecastDataAvailable or
        // onError.
        setLayoutStatus(ELayoutStatus.LAYOUT_LOADING);

        mProvider = ForecastDataProvider.getInstance();
        // The listener is registered before the request, so callbacks from this reload reach this
        // fragment.
        mProvider.registerListener(this);

        reloadData(false);
    }

    public void onPause() {
        super.onPause();

        // Paired with the registration in onResume.
        mProvider.unregisterListener(this);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            mOnePaneActiveFragmentID = savedInstanceState.getInt(Icicle.FRAGMENT_ID);
            mSelectedPosition = savedInstanceState.getInt(Icicle.SELECTED_POSITION);

            Log.d(TAG, "restoreInstanceState");
            Log.d(TAG, "-- mActiveFragmentID:" + mOnePaneActiveFragmentID);
            Log.d(TAG, "-- mSelectedPosition:" + mSelectedPosition);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys match the ones read back by restoreInstanceState.
        outState.putInt(Icicle.FRAGMENT_ID, mOnePaneActiveFragmentID);
        outState.putInt(Icicle.SELECTED_POSITION, mSelectedPosition);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

        }
        return super.onOptionsItemSelected(item);
    }

    public void scheduleFragmentLoad(int switchToMode, int position, boolean swapping) {
        // Drops any load still queued, so rapid clicks on positions 2 then 5 load only position 5.
        mHandler.removeMessages(MSG_LOAD_FRAGMENT);
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_LOAD_FRAGMENT;
        msg.arg1 = switchToMode;       // switch to mode
        msg.arg2 = position;           // hourly forecast fragment selected position
        // The swapping flag travels as a boxed Boolean in obj; the handler does not read it.
        msg.obj = swapping;

        mHandler.sendMessage(msg);
    }

    /**
     * Chooses the right pane by position: negative or 0 gives the today fragment, and a positive
     * value gives the hourly fragment for that day.
     */
    private void loadFragmentTwoPanes(int position) {
        Log.d(TAG, "loadFragmentTwoPanes");

        FragmentManager fm = getChildFragmentManager();
        // Transaction 1

        if(position<0) {
            // For a negative position, the tagged daily list is reused if found; it is still
            // replaced into the left container, and a new today fragment fills the right.
            FragmentTransaction transaction = fm.beginTransaction();
            ForecastDailyFragment forecastDailyFragment = (ForecastDailyFragment) fm.findFragmentByTag(FRAGMENT_TAG_DAILY_FORECAST);
            if (forecastDailyFragment == null) {
                forecastDailyFragment = ForecastDailyFragment.newInstance(this, 0);
            }
            transaction.replace(R.id.layout_left_fragment, forecastDailyFragment, FRAGMENT_TAG_DAILY_FORECAST);
            transaction.commitAllowingStateLoss();

            // Transaction 2
            transaction = fm.beginTransaction();
            ForecastTodayFragment forecastTodayFragment = new ForecastTodayFragment();
            transaction.replace(R.id.layout_right_fragment, forecastTodayFragment);
            transaction.commitAllowingStateLoss();
        } else if (position==0) {
            // For position 0, a missing daily list is created and committed in its own
            // transaction, and a fresh transaction is begun for the right pane; an existing list
            // is only told to select position 0.
            FragmentTransaction transaction = fm.beginTransaction();
            ForecastDailyFragment forecastDailyFragment = (ForecastDailyFragment) fm.findFragmentByTag(FRAGMENT_TAG_DAILY_FORECAST);
            if (forecastDailyFragment == null) {
                    forecastDailyFragment = ForecastDailyFragment.newInstance(this, 0);
                    transaction.replace(R.id.layout_left_fragment, forecastDailyFragment, FRAGMENT_TAG_DAILY_FORECAST);
                    transaction.commitAllowingStateLoss();

                    transaction = fm.beginTransaction();
                } else {
                    forecastDailyFragment.scheduleSetSelectedPosition(position);
                }

                // Transaction 2
                ForecastTodayFragment forecastTodayFragment = new ForecastTodayFragment();
                transaction.replace(R.id.layout_right_fragment, forecastTodayFragment);
                transaction.commitAllowingStateLoss();

        } else {
            // For a positive position, the same reuse rule holds, but a newly created daily list
            // starts at that position so its selection matches the hourly pane.
            FragmentTransaction transaction = fm.beginTransaction();
            ForecastDailyFragment forecastDailyFragment = (ForecastDailyFragment) fm.findFragmentByTag(FRAGMENT_TAG_DAILY_FORECAST);
            if (forecastDailyFragment == null) {
                forecastDailyFragment = ForecastDailyFragment.newInstance(this, position);
                transaction.replace(R.id.layout_left_fragment, forecastDailyFragment, FRAGMENT_TAG_DAILY_FORECAST);
                transaction.commitAllowingStateLoss();

                transaction = fm.beginTransaction();
            } else {
                forecastDailyFragment.scheduleSetSelectedPosition(position);
            }
            // A new hourly fragment is created on every load, replacing whatever the right pane
            // held.
            ForecastHourlyFragment hourlyFragment = ForecastHourlyFragment.newInstance(position);
            transaction.replace(R.id.layout_right_fragment, hourlyFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * A fetched location forces a reload; a DETAILED pane is taken back to SUMMARY with position
     * -1, which shows the today view.
     */
    public void locationFetched() {
        Log.d(TAG, "locationFetched");

        reloadData(true);

        if (getActivity() != null && mOnePaneActiveFragmentID == OnePaneFragmentID.DETAILED) {
            scheduleFragmentLoad(OnePaneFragmentID.SUMMARY, -1, true);
        }
    }

    /**
     * Returns true when it handles the press by leaving DETAILED for SUMMARY; false lets the
     * caller apply its own back handling.
     */
    public boolean onBackPressed() {
        boolean consuming = true;
        if (getActivity() != null && mOnePaneActiveFragmentID == OnePaneFragmentID.DETAILED) {
            scheduleFragmentLoad(OnePaneFragmentID.SUMMARY, -1, true);
        } else {
            consuming = false;
        }
        return consuming;
    }

    public void locationChanged() {
        reloadData(true);
    }

    public void settingsChanged() {
        reloadData(true);
    }

    @Override
    public void on10DaysListItemClick(View v, int position) {
        // Persisting the position lets the next onCreateView restore the same right pane.
        Preferences.getInstance(RallelixWeatherApplication.getAppContext()).setPreference("selected_daily_position", position);
        Log.d(TAG, "on10DaysListItemClick pos:" + position);

        // The mode becomes DETAILED even for position 0, so a back press from the today view still
        // returns to SUMMARY.
        scheduleFragmentLoad(OnePaneFragmentID.DETAILED, position, true);
    }

    @Override
    public void onNewForecastDataAvailable() {
        Log.d(TAG, "onNewForecastDataAvailable");

        // Switches straight to the data layout; the panes' own fragments present the data.
        setLayoutStatus(ELayoutStatus.LAYOUT_DATA);
    }

    @Override
    public void onError(int errorCode) {
        Log.d(TAG, "onError " + errorCode);

        // Error codes not listed here leave the layout status unchanged.
        switch (errorCode) {
            // A network error shows no-configuration if the activity reports no location set,
            // no-data if nothing is stored, and otherwise treats stored data as fresh.
            case Config.ERROR_NETWORK:
                if (getActivity() != null) {

                    MainActivity mainActivity = (MainActivity) getActivity();
                    if (!mainActivity.isLocationConfigured()) {
                        setLayoutStatus(ELayoutStatus.LAYOUT_NO_CONF);
                    } else {
                        if (ForecastDataProvider.getInstance().isStoredForecastDataMissing()) {
                            setLayoutStatus(ELayoutStatus.LAYOUT_NO_DATA);
                        } else {
                            // Stored forecast data is still available
                            onNewForecastDataAvailable();
                        }
                    }
                }
                break;
            // Without a location, the screen always shows the no-configuration layout while
            // attached.
            case Config.ERROR_MISSING_LOCATION:
                if (getActivity() != null) {
                    setLayoutStatus(ELayoutStatus.LAYOUT_NO_CONF);
                }
                break;
        }

    }

    @Override
    protected void scheduleUpdateUI() {
        // Removing queued UPDATE_UI messages first collapses repeated requests into one pending
        // update.
        mHandler.removeMessages(UPDATE_UI);
        Message updateUIMessage = mHandler.obtainMessage(UPDATE_UI);
        mHandler.sendMessage(updateUIMessage);
    }


    /**
     * Mode values carried in arg1 and kept in mOnePaneActiveFragmentID.
     */
    interface OnePaneFragmentID {
        public static final int NOT_LOADED = 0;
        public static final int SUMMARY = 1;
        public static final int DETAILED = 2;
    }

    /**
     * Bundle keys for onSaveInstanceState and restoreInstanceState.
     */
    interface Icicle {
        public static final String FRAGMENT_ID = "FRAGMENT_ID";
        public static final String FRAGMENT_PAGE = "FRAGMENT_PAGE";
        public static final String SELECTED_POSITION = "SELECTED_POSITION";
    }
}
