/*
 * Hosts a child area that switches between a daily forecast list and a detail page for one chosen
 * day, and keeps the shared forecast data loaded. mContent and mPosition remember which child is
 * shown: onCreateView puts that child back, list clicks and the toolbar navigation button move
 * between list and detail through loadFragment, and onBackPressed returns from detail to list.
 * Forecast data comes from the ForecastDataProvider singleton, registered in onStart and asked on
 * resume and on location or settings changes; its callback posts UPDATE_UI so updateUI picks the
 * data or no-data layout. Day 0 opens ForecastTodayFragment, any other day a
 * ForecastHourlyFragment.
 */
package com.rallelix.android.weather.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.MainActivity;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.data.persistence.DailyForecast;
import com.rallelix.android.weather.data.provider.ForecastDataProvider;
import com.rallelix.android.weather.preference.ActiveLocation;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * NavMenuForecast10DayFragment hosts ForecastDailyFragment=daily weather forecast list
 * and ForecastHourlyFragment=hourly weather forecast for chosen day .
 */
public class NavMenuForecast10DayFragment extends BaseFragment implements ForecastDailyFragment.On10DaysListItemClickListener,
        View.OnClickListener, MainActivity.MainListener, ForecastDataProvider.ForecastDataListener {

    public static final int UPDATE_UI = 1;
    public static final int REQUEST_CHANGE_LOCATION = 1;
    private static final String TAG = NavMenuForecast10DayFragment.class.getSimpleName();
    private View view;
    /**
     * Which child is shown; set to LIST in onCreate, so it outlives view recreation and a rebuilt
     * view returns to the same page.
     */
    private EContent mContent;
    /**
     * Day index of the detail page, -1 while the list is shown.
     */
    private int mPosition;

    public NavMenuForecast10DayFragment() {
    }

    public static NavMenuForecast10DayFragment newInstance() {
        return new NavMenuForecast10DayFragment();
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    public enum EContent {
        LIST, DETAILED
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        mContent = EContent.LIST;
        mPosition = -1;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart");
        ForecastDataProvider.getInstance().registerListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadData(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        ForecastDataProvider.getInstance().unregisterListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    /**
     * Subtopic fragments lack own navigation, so handle it here.
     */
    public boolean onBackPressed() {
        boolean result = true;
        if (mContent == EContent.DETAILED) {
            loadFragment(EContent.LIST, -1, true);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void locationChanged() {
        reloadData(true);
    }

    @Override
    public void settingsChanged() {
        reloadData(true);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_nav_menu_10day_forecast, container, false);

        initLayout(view);

        ((MainActivity) getActivity()).getActionBarDrawerToggle().setToolbarNavigationClickListener(this);

        LocationParcelable location = ActiveLocation.getLocation();
        if (location != null) {
            ((MainActivity) getActivity()).setLocationTitle(location.getLocationName());
        }

        // Puts back the child remembered in mContent and mPosition, without animation.
        loadFragment(mContent, mPosition, false);

        return view;
    }

    /**
     * Swap to one of ForecastDailyFragment=10 days forecast list or ForecastHourlyFragment=hourly forecast for particular day fragments
     *
     * @param switchToContent EContent.LIST , EContent.DETAILED
     * @param position        List item position to show the switchToContent for
     * @param animate         to animate the transition or not
     */
    private void loadFragment(EContent switchToContent, int position, boolean animate) {
        // Does nothing when detached or when the host is not a MainActivity, and then mContent and
        // mPosition stay as they were.
        if (getActivity() != null) {
            if (getActivity() instanceof MainActivity) {
                Log.d(TAG, "loadFragment content:" + switchToContent);
                FragmentManager fm = getChildFragmentManager();
                Fragment fragmentToLoad = null;
                String tag = null;
                FragmentTransaction transaction = fm.beginTransaction();
                switch (switchToContent) {
                    case LIST:
                        ((MainActivity) getActivity()).setToolbarToDrawer(true);
                        tag = ForecastDailyFragment.TAG;
                        // An existing child under the tag is reused, otherwise a new list is made
                        // with this fragment as its click listener.
                        fragmentToLoad = fm.findFragmentByTag(tag);
                        if (fragmentToLoad == null) {
                            fragmentToLoad = ForecastDailyFragment.newInstance(this, -1);
                        }
                        if (animate) {
                            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
                        }
                        break;
                    case DETAILED:
                        ((MainActivity) getActivity()).setToolbarToDrawer(false);
                        // Position 0 gets ForecastTodayFragment; any other position gets an hourly
                        // page.
                        if (position == 0) {
                            tag = ForecastTodayFragment.TAG;
                            fragmentToLoad = fm.findFragmentByTag(tag);
                            if (fragmentToLoad == null) {
                                fragmentToLoad = ForecastTodayFragment.newInstance();
                            }
                        } else {
                            // Each day gets its own tag, for example position 3 gives
                            // ForecastHourlyFragment.TAG + "_3".
                            tag = ForecastHourlyFragment.TAG + "_" + position;
                            fragmentToLoad = fm.findFragmentByTag(tag);
                            if (fragmentToLoad == null) {
                                fragmentToLoad = ForecastHourlyFragment.newInstance(position);
                            }
                        }
                        if (animate) {
                            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                        break;
                }

                transaction.replace(R.id.content_10days, fragmentToLoad, tag);
                // Allows the switch even after the activity has saved its state, without an
                // exception, though such a change can be lost when state is restored.
                transaction.commitAllowingStateLoss();

                // Recorded as soon as the commit is queued, so back and navigation presses act on
                // the newly requested child.
                mContent = switchToContent;
                mPosition = position;
            }
        }
    }

    @Override
    public void on10DaysListItemClick(View view, int position) {
        loadFragment(EContent.DETAILED, position, true);
    }

    @Override
    public void onClick(View v) {
        Log.d(TAG, "onClick");
        if (mContent == EContent.DETAILED) {
            loadFragment(EContent.LIST, -1, true);
        }
    }

    /**
     * Triggers a forecast data update request for the active location.
     */
    @Override
    public void reloadData(boolean forced) {
        // The loading layout stays until updateUI or handleError changes it.
        setLayoutStatus(ELayoutStatus.LAYOUT_LOADING);
        ForecastDataProvider.getInstance().requestData(forced);
    }

    @Override
    public void onNewForecastDataAvailable() {
        Log.d(TAG, "onNewForecastDataAvailable");
        scheduleUpdateUI();
    }

    @Override
    public void onError(int errorCode) {
        Log.e(TAG, "ERROR code:" + errorCode);
        handleError(errorCode);
    }

    @Override
    protected void scheduleUpdateUI() {
        //clear any previous scheduled UI update
        mHandler.removeMessages(UPDATE_UI);

        Message updateUIMessage = mHandler.obtainMessage(UPDATE_UI);
        mHandler.sendMessage(updateUIMessage);
    }

    /**
     * Built with no arguments, so it uses the looper of the thread creating the fragment and
     * updateUI runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_UI:
                    updateUI();
                    break;
            }
        }
    };

    /**
     * Updates the Fragments UI if there is data to show.
     */
    private void updateUI() {
        if (getActivity() != null) {
            // Only the layout status is chosen from this list; it is not passed to the child
            // fragments here.
            ArrayList<DailyForecast> listData = ForecastDataProvider.getInstance().getDailyForecastList();
            Log.d(TAG, "updateUI listData:" + listData);
            if (listData != null) {
                if (listData.isEmpty()) {
                    setLayoutStatus(ELayoutStatus.LAYOUT_NO_DATA);
                } else {
                    setLayoutStatus(ELayoutStatus.LAYOUT_DATA);
                }
            } else {
                setLayoutStatus(ELayoutStatus.LAYOUT_NO_DATA);
            }
        }
    }

}
