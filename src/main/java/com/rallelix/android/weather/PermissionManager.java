/*
 * On Android 6.0 and later, checks five permissions, collects the ones not yet granted and
 * requests them together in one call. If the platform says any missing permission needs a
 * rationale, the whole request waits behind a Snackbar whose Ok action starts it. Otherwise the
 * request is made at once. The results arrive at the activity tagged with PERMISSION_REQUEST.
 */
package com.rallelix.android.weather;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import java.util.ArrayList;

public class PermissionManager {

    /**
     * Request code returned with the permission results, so the activity can match them to this
     * request.
     */
    private static final int PERMISSION_REQUEST = 1;

    public static void checkPermissions(final Activity activity) {

        // Below API 23 permissions are granted at install, so there is nothing to request at run
        // time.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return;

        ArrayList<String> permissionsArrayList = new ArrayList<>();

        //Set this flag true if user needs to be presented rationale first
        Boolean needRationale = false;

        // Each block follows the same pattern: a missing permission is added to the list, and
        // needRationale is set if the platform asks for an explanation. One permission needing a
        // rationale defers the request for all of them.
        if(ContextCompat.checkSelfPermission(activity, Manifest.permission.RECEIVE_BOOT_COMPLETED) != PackageManager.PERMISSION_GRANTED) {
            if(ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECEIVE_BOOT_COMPLETED)) {
                needRationale = true;
            }
            permissionsArrayList.add(Manifest.permission.RECEIVE_BOOT_COMPLETED);
        }

        if(ContextCompat.checkSelfPermission(activity, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            if(ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.INTERNET)) {
                needRationale = true;
            }
            permissionsArrayList.add(Manifest.permission.INTERNET);
        }

        if(ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if(ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                needRationale = true;
            }
            permissionsArrayList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if(ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if(ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                needRationale = true;
            }
            permissionsArrayList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if(ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            if(ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_NETWORK_STATE)) {
                needRationale = true;
            }
            permissionsArrayList.add(Manifest.permission.ACCESS_NETWORK_STATE);
        }

        // When every permission is already granted, the list is empty and nothing is shown or
        // requested.
        if(permissionsArrayList.size() > 0) {

            final String[] permissionArr = permissionsArrayList.toArray(new String[permissionsArrayList.size()]);

            // The request then happens only if the user taps Ok before the long Snackbar
            // disappears. If the user does not tap it, this call requests nothing.
            if (needRationale) {

                // Anchored to the activity's root content view, so the activity must already have
                // its layout set.
                Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "Missing permissions", Snackbar.LENGTH_LONG);
                snackbar.setAction("Ok", new View.OnClickListener() {
                    // Activity.requestPermissions exists only from API 23. The early return for
                    // older versions guarantees this click handler is never reached on them.
                    @TargetApi(23)
                    @Override
                    public void onClick(View view) {
                        activity.requestPermissions(permissionArr, PERMISSION_REQUEST);
                    }
                });
                snackbar.show();
            } else {
                activity.requestPermissions(permissionArr, PERMISSION_REQUEST);
            }
        }
    }
}
