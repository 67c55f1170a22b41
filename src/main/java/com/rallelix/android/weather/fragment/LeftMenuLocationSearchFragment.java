/*
 * Lets the user type a place name in the left menu, sends lookups to APIService and shows the
 * matching locations in a list. Every text change updates searchQuery and calls lookupLocation,
 * which starts a service request once the query has at least three characters and otherwise
 * empties the list. Hits come back through the EventBus handler onEventMainThread, are wrapped as
 * LocItem entries in mData, sorted and given to the adapter. Tapping a hit stores it with
 * FileHandler.setLocation and switches the host MainActivity back to the "LeftMenu" fragment.
 */
package com.rallelix.android.weather.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.Intents;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.MainActivity;
import com.rallelix.android.weather.adapter.LeftMenuSelectLocationAdapter;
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

public class LeftMenuLocationSearchFragment extends BaseFragment
    implements MainActivity.MainListener, LeftMenuSelectLocationAdapter.OnItemClickListener, TextWatcher {
    private static final String TAG = LeftMenuLocationSearchFragment.class.getSimpleName();
    public static final int UPDATE_UI = 1;

    /**
     * Request code passed to startActivityForResult in onOptionsItemSelected and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_SELECT_LOCATION = 1;

    private View view;

    private RecyclerView mRecyclerView;
    private LeftMenuSelectLocationAdapter mAdapter;
    private TextView mTextHeader;
    private ImageButton mBtnBackArrow;
    private ImageButton btnDeleteSearch;
    private EditText inputSearch;
    /**
     * Last text seen by onTextChanged; lookupLocation and onEventMainThread both test its length,
     * so it decides whether a lookup starts and whether its results are kept.
     */
    private String searchQuery;

    /**
     * The only list of results shown; onEventMainThread refills it, lookupLocation clears it, and
     * setData sorts it in place before the adapter receives it.
     */
    private List<LocItem> mData = new ArrayList<>();

    public static LeftMenuLocationSearchFragment newInstance() {
        LeftMenuLocationSearchFragment fragment = new LeftMenuLocationSearchFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so lookup results posted while the fragment
        // is stopped never reach onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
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
        view = inflater.inflate(R.layout.fragment_left_menu_search_locations, container, false);
        initLayout(view);

        mBtnBackArrow = (ImageButton) view.findViewById(R.id.left_menu_back_arrow);
        mBtnBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before leaving, since the search field may still hold focus.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                ((MainActivity)getActivity()).loadLeftFragment("LeftMenu");
            }
        });

        mTextHeader = (TextView) view.findViewById(R.id.left_menu_title);
        mTextHeader.setText(R.string.screen_name_search_city);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewSearchLocations);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, R.drawable.divider_light_grey));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));

        // getAdapter creates the adapter on its first call and returns the same one afterwards.
        mRecyclerView.setAdapter(getAdapter());

        // listen to search text
        inputSearch = (EditText) view.findViewById(R.id.inputSearch);
        // The fragment itself is the TextWatcher, so each edit reaches onTextChanged and may start
        // a lookup.
        inputSearch.addTextChangedListener(this);
        btnDeleteSearch = (ImageButton) view.findViewById(R.id.btnSearchDelete);
        btnDeleteSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also goes through onTextChanged, which hides this button and
                // empties the list.
                inputSearch.setText("");
            }
        });

        // Queued rather than called directly, so updateUI runs after onCreateView has returned.
        scheduleUpdateUI();
        return view;
    }

    @Override
    public void onItemClick(LocItem item) {
        Log.d(TAG, "onItemClick item:" + item);
        exitWithSelectedLocation(item.getLocation());
    }

    private RecyclerView.Adapter getAdapter() {
        if (mAdapter == null) {
            // Built once and reused when the view is recreated; the setData call then pushes
            // whatever mData already holds into it.
            mAdapter = new LeftMenuSelectLocationAdapter(RallelixWeatherApplication.getInstance(), this, getFragmentManager());
            setData(mData);
        }
        return mAdapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
        switch (requestCode) {
            // Only a successful result for this request finishes the host activity with RESULT_OK.
            case REQUEST_SELECT_LOCATION:
                if (resultCode == Activity.RESULT_OK) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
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

    private void lookupLocation() {
        // A query needs at least three characters: "Par" starts a request, while "Pa" or an empty
        // field clears the list instead.
        if (!TextUtils.isEmpty(searchQuery) && searchQuery.length() > 2) {
            Bundle query = new Bundle();
            query.putString("EXTRA_QUERY", searchQuery);

            // The loading state stays until onEventMainThread switches to the data or no-data
            // layout.
            setLayoutStatus(ELayoutStatus.LAYOUT_LOADING);
            Intent requestIntent = new Intent(RallelixWeatherApplication.getInstance(), APIService.class);
            requestIntent.setAction("com.rallelix.android.weather.ACTION_LOCATION_LOOKUP");
            requestIntent.putExtra("REQUEST_BUNDLE", query);
            RallelixWeatherApplication.getInstance().startService(requestIntent);
        } else {
            mData.clear();
            setData(mData);

            // Scrolls back to the top so a later result list starts at its first entry.
            mRecyclerView.scrollToPosition(0);
            setLayoutStatus(ELayoutStatus.LAYOUT_NO_DATA);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each keystroke, so every edit that leaves more than two characters starts a new
        // service request; the delete button is visible only while the field is non-empty.
        searchQuery = s.toString();
        if (searchQuery.length() > 0) {
            btnDeleteSearch.setVisibility(View.VISIBLE);
        } else {
            btnDeleteSearch.setVisibility(View.INVISIBLE);
        }
        lookupLocation();
    }

    @Override
    public void afterTextChanged(Editable s) {}

    private void setData(List<LocItem> newData) {
        if (mAdapter != null) {
            // Sorts mData in place with PriorityComparator and hands it to the adapter; before
            // getAdapter has created the adapter this does nothing.
            Collections.sort(mData, new PriorityComparator());
            mAdapter.setData(mData);
        }
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void reloadData(boolean forced) {
        // does nothing
    }

    @Override
    protected void scheduleUpdateUI() {
        // Removing a pending UPDATE_UI first means several calls made before the handler runs
        // produce a single updateUI.
        mHandler.removeMessages(UPDATE_UI);
        Message updateUIMessage = mHandler.obtainMessage(UPDATE_UI);
        mHandler.sendMessage(updateUIMessage);
    }

    /**
     * Built without a Looper, so it runs messages on the looper of the thread that constructs the
     * fragment.
     */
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
        // Skips the work once the fragment is detached, since a queued message can arrive after
        // that.
        if (getActivity() != null) {

            if (mData == null || mData.isEmpty()) {
                setLayoutStatus(ELayoutStatus.LAYOUT_NO_DATA);
            } else {
                setLayoutStatus(ELayoutStatus.LAYOUT_DATA);
                // mAdapter is set here because onCreateView assigns it before it schedules the
                // first update.
                mAdapter.setData(mData);
            }
        }
    }

    /**
     * Called by EventBus on the main thread with the results of a location lookup.
     */
    public void onEventMainThread(List<LocationParcelable> locationHits) {
        Log.d(TAG, "onEventMainThread locationHits:" + locationHits.size());
        // Hits that arrive after the query was cleared or shortened below three characters are dropped.
        if (TextUtils.isEmpty(searchQuery) || searchQuery.length() <= 2) {
            return;
        }
        // Each delivery replaces the previous list entirely; a delivery with zero hits switches to
        // the no-data layout.
        mData.clear();
        for (LocationParcelable location : locationHits) {
            mData.add(new LocItem(location, 0, 0));
        }

        if (mData.size() > 0) {
            setLayoutStatus(ELayoutStatus.LAYOUT_DATA);
            setData(mData);
        } else {
            setLayoutStatus(ELayoutStatus.LAYOUT_NO_DATA);
        }
    }

    private void exitWithSelectedLocation(LocationParcelable location) {
        if (getActivity() != null) {
            // The focused view supplies the window token for hiding the keyboard; with nothing
            // focused that step is skipped.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            // The chosen location is stored before the fragment switch back to "LeftMenu".
            FileHandler.setLocation(getActivity(), location);
            ((MainActivity) getActivity()).loadLeftFragment("LeftMenu");
        }
    }

    /**
     *  Orders items by ascending preference value.
     */
    class PriorityComparator implements Comparator<LocItem> {
        @Override
        public int compare(LocItem object1, LocItem object2) {
            // The sign of the difference sets the order: preferences 2 and 5 give -3, so the item
            // with 2 sorts first.
            return object1.getPreference() - object2.getPreference();
        }
    }

}
