/*
 * Headless debug activity: when started with the preferences extra it has the current preferences
 * logged, then closes immediately without showing any UI.
 */
package com.rallelix.android.weather.dump;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Provides dump functionalities for DEBUG purposes.
 */
public class DumpActivity extends FragmentActivity {
    public static final String EXTRA_DUMP_PREFERENCES = "dump_preferences";
    public static final String EXTRA_DUMP_FRAGMENT_MANAGER = "dump_fragment_manager";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the presence of the extra is checked, not its boolean value, so any value triggers
        // the dump.
        if (getIntent().hasExtra(EXTRA_DUMP_PREFERENCES)) {
            DumpPreferences.getInstance().logPreferences(this);
        }

        if (getIntent().hasExtra(EXTRA_DUMP_FRAGMENT_MANAGER)) {
        }

        // Finishing inside onCreate means the activity never becomes visible, so tapping a dump
        // notification does not leave a screen behind.
        finish();
    }
}
