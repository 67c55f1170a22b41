/*
 * Listeners for LocationConfigurationActivity's widget setup screen. Spinner choices go to a
 * SpinnerItemAdapter. A tap on a location row stores the choice on the activity and in its
 * companion, writes the widget settings into the activity's intent as an OK result, moves the
 * chevron marks in the grid and enables the finish button. The finish, cancel and snack bar
 * buttons share WidgetConfigClickListener, told apart by its integer. On both click paths, picking
 * the GPS entry while the finish button is still disabled asks for fine location instead.
 */
package com.rallelix.widgetmodule.glance

import android.Manifest
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.rallelix.android.weather.R
import com.rallelix.widgetmodule.DrawableIds
import com.rallelix.widgetmodule.StringIds
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import org.json.JSONArray
import org.json.JSONException

/**
 * Passes each spinner choice to the adapter together with the integer given at construction, so
 * one adapter can serve more than one spinner.
 */
class SpinnerSelectionListener(val adapter: SpinnerItemAdapter, val context: Int) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        adapter.selectItem(context, position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Clears the adapter's selection when the spinner loses its selection.
        adapter.clearSelectedItem()
    }
}

/**
 * Handles a tap on the location at clickPosition of activity.locations; the rows sit in a grid
 * four to a row.
 */
class LocationRowClickListener(
    val activity: LocationConfigurationActivity,
    val clickPosition: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Falls back to INVALID_APPWIDGET_ID when the launching intent has no extras or no widget
        // id.
        val widgetId = activity.intent.extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID
        val selectedLocation = activity.locations[clickPosition]
        // A disabled finish button stands for "location permission not yet granted", so the GPS
        // entry asks for it with request code 1 and records no selection.
        if (selectedLocation.id == "GPS" && !activity.setupFinishButton.isEnabled) {
            activity.requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1
            )
        } else {
            // The previous position is read before it is overwritten, because the chevron update
            // below needs both positions.
            val prevPosition = com.rallelix.widgetmodule.glance.LocationConfigurationActivity.Companion.selectedPosition
            com.rallelix.widgetmodule.glance.LocationConfigurationActivity.Companion.selectedPosition = clickPosition
            activity.selectedLocationId = selectedLocation.id
            activity.selectedIndex = clickPosition
            val locationName = selectedLocation.name
            val locationCountry = selectedLocation.countryName
            activity.latitude = selectedLocation.latitude
            activity.longitude = selectedLocation.longitude
            val windRadioGroup = activity.findViewById<RadioGroup>(R.id.radio_wind_group)
            // Any button other than gusts, including none checked, gives "avg".
            val windForecastType = when (windRadioGroup.checkedRadioButtonId) {
                R.id.radio_wind_gusts -> "gusts"
                else -> "avg"
            }

            val radioGroup = activity.findViewById<RadioGroup>(R.id.radio_theme_group)
            val radioGroup2 = activity.findViewById<RadioGroup>(R.id.radio_theme_group_2)
            // The second theme group matters only when "transparent" is checked, and then defaults
            // to "transparent_light"; no theme button checked gives "weather".
            val themeType = when (radioGroup.checkedRadioButtonId) {
                R.id.radio_light -> "light"
                R.id.radio_dark -> "dark"
                R.id.radio_transparent -> when (radioGroup2.checkedRadioButtonId) {
                    R.id.radio_transparent_light -> "transparent_light"
                    R.id.radio_transparent_dark -> "transparent_dark"
                    else -> "transparent_light"
                }
                else -> "weather"
            }

            val spinner1 = activity.findViewById<Spinner>(R.id.spinner_additional_data_1)
            val spinner2 = activity.findViewById<Spinner>(R.id.spinner_additional_data_2)

            // The casts assume both spinners are backed by SpinnerItem entries.
            val additionalData1 = (spinner1.selectedItem as SpinnerItem).id
            val additionalData2 = (spinner2.selectedItem as SpinnerItem).id

            val widgetInfo = AppWidgetManager.getInstance(activity.applicationContext).getAppWidgetInfo(widgetId)
            val provider = widgetInfo.provider.className

            // Intent.putExtra returns the same intent, so these extras stay on the activity's
            // intent and are in the result sent by the later finish click as well.
            activity.setResult(
                Activity.RESULT_OK,
                activity.intent.putExtra(EXTRA_APPWIDGET_ID, widgetId)
                    .apply {
                        putExtra("widgetId", widgetId)
                        putExtra("providerName", provider)
                        putExtra("themeType", themeType)
                        putExtra("windForecastType", windForecastType)
                        putExtra("additionalData1", additionalData1)
                        putExtra("additionalData2", additionalData2)
                        putExtra(EXTRA_APPWIDGET_ID, widgetId)
                        putExtra("locationId", selectedLocation.id)
                        // For a location with no country the name is sent alone; otherwise it is
                        // sent as "name, country".
                        if (locationCountry.isEmpty())
                            putExtra("locationName", locationName)
                        else
                            putExtra("locationName", "$locationName, $locationCountry")
                        putExtra("locationFullName", locationName)
                        putExtra("latitude", selectedLocation.latitude)
                        putExtra("longitude", selectedLocation.longitude)
                    })

            // Lists the grid rows from the previous row to the clicked row. For example, previous
            // 1 (row 0) and clicked 9 (row 2) give [0, 1, 2]. For the same row, such as 5 and 6,
            // the second range is filtered out and only [1] is left.
            val lineNumbers: List<Int> = ((prevPosition / 4)..(clickPosition / 4)).toList() + (((clickPosition / 4)..(prevPosition / 4)).toList()).filter { it != prevPosition / 4 }.toList()
            for (line in lineNumbers) {
                for (j in 0..3) {
                    // Row r holds children 4r to 4r+3. getChildAt gives null past the last child,
                    // so a short final row is skipped.
                    val chevron = activity.locationListContainer.getChildAt(line * 4 + j)
                        ?.findViewWithTag<ImageView>("chevron")
                    chevron?.visibility = View.INVISIBLE
                }
            }

            // The clicked row is shown after the hiding pass, so it stays visible even when it was
            // in the hidden range.
            val currentLine = clickPosition / 4
            for (j in 0..3) {
                val chevron =
                    activity.locationListContainer.getChildAt(currentLine * 4 + j)?.findViewWithTag<ImageView>(
                        "chevron"
                    )
                chevron?.visibility = View.VISIBLE
            }

            // Enabling the button also lets later GPS taps skip the permission request.
            activity.setupFinishButton.isEnabled = true
        }
    }
}

/**
 * The integer picks the button: 0 finish, 1 cancel, 2 snack bar. Any other value does nothing.
 */
class WidgetConfigClickListener(val activity: LocationConfigurationActivity, val context: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (context) {
            0 -> {
                val widgetId =
                    activity.intent.extras?.getInt(
                        AppWidgetManager.EXTRA_APPWIDGET_ID,
                        AppWidgetManager.INVALID_APPWIDGET_ID
                    ) ?: AppWidgetManager.INVALID_APPWIDGET_ID

                // Uses the id stored by the last row tap, not a position, and gates on the finish
                // button just as the row listener does.
                if (activity.selectedLocationId == "GPS" && !activity.setupFinishButton.isEnabled) {
                    activity.requestPermissions(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        1
                    )
                } else {
                    val windForecastType = when (activity.findViewById<RadioGroup>(R.id.radio_wind_group).checkedRadioButtonId) {
                        R.id.radio_wind_gusts -> "gusts"
                        else -> "avg"
                    }

                    val radioGroup = activity.findViewById<RadioGroup>(R.id.radio_theme_group)
                    val radioGroup2 = activity.findViewById<RadioGroup>(R.id.radio_theme_group_2)
                    val themeType = when (radioGroup.checkedRadioButtonId) {
                        R.id.radio_light -> "light"
                        R.id.radio_dark -> "dark"
                        R.id.radio_transparent -> when (radioGroup2.checkedRadioButtonId) {
                            R.id.radio_transparent_light -> "transparent_light"
                            R.id.radio_transparent_dark -> "transparent_dark"
                            else -> "transparent_light"
                        }
                        else -> "weather"
                    }

                    val spinner1 = activity.findViewById<Spinner>(R.id.spinner_additional_data_1)
                    val spinner2 = activity.findViewById<Spinner>(R.id.spinner_additional_data_2)

                    val additionalData1 = (spinner1.selectedItem as SpinnerItem).id
                    val additionalData2 = (spinner2.selectedItem as SpinnerItem).id

                    val widgetInfo = AppWidgetManager.getInstance(activity.applicationContext).getAppWidgetInfo(widgetId)
                    val provider = widgetInfo.provider.className

                    // Sends only the theme, wind and extra-data settings. The location extras come
                    // from the row tap that wrote them onto the same intent.
                    activity.setResult(
                        Activity.RESULT_OK,
                        activity.intent.putExtra(EXTRA_APPWIDGET_ID, widgetId).apply {
                            putExtra("widgetId", widgetId)
                            putExtra("providerName", provider)
                            putExtra("windForecastType", windForecastType)
                            putExtra("themeType", themeType)
                            putExtra("additionalData1", additionalData1)
                            putExtra("additionalData2", additionalData2)
                        }
                    )

                    activity.finish()
                }
            }

            1 -> {
                // A cancelled result, with no extras set here.
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }

            2 -> {
                // Only shows a snack bar; the result and the activity stay as they are.
                activity.showSnackBar("Snackbar: ")
            }
        }

    }
}
