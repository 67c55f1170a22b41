/*
 * Shows today's forecast as a swipe-to-refresh list fed from the shared ForecastDataProvider
 * singleton. The fragment listens to the provider between onStart and onStop. It asks for a
 * non-forced reload on each resume and a forced one on each swipe. Provider notifications and view
 * creation both go through scheduleUpdateUI, which posts a single UPDATE_UI message. The handler
 * then runs updateUI, which reads observations, daily and hourly data from the provider and either
 * rebuilds the adapter's list or switches to the no-data layout.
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
import com.rallelix.android.weather.adapter.ForecastTodayListAdapter;
import com.rallelix.android.weather.data.persistence.DailyForecast;
import com.rallelix.android.weather.data.persistence.ForecastData;
import com.rallelix.android.weather.data.persistence.HourlyForecast;
import com.rallelix.android.weather.data.persistence.LatestObservations;
import com.rallelix.android.weather.data.provider.ForecastDataProvider;

import java.util.ArrayList;
import java.util.List;

public class ForecastTodayFragment extends BaseFragment implements ForecastDataProvider.ForecastDataListener {
    public static final String TAG = ForecastTodayFragment.class.getSimpleName();

    private View view;
    private SwipeRefreshLayout layoutSwipeRefresh;

    private RecyclerView mRecyclerView;
    private ForecastTodayListAdapter mAdapter;

    private ForecastDataProvider mProvider;

    private LatestObservations latestObservations;
    private List<DailyForecast> dailyForecastList;
    private List<HourlyForecast> hourlyForecastList;

    public static final int UPDATE_UI = 1;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * updateUI runs on that thread, one message at a time.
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

    public static ForecastTodayFragment newInstance() {
        Log.d(TAG, "ForecastTodayFragment newInstance");
        return new ForecastTodayFragment();
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void reloadData(boolean forced) {
        // mProvider is only assigned in onStart, so this must not run before onStart; onResume and
        // the swipe listener both fire after it.
        mProvider.requestData(forced);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();

        mProvider = ForecastDataProvider.getInstance();
        // Registered here and removed in onStop, so provider callbacks reach the fragment only
        // while it is started.
        mProvider.registerListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume with forced set to false; only the swipe gesture requests with
        // true.
        reloadData(false);
    }

    @Override
    public void onStop() {
        super.onStop();

        mProvider.unregisterListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_forecast_today, container, false);

        initLayout(view);

        layoutSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        layoutSwipeRefresh.setColorSchemeResources(R.color.colorPrimaryDark);

        layoutSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData(true);
            }
        });

        // recycler view
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewToday);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        mAdapter = new ForecastTodayListAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);

        // Builds the list from whatever the provider already holds, so a recreated view shows data
        // without waiting for a new notification.
        scheduleUpdateUI();

        return view;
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
        // Removing any queued UPDATE_UI first keeps at most one pending, so three notifications in
        // a row before the handler runs cause one redraw, not three.
        mHandler.removeMessages(UPDATE_UI);
        Message updateUIMessage = mHandler.obtainMessage(UPDATE_UI);
        mHandler.sendMessage(updateUIMessage);
    }

    private void updateUI() {
        // Skipped when the fragment has no activity, since a message posted earlier can still be
        // handled after detach.
        if (getActivity() != null) {
            // Stops the refresh spinner on both branches, including when the no-data layout is
            // shown.
            layoutSwipeRefresh.setRefreshing(false);

            latestObservations = ForecastDataProvider.getInstance().getLatestObservations();
            dailyForecastList = ForecastDataProvider.getInstance().getDailyForecastList();
            // Only the hourly list for position 0 is shown.
            hourlyForecastList = ForecastDataProvider.getInstance().getHourlyForecastListForPosition(0);

            // If any of the three is null, or the daily list is empty, the no-data layout is shown.
            // An empty hourly list is not null and still takes the data branch.
            if (latestObservations == null || dailyForecastList == null || dailyForecastList.isEmpty()
                    || hourlyForecastList == null) {
                setLayoutStatus(ELayoutStatus.LAYOUT_NO_DATA);
            } else {
                setLayoutStatus(ELayoutStatus.LAYOUT_DATA);

                List<ForecastData> data = new ArrayList<ForecastData>();

                // first the latest observation
                ForecastData forecastData = new ForecastData(latestObservations, null, dailyForecastList.get(0));
                data.add(forecastData);
                for (int i = 0; i < hourlyForecastList.size(); i++) {
                    ForecastData hourData = new ForecastData(null, hourlyForecastList.get(i), null);
                    data.add(hourData);
                }
                // The adapter gets a fresh list each time, and notifyDataSetChanged redraws every
                // row.
                mAdapter.setData(data);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
