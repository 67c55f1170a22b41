/*
 * Tests the hourly Glance widget under Robolectric. The widget is bound at 290x92 dp and
 * configured for Stockholm, with the second extra row switched to the UV index. The test waits for
 * the hourly store to name that city, then checks that both the 290x92 and 290x170 compositions
 * show every stored hour label. The large one must also show each hour's UV value. The failure
 * case configures "Nowhere" with the server down, waits for an error entry and expects only the
 * refresh state.
 */
package com.rallelix.widgetmodule.glance.hourly

import android.widget.Spinner
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.rallelix.android.weather.AppRunner
import com.rallelix.android.weather.R
import com.rallelix.widgetmodule.glance.WeatherInfoExtHourly
import com.rallelix.widgetmodule.glance.WidgetRunner
import com.rallelix.widgetmodule.util.getLocalizedHour
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class HourlyGlanceWidgetTest {

    @Before
    fun setUp() {
        AppRunner.startServer()
        WidgetRunner.initWorkManager()
        // Id 999 is saved as "Nowhere" because the server's data file lacks it.
        WidgetRunner.saveFavourites("102673730", "999")
    }

    private fun stored(id: Int) = runBlocking {
        WidgetUpdateHelper.weatherStateDefinition.getWeatherInfo(WidgetRunner.context, "weather_data_$id").first()
    }

    @Test
    fun configuredForACityShowsItsNextHours() {
        WidgetRunner.bind(HourlyGlanceWidgetReceiver::class.java, 21, 290, 92)
        // second row: the UV index instead of the wind
        WidgetRunner.configure(21, "Stockholm") { it.findViewById<Spinner>(R.id.spinner_additional_data_2).setSelection(3) }
        // This widget stores WeatherInfoExtHourly, not WeatherInfo, so the cast is to that type's
        // Available case.
        assertTrue(WidgetRunner.waitFor(8000) { (stored(21) as? WeatherInfoExtHourly.Available)?.name == "Stockholm" })
        val info = stored(21) as WeatherInfoExtHourly.Available
        // Hour labels are formatted through the context, so they follow the test device's locale
        // and clock format.
        val hours = info.hourly.map { getLocalizedHour(WidgetRunner.context, it.time) }
        // Exactly six hourly entries are expected.
        assertEquals(6, hours.size)
        val wide = AppRunner.texts(WidgetRunner.render(HourlyGlanceWidget(), 21, DpSize(290.dp, 92.dp), "HourlyGlanceWidget-290x92"))
        val large = AppRunner.texts(WidgetRunner.render(HourlyGlanceWidget(), 21, DpSize(290.dp, 170.dp), "HourlyGlanceWidget-290x170"))
        for (texts in listOf(wide, large)) {
            assertTrue(texts.toString(), texts.contains("Stockholm") && texts.containsAll(hours))
        }
        // the large size adds the rain amount and the UV index of each hour
        assertTrue(large.toString(), large.containsAll(info.hourly.map { it.uvi.toString() }))
    }

    @Test
    fun withoutDataFromTheServiceShowsTheRefreshState() {
        AppRunner.serverDown()
        WidgetRunner.bind(HourlyGlanceWidgetReceiver::class.java, 22, 290, 92)
        WidgetRunner.configure(22, "Nowhere")
        // Waits for an error entry rather than data, because no data can arrive with the server
        // down.
        assertTrue(WidgetRunner.waitFor(8000) {
            runBlocking { WidgetUpdateHelper.weatherStateDefinition.getWidgetError(WidgetRunner.context, "widget_error_22").first() } != null
        })
        // Only the exact pair "Data not available" and "Refresh" is accepted, so any extra text
        // fails the test.
        val texts = AppRunner.texts(WidgetRunner.render(HourlyGlanceWidget(), 22, DpSize(290.dp, 92.dp), "HourlyGlanceWidget-unavailable"))
        assertEquals(listOf("Data not available", "Refresh"), texts)
    }
}
