/*
 * Shows the location history and hands the picked location back to the calling screen.
 * LocationsFragment gets this activity as its click listener. A click saves the item's location
 * through FileHandler.setLocation and finishes with RESULT_OK. Up and Back finish with
 * RESULT_CANCELED, so the caller can tell a pick from a dismissal by the result code alone.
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
import com.rallelix.android.weather.data.persistence.FileHandler;
import com.rallelix.android.weather.fragment.LocationsFragment;

/**
 * The activity for showing the location history - previously used locations
 */
public class LocationsActivity extends BaseActivity implements LocationsFragment.OnLocationListItemClickListener {

    private static final String TAG = LocationsActivity.class.getSimpleName();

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
        // The title is shown in the toolbar's own TextView, so the action bar title is set to an
        // empty string below to keep it from also being drawn.
        mToolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);

        // The fragment is set up only on first creation. After a recreation the fragment manager
        // restores LocationsFragment, and a second replace would discard that restored copy. The
        // toolbar is set up every time.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, LocationsFragment.newInstance(this)).commit();
        }
        mToolbarTitle.setText(getString(R.string.screen_name_locations));
        getSupportActionBar().setTitle("");
        // Shows the Up arrow; tapping it arrives in onOptionsItemSelected with the id
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Only the home item is handled here; any other item returns false and is not passed to super.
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
     * Back ends the screen the same way as Up, so both give RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onLocationsListItemClick(View view, LocationHistoryItem locationItem) {
        Log.d(TAG, "onLocationsListItemClick " + locationItem);


        // The location is saved before setResult and finish, so it is already stored when the
        // caller receives RESULT_OK.
        FileHandler.setLocation(this, locationItem.getLocation());
        setResult(RESULT_OK);
        finish();
    }
}
