/*
 * Shows NavMenuSettingsFragment under a toolbar titled with the menu_settings string. Up and Back
 * both finish with RESULT_CANCELED. No path sets any other result, so the caller can't tell which
 * one closed the screen.
 */
package com.rallelix.android.weather.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.fragment.NavMenuSettingsFragment;

/**
 * Settings activity
 */
public class SettingsActivity extends BaseActivity {

    private static final String TAG = SettingsActivity.class.getSimpleName();

    private TextView mToolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "SettingsActivity.onCreate number of panes: " + mNumberOfPanes);

        setContentView(R.layout.activity_fragment_container);

        /**
         * Action Bar
        */
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The visible title goes into this TextView, and the action bar's own title is set to an
        // empty string so it does not appear twice.
        mToolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);

        // The fragment only on first creation. On recreation NavMenuSettingsFragment comes back
        // from the fragment manager and is not replaced. The toolbar is set up every time.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, NavMenuSettingsFragment.newInstance()).commit();
        }
        mToolbarTitle.setText(getString(R.string.menu_settings));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // With Up enabled, the arrow tap reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Only the home item is consumed; anything else returns false and is not passed to super.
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
     * Back gives the same RESULT_CANCELED as Up.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
