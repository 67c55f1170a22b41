/*
 * Draws a weather detail block for Glance from one WeatherInfo: the nowcast headline, its symbol,
 * a single metric row picked by the metric string, and a closing block built from the whole
 * weatherData and topPadding. All inputs are held as constructor fields and read again on each
 * invoke.
 */
package com.rallelix.widgetmodule.glance

import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import com.google.firebase.crashlytics.internal.model.b2

class WeatherDetailsContent(
    val weatherData: WeatherInfo,
    val locationId: Long,
    val colorProvider: androidx.glance.unit.a,
    val iconSpacing: Float,
    val metric: String,
    val textSpacing: Float,
    val topPadding: Float
) : Function3<androidx.glance.layout.s, Composer, Int, Unit> {
    override fun invoke(
        scope: androidx.glance.layout.s,
        composer: Composer,
        changed: Int
    ): Unit {
        val nowcast = weatherData.nowcast
        WidgetComponents.LabelText(
            nowcast.headline,
            dev.hyo.openiap.helpers.x.J(expo.modules.kotlin.records.formatters.a.i(GlanceModifier), 0.0f, 8.0f, 11),
            0, locationId, colorProvider, composer, 24576
        )
        WidgetComponents.WeatherSymbol(nowcast.symbol, nowcast.symbolDetail, expo.modules.kotlin.records.formatters.a.i(GlanceModifier), iconSpacing, composer, 0)

        // Only the exact string "wind" picks the wind text and wind indicator; any other metric
        // value falls back to the secondary text and secondary indicator as a pair.
        var value = if (metric == "wind") nowcast.windText else nowcast.secondaryText
        var divider = if (metric == "wind") nowcast.windIndicator else nowcast.secondaryIndicator

        // The metric name and weatherData.summary go to the row together with the chosen value and
        // indicator.
        WidgetComponents.MetricRow(value, divider, dev.hyo.openiap.helpers.x.J(GlanceModifier, 8.0f, 0.0f, 14), textSpacing, colorProvider, 2, metric, weatherData.summary, composer, 0, 0)
        kotlin.math.a.b(expo.modules.kotlin.records.formatters.a.E(GlanceModifier, 5.0f), composer, 0)
        b2.a(expo.modules.kotlin.records.formatters.a.i(GlanceModifier), androidx.glance.layout.c_2.d, androidx.compose.runtime.internal.d_2.f(
            -1647296528, androidx.compose.material3.d_2(weatherData, topPadding, 2), composer
        ), composer, 384, 0)
        return Unit
    }

}
