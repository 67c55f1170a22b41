/*
 * Tests the daily-forecast Glance widget under Robolectric. The widget is bound at 290x92 dp,
 * configured for Tampere from the favourites, and the test waits until its weather store holds
 * that city. The wide (290x92) and large (290x170) compositions are then checked against texts
 * derived from the stored days. The failure case takes the server down, waits for an entry in the
 * widget's error store, and checks that the refresh state fills the large widget's height.
 */
package com.rallelix.widgetmodule.glance.daily

import android.view.ViewGroup
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.rallelix.android.weather.AppRunner
import com.rallelix.widgetmodule.glance.WeatherInfo
import com.rallelix.widgetmodule.glance.WidgetRunner
import com.rallelix.widgetmodule.util.getWeekday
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
class DailyGlanceWidgetTest {

    @Before
    fun setUp() {
        AppRunner.startServer()
        WidgetRunner.initWorkManager()
        // Id 999 is absent from the data file, so it becomes the "Nowhere" row that the failure
        // test picks.
        WidgetRunner.saveFavourites("100634963", "999")
    }

    private fun stored(id: Int) = runBlocking {
        WidgetUpdateHelper.weatherStateDefinition.getWeatherInfo(WidgetRunner.context, "weather_data_$id").first()
    }

    @Test
    fun configuredForACityShowsItsNextDays() {
        WidgetRunner.bind(DailyGlanceWidgetReceiver::class.java, 31, 290, 92)
        WidgetRunner.configure(31, "Tampere")
        assertTrue(WidgetRunner.waitFor(8000) { (stored(31) as? WeatherInfo.Available)?.name == "Tampere" })
        val info = stored(31) as WeatherInfo.Available
        // The stored forecast must hold exactly six days.
        assertEquals(6, info.daily.size)
        // Expected weekday names are built from the stored times, so they match whatever dates the
        // server sends.
        val days = info.daily.map { getWeekday(it.time) }
        val wide = AppRunner.texts(WidgetRunner.render(DailyGlanceWidget(), 31, DpSize(290.dp, 92.dp), "DailyGlanceWidget-290x92"))
        val large = AppRunner.texts(WidgetRunner.render(DailyGlanceWidget(), 31, DpSize(290.dp, 170.dp), "DailyGlanceWidget-290x170"))
        for (texts in listOf(wide, large)) {
            assertTrue(texts.toString(), texts.contains("Tampere") && texts.containsAll(days))
        }
        // the large size adds the configured rows: precipitation and wind of each day
        assertTrue(large.toString(), large.containsAll(info.daily.map { it.windSpeedFormatted }))
    }

    @Test
    fun withoutDataFromTheServiceShowsTheRefreshState() {
        AppRunner.serverDown()
        WidgetRunner.bind(DailyGlanceWidgetReceiver::class.java, 32, 290, 92)
        WidgetRunner.configure(32, "Nowhere")
        // With the server down no data arrives, so the test waits for an error entry under
        // widget_error_32.
        assertTrue(WidgetRunner.waitFor(8000) {
            runBlocking { WidgetUpdateHelper.weatherStateDefinition.getWidgetError(WidgetRunner.context, "widget_error_32").first() } != null
        })
        val shown = WidgetRunner.render(DailyGlanceWidget(), 32, DpSize(290.dp, 170.dp), "DailyGlanceWidget-unavailable")
        assertEquals(listOf("Data not available", "Refresh"), AppRunner.texts(shown))
        // the large widget's message box fills its whole 170dp height
        var box = (shown as ViewGroup).getChildAt(0)
        // Walks down while a group has exactly one child, and stops at the first view with zero or
        // several children. That view's height is compared with the root frame's.
        while (box is ViewGroup && box.childCount == 1) box = box.getChildAt(0)
        assertEquals(shown.height, box.height)
    }
}
