/*
 * Composables for a Glance weather widget, each wrapping a content lambda (WeatherWidgetContent,
 * AqiContent, UviContent, ForecastDayContent and others) in a container call with computed colors,
 * sizes and accessibility labels. AqiIndicator and UviIndicator map a numeric index to a color
 * resource. ForecastDay derives every dimension from one size factor and picks an icon tint
 * through weatherIconName and iconTint. The plain helpers read a custom name for a saved favorite
 * from SharedPreferences and turn LocationList and CurrentWeather into JSON and back; the decoders
 * return null instead of throwing.
 */
package com.rallelix.widgetmodule.glance

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.semantics.semantics
import androidx.glance.unit.a
import androidx.glance.unit.h_2
import com.rallelix.android.weather.R
import com.google.android.gms.common.wrappers.b
import com.google.firebase.crashlytics.internal.model.b2
import com.th3rdwave.safeareacontext.g_2
import dev.hyo.openiap.helpers.x
import expo.modules.filesystem.fsops.k_2
import kotlinx.serialization.json.Json
import org.json.JSONArray
import org.json.JSONException
import com.rallelix.android.weather.R as WidgetR

@Composable
fun WidgetBox(
    modifier: GlanceModifier = GlanceModifier,
    alignment: androidx.glance.layout.c_2,
    content: @Composable () -> Unit,
) {
    // The caller's modifier is chained last, after the fixed base chain.
    b2.a(
        expo.modules.kotlin.records.formatters.a.j(GlanceModifier)
            .then(androidx.glance.appwidget.c_2.a)
            .then(modifier),
        alignment,
        content,
    )
}

@Composable
fun TextLine(
    modifier: GlanceModifier = GlanceModifier,
    maxLines: Int = 1,
    fontWeight: Int = 1,
    fontSize: Float = 12f,
    theme: String = "dark",
    content: @Composable () -> Unit,
) {
    b2.a(
        expo.modules.kotlin.records.formatters.a.j(GlanceModifier)
            .then(androidx.glance.appwidget.c_2.a)
            .then(modifier),
        androidx.glance.layout.c_2.d,
    ) {
        // Arguments go in positionally as theme, fontSize, maxLines, fontWeight, which is not this
        // function's parameter order, so keep them matched if either signature changes.
        WeatherWidgetContent(
            theme,
            fontSize,
            maxLines,
            fontWeight,
            content,
        )
    }
}

@Composable
fun AqiIndicator(
    aqi: Int,
    modifier: GlanceModifier,
    padding: Float,
    textColor: h_2,
) {
    val context = LocalContext.current
    // Upper bounds are exclusive, giving 0–50 green, 51–100 yellow, 101–150 orange, 151–200 red,
    // 201–300 violet and 301 up maroon. For example, 150 is orange and 151 is red, and negative
    // values land in green.
    val bgColor = when {
        aqi < 51 -> Color(context.getColor(R.color.aqi_green))
        aqi < 101 -> Color(context.getColor(R.color.aqi_yellow))
        aqi < 151 -> Color(context.getColor(R.color.aqi_orange))
        aqi < 201 -> Color(context.getColor(R.color.aqi_red))
        aqi < 301 -> Color(context.getColor(R.color.aqi_violet))
        else -> Color(context.getColor(R.color.aqi_maroon))
    }
    // The label is remembered keyed on context and aqi, so it is rebuilt only when either changes;
    // this call passes 0 where UviIndicator passes 1.
    b2.a(
        expo.modules.kotlin.records.formatters.a.t(
            expo.modules.kotlin.records.formatters.a.E(GlanceModifier, padding),
            padding,
        ).semantics(remember(context, aqi) { IndexLabelSemantics(context, aqi, 0) }),
        androidx.glance.layout.c_2.d,
    ) { AqiContent(padding, bgColor, aqi, textColor) }
}

@Composable
fun SafeAreaPanel(
    theme: String,
    modifier: GlanceModifier,
    level: Int,
    fontScale: Long,
    textColor: a,
) {
    g_2.b(modifier, 1, level) {
        ForecastSectionContent(theme, fontScale, textColor)
    }
}

@Composable
fun UviIndicator(
    uvi: Int,
    modifier: GlanceModifier,
    padding: Float,
    textColor: a,
) {
    val context = LocalContext.current
    // Bands are 0–2, 3–5, 6–7, 8–10, then 11 and up. For example, a UVI of 11 is violet.
    val bgColor = when {
        uvi < 3 -> Color(context.getColor(R.color.uvi_green))
        uvi < 6 -> Color(context.getColor(R.color.uvi_yellow))
        uvi < 8 -> Color(context.getColor(R.color.uvi_orange))
        uvi < 11 -> Color(context.getColor(R.color.uvi_red))
        else -> Color(context.getColor(R.color.uvi_violet))
    }
    b2.a(
        expo.modules.kotlin.records.formatters.a.t(
            expo.modules.kotlin.records.formatters.a.E(GlanceModifier, padding),
            padding,
        ).semantics(remember(context, uvi) { IndexLabelSemantics(context, uvi, 1) }),
        androidx.glance.layout.c_2.d,
    ) { UviContent(padding, bgColor, uvi, textColor) }
}

@Composable
fun SpacedContainer(
    modifier: GlanceModifier,
    color: h_2,
    height: Float,
    spacing: Float,
) {
    // height goes both into the modifier chain and into SpacedDividerContent, so change the two
    // together.
    g_2.b(
        expo.modules.kotlin.records.formatters.a.E(
            expo.modules.kotlin.records.formatters.a.i(modifier),
            height,
        ),
    ) {
        SpacedDividerContent(spacing, height, color)
    }
}

@Composable
fun ResourceImage(
    resId: Int,
    labelRes: Int,
    modifier: GlanceModifier,
    size: Float,
) {
    val context = LocalContext.current
    b2.a(
        modifier,
        androidx.glance.layout.c_2.d,
    ) {
        IconLabelContent(resId, context, labelRes, size)
    }
}

@Composable
fun ForecastDay(
    loc: LocationItem,
    label: String,
    style: String,
    tone: a,
    textSize: Float,
    variant: Boolean,
    size: Float = 1f,
) {
    val context = LocalContext.current
    context.getString(WidgetR.string.today)
    // With style "weather" the symbol is mapped to an icon name first; any other style is passed
    // to iconTint directly, so "dark" or "transparent_light" select a tint themselves. Example:
    // symbol "d300" gives "weather-day-cloudy", then R.color.rain_fg_2.
    val icon = if (style == "weather") iconTint(weatherIconName(loc.weather.symbol)) else iconTint(style)
    context.getString(WidgetR.string.tomorrow)
    // 4294967296L is the sp unit type of a packed text size
    val iconBg = b.G(4294967296L, 14f * size).spToDensityScaled()
    // Each size here scales linearly with size: at 1.5, paddingSize is 30, fontSize 37.5,
    // paddingScaled 27 and centerOffset 16.5.
    val paddingSize = size * 20f
    val offset = b.G(4294967296L, paddingSize)
    val fontSize = size * 25f
    val paddingScaled = size * 18f
    val centerOffset = size * 11f
    // variant swaps fontSize (25 × size) for 38 × size in this modifier; textSize is applied
    // separately.
    val eh = x.I(
        expo.modules.kotlin.records.formatters.a.t(
            expo.modules.kotlin.records.formatters.a.k(GlanceModifier),
            if (variant) 38f * size else fontSize,
        ),
        textSize,
    )
    k_2.b(eh, 1, 1) {
        ForecastDayContent(loc, offset, tone, paddingSize, label, fontSize, paddingScaled, variant, iconBg, context, icon, centerOffset)
    }
}

@Composable
fun ColumnBlock(
    value: Int,
    modifier: GlanceModifier = GlanceModifier,
    level: Float,
    color: a,
) {
    val context = LocalContext.current
    b2.a(
        x.G(modifier, 0f),
        androidx.glance.layout.c_2.d,
    ) { ColumnBlockContent(value, level, color) }
}

@Composable
fun WindLabel(
    value: String,
    icon: Int,
    modifier: GlanceModifier,
    size: Float,
    color: a,
    alignment: Int = 1,
    type: String?,
    unit: String?,
) {
    val context = LocalContext.current
    // Any other type, including null, falls back to the wind string.
    val unitLabel = when (type) {
        "wind" -> context.getString(WidgetR.string.wind)
        "gusts" -> context.getString(WidgetR.string.gusts)
        else -> context.getString(WidgetR.string.wind)
    }

    // An unknown or null unit gives an empty string, so the description ends in a space, as in
    // "Wind: 12 ".
    val unitText = when (unit) {
        "kn" -> context.getString(WidgetR.string.kn)
        "ms" -> context.getString(WidgetR.string.ms)
        "bft" -> context.getString(WidgetR.string.bft)
        "kmh" -> context.getString(WidgetR.string.kmh)
        "mph" -> context.getString(WidgetR.string.mph)
        else -> ""
    }

    val description = "$unitLabel: $value $unitText"
    val m = modifier
        .semantics(remember(description) { androidx.work.impl.model.e(description, 19) })
    k_2.b(m, alignment, 1) {
        WindLabelContent(icon, size, color, value)
    }
}

/**
 * Scans the JSON array stored under "favorite" and stops at the first object whose location_id
 * equals locationId, so later duplicates are ignored. A missing, null or blank custom_name on that
 * entry, no match, an empty preference or a JSONException all return fallback. A null locationId
 * never matches, because optString returns a string for every entry.
 */
fun resolveFavoriteName(context: Context, locationId: String?, fallback: String): String {
    val prefs = context.getSharedPreferences("wit_player_shared_preferences", Context.MODE_PRIVATE)
    val favoritesJson = prefs.getString("favorite", null)
    if (favoritesJson.isNullOrEmpty()) return fallback
    return try {
        val arr = JSONArray(favoritesJson)
        var custom: String? = null
        for (i in 0 until arr.length()) {
            val obj = arr.getJSONObject(i)
            if (obj.optString("location_id") == locationId) {
                custom = if (obj.has("custom_name") && !obj.isNull("custom_name")) {
                    // Trimming first means a name of only spaces becomes null and yields fallback.
                    obj.optString("custom_name").trim().ifEmpty { null }
                } else null
                break
            }
        }
        custom ?: fallback
    } catch (e: JSONException) {
        fallback
    }
}

@Composable
fun Long.spToDensityScaled(): Long {
    // Takes the float out of this packed value, divides it by the value read into density, and
    // packs the quotient with the same 4294967296L unit. For example, 14 with a density of 2
    // becomes 7.
    val spValue = androidx.compose.ui.unit.o_2.c(this)
    val density = com.facebook.drawee.backends.pipeline.a.b(LocalContext.current).b_2
    val dp = spValue / density
    return b.G(4294967296L, dp)
}

/**
 * Night codes map only to clear or cloudy. Any unlisted code, including the empty string, becomes
 * "weather-day-clear".
 */
fun weatherIconName(code: String): String = when (code) {
    "d000", "d100", "d200" -> "weather-day-clear"
    "d210", "d211", "d220", "d221", "d310", "d311", "d320", "d321", "d410", "d411", "d420", "d421", "d430", "d431" -> "weather-day-rainy"
    "d212", "d222", "d312", "d322", "d300", "d500" -> "weather-day-cloudy"
    "d240", "d340", "d440" -> "weather-day-thunder"
    "d400", "d412", "d422", "d432", "d600" -> "weather-day-very-cloudy"
    "n000", "n100" -> "weather-night-clear"
    "n200", "n210", "n211", "n212", "n220", "n221", "n222", "n240" -> "weather-night-cloudy"
    "n300", "n310", "n311", "n312", "n320", "n321", "n322", "n340" -> "weather-night-cloudy"
    "n400", "n410", "n411", "n412", "n420", "n421", "n422", "n430", "n431", "n432", "n440" -> "weather-night-cloudy"
    "n500", "n600" -> "weather-night-cloudy"
    else -> "weather-day-clear"
}

/**
 * Cloudy, rainy and night icon names, plus the styles "dark" and "transparent_light", get
 * rain_fg_2. Everything else, including "weather-day-clear" and "weather-day-thunder", gets
 * rain_fg_1.
 */
fun iconTint(fg: String): Int = when (fg) {
    "weather-day-cloudy", "transparent_light", "weather-day-rainy",
    "weather-day-very-cloudy", "dark", "weather-night-cloudy",
    "weather-night-clear" -> R.color.rain_fg_2
    else -> R.color.rain_fg_1
}

/**
 * Uses the default Json instance, so encoding and decoding share one configuration.
 */
fun encodeLocations(list: LocationList): String =
    Json.encodeToString(LocationList.serializer(), list)

fun encodeCurrent(weather: CurrentWeather): String =
    Json.encodeToString(CurrentWeather.serializer(), weather)

fun decodeLocations(json: String): LocationList? =
    try {
        // Malformed JSON, missing required fields or unknown keys all throw here, because the
        // default Json rejects unknown keys, and the caller then receives null.
        Json.decodeFromString(LocationList.serializer(), json)
    } catch (e: Exception) {
        null
    }

fun decodeCurrent(json: String): CurrentWeather? =
    try {
        // Same rule as decodeLocations: any failure yields null instead of a partial
        // CurrentWeather.
        Json.decodeFromString(CurrentWeather.serializer(), json)
    } catch (e: Exception) {
        null
    }
