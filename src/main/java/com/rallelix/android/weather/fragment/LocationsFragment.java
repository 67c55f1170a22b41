/*
 * Shows the saved favourite locations in a swipeable RecyclerView list and keeps that list in step
 * with the "favourites.txt" file. Data comes from the LocationsDataProvider singleton: onResume
 * registers this fragment as listener and requests data, the provider answers through
 * onNewLocationsDataAvailable, and that posts an UPDATE_UI message whose handler copies the
 * provider's list into the data field and gives it to the adapter. The data field is also what
 * findFavourite searches, what item clicks index into and what additions and deletions write back
 * to the file, so it has to match the rows the adapter shows. A location passed in the starting
 * intent under "add_location", and the active location when it is missing, are inserted at the
 * head of the list.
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

import com.daimajia.swipe.util.Attributes;
import com.rallelix.android.weather.Config;
import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.Intents;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.adapter.LocationsListAdapter;
import com.rallelix.android.weather.data.parcelable.LocationHistoryItem;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.data.persistence.FileHandler;
import com.rallelix.android.weather.data.provider.LocationsDataProvider;
import com.rallelix.android.weather.preference.ActiveLocation;
import com.rallelix.android.weather.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * LocationsFragment displays the favourites/search history
 */
public class LocationsFragment extends BaseFragment implements
        LocationsDataProvider.LocationsDataListener, LocationsListAdapter.OnItemClickListener {

    public static final String TAG = LocationsFragment.class.getSimpleName();

    /**
     * Message code for the UI update; scheduleUpdateUI removes pending ones first, so at most one
     * update of this kind waits in the queue.
     */
    public static final int UPDATE_UI = 1;
    /**
     * Request code for the location lookup; onActivityResult reacts to it whatever the result code
     * is.
     */
    private static final int REQUEST_SELECT_LOCATION = 1;

    /**
     * Callback to the host, given the clicked row's view and its item; it fires only for rows the
     * adapter does not report as open.
     */
    public interface OnLocationListItemClickListener {
        void onLocationsListItemClick(View view, LocationHistoryItem locationItem);
    }

    private OnLocationListItemClickListener mOnItemClickListener;
    private LocationsListAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Working copy of the favourites, newest first; every updateUI replaces it with the provider's
     * list, so its indexes line up with the adapter rows.
     */
    private List<LocationHistoryItem> data = new ArrayList<>();
    private View view;
    private LocationsDataProvider mProvider;

    /**
     * The listener is stored on the instance, not in the arguments bundle, so a fragment the
     * framework recreates through the no-argument constructor has no listener until
     * setOnItemClickListener is called again.
     */
    public static LocationsFragment newInstance(OnLocationListItemClickListener onItemClickListener) {
        LocationsFragment fragment = new LocationsFragment();
        fragment.setOnItemClickListener(onItemClickListener);
        return fragment;
    }

    @Override
    protected String getLogTag() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        //handle intent extras
        Intent startingIntent = getActivity().getIntent();
        if (startingIntent != null) {
            LocationParcelable location = startingIntent.getParcelableExtra("add_location");
            if (location != null) {
                // The saved favourites are loaded first, so the write keeps them.
                data = LocationsDataProvider.getInstance().getLocationsData();
                addLocationToFavourites(location);
            }
        }
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    /**
     * Linear search of data by location id, returning the first match or null when none is found
     * or the list is empty.
     */
    private LocationHistoryItem findFavourite(long locationId) {
        LocationHistoryItem result = null;
        LocationHistoryItem locationItem;
        for (int i = 0; i < data.size(); i++) {
            locationItem = data.get(i);
            if (locationId == locationItem.getLocationId()) {
                result = locationItem;
                break;
            }
        }
        return result;
    }

    /**
     * Adds the location at index 0 only when its id is not already in data, then rewrites the
     * whole list to "favourites.txt", capped at Config.FAVOURITES_MAX_ITEMS. Example: with [A, B],
     * adding C writes [C, A, B]; adding A again changes nothing and writes nothing.
     */
    private void addLocationToFavourites(LocationParcelable location) {
        if (location != null) {
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            // A location with either coordinate below -999 is skipped without any log.
            if (longitude >= -999 && latitude >= -999) {
                LocationHistoryItem match = findFavourite(location.getLocationId());
                if (match == null) {
                    LocationHistoryItem historyItem = new LocationHistoryItem(location);
                    data.add(0, historyItem);
                    FileHandler.writeLocationHistory(RallelixWeatherApplication.getAppContext(), "favourites.txt", data, Config.FAVOURITES_MAX_ITEMS);
                }
            }
        } else {
            Log.e(TAG, "addLocationToFavourites - location is null!");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The provider is fetched and registered before reloadData, so the answer to that request
        // reaches this fragment.
        mProvider = LocationsDataProvider.getInstance();
        mProvider.registerListener(this);
        reloadData(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops provider callbacks once the fragment is no longer visible; onResume registers it
        // again.
        mProvider.unregisterListener(this);
    }

    public void setOnItemClickListener(OnLocationListItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_locations, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            case android.R.id.home:
                Log.d(TAG, "onOptionsItemSelected home");
                return true;
            case R.id.action_add:
                Log.d(TAG, "onOptionsItemSelected add");
                // Opens the location lookup; its return is handled in onActivityResult under
                // REQUEST_SELECT_LOCATION.
                Intent startLocationLookup = Intents.newSelectLocationActivityIntent(getContext());
                startActivityForResult(startLocationLookup, REQUEST_SELECT_LOCATION);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
        switch (requestCode) {
            case REQUEST_SELECT_LOCATION:
                // Any return from the lookup, a cancel included, ends the hosting activity with
                // RESULT_OK.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_locations, container, false);

        initLayout(view);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewLocations);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        mAdapter = new LocationsListAdapter(getContext(), this, getChildFragmentManager());
        // Single mode lets the swipe library keep only one row open at a time.
        mAdapter.setMode(Attributes.Mode.Single);
        mRecyclerView.setAdapter(mAdapter);

        // Posts an update at once, so the adapter shows whatever the provider already holds before
        // fresh data arrives.
        scheduleUpdateUI();
        return view;
    }

    @Override
    public void reloadData(boolean forced) {
        // The forced flag is not used; every call asks the provider, which answers through
        // onNewLocationsDataAvailable or onError.
        mProvider.requestLocationsData();
    }

    @Override
    protected void scheduleUpdateUI() {
        //clear any previous scheduled UI update
        mHandler.removeMessages(UPDATE_UI);

        Message updateUIMessage = mHandler.obtainMessage(UPDATE_UI);
        mHandler.sendMessage(updateUIMessage);
    }

    /**
     * A Handler built with no arguments uses the looper of the thread that creates the fragment,
     * so updateUI runs on that thread no matter which thread the provider calls back on.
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

    private void updateUI() {
        // Skipped when the fragment is detached, since a queued message can arrive after it has
        // left its activity.
        if (getActivity() != null) {
            data = mProvider.getLocationsData();

            Log.e(TAG, "UPDATE_UI data size:" + data.size());

            // When the active location is missing from the list it is added and the provider is
            // asked again, so the new entry appears after the next callback.
            if (ActiveLocation.getLocation() != null) {
                LocationHistoryItem match = findFavourite(ActiveLocation.getLocationId());
                if (match == null) {
                    //current active location was not found in favourites, add it first
                    addLocationToFavourites(ActiveLocation.getLocation());
                    reloadData(true);
                }
            }

            // Both null and empty lists show the no-data layout, and the adapter then keeps
            // whatever it held before.
            if (data != null && !data.isEmpty()) {
                setLayoutStatus(ELayoutStatus.LAYOUT_DATA);
                mAdapter.setData(data);
            } else {
                setLayoutStatus(ELayoutStatus.LAYOUT_NO_DATA);
            }
        }

    }

    @Override
    public void onItemClick(View view) {
        // The adapter position indexes data directly, which relies on data being the list last
        // given to the adapter.
        int itemPosition = mRecyclerView.getChildAdapterPosition(view);
        // A row the adapter reports as open ignores the click, so the host callback is not fired.
        boolean mItemIsOpen = mAdapter.isOpen(itemPosition);
        if (!mItemIsOpen) {
            LocationHistoryItem locationItem = data.get(itemPosition);
            Log.d(TAG, "onItemClick itemPosition:" + itemPosition + " locationItem:" + locationItem);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onLocationsListItemClick(view, locationItem);
            }
        }
    }

    @Override
    public void onItemDelete(LocationHistoryItem locationItem) {
        Log.d(TAG, "onItemDelete " + locationItem);
        if (data.contains(locationItem)) {
            data.remove(locationItem);
        }
        FileHandler.writeLocationHistory(RallelixWeatherApplication.getAppContext(), "favourites.txt", data, Config.FAVOURITES_MAX_ITEMS);
    }

    @Override
    public void onNewLocationsDataAvailable() {
        Log.d(TAG, "onNewForecastDataAvailable");
        scheduleUpdateUI();
    }

    @Override
    public void onError(int errorCode) {
        Log.e(TAG, "ERROR code:" + errorCode);
        handleError(errorCode);
    }

}
