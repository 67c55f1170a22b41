/*
 * These tests cover five widget types (current, hourly, daily, radar and meteogram) against the
 * local server, with two favourites saved and a test WorkManager. The first test fills in the
 * hourly widget's configure screen. It checks the per-widget preference keys, the configured flag
 * and the OK result. The other two tests go through the receivers in turn, each type with its own
 * widget id. A bound and configured widget enqueues unique work named "<name>_work_<id>", and a
 * delete broadcast cancels that work. When the periodic run is forced through the test driver, it
 * stores data for the saved location, which each widget type exposes in its own way.
 */
package com.rallelix.widgetmodule.glance

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.widget.RadioGroup
import android.widget.RemoteViews
import android.widget.Spinner
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.rallelix.android.weather.AppRunner
import com.rallelix.android.weather.R
import com.rallelix.widgetmodule.glance.current.CurrentGlanceWidgetReceiver
import com.rallelix.widgetmodule.glance.daily.DailyGlanceWidgetReceiver
import com.rallelix.widgetmodule.glance.hourly.HourlyGlanceWidgetReceiver
import com.rallelix.widgetmodule.glance.meteogram.MeteogramWidgetProvider
import com.rallelix.widgetmodule.glance.radar.RadarDataStore.dataStore
import com.rallelix.widgetmodule.glance.radar.RadarGlanceWidgetReceiver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.datastore.preferences.core.stringPreferencesKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The jobs around the widgets: saving the configuration, and the refresh each widget schedules. */
@RunWith(RobolectricTestRunner::class)
class WidgetJobsTest {

    /**
     * The order sets the ids (60+i, 70+i). Each name is used in the unique work name and,
     * upper-cased, in the START action.
     */
    private val receivers = listOf(
        "current" to CurrentGlanceWidgetReceiver::class.java, "hourly" to HourlyGlanceWidgetReceiver::class.java,
        "daily" to DailyGlanceWidgetReceiver::class.java, "radar" to RadarGlanceWidgetReceiver::class.java,
        "meteogram" to MeteogramWidgetProvider::class.java
    )

    @Before
    fun setUp() {
        AppRunner.startServer()
        WidgetRunner.initWorkManager()
        // Two favourite ids; choosing London in the configure test stores the second one,
        // 102643743.
        WidgetRunner.saveFavourites("100658225", "102643743")
    }

    /**
     * All WorkInfos under the unique name, or an empty list when there are none; get() blocks on
     * the future.
     */
    private fun work(name: String): List<WorkInfo> = WorkManager.getInstance(WidgetRunner.context).getWorkInfosForUniqueWork(name).get()

    @Test
    fun configurationSavesTheChoicesTheWidgetReads() {
        WidgetRunner.bind(HourlyGlanceWidgetReceiver::class.java, 51, 290, 92)
        // The lambda sets the choices on the configure screen before configure finishes with
        // London.
        val activity = WidgetRunner.configure(51, "London") {
            it.findViewById<RadioGroup>(R.id.radio_wind_group).check(R.id.radio_wind_gusts)
            it.findViewById<RadioGroup>(R.id.radio_theme_group_2).check(R.id.radio_transparent_dark)
            it.findViewById<Spinner>(R.id.spinner_additional_data_1).setSelection(4)
        }
        val prefs = PreferenceManager.getDefaultSharedPreferences(WidgetRunner.context)
        assertEquals("102643743", prefs.getString("widgetPreferenceLocation51", null))
        // Coordinates are stored as strings with three decimals.
        assertEquals("-0.126", prefs.getString("widgetPreferenceLongitude51", null))
        assertEquals("51.509", prefs.getString("widgetPreferenceLatitude51", null))
        assertEquals("gusts", prefs.getString("widgetPreferenceWind51", null))
        assertEquals("transparent_dark", prefs.getString("widgetPreferenceTheme51", null))
        // Spinner position 4 is saved as aqi. The second additional field is not touched here, yet
        // it is saved as wind.
        assertEquals("aqi", prefs.getString("widgetPreferenceAdditional151", null))
        assertEquals("wind", prefs.getString("widgetPreferenceAdditional251", null))
        // The configured flag lives in the separate widget_prefs file, not in the default
        // preferences.
        assertTrue(WidgetRunner.context.getSharedPreferences("widget_prefs", Context.MODE_PRIVATE).getBoolean("widget_configured_51", false))
        // The launcher reads this finish with RESULT_OK and the widget id to keep the widget.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(51, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
    }

    @Test
    fun startedWidgetsRefreshPeriodicallyUntilDeleted() {
        receivers.forEachIndexed { i, (name, receiver) ->
            val id = 60 + i
            WidgetRunner.bind(receiver, id, 100, 100)
            WidgetRunner.configure(id, "Helsinki")
            // At least one WorkInfo under the widget's work name must be ENQUEUED within 8 s.
            assertTrue(name, WidgetRunner.waitFor(8000) { work("${name}_work_$id").any { it.state == WorkInfo.State.ENQUEUED } })
            // The delete broadcast goes straight to the receiver class; the id stays bound in
            // AppWidgetManager.
            WidgetRunner.context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setClass(WidgetRunner.context, receiver)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
            // In Kotlin, all on an empty list is true, so this also passes if the work records are
            // gone.
            assertTrue(name, WidgetRunner.waitFor(8000) { work("${name}_work_$id").all { it.state == WorkInfo.State.CANCELLED } })
        }
    }

    @Test
    fun periodicRefreshFetchesTheConfiguredLocation() {
        // Each entry reads what its widget type stored for an id, or null. For current, hourly and
        // daily, it is the name of Available weather under weather_data_<id>. For radar, it is the
        // timezone in the radar DataStore. For meteogram, it is the first text of the drawn view.
        val stored = mapOf<String, (Int) -> String?>(
            "current" to { id -> runBlocking { (com.rallelix.widgetmodule.glance.current.WidgetUpdateHelper.weatherStateDefinition.getWeatherInfo(WidgetRunner.context, "weather_data_$id").first() as? BaseWeatherInfo.Available)?.name } },
            "hourly" to { id -> runBlocking { (com.rallelix.widgetmodule.glance.hourly.WidgetUpdateHelper.weatherStateDefinition.getWeatherInfo(WidgetRunner.context, "weather_data_$id").first() as? BaseWeatherInfo.Available)?.name } },
            "daily" to { id -> runBlocking { (com.rallelix.widgetmodule.glance.daily.WidgetUpdateHelper.weatherStateDefinition.getWeatherInfo(WidgetRunner.context, "weather_data_$id").first() as? BaseWeatherInfo.Available)?.name } },
            "radar" to { id -> runBlocking { (WidgetRunner.context.dataStore.data.first()[stringPreferencesKey("radar_data_$id")]?.radarMetadataFromJson() as? RadarMetadata.Available)?.timezone } },
            "meteogram" to { id -> shadowOf(AppWidgetManager.getInstance(WidgetRunner.context)).getViewFor(id)?.let { AppRunner.texts(it).firstOrNull() } },
        )
        // Radar is checked by timezone, so its expected value is Europe/Helsinki rather than the
        // place name.
        val expected = mapOf("current" to "Helsinki", "hourly" to "Helsinki", "daily" to "Helsinki", "radar" to "Europe/Helsinki", "meteogram" to "Helsinki")
        receivers.forEachIndexed { i, (name, receiver) ->
            val id = 70 + i
            WidgetRunner.bind(receiver, id, 100, 100)
            // the location is saved and the widget started; its periodic work has not run yet
            PreferenceManager.getDefaultSharedPreferences(WidgetRunner.context).edit()
                .putString("widgetPreferenceLocation$id", "100658225").putString("widgetPreferenceLongitude$id", "24.93")
                .putString("widgetPreferenceLatitude$id", "60.17").commit()
            // The start action is built from the upper-cased name, for example
            // com.rallelix.RADAR_START, and sent explicitly to the receiver.
            WidgetRunner.context.sendBroadcast(Intent("com.rallelix.${name.uppercase()}_START").setClass(WidgetRunner.context, receiver))
            assertTrue(name, WidgetRunner.waitFor(8000) { work("${name}_work_$id").isNotEmpty() })
            if (name == "meteogram") {
                // the meteogram's start draws it at once: it is hidden again to see the periodic work draw it
                assertTrue(name, WidgetRunner.waitFor(15000) { stored[name]!!(id) == expected[name] })
                // The update below replaces the drawn meteogram with its content_view set to GONE.
                val hidden = RemoteViews(WidgetRunner.context.packageName, R.layout.widget_meteogram)
                hidden.setViewVisibility(R.id.content_view, View.GONE)
                AppWidgetManager.getInstance(WidgetRunner.context).updateAppWidget(id, hidden)
            }
            // The expected value must not be there yet, so a later match can only come from the
            // forced work run.
            assertNotEquals(name, expected[name], stored[name]!!(id))
            // the system runs the work once the network is there and its period has come
            val driver = WorkManagerTestInitHelper.getTestDriver(WidgetRunner.context)!!
            // single() throws unless exactly one WorkInfo is under that name.
            val workId = work("${name}_work_$id").single().id
            driver.setAllConstraintsMet(workId)
            // With both conditions met, the driver runs the periodic work now instead of waiting
            // for its interval.
            driver.setPeriodDelayMet(workId)
            // Up to 15 s for the work to fetch and store the expected value.
            assertTrue(name, WidgetRunner.waitFor(15000) { stored[name]!!(id) == expected[name] })
        }
    }
}
