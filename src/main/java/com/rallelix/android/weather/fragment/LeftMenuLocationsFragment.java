/*
 * Shows the favourite locations in the left menu, taken from the LocationsDataProvider singleton,
 * and lets the user pick, remove or add one. The fragment registers with the provider in onStart
 * and unregisters in onStop; onResume copies its data and asks for a reload, and each
 * onNewLocationsDataAvailable queues updateUI through mHandler. updateUI makes sure the active
 * location is among the favourites, adding it and writing favourites.txt when missing, then fills
 * the swipeable list. Picking an entry stores it with FileHandler.setLocation and returns to
 * "LeftMenu"; cancelling one removes it from data and rewrites the file.
 */
package com.rallelix.android.weather.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.daimajia.swipe.util.Attributes;
import com.rallelix.android.weather.Config;
import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.Intents;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.MainActivity;
import com.rallelix.android.weather.adapter.LeftMenuLocationsListAdapter;
import com.rallelix.android.weather.data.parcelable.LocationHistoryItem;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.data.persistence.FileHandler;
import com.rallelix.android.weather.data.provider.LocationsDataProvider;
import com.rallelix.android.weather.preference.ActiveLocation;
import com.rallelix.android.weather.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class LeftMenuLocationsFragment extends BaseFragment
    implements MainActivity.MainListener, LocationsDataProvider.LocationsDataListener, LeftMenuLocationsListAdapter.OnItemClickListener {
    private static final String TAG = LeftMenuLocationsFragment.class.getSimpleName();
    public static final int UPDATE_UI = 1;

    private static final int REQUEST_SELECT_LOCATION = 1;

    private View view;

    private RecyclerView mRecyclerView;
    private LeftMenuLocationsListAdapter mAdapter;
    private TextView mTextHeader;
    private ImageButton mBtnBackArrow;
    private ImageButton mBtnAdd;
    /**
     * Favourites shown by the adapter, replaced by the provider's list in onResume and updateUI;
     * favourites.txt is written from this list, newest first.
     */
    private List<LocationHistoryItem> data = new ArrayList<>();
    private LocationsDataProvider mProvider;

    public static LeftMenuLocationsFragment newInstance() {
        LeftMenuLocationsFragment fragment = new LeftMenuLocationsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Set here because onStart always runs before onResume, which reads mProvider without a
        // null check.
        mProvider = LocationsDataProvider.getInstance();
        mProvider.registerListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        data = mProvider.getLocationsData();
        // reloadData asks the provider to fetch again; the answer arrives through
        // onNewLocationsDataAvailable.
        reloadData(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        mProvider.unregisterListener(this);
    }

    @Override
    public boolean onBackPressed() {
        // do nothing
        return false;
    }

    @Override
    public void locationChanged() {
        Log.d(TAG, "locationChanged");
    }

    @Override
    public void settingsChanged() {
        Log.d(TAG, "settingsChanged");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_left_menu_locations, container, false);
        initLayout(view);

        mBtnBackArrow = (ImageButton) view.findViewById(R.id.left_menu_back_arrow);
        mBtnBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).loadLeftFragment("LeftMenu");
            }
        });

        mBtnAdd = (ImageButton) view.findViewById(R.id.left_menu_add);
        mBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).loadLeftFragment("LeftLocationSearch");
            }
        });

        mTextHeader = (TextView) view.findViewById(R.id.left_menu_title);
        mTextHeader.setText(R.string.screen_name_locations);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewLocations);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, R.drawable.divider_light_grey));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));

        mAdapter = new LeftMenuLocationsListAdapter(getContext(), this);
        // Single mode keeps at most one row swiped open; onItemClick ignores taps on an open row.
        mAdapter.setMode(Attributes.Mode.Single);
        mRecyclerView.setAdapter(mAdapter);

        scheduleUpdateUI();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
        switch (requestCode) {
            case REQUEST_SELECT_LOCATION:
                // Any result for this request, whatever its code, finishes the host activity with
                // RESULT_OK.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_locations, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            case android.R.id.home:
                ret = true;
                Log.d(TAG, "onOptionsItemSelected home");
                break;
            case R.id.action_add:
                ret = true;
                Log.d(TAG, "onOptionsItemSelected add");
                Intent startLocationLookup = Intents.newSelectLocationActivityIntent(getContext());
                startActivityForResult(startLocationLookup, REQUEST_SELECT_LOCATION);
                break;

            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    /**
     * Linear scan by location id that returns the first match, or null when there is none or data
     * is null.
     */
    private LocationHistoryItem findFavourite(long locationId) {
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                LocationHistoryItem item = data.get(i);
                if (locationId == item.getLocationId()) {
                    return item;
                }
            }
        }
        return null;
    }

    private void addLocationToFavourites(LocationParcelable location) {
        if (location != null) {
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            // The location is added only when both coordinates are at least -999 and its id is not
            // yet in data.
            if (longitude >= -999 && latitude >= -999) {
                LocationHistoryItem localItemInHistory = findFavourite(location.getLocationId());
                if (localItemInHistory == null) {
                    LocationHistoryItem item = new LocationHistoryItem(location);
                    // Prepended so the newest favourite comes first; the whole list is then
                    // written with Config.FAVOURITES_MAX_ITEMS passed along.
                    data.add(0, item);
                    FileHandler.writeLocationHistory(RallelixWeatherApplication.getAppContext(), "favourites.txt", data, Config.FAVOURITES_MAX_ITEMS);
                }
            }
        } else {
            Log.e(TAG, "addLocationToFavourites - location is null!");
        }
    }

    @Override
    public void onNewLocationsDataAvailable() {
        // Only queues an update; updateUI reads the new list from the provider itself.
        scheduleUpdateUI();
    }

    @Override
    public void onError(int errorCode) {
        handleError(errorCode);
    }

    @Override
    public void onItemClick(View view) {
        // The position comes from the tapped row view, and a tap on a row that is swiped open
        // selects nothing.
        int itemPosition = mRecyclerView.getChildAdapterPosition(view);
        boolean isOpen = mAdapter.isOpen(itemPosition);
        if (!isOpen) {
            LocationHistoryItem locationItem = data.get(itemPosition);
            Log.d(TAG, "onItemClick itemPosition:" + itemPosition + " locationItem:" + locationItem);
            if (getActivity() != null) {
                FileHandler.setLocation(getActivity(), locationItem.getLocation());
                ((MainActivity) getActivity()).loadLeftFragment("LeftMenu");
            }
        }
    }

    @Override
    public void onItemCancel(LocationHistoryItem locationItem) {
        Log.d(TAG, "onItemCancel " + locationItem);
        // Removes the item when present, then rewrites favourites.txt from data in either case.
        if (data.contains(locationItem)) {
            data.remove(locationItem);
        }
        FileHandler.writeLocationHistory(RallelixWeatherApplication.getAppContext(), "favourites.txt", data, Config.FAVOURITES_MAX_ITEMS);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void reloadData(boolean forced) {
        if (mProvider != null) {
            mProvider.requestLocationsData();
        }
    }

    @Override
    protected void scheduleUpdateUI() {
        // Removing a pending UPDATE_UI first collapses several requests made before the handler
        // runs into one updateUI.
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

                default:
                    break;
            }
        }

    };

    private void updateUI() {
        Log.d(TAG, "updateUI");
        if (getActivity() != null) {

            if (mProvider != null) {
                // Re-read on every update so data follows the provider's current list.
                data = mProvider.getLocationsData();
            }

            if (data != null) {
                Log.e(TAG, "UPDATE_UI data size:" + data.size());
            } else {
                Log.e(TAG, "UPDATE_UI data is null!");
            }

            // add current location
            if (ActiveLocation.getLocation() != null) {
                // When the active location is missing it is added and saved; if it is then found,
                // reloadData asks the provider again, and the next onNewLocationsDataAvailable
                // runs updateUI, which finds it and stops there. When the coordinate check
                // rejected it, no reload is requested.
                LocationHistoryItem localItemInHistory = findFavourite(ActiveLocation.getLocationId());
                if (localItemInHistory == null) {
                    addLocationToFavourites(ActiveLocation.getLocation());
                    if (findFavourite(ActiveLocation.getLocationId()) != null) {
                        reloadData(true);
                    }
                }
            }
            // An empty or null list switches to the no-data layout; otherwise the list is handed
            // to the adapter.
            if (data == null || data.isEmpty()) {
                setLayoutStatus(ELayoutStatus.LAYOUT_NO_DATA);
            } else {
                setLayoutStatus(ELayoutStatus.LAYOUT_DATA);
                mAdapter.setData(data);
            }
        }
    }

}
