/*
 * Dialog click handler that asks the system for fine and coarse location permission on behalf of
 * the held activity, with request code 1. It reads neither dialog nor which, so any button it is
 * attached to starts the request.
 */
package com.rallelix.widgetmodule.glance;

import android.content.DialogInterface;

public final class PermissionRequestClickListener implements DialogInterface.OnClickListener {
    public final LocationConfigurationActivity activity;

    public PermissionRequestClickListener(LocationConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, 1);
    }
}
