package com.rallelix.widgetmodule.glance

import com.rallelix.widgetmodule.glance.meteogram.UnitRange
import com.rallelix.widgetmodule.glance.meteogram.getRange
import com.rallelix.widgetmodule.glance.radar.RadarRepo
import com.rallelix.widgetmodule.glance.radar.bitmapMemoryAdjustedResolution
import com.rallelix.widgetmodule.util.RainType
import com.rallelix.widgetmodule.util.formatTemp
import com.rallelix.widgetmodule.util.precAndType
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules the widgets' data rests on: units, precipitation kinds, the radar answer. */
@RunWith(RobolectricTestRunner::class)
class WidgetRulesTest {

    @Test
    fun precipitationKindDecidesUnitAndText() {
        assertEquals(Pair("0 mm", RainType.NONE), precAndType(0.04, 0.04, 0.0, 0.0, Locale.US, "mm", null))
        assertEquals(RainType.SLEET, precAndType(3.0, 1.0, 0.0, 2.0, Locale.US, "mm", null).second)
        // snow is given in cm; three in four hours of snow make the hour a snow hour
        assertEquals(Pair("2.0 cm", RainType.SNOW), precAndType(2.0, 2.0, 0.0, 2.0, Locale.US, "mm", 75))
        assertEquals("0.50 in", precAndType(12.7, 12.7, 0.0, 0.0, Locale.US, "in", null).first)
        assertEquals("68°", formatTemp(20, "F", Locale.UK))
        assertEquals("20°", formatTemp(20, "C", Locale.US))
    }

    @Test
    fun meteogramAxesTakeTheFirstStandardRangeThatFitsOrFourEvenSteps() {
        // -7..-2 C with a degree below and two above: the first standard range holding -8..0
        assertEquals(UnitRange(-8.0, 0.0, 2.0), getRange("temperature", "C", -7.0, -2.0))
        // 1..27 C fits no standard range: four steps of 10 from 0, the spare step on top (warm middle)
        assertEquals(UnitRange(0.0, 40.0, 10.0), getRange("temperature", "C", 2.0, 25.0))
        // rain: the top plus 0.5 mm (0.2 in) headroom picks the range
        assertEquals(UnitRange(0.0, 4.0, 1.0), getRange("rain", "mm", 0.0, 3.2))
        assertEquals(UnitRange(0.0, 0.4, 0.1), getRange("rain", "in", 0.0, 3.2))
    }

    @Test
    fun radarAnswerNeedsTheStepAfterTheStartAndShowsItInLocalTime() {
        val repo = RadarRepo(1, WidgetRunner.context)
        val step = """{"time":"%s","url":{"light":{"mm":"/l_mm@2x.png","in":"/l_in.png"},"dark":{"mm":"/d_mm.png","in":"/d_in.png"}}}"""
        val answer = """{"timezone":"Europe/Helsinki","basetime":"20240501180000","startIndex":0,
            "foreground":{"light":"/fg_l@2x.png","dark":"/fg_d.png"},"background":{"light":"/bg_l.png","dark":"/bg_d.png"},
            "steps":[%s]}"""
        val one = repo.parseRadarMetadata(answer.format(step.format("20240501174500")), "24.9", "60.2")
        assertEquals(RadarMetadata.Unavailable(2), one)
        val two = repo.parseRadarMetadata(answer.format(step.format("20240501174500") + "," + step.format("20240501180000")), "24.9", "60.2")
                as RadarMetadata.Available
        assertEquals("21:00", two.currentStep.time.toLocalTime().toString())
        assertEquals("https://radar-maps.example/l_mm.png", two.currentStep.lightImageUrl.mm)
        assertEquals(RadarMetadata.Unavailable(3), repo.parseRadarMetadata("""{"error":"no radar"}""", "0", "0"))
        // the map side asked for follows the screen's pixels, at most 599
        assertEquals(380, bitmapMemoryAdjustedResolution(1080, 2220, 599))
        assertEquals(599, bitmapMemoryAdjustedResolution(1440, 3120, 599))
    }
}
