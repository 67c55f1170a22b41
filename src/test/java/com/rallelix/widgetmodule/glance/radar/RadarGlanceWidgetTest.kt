/*
 * Tests the radar Glance widget. It binds the widget, configures a city and polls the radar
 * DataStore, where each id's metadata is a JSON string under radar_data_<id>. For Helsinki the
 * test waits for Available metadata, renders four sizes, and waits until at least three images
 * have drawables, since images load through the main looper. London yields Unavailable metadata
 * and a single message.
 */
package com.rallelix.widgetmodule.glance.radar

import android.widget.ImageView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.stringPreferencesKey
import com.rallelix.android.weather.AppRunner
import com.rallelix.widgetmodule.glance.RadarMetadata
import com.rallelix.widgetmodule.glance.WidgetRunner
import com.rallelix.widgetmodule.glance.radarMetadataFromJson
import com.rallelix.widgetmodule.glance.radar.RadarDataStore.dataStore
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
class RadarGlanceWidgetTest {

    @Before
    fun setUp() {
        AppRunner.startServer()
        WidgetRunner.initWorkManager()
        WidgetRunner.saveFavourites("100658225", "102643743")
    }

    /**
     * Returns null while the key is missing; otherwise it parses the stored JSON into
     * RadarMetadata.
     */
    private fun stored(id: Int): RadarMetadata? = runBlocking {
        WidgetRunner.context.dataStore.data.first()[stringPreferencesKey("radar_data_$id")]?.radarMetadataFromJson()
    }

    /**
     * Counts ImageViews whose drawable is set, over the whole subtree; empty image views count
     * zero.
     */
    private fun images(v: android.view.View): Int =
        if (v is ImageView) (if (v.drawable != null) 1 else 0)
        else if (v is android.view.ViewGroup) (0 until v.childCount).sumOf { images(v.getChildAt(it)) } else 0

    @Test
    fun configuredForACityShowsTheRadarMapAtEachSize() {
        WidgetRunner.bind(RadarGlanceWidgetReceiver::class.java, 41, 100, 100)
        WidgetRunner.configure(41, "Helsinki")
        // The Helsinki time zone identifies the configured city's radar answer.
        assertTrue(WidgetRunner.waitFor(8000) { (stored(41) as? RadarMetadata.Available)?.timezone == "Europe/Helsinki" })
        for (size in listOf(DpSize(100.dp, 100.dp), DpSize(150.dp, 150.dp), DpSize(250.dp, 250.dp), DpSize(330.dp, 380.dp))) {
            val view = WidgetRunner.render(RadarGlanceWidget(), 41, size, "RadarGlanceWidget-${size.width.value.toInt()}x${size.height.value.toInt()}") {
                // Readiness means images, not the default "some text" check, because the time text
                // can appear before the maps load.
                images(it) >= 3
            }
            // base map, rain and overlay, and the time of the shown step
            assertTrue(images(view) >= 3)
            // Exactly one text, so no error or extra label appears.
            assertEquals(1, AppRunner.texts(view).size)
        }
    }

    @Test
    fun cityWithoutRadarShowsTheUnavailableState() {
        WidgetRunner.bind(RadarGlanceWidgetReceiver::class.java, 42, 100, 100)
        WidgetRunner.configure(42, "London")
        // The stored entry for London must be Unavailable, which drives the message checked below.
        assertTrue(WidgetRunner.waitFor(8000) { stored(42) is RadarMetadata.Unavailable })
        val texts = AppRunner.texts(WidgetRunner.render(RadarGlanceWidget(), 42, DpSize(150.dp, 150.dp), "RadarGlanceWidget-unavailable"))
        assertEquals(listOf("Radar not available for this location"), texts)
    }
}
