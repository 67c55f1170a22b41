/*
 * Shows the daily forecast as a RecyclerView list fed by the ForecastDataProvider singleton, with
 * pull-to-refresh and, in multi-pane layouts, a highlighted selected row. The fragment registers
 * with the provider in onStart, requests data in onResume and unregisters in onStop. Provider
 * callbacks only post a message to mHandler, whose handleMessage later runs updateUI or applies a
 * selection. Row clicks are turned into an adapter position and passed to the
 * On10DaysListItemClickListener given to newInstance.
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
import com.rallelix.android.weather.adapter.Forecast10DayListAdapter;
import com.rallelix.android.weather.data.persistence.DailyForecast;
import com.rallelix.android.weather.data.provider.ForecastDataProvider;
import com.rallelix.android.weather.view.DividerItemDecoration;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class ForecastDailyFragment
        extends BaseFragment
        implements ForecastDataProvider.ForecastDataListener, Forecast10DayListAdapter.OnItemClickListener {

    public static final String TAG = ForecastDailyFragment.class.getSimpleName();

    /**
     * Argument key for the row to highlight; onCreate reads it with 0 as the default.
     */
    protected static String ARG_SELECTED_POSITION = "selected_position";

    /**
     * Message codes for mHandler; MSG_SET_SELECTION (1) and UPDATE_UI (2) must stay distinct,
     * because each removeMessages call clears one code.
     */
    private final static int MSG_SET_SELECTION = 1;

    private View view;
    private RecyclerView mRecyclerView;
    private Forecast10DayListAdapter mAdapter;
    private SwipeRefreshLayout layoutSwipeRefresh;
    private List<DailyForecast> dailyForecastList;

    private ForecastDataProvider mProvider;

    /**
     * A value of -1 or lower turns off highlighting in onCreateView.
     */
    private int mSelectedPosition;

    private static final int UPDATE_UI = 2;

    /**
     * Kept only in a field, not in the arguments, so a fragment re-created by the framework has it
     * null and onItemClick then drops row clicks.
     */
    private On10DaysListItemClickListener mOnItemClickListener;

    public ForecastDailyFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ForecastDailyFragment.
     */
    public static ForecastDailyFragment newInstance(
            On10DaysListItemClickListener onItemClickListener, int selectedPosition) {

        ForecastDailyFragment fragment = new ForecastDailyFragment();

        fragment.setOnItemClickListener(onItemClickListener);

        Bundle args = new Bundle();
        args.putInt(ARG_SELECTED_POSITION, selectedPosition);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected String getLogTag () {
        return TAG;
    }

    @Override
    protected void reloadData(boolean forcibly) {
        // Results come back later through onNewForecastDataAvailable or onError.
        mProvider.requestData(forcibly);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mSelectedPosition =
                    getArguments().getInt(ARG_SELECTED_POSITION, 0);
        }

        Log.d(TAG, "onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();

        // reloadData in onResume depends on mProvider being set here first; registering here and
        // unregistering in onStop keeps callbacks to the started period.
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

    public void setOnItemClickListener(On10DaysListItemClickListener on10DaysListItemClickListener) {
        this.mOnItemClickListener = on10DaysListItemClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(
                R.layout.fragment_forecast_daily,
                container, false);

        // Has to come before any setLayoutStatus call that should reach the views, because it sets
        // mInitialized.
        initLayout(view);

        layoutSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        layoutSwipeRefresh.setColorSchemeResources(R.color.colorPrimaryDark);
        layoutSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData(true);
            }
        });

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView10day);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(
                getActivity(), 1));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));

        mAdapter = new Forecast10DayListAdapter(getContext(), this);

        mRecyclerView.setAdapter(mAdapter);

        // Highlighting applies only with more than one pane and a position of 0 or more; for
        // example, 2 panes and position 3 highlights row 3 on the two-pane background, while a
        // single pane leaves the list plain.
        if (mNumberOfPanes > 1
            && mSelectedPosition > -1) {

            mAdapter.setSelectedPosition(mSelectedPosition);

            if (mNumberOfPanes == 2) {
                mRecyclerView.setBackgroundResource(R.drawable.bg_list_item_normal_2pane);

            } else if (mNumberOfPanes  == 3) {
                mRecyclerView.setBackgroundResource(R.drawable.bg_list_item_normal_3pane);
            }
        }

        return view;
    }

    /**
     * Calls mAdapter directly, so it depends on onCreateView having created the adapter.
     */
    public void setSelectedPosition (int position) {

        Log.d(TAG, "setSelectedPosition: " + position);
        mSelectedPosition = position;
        mAdapter.setSelectedPosition(mSelectedPosition);
    }

    @Override
    public void onNewForecastDataAvailable() {
        Log.d(TAG, "onNewForecastDataAvailable");
        // Only posts a message, so updateUI runs later from the handler, not inside the provider's
        // callback.
        scheduleUpdateUI();
    }


    @Override
    public void onError(int errorCode) {

        Log.e(TAG, "ERROR code:" + errorCode);

        handleError(errorCode);
    }

    @Override
    public void onItemClick(View view) {
        // The clicked view is mapped back to its adapter position, which is
        // RecyclerView.NO_POSITION (-1) when the view is not bound to an item.
        int itemPosition = mRecyclerView.getChildAdapterPosition(view);

        if (mOnItemClickListener != null) {
            mOnItemClickListener.on10DaysListItemClick(view, itemPosition);
        }
    }

    // Handler

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case (MSG_SET_SELECTION):
                    // arg1 carries the position put there by scheduleSetSelectedPosition.
                    setSelectedPosition(msg.arg1);
                    break;

                case (UPDATE_UI):
                    updateUI();

                default:
                    break;
            }
        }
    };

    public void scheduleSetSelectedPosition (int position) {

        Log.d(TAG, "scheduleSetSelectedPosition " + position);

        // Drops any pending selection so only the latest position is applied; calls with 2 and
        // then 5 before the handler runs apply only 5.
        mHandler.removeMessages(MSG_SET_SELECTION);
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_SET_SELECTION;
        msg.arg1 = position;
        mHandler.sendMessage(msg);
    }

    @Override
    protected void scheduleUpdateUI() {
        // Removing the pending message first merges a burst of provider callbacks into one
        // updateUI.
        mHandler.removeMessages(UPDATE_UI);
        final Message updateUIMessage = mHandler.obtainMessage(UPDATE_UI);
        mHandler.sendMessage(updateUIMessage);
    }

    protected void updateUI () {
        // Skips the update while detached; when attached, the refresh spinner stops whatever the
        // data turns out to be.
        if (getActivity() != null) {

            layoutSwipeRefresh.setRefreshing(false);

            dailyForecastList = ForecastDataProvider.getInstance().getDailyForecastList();

            // A null list and an empty list both show the no-data panel; only a non-empty list
            // reaches the adapter, after the content panel is shown.
            if (dailyForecastList != null) {

                if (dailyForecastList.isEmpty()) {

                    setLayoutStatus(BaseFragment.ELayoutStatus.LAYOUT_NO_DATA);

                } else {

                    setLayoutStatus(BaseFragment.ELayoutStatus.LAYOUT_DATA);

                    mAdapter.setData(dailyForecastList);
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                setLayoutStatus(BaseFragment.ELayoutStatus.LAYOUT_NO_DATA);
            }
        }
    }

    /**
     * Receives the clicked row view together with its adapter position.
     */
    public interface On10DaysListItemClickListener {
        void on10DaysListItemClick(View view, int position);
    }
}
