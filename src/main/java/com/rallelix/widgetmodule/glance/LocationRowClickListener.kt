/*
 * Handles a tap on one row of the location list: it records the row as the selection, highlights
 * it, copies its kind and coordinates into the activity, and then decides whether setup can be
 * finished. Readiness needs a valid widget id from the launching intent and, for a GPS location,
 * location permissions. Only when both pass is locationReady set and the finish button enabled,
 * and the finish action in WidgetConfigClickListener checks that flag before saving.
 */
package com.rallelix.widgetmodule.glance

import android.Manifest
import android.app.AlertDialog
import android.appwidget.AppWidgetManager
import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.rallelix.android.weather.R
import com.rallelix.widgetmodule.StringIds

class LocationRowClickListener(
    private val activity: LocationConfigurationActivity,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(_view: View?) {
        // selectedIndex is read through the activity class rather than this instance, and the loop
        // below compares each row's position in the container against it.
        LocationConfigurationActivity.selectedIndex = index

        // === HIGHLIGHT SELECTED ROW ===
        for (i in 0 until activity.locationListContainer.childCount) {
            val row = activity.locationListContainer.getChildAt(i)
            row.setBackgroundResource(if (i == LocationConfigurationActivity.selectedIndex) R.color.row_highlight else R.color.transparent)
            // Rows with no view tagged "chevron" are skipped by the safe call; INVISIBLE hides the
            // chevron but keeps its space in the row layout.
            row.findViewWithTag<ImageView>("chevron")?.visibility = if (i == LocationConfigurationActivity.selectedIndex) View.VISIBLE else View.INVISIBLE
        }

        // populate values from selected index
        val selected = activity.getLocationItems()[index]

        // store selected location values
        activity.locationKind = selected.kind
        activity.longitude = selected.longitude
        activity.latitude = selected.latitude
        // Reset before the extras are read; if the intent has no extras, widgetId stays 0 and the
        // whole block below is skipped, so the finish button is not enabled.
        activity.widgetId = 0

        // get intent values
        val extras = activity.intent.extras
        if (extras != null) {
            activity.widgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
            // A missing id comes back as INVALID_APPWIDGET_ID, and the activity closes without a
            // result.
            if (activity.widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                activity.finish()
                return
            }

            if (activity.locationKind.equals("GPS")) {
                // The dialog appears when neither fine nor coarse access is granted, or when
                // background access is missing even though a foreground one is granted.
                if ((
                            activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                                    activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            ) ||
                    activity.checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED
                ) {
                    AlertDialog.Builder(activity)
                        .setTitle(StringIds.widgetLocationPermissionTitle)
                        .setMessage("This app collects location data to enable widgets even when the app is closed or not in use. " +
                                "Location tracking widgets require 'allow all the time' location access to work properly on Android 10 or later.")
                        .setPositiveButton(android.R.string.ok, PermissionRequestClickListener(activity))
                        .show()
                    // Returning here leaves locationReady unchanged, so the finish action still
                    // refuses to save; the OK button hands control to
                    // PermissionRequestClickListener.
                    return
                }
            }

            // Clear the color filter of the finish button
            activity.findViewById<Button>(R.id.setupFinishButton)
                .background
                .clearColorFilter()

            // Set only after every check above has passed.
            activity.locationReady = true
            activity.setupFinishButton.isEnabled = true
        }
    }
}
