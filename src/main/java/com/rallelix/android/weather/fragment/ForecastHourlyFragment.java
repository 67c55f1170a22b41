/*
 * Shows one day's forecast in a RecyclerView fed by the ForecastDataProvider singleton, for the
 * page index given to newInstance. It registers with the provider in onStart, requests data in
 * onResume and unregisters in onStop. Provider callbacks post UPDATE_UI to mHandler, and updateUI
 * then builds a fresh list of ForecastData rows for mPosition: the day's daily entry first, then
 * its hourly entries. Errors go through the base class's handleError.
 */
package com.rallelix.android.weather.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.adapter.ForecastHourlyListAdapter;
import com.rallelix.android.weather.data.persistence.DailyForecast;
import com.rallelix.android.weather.data.persistence.ForecastData;
import com.rallelix.android.weather.data.persistence.HourlyForecast;
import com.rallelix.android.weather.data.provider.ForecastDataProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment } subclass.
 */
public class ForecastHourlyFragment
        extends BaseFragment
        implements ForecastDataProvider.ForecastDataListener {

    public static final String TAG = ForecastHourlyFragment.class.getSimpleName();

    /**
     * Argument key for the page index; onCreate reads it with 0 as the default, and the index
     * selects both the daily entry and the hourly list.
     */
    protected static String ARG_VIEWPAGER_POSITION = "ARG_VIEWPAGER_POSITION";

    private int mPosition;
    private View view;
    private RecyclerView mRecyclerView;
    private ForecastHourlyListAdapter mAdapter;
    private SwipeRefreshLayout layoutSwipeRefresh;
    /**
     * Both lists are read again from the provider on every updateUI; they are kept in fields only
     * between updates.
     */
    private List<DailyForecast> dailyForecastList;
    private List<HourlyForecast> hourlyForecastList;

    private ForecastDataProvider mProvider;

    /**
     * The only message code this fragment's handler acts on.
     */
    public static final int UPDATE_UI = 1;

    public ForecastHourlyFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param position Position of the page.
     * @return A new instance of fragment ForecastHourly.
     */
    public static ForecastHourlyFragment newInstance(int position) {

        Log.d(TAG, "ForecastHourlyFragment newInstance for position:" + position);
        ForecastHourlyFragment newFragment = new ForecastHourlyFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_VIEWPAGER_POSITION, position);
        newFragment.setArguments(args);

        return newFragment;
    }

    @Override
    protected String getLogTag () {
        return TAG;
    }

    @Override
    protected void reloadData(boolean forcibly) {
        // forcibly is true from pull-to-refresh and false from onResume; results arrive through
        // onNewForecastDataAvailable or onError.
        mProvider.requestData(forcibly);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            mPosition = getArguments().getInt(ARG_VIEWPAGER_POSITION, 0);
        }

        Log.d(TAG, "onCreate pos:" + mPosition);
    }

    @Override
    public void onStart() {
        super.onStart();

        // onResume's reloadData relies on mProvider being set here; unregistering in onStop stops
        // callbacks once the fragment is no longer started.
        mProvider = ForecastDataProvider.getInstance();

        mProvider.registerListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        reloadData(false);
    }

    @Override
    public void onStop() {
        super.onStop();

        mProvider.unregisterListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(
                R.layout.fragment_forecast_hourly,
                container, false);

        // Must run before setLayoutStatus can change any panel, because it sets mInitialized.
        initLayout(view);

        layoutSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        layoutSwipeRefresh.setColorSchemeResources(R.color.colorPrimaryDark);
        layoutSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData(true);
            }
        });
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewHourly);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));

        mAdapter = new ForecastHourlyListAdapter(getContext());

        mRecyclerView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onNewForecastDataAvailable() {
        Log.d(TAG, "onNewForecastDataAvailable");

        // Only posts a message; the views change later, when the handler runs updateUI.
        scheduleUpdateUI();
    }


    @Override
    public void onError(int errorCode) {

        Log.e(TAG, "ERROR code:" + errorCode);

        handleError(errorCode);
    }

    // Handler
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case (UPDATE_UI):
                    updateUI();

                default:
                    break;
            }
        }
    };

    @Override
    protected void scheduleUpdateUI() {

        // Clearing the pending message first merges a burst of callbacks into one updateUI.
        mHandler.removeMessages(UPDATE_UI);
        final Message updateUIMessage = mHandler.obtainMessage(UPDATE_UI);
        mHandler.sendMessage(updateUIMessage);
    }

    private void updateUI () {

        // Skips everything while detached; when attached, the refresh spinner always stops.
        if (getActivity() != null) {

            layoutSwipeRefresh.setRefreshing(false);

            dailyForecastList = ForecastDataProvider.getInstance().getDailyForecastList();

            hourlyForecastList =
                    ForecastDataProvider.getInstance().getHourlyForecastListForPosition(mPosition);

            // Content is shown only when both lists are non-null; an empty hourly list still shows
            // content, with just the daily row.
            if (dailyForecastList != null
                && hourlyForecastList != null) {
                setLayoutStatus(BaseFragment.ELayoutStatus.LAYOUT_DATA);

                // Row 0 wraps dailyForecastList.get(mPosition) as the third constructor argument,
                // and each hourly entry follows as the second; for example, 24 hourly entries give
                // 25 rows.
                List<ForecastData> forecastDataList = new ArrayList<>();
                ForecastData forecastDataItem =
                        new ForecastData(null, null,
                                dailyForecastList.get(mPosition));

                forecastDataList.add(forecastDataItem);

                for (int i = 0; i < hourlyForecastList.size(); i++) {

                    forecastDataItem =
                            new ForecastData(null, hourlyForecastList.get(i), null);

                    forecastDataList.add(forecastDataItem);
                }

                // The new list replaces the adapter's data, followed by a full refresh of the
                // visible rows.
                mAdapter.setData(forecastDataList);
                mAdapter.notifyDataSetChanged();

            } else {
                setLayoutStatus(BaseFragment.ELayoutStatus.LAYOUT_NO_DATA);
            }
        }
    }
}
