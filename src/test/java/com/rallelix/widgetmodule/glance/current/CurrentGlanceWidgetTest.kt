/*
 * Tests the current-weather Glance widget end to end under Robolectric. Each test starts the stub
 * server, sets up a test WorkManager and saves favourites. It then binds a widget id, runs the
 * configuration screen for a city and polls the widget's weather store (key weather_data_<id>)
 * before composing the widget. The composed views are drawn to PNGs and checked through their
 * texts. Each test uses its own widget id (11, 12, 13), so stored entries from different tests
 * never share a key.
 */
package com.rallelix.widgetmodule.glance.current

import android.content.Intent
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.rallelix.android.weather.AppRunner
import com.rallelix.widgetmodule.glance.WeatherInfo
import com.rallelix.widgetmodule.glance.WidgetRunner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class CurrentGlanceWidgetTest {

    @Before
    fun setUp() {
        // The server and WorkManager have to exist before bind, because bind's update broadcast
        // already starts a fetch.
        AppRunner.startServer()
        WidgetRunner.initWorkManager()
        // saveFavourites stores an id missing from the server's data file as "Nowhere" at 0.0,
        // 0.0.
        WidgetRunner.saveFavourites("100658225", "102643743", "999")
    }

    /**
     * Reads the first value of the store's flow, which is a snapshot and not a subscription, so it
     * can be polled repeatedly inside waitFor.
     */
    private fun stored(id: Int) = runBlocking {
        WidgetUpdateHelper.weatherStateDefinition.getWeatherInfo(WidgetRunner.context, "weather_data_$id").first()
    }

    @Test
    fun configuredForACityShowsItsWeatherAtEachSize() {
        // bind waits until some store holds data or an error, so the default-location fetch ends
        // before the configuration starts its own fetch.
        WidgetRunner.bind(CurrentGlanceWidgetReceiver::class.java, 11, 57, 51)
        WidgetRunner.configure(11, "Helsinki")
        // Matches on the name, not just Available, because the store may still hold the first
        // fetch's default-location data.
        assertTrue(WidgetRunner.waitFor(8000) { (stored(11) as? WeatherInfo.Available)?.name == "Helsinki" })
        // The temperature comes from the store, so the check does not depend on which values the
        // server returns.
        val temp = (stored(11) as WeatherInfo.Available).nowcast.tempFormatted
        for (size in listOf(DpSize(57.dp, 90.dp), DpSize(110.dp, 51.dp), DpSize(60.dp, 130.dp), DpSize(150.dp, 70.dp), DpSize(150.dp, 150.dp))) {
            val texts = AppRunner.texts(WidgetRunner.render(CurrentGlanceWidget(), 11, size, "CurrentGlanceWidget-${size.width.value.toInt()}x${size.height.value.toInt()}"))
            assertTrue("$size: $texts", texts.contains(temp))
            // Only sizes at least 150 dp wide are required to show the city name; every size must
            // show the temperature.
            if (size.width >= 150.dp) assertTrue("$size: $texts", texts.contains("Helsinki"))
        }
    }

    @Test
    fun withoutDataFromTheServiceShowsTheRefreshState() {
        // Taking the server down before bind makes both the bind fetch and the configuration fetch
        // fail.
        AppRunner.serverDown()
        WidgetRunner.bind(CurrentGlanceWidgetReceiver::class.java, 12, 57, 51)
        WidgetRunner.configure(12, "Helsinki")
        // The condition is always false, so this only runs the main looper for 2 s and lets the
        // failed update land.
        WidgetRunner.waitFor(2000) { false }
        val texts = AppRunner.texts(WidgetRunner.render(CurrentGlanceWidget(), 12, DpSize(150.dp, 150.dp), "CurrentGlanceWidget-unavailable"))
        assertEquals(listOf("Data not available", "Refresh"), texts)
    }

    @Test
    fun tapOpensTheAppOnTheLocation() {
        WidgetRunner.bind(CurrentGlanceWidgetReceiver::class.java, 13, 57, 51)
        WidgetRunner.configure(13, "London")
        assertTrue(WidgetRunner.waitFor(8000) { (stored(13) as? WeatherInfo.Available)?.name == "London" })
        val view = WidgetRunner.render(CurrentGlanceWidget(), 13, DpSize(150.dp, 150.dp), "CurrentGlanceWidget-tap")
        // clickable searches depth-first and returns the first view with a click listener.
        WidgetRunner.clickable(view).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("rallelix://\$102643743\$London", intent.dataString)
        val target = WidgetRunner.context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        // When the intent resolves to an activity alias, the check uses targetActivity; otherwise
        // it uses the activity's own name.
        assertEquals("com.rallelix.android.weather.activity.MainActivity", target.targetActivity ?: target.name)
    }
}
