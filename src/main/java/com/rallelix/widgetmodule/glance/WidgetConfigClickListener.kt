/*
 * Serves the three buttons of the widget configuration screen, chosen by the action code given at
 * construction: 0 saves the setup, 1 cancels, and any other value shows an information dialog.
 * Saving reads the location that LocationRowClickListener stored on the activity, plus the wind,
 * theme and extra-data choices, and writes them to default shared preferences under keys ending in
 * the widget id. It then sends a start broadcast and an update broadcast to the receiver class
 * that owns the placed widget. Last, it marks the widget as configured and returns RESULT_OK with
 * the widget id.
 */
package com.rallelix.widgetmodule.glance

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import android.widget.Spinner
import com.rallelix.android.weather.R
import com.rallelix.widgetmodule.StringIds
import com.rallelix.widgetmodule.glance.current.CurrentGlanceWidgetReceiver
import com.rallelix.widgetmodule.glance.daily.DailyGlanceWidgetReceiver
import com.rallelix.widgetmodule.glance.hourly.HourlyGlanceWidgetReceiver
import com.rallelix.widgetmodule.glance.meteogram.MeteogramWidgetProvider
import com.rallelix.widgetmodule.glance.radar.RadarGlanceWidgetReceiver
import android.app.AlertDialog
import android.preference.PreferenceManager

class WidgetConfigClickListener(
    private val activity: LocationConfigurationActivity,
    private val action: Int
) : View.OnClickListener {
    
    
    override fun onClick(view: View) {
        when (action) {
            0 -> { // FINISH SETUP
                // locationReady is set only after a row has been picked and its id and permission
                // checks have passed.
                if (!activity.locationReady) {
                    activity.showError(activity.getString(StringIds.selectLocation))
                    return
                }
                
                if (!activity.locationReady) return
                
                val loc = activity.locationKind
                val lon = activity.longitude
                val lat = activity.latitude
                
                // All three values are needed; if any is null, the flag and the button are reset
                // so the user has to pick a row again.
                if (loc == null || lon == null || lat == null) {
                    activity.locationReady = false
                    activity.setupFinishButton.isEnabled = false
                    activity.showError(activity.getString(StringIds.selectLocation))
                    return
                }
                
                // read the wind, theme and additional data selections
                val windDataId = activity.findViewById<RadioGroup>(R.id.radio_wind_group).checkedRadioButtonId
                val theme1Id = activity.findViewById<RadioGroup>(R.id.radio_theme_group).checkedRadioButtonId
                val theme2Id = activity.findViewById<RadioGroup>(R.id.radio_theme_group_2).checkedRadioButtonId
                // Two theme groups share one choice, and -1 means nothing is checked, so the first
                // group wins when it has a selection. Example: first group -1 and second group
                // radio_dark gives radio_dark, which is stored as "dark".
                val finalThemeId = if (theme1Id != -1) theme1Id else theme2Id

                val additional1 = activity.findViewById<Spinner>(R.id.spinner_additional_data_1).selectedItem
                val additional2 = activity.findViewById<Spinner>(R.id.spinner_additional_data_2).selectedItem

                // A null or non-SpinnerItem selection falls back to these fixed keys.
                val additional1Key = if (additional1 is SpinnerItem) additional1.id else "prec"
                val additional2Key = if (additional2 is SpinnerItem) additional2.id else "wind"
                
                // SAVE EVERYTHING
                val appContext = activity.applicationContext
                val id = activity.widgetId
                // Keys end in the widget id, so widget 42 writes widgetPreferenceLocation42 and so
                // on, with the coordinates stored as strings. Any wind selection other than
                // radio_wind_wind, including none, is saved as gusts, and an unmatched theme id is
                // saved as weather. Removing the two meteogram entries keeps a cache built for the
                // old settings from being reused. apply() writes to disk asynchronously, but later
                // reads in this process see the new values at once.
                PreferenceManager.getDefaultSharedPreferences(appContext).edit()
                    .putString("widgetPreferenceLocation$id", loc)
                    .putString("widgetPreferenceLongitude$id", lon.toString())
                    .putString("widgetPreferenceLatitude$id", lat.toString())
                    .putString("widgetPreferenceWind$id", if (windDataId == R.id.radio_wind_wind) "wind" else "gusts")
                    .putString("widgetPreferenceTheme$id", when (finalThemeId) {
                        R.id.radio_light -> "light"
                        R.id.radio_dark -> "dark"
                        R.id.radio_transparent_light -> "transparent_light"
                        R.id.radio_transparent_dark -> "transparent_dark"
                        else -> "weather"
                    })
                    .putString("widgetPreferenceAdditional1$id", additional1Key)
                    .putString("widgetPreferenceAdditional2$id", additional2Key)
                    // Invalidate meteogram cache
                    .remove("meteogram_data_$id")
                    .remove("meteogram_data_time_$id")
                    .apply()

                // look up the installed provider of this widget
                val appWidgetManager = AppWidgetManager.getInstance(appContext)
                val providerInfo = appWidgetManager.getAppWidgetInfo(id)
                // The placed widget's provider class name picks both the start action and the
                // receiver class below.
                val providerClassName = providerInfo.provider.className
                
                // Inside this block, this local shadows the constructor's action; a provider not
                // listed here falls back to the current-weather action.
                val action = when (providerClassName) {
                    "com.rallelix.widgetmodule.glance.hourly.HourlyGlanceWidgetReceiver" -> "com.rallelix.HOURLY_START"
                    "com.rallelix.widgetmodule.glance.hourlyresponsive.HourlyResponsiveGlanceWidgetReceiver" -> "com.rallelix.HOURLY_RESPONSIVE_START"
                    "com.rallelix.widgetmodule.glance.daily.DailyGlanceWidgetReceiver" -> "com.rallelix.DAILY_START"
                    "com.rallelix.widgetmodule.glance.dailyresponsive.DailyResponsiveGlanceWidgetReceiver" -> "com.rallelix.DAILY_RESPONSIVE_START"
                    "com.rallelix.widgetmodule.glance.current.CurrentGlanceWidgetReceiver" -> "com.rallelix.CURRENT_START"
                    "com.rallelix.widgetmodule.glance.radar.RadarGlanceWidgetReceiver" -> "com.rallelix.RADAR_START"
                    "com.rallelix.widgetmodule.glance.meteogram.MeteogramWidgetProvider" -> "com.rallelix.METEOGRAM_START"
                    else -> "com.rallelix.CURRENT_START"
                }

                // The responsive receivers are not in this build, so they are found by the placed widget's class name.
                val target = when (providerClassName) {
                    "com.rallelix.widgetmodule.glance.hourly.HourlyGlanceWidgetReceiver" -> HourlyGlanceWidgetReceiver::class.java
                    "com.rallelix.widgetmodule.glance.hourlyresponsive.HourlyResponsiveGlanceWidgetReceiver" -> Class.forName(providerClassName)
                    "com.rallelix.widgetmodule.glance.daily.DailyGlanceWidgetReceiver" -> DailyGlanceWidgetReceiver::class.java
                    "com.rallelix.widgetmodule.glance.dailyresponsive.DailyResponsiveGlanceWidgetReceiver" -> Class.forName(providerClassName)
                    "com.rallelix.widgetmodule.glance.current.CurrentGlanceWidgetReceiver" -> CurrentGlanceWidgetReceiver::class.java
                    "com.rallelix.widgetmodule.glance.radar.RadarGlanceWidgetReceiver" -> RadarGlanceWidgetReceiver::class.java
                    "com.rallelix.widgetmodule.glance.meteogram.MeteogramWidgetProvider" -> MeteogramWidgetProvider::class.java
                    else -> CurrentGlanceWidgetReceiver::class.java
                }

                // The explicit component delivers the broadcast only to the chosen receiver class.
                val intent = Intent(action, null, activity, target).apply {
                    setAction(action)
                }
                activity.sendBroadcast(intent)

                // Force immediate refresh of the widget
                val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, activity, target).apply {
                    setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    // Only this widget's id is listed, so other instances of the same provider are
                    // not asked to redraw.
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
                }
                activity.sendBroadcast(update)

                // Return to AppWidgetManager
                val resultIntent = Intent().apply {
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, activity.widgetId)
                }
                // The configured flag goes to a separate private file, widget_prefs, and not to
                // the default preferences written above.
                val prefs = activity.getSharedPreferences("widget_prefs", Context.MODE_PRIVATE)
                prefs.edit().putBoolean("widget_configured_${activity.widgetId}", true).apply()

                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }

            1 -> { // CANCEL
                // Closes without writing preferences and without setting a result here.
                activity.finish()
            }

            else -> { // INFO DIALOG
                // The message joins the two strings with a blank line between them.
                val message = buildString {
                    append(activity.getString(StringIds.inAppSettingsInfo))
                    append("\n\n")
                    append(activity.getString(StringIds.batteryOptimisationWarning))
                }

                val dialog = AlertDialog.Builder(activity)
                    .setTitle(StringIds.info)
                    .setMessage(message)
                    .create()
                dialog.create()
                dialog.show()
            }
        }
    }
}
