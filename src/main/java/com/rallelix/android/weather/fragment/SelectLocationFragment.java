/*
 * Lets the user search for a location by name and pick one. Each edit of the search field stores
 * the query and toggles the clear button. A query of at least three characters starts APIService
 * with ACTION_LOCATION_LOOKUP. Results come back over EventBus to onEventMainThread as a list of
 * LocationParcelable, which is wrapped as LocItems, sorted by preference and handed to the
 * adapter. Tapping a result stores it through FileHandler and finishes the activity with
 * RESULT_OK. A menu action opens a map, and an OK result from it finishes the activity as well.
 * The fragment is registered on the bus only between onStart and onStop.
 */
package com.rallelix.android.weather.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.Intents;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.adapter.SelectLocationAdapter;
import com.rallelix.android.weather.data.parcelable.LocItem;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.data.persistence.FileHandler;
import com.rallelix.android.weather.service.api.APIService;
import com.rallelix.android.weather.view.DividerItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectLocationFragment extends BaseFragment implements SelectLocationAdapter.OnItemClickListener, TextWatcher {

    private static final String TAG = SelectLocationFragment.class.getSimpleName();

    /**
     * Request code matched in onActivityResult for the map activity.
     */
    private static final int REQUEST_PICK_POI = 1;

    public static final int UPDATE_UI = 0x01;

    /**
     * Used only to log how long onCreateView took.
     */
    private long startTime;

    private SelectLocationAdapter mAdapter;
    private RecyclerView mRecyclerView;

    /**
     * One list instance is cleared and refilled by lookupLocation and onEventMainThread, then
     * passed to the adapter by setData.
     */
    private List<LocItem> mData = new ArrayList<>();

    private EditText inputSearch;
    private ImageButton btnDeleteSearch;

    private String searchQuery;

    public static SelectLocationFragment newInstance() {

        Log.d(TAG, "newInstance");

        SelectLocationFragment newFragment = new SelectLocationFragment();

        return newFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set has option menu
        setHasOptionsMenu(true);
    }

    /**
     * The query must be non-empty and longer than two characters. For example, "Lon" starts a
     * lookup, while "Lo" clears the list. The loading layout is shown before the service starts,
     * and the results arrive later through onEventMainThread. The intent uses the application
     * object, not the fragment's context.
     */
    private void lookupLocation() {

        if (!TextUtils.isEmpty(searchQuery) && searchQuery.length() > 2) {

            // Start API service to lookup for location

            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_QUERY", searchQuery);
            setLayoutStatus(ELayoutStatus.LAYOUT_LOADING);

            Intent requestIntent = new Intent(RallelixWeatherApplication.getInstance(), APIService.class);
            requestIntent.setAction("com.rallelix.android.weather.ACTION_LOCATION_LOOKUP");
            requestIntent.putExtra("REQUEST_BUNDLE", bundle);
            RallelixWeatherApplication.getInstance().startService(requestIntent);

        } else {
            // Clear adapter
            mData.clear();
            setData(mData);

            // Scroll to first item
            mRecyclerView.scrollToPosition(0);

            setLayoutStatus(ELayoutStatus.LAYOUT_NO_DATA);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // greenrobot EventBus delivers posted events to methods named onEventMainThread on the
        // main thread. Registration here is paired with unregister in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {

        startTime = System.currentTimeMillis();

        if (savedInstanceState != null) {
            Log.d(TAG, "onCreateView - Saved instance state is not null");
        }

        // create view
        View view = inflater.inflate(R.layout.fragment_select_location, container, false);

        initLayout(view);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewSelectLocation);
        // Vertical list divider
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        // The adapter is created lazily on first use.
        mRecyclerView.setAdapter(getAdapter());

        // Search city input and delete button
        inputSearch = (EditText) view.findViewById(R.id.inputSearch);
        // Every change of the text calls onTextChanged, which starts a new lookup.
        inputSearch.addTextChangedListener(this);

        btnDeleteSearch = (ImageButton) view.findViewById(R.id.btnSearchDelete);
        btnDeleteSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with an empty query, which hides this
                // button and empties the list.
                inputSearch.setText("");
            }
        });

        // The timing is logged only when running on the thread named main.
        if (Thread.currentThread().getName().equalsIgnoreCase("main")) {
            Log.d(TAG, "onCreateView() UI: " + (System.currentTimeMillis() - startTime) + " ms");
        }

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_fragment_select_location, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // The add-POI and home items count as handled; any other item goes to the superclass.
        boolean handled = true;

        switch (menuItem.getItemId()) {

            case R.id.action_add_poi:

                Log.d(TAG, "onOptionsItemSelected add POI");

                Intent startMapLookup = Intents.newMapActivityIntent(getContext());
                // The outcome returns to onActivityResult with REQUEST_PICK_POI.
                startActivityForResult(startMapLookup, REQUEST_PICK_POI);

                break;

            case android.R.id.home:

                Log.d(TAG, "onOptionsItemSelected home");

                break;

            default:
                handled = super.onOptionsItemSelected(menuItem);
                break;
        }

        return handled;
    }

    @Override
    protected String getLogTag() {
        return null;
    }

    @Override
    protected void reloadData(boolean forced) {

    }

    @Override
    protected void scheduleUpdateUI() {

        // Send message
        mHandler.removeMessages(UPDATE_UI);
        Message updateUIMessage = mHandler.obtainMessage(UPDATE_UI);
        mHandler.sendMessage(updateUIMessage);
    }

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case UPDATE_UI:
                    updateUI();
                    break;
            }
        }
    };

    private void updateUI() {

    }

    /**
     * setData does nothing while mAdapter is null, so it is called only after the adapter is
     * assigned.
     */
    private RecyclerView.Adapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new SelectLocationAdapter(
                    RallelixWeatherApplication.getInstance(),
                    this,
                    getFragmentManager());
            setData(mData);
        }
        return mAdapter;
    }

    /**
     * Sorts the shared mData in place by preference before passing it to the adapter.
     */
    private void setData(List<LocItem> newData) {

        if (mAdapter != null) {

            // Sort data
            Collections.sort(mData, new PriorityComparator());

            mAdapter.setData(mData);
        }
    }

    /**
     * Orders items by ascending getPreference(). For example, preferences 1 and 3 give 1 − 3 = −2,
     * so the item with 1 comes first.
     */
    class PriorityComparator implements Comparator<LocItem> {
        @Override
        public int compare(LocItem object1, LocItem object2) {
            return object1.getPreference() - object2.getPreference();
        }
    }

    /**
     * Replaces the list contents with the new hits, each built with 0d, 0d for the last two
     * arguments.
     */
    public void onEventMainThread(List<LocationParcelable> locationHits) {

        Log.d(TAG, "onEventMainThread locationHits:" + locationHits.size());

        mData.clear();
        for (LocationParcelable location : locationHits) {
            mData.add(new LocItem(location, 0d, 0d));
        }

        // With no hits, only the layout switches to no-data and the adapter is not passed the
        // emptied list.
        if (mData.size() > 0) {
            setLayoutStatus(ELayoutStatus.LAYOUT_DATA);
            setData(mData);
        } else {
            setLayoutStatus(ELayoutStatus.LAYOUT_NO_DATA);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        // Stores the latest text for lookupLocation. The clear button is visible only while the
        // text is non-empty.
        searchQuery = charSequence.toString();

        if (searchQuery.length() > 0) {
            btnDeleteSearch.setVisibility(View.VISIBLE);
        } else {
            btnDeleteSearch.setVisibility(View.INVISIBLE);
        }

        lookupLocation();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onItemClick(LocItem locItem) {
        Log.d(TAG, "onItemClick item:" + locItem);

        // Selecting a result ends the screen at once with that location.
        exitWithSelectedLocation(locItem.getLocation());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case REQUEST_PICK_POI:

                // A POI was picked on the map
                if (resultCode == Activity.RESULT_OK) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }

                break;
        }
    }

    /**
     * The location is persisted before RESULT_OK is set and the activity is finished.
     */
    private void exitWithSelectedLocation(LocationParcelable location) {

        // Store current selected location
        FileHandler.setLocation(getContext(), location);

        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
