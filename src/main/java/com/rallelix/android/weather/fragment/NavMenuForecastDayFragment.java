/*
 * Shows the hourly forecast of each day in a ViewPager whose pages come from
 * ForecastHourlyFragmentPagerAdapter. The fragment registers with ForecastDataProvider in onStart
 * and asks for data in onCreateView, in onResume and on location or settings changes. The
 * provider's callback posts UPDATE_UI, so updateUI sets the layout status and passes a non-empty
 * daily list to the pager adapter. An options menu entry hands over to the 10-day screen through
 * MainActivity, and each start reports an analytics event with the active location's name.
 */
package com.rallelix.android.weather.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.rallelix.android.weather.Controller;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.MainActivity;
import com.rallelix.android.weather.adapter.ForecastHourlyFragmentPagerAdapter;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.data.persistence.DailyForecast;
import com.rallelix.android.weather.data.provider.ForecastDataProvider;
import com.rallelix.android.weather.preference.ActiveLocation;

import java.util.ArrayList;

/**
 * NavMenuForecastDayFragment pages through the hourly weather forecast of each day.
 */
public class NavMenuForecastDayFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener,
        ForecastDataProvider.ForecastDataListener, MainActivity.MainListener {

    private static final String TAG = NavMenuForecastDayFragment.class.getSimpleName();
    public static final int UPDATE_UI = 1;
    /**
     * Index of the page last selected in the pager, updated by its page listener.
     */
    private int mCurrentItem;
    private ViewPager mViewPager;
    private ForecastHourlyFragmentPagerAdapter mPagerAdapter;

    public NavMenuForecastDayFragment() {
    }

    public static NavMenuForecastDayFragment newInstance() {
        return new NavMenuForecastDayFragment();
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void reloadData(boolean forced) {
        // Shows loading and passes forced on to the provider, which answers through
        // onNewForecastDataAvailable or onError.
        setLayoutStatus(ELayoutStatus.LAYOUT_LOADING);
        ForecastDataProvider.getInstance().requestData(forced);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart");
        // Reports a "Forecast" event on every start, labelled with the active location's name.
        Controller.getInstance().getAnalyticsTool().reportEvent("Forecast", "onStart", ActiveLocation.getLocationName(), 0);

        // Registered before onResume requests data, so that answer reaches this fragment.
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
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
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
        Log.d(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_nav_menu_day_forecast, container, false);

        initLayout(view);

        LocationParcelable location = ActiveLocation.getLocation();
        if (location != null) {
            ((MainActivity) getActivity()).setLocationTitle(location.getLocationName());
        }

        mViewPager = (ViewPager) view.findViewById(R.id.viewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        setupAdapter();
        // Requests without forcing as soon as the adapter is set; onResume then requests again.
        reloadData(false);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_day_forecast, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                Log.d(TAG, "onOptionsItemSelected home");
                // Returning false lets normal menu handling continue for the home button.
                return false;
            case R.id.action_10days:
                Log.d(TAG, "onOptionsItemSelected 10days");
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).navigateToItem(R.id.menu_item_10_day_forecast);
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up the pager adapter of the ViewPager.
     */
    private void setupAdapter() {
        Log.d(TAG, "setupAdapter");

        // A new adapter is made for each view, on the child fragment manager so its pages belong
        // to this fragment; it stays empty until updateUI calls setData.
        mPagerAdapter = new ForecastHourlyFragmentPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
    }

    @Override
    protected void scheduleUpdateUI() {
        //clear any previous scheduled UI update
        mHandler.removeMessages(UPDATE_UI);

        Message updateUIMessage = mHandler.obtainMessage(UPDATE_UI);
        mHandler.sendMessage(updateUIMessage);
    }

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

    private void updateUI() {
        if (getActivity() != null) {
            ArrayList<DailyForecast> listData = ForecastDataProvider.getInstance().getDailyForecastList();
            Log.d(TAG, "updateUI listData:" + listData);
            if (listData != null) {
                if (listData.isEmpty()) {
                    setLayoutStatus(ELayoutStatus.LAYOUT_NO_DATA);
                } else {
                    setLayoutStatus(ELayoutStatus.LAYOUT_DATA);
                    // Only a non-empty list reaches the adapter; when the list is empty or null
                    // only the layout changes and the adapter keeps its earlier pages.
                    mPagerAdapter.setData(listData);
                }
            } else {
                setLayoutStatus(ELayoutStatus.LAYOUT_NO_DATA);
            }
        }
    }

    @Override
    public void onNewForecastDataAvailable() {
        Log.d(TAG,"onNewForecastDataAvailable");
        // Only queues a UI update; updateUI reads the new list from the provider.
        scheduleUpdateUI();
    }

    @Override
    public void onError(int errorCode) {
        Log.e(TAG, "ERROR code:" + errorCode);
        handleError(errorCode);
    }

}
