/*
 * Lazily created singleton that writes the fragment manager state of a given activity to standard
 * output.
 */
package com.rallelix.android.weather.dump;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.io.PrintWriter;

public class DumpFragmentManager {
    private static DumpFragmentManager instance;

    public static DumpFragmentManager getInstance() {
        if (instance == null) {
            instance = new DumpFragmentManager();
        }
        return instance;
    }

    public void logAllFragmentManagers(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        // Each line of the dump is prefixed with "DUMP  ", and the auto-flushing writer pushes
        // output out as it is written; no file descriptor or arguments are passed.
        fragmentManager.dump("DUMP  ", null, new PrintWriter(System.out, true), null);
    }

}
