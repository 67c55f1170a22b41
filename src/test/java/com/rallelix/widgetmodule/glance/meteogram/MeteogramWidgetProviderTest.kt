/*
 * Tests the meteogram widget, which is built from plain RemoteViews rather than Glance. It is
 * therefore read through the last updateAppWidget call the shadow AppWidgetManager recorded, not
 * through a composition. After binding and configuring London, the test hides the content and
 * resends only the start broadcast that the configuration sent, to show that this broadcast alone
 * redraws the widget. Waits run up to 45 s because drawing the chart takes longer than the Glance
 * widgets' updates.
 */
package com.rallelix.widgetmodule.glance.meteogram

import android.appwidget.AppWidgetManager
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.rallelix.android.weather.AppRunner
import com.rallelix.android.weather.R
import com.rallelix.widgetmodule.glance.WidgetRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class MeteogramWidgetProviderTest {

    @Before
    fun setUp() {
        AppRunner.startServer()
        WidgetRunner.initWorkManager()
        WidgetRunner.saveFavourites("102643743")
    }

    /**
     * Returns an empty list while no update has been recorded for the id.
     */
    private fun texts(id: Int) = shadowOf(AppWidgetManager.getInstance(WidgetRunner.context)).getViewFor(id)?.let { AppRunner.texts(it) } ?: emptyList()

    @Test
    fun configuredForACityDrawsItsThreeDays() {
        // Binds at 250x110 dp, the same size startMeteogram uses.
        WidgetRunner.bind(MeteogramWidgetProvider::class.java, 81, 250, 110)
        val configuration = WidgetRunner.configure(81, "London")
        assertTrue(WidgetRunner.waitFor(45000) { texts(81).contains("London") })
        // the start action that the configuration sent, alone, draws the widget again
        val start = shadowOf(configuration).broadcastIntents.single { it.action == "com.rallelix.METEOGRAM_START" }
        val hidden = RemoteViews(WidgetRunner.context.packageName, R.layout.widget_meteogram)
        hidden.setViewVisibility(R.id.content_view, View.GONE)
        // Replaces the shown views with the layout whose content is gone, so the next assertion
        // sees no text.
        AppWidgetManager.getInstance(WidgetRunner.context).updateAppWidget(81, hidden)
        assertEquals(emptyList<String>(), texts(81))
        // Only this resent broadcast can bring "London" back, since the views now on screen carry
        // no text.
        WidgetRunner.context.sendBroadcast(start)
        assertTrue(WidgetRunner.waitFor(45000) { texts(81).contains("London") })
        val view = WidgetRunner.shown(81, DpSize(320.dp, 176.dp), "MeteogramWidgetProvider")
        // The full text list, in order, must be exactly these three strings.
        assertEquals(listOf("London", "Rain", "Showers"), AppRunner.texts(view))
        val chart = (view.findViewById<ImageView>(R.id.chart_image).drawable as BitmapDrawable).bitmap
        // The chart image must be larger than 300x100 px, so an empty or placeholder bitmap fails.
        assertTrue(chart.width > 300 && chart.height > 100)
    }

    @Test
    fun withoutTheServiceShowsTheNetworkError() {
        AppRunner.serverDown()
        WidgetRunner.bind(MeteogramWidgetProvider::class.java, 82, 250, 110)
        WidgetRunner.configure(82, "London")
        assertTrue(WidgetRunner.waitFor(45000) { texts(82).isNotEmpty() })
        // The network error must be the only text.
        assertEquals(listOf("No network connection"), AppRunner.texts(WidgetRunner.shown(82, DpSize(320.dp, 176.dp), "MeteogramWidgetProvider-unavailable")))
    }
}
