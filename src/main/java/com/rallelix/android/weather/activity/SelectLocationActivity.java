/*
 * Hosts SelectLocationFragment for searching a city under a toolbar titled with the search-city
 * string. Up and Back both finish with RESULT_CANCELED. The activity is registered as a
 * LocationsFragment click listener, but its click handler only logs the item. No path in this
 * class sets RESULT_OK.
 */
package com.rallelix.android.weather.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.data.parcelable.LocationHistoryItem;
import com.rallelix.android.weather.fragment.LocationsFragment;
import com.rallelix.android.weather.fragment.SelectLocationFragment;

/**
 * The activity for searching and selecting a location
 */
public class SelectLocationActivity extends BaseActivity implements LocationsFragment.OnLocationListItemClickListener {

    private static final String TAG = SelectLocationActivity.class.getSimpleName();

    private TextView mToolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "SelectLocationActivity.onCreate number of panes: " + mNumberOfPanes);

        setContentView(R.layout.activity_fragment_container);

        /**
         * Action Bar
         */
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The custom TextView carries the visible title, which is why the action bar title is
        // blanked below.
        mToolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);

        // The fragment is set up only on first creation. After a recreation the fragment manager
        // restores SelectLocationFragment, and a second replace would discard it. The toolbar is
        // set up every time.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, SelectLocationFragment.newInstance()).commit();
        }
        mToolbarTitle.setText(getString(R.string.screen_name_search_city));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The Up arrow added here is reported to onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Up finishes with RESULT_CANCELED; other menu items return false without reaching super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(RESULT_CANCELED);
                finish();
                handled = true;
                break;
            default:
                break;
        }

        return handled;
    }

    /**
     * Back mirrors Up, so the caller gets RESULT_CANCELED either way.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Called with the clicked history item; it is only logged, and the activity stays open with no
     * result set.
     */
    @Override
    public void onLocationsListItemClick(View view, LocationHistoryItem locationItem) {
        Log.d(TAG, "onLocationsListItemClick " + locationItem);
    }
}
