/*
 * Provides shared Glance building blocks for home-screen widgets: background containers, colored
 * index badges, dividers and icon-with-value rows, plus plain helpers that map numbers and symbol
 * codes to colors, themes and drawables. AppWidgetColumn passes its theme string through
 * themeToBackground to choose the image drawn behind its content, and symbolToTheme produces theme
 * strings that themeToBackground and themeToRainColor accept. AqiValue and UvValue take their
 * circle tint from aqiToColor and uviToColor. They size their text from the badge's Dp size
 * through getNonScaledSp, so the text follows the badge and not the user's font scale. The
 * composables read LocalContext for resources, so they must run inside a Glance composition.
 */
package com.rallelix.widgetmodule.glance

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.glance.Image
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.background
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.appwidget.cornerRadius
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.semantics.contentDescription
import androidx.glance.semantics.semantics
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.rallelix.widgetmodule.R
import kotlin.math.floor

@Composable
fun AppWidgetBox(
    modifier: GlanceModifier = GlanceModifier,
    alignment: Alignment = Alignment.TopStart,
    content: @Composable () -> Unit,
) {
    // The background modifier comes first, so the box fills its cell and is marked as the widget
    // background; the caller's modifiers are chained after it.
    Box(modifier = appWidgetBackgroundModifier().then(modifier), contentAlignment = alignment, content)
}

@Composable
fun AppWidgetColumn(
    modifier: GlanceModifier = GlanceModifier,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    padding: Dp = 12.dp,
    theme: String = "dark",
    content: @Composable ColumnScope.() -> Unit,
) {
    // Children of a Box are stacked in order, so the image is drawn first and the column sits on
    // top of it.
    Box(modifier = appWidgetBackgroundModifier().then(modifier), contentAlignment = Alignment.Center) {
        // Unknown theme strings fall back to the dark background inside themeToBackground, so any
        // string is accepted here.
        Image(
            provider = ImageProvider(themeToBackground(theme)),
            contentDescription = null,
            modifier = GlanceModifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Padding is applied before fillMaxSize, so the content is inset from the edges of the
        // background image by `padding`, 12dp by default.
        Column(
            modifier = GlanceModifier.padding(padding).fillMaxSize(),
            verticalAlignment = verticalAlignment,
            horizontalAlignment = horizontalAlignment,
            content = content,
        )
    }
}

@Composable
fun AqiValue(
    value: Int,
    modifier: GlanceModifier = GlanceModifier,
    size: Dp = 30.dp,
    textColor: ColorProvider,
) {
    val context = LocalContext.current

    // Picks the badge tint from the AQI band; for example, 120 falls under 151 and gives orange.
    val color = aqiToColor(context, value)

    Box(
        modifier =
            GlanceModifier.width(size).height(size).semantics {
                // The label joins the localized index name, a space and the number, so a screen
                // reader gets the meaning and not just the digits.
                contentDescription =
                    context.getString(R.string.airQualityIndex) + " " + value.toString()
            },
        contentAlignment = Alignment.Center,
    ) {
        // The circle is 2dp smaller than the box, so a 30dp badge draws a 28dp circle with a 1dp
        // margin on each side.
        Image(
            provider = ImageProvider(R.drawable.circle),
            contentDescription = null,
            modifier = GlanceModifier.size(size - 2.dp),
            colorFilter = ColorFilter.tint(ColorProvider(color)),
        )

        // The text is drawn over the circle because it is the later child; 40% of a 30dp badge
        // gives 12sp before the font scale is cancelled.
        Text(
            text = value.toString(),
            style =
                TextStyle(
                    color = textColor,
                    fontSize = getNonScaledSp((size.value * 0.4).sp),
                    fontWeight = FontWeight.Medium,
                ),
            maxLines = 1,
        )
    }
}

@Composable
fun HorizontalDivider(
    modifier: GlanceModifier = GlanceModifier,
    provider: ColorProvider = ColorProvider(Color.Gray),
    height: Dp = 1.dp,
) {
    // The empty box is the line itself: it spans the full width and the background color fills its
    // height.
    Box(
        modifier =
            modifier.fillMaxWidth().height(height).background(provider),
    ) {}
}

@Composable
fun UvValue(
    value: Int,
    modifier: GlanceModifier = GlanceModifier,
    size: Dp = 30.dp,
    textColor: ColorProvider,
) {
    val context = LocalContext.current
    // A UV index of 7 falls under 8 and gives orange.
    val color = uviToColor(context, value)

    Box(
        modifier =
            GlanceModifier.width(size).height(size).semantics {
                contentDescription = context.getString(R.string.uvIndex) + " " + value.toString()
            },
        contentAlignment = Alignment.Center,
    ) {
        Image(
            provider = ImageProvider(R.drawable.circle),
            contentDescription = null,
            modifier = GlanceModifier.size(size - 2.dp),
            colorFilter = ColorFilter.tint(ColorProvider(color)),
        )

        // UV uses 50% of the size, not the 40% used for AQI, so a 30dp badge gets 15sp text.
        Text(
            text = value.toString(),
            style =
                TextStyle(
                    color = textColor,
                    fontSize = getNonScaledSp((size.value * 0.5).sp),
                    fontWeight = FontWeight.Medium,
                ),
            maxLines = 1,
        )
    }
}

@Composable
fun VerticalDivider(
    modifier: GlanceModifier = GlanceModifier,
    provider: ColorProvider = ColorProvider(Color.Gray),
    thickness: Dp = 1.dp,
    verticalPadding: Dp = 0.dp,
) {
    Column(modifier = modifier.fillMaxHeight().width(thickness)) {
        Spacer(modifier = GlanceModifier.height(verticalPadding))
        // defaultWeight lets the line take the height left between the two spacers, so it is
        // shortened by verticalPadding at each end.
        Box(
            modifier =
                GlanceModifier.defaultWeight().width(thickness).background(provider),
        ) {}
        Spacer(modifier = GlanceModifier.height(verticalPadding))
    }
}

@Composable
fun WeatherSymbol(
    symbol: Int,
    description: Int,
    modifier: GlanceModifier = GlanceModifier,
    size: Dp = 30.dp,
) {
    val context = LocalContext.current
    // Both Int parameters are resource ids: `symbol` must be a drawable and `description` a string
    // resource, because getString needs a valid id.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Image(
            provider = ImageProvider(symbol),
            contentDescription = context.getString(description),
            modifier = GlanceModifier.size(size),
        )
    }
}

@Composable
fun WindIcon(
    windImage: Int,
    modifier: GlanceModifier = GlanceModifier,
    size: Dp = 30.dp,
    provider: ColorProvider = GlanceTheme.colors.primary,
) {
    val context = LocalContext.current

    Box(modifier = modifier.padding(0.dp), contentAlignment = Alignment.Center) {
        Image(
            provider = ImageProvider(windImage),
            contentDescription = null,
            modifier = GlanceModifier.size(size),
            colorFilter = ColorFilter.tint(provider),
        )
    }
}

@Composable
fun WindIconValue(
    value: String,
    windImage: Int,
    modifier: GlanceModifier = GlanceModifier,
    size: Dp = 30.dp,
    color: ColorProvider,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    type: String = "wind",
    unit: String? = null,
) {
    val context = LocalContext.current
    // Any type other than "gusts" falls back to the wind label.
    val typeStr =
        when (type) {
            "wind" -> context.getString(R.string.wind)
            "gusts" -> context.getString(R.string.gusts)
            else -> context.getString(R.string.wind)
        }
    // A null or unrecognized unit becomes an empty string, which leaves a trailing space in the
    // description.
    val unitStr =
        when (unit) {
            "kn" -> context.getString(R.string.kn)
            "ms" -> context.getString(R.string.ms)
            "bft" -> context.getString(R.string.bft)
            "kmh" -> context.getString(R.string.kmh)
            "mph" -> context.getString(R.string.mph)
            else -> ""
        }
    // For example, type "gusts", value "12" and unit "ms" give the localized gusts label, then ":
    // 12 ", then the localized m/s label.
    val description = "$typeStr: $value $unitStr"

    Row(
        modifier =
            modifier.semantics { contentDescription = description },
        horizontalAlignment = horizontalAlignment,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The value text is stacked on top of the icon and centered, not placed beside it, even
        // though the outer container is a Row.
        Box(modifier = GlanceModifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
            WindIcon(windImage = windImage, size = size, provider = color)

            // The text uses the same color provider that tints the icon.
            Text(
                text = value,
                style =
                    TextStyle(
                        color = color,
                        fontSize = getNonScaledSp((size.value * 0.4).sp),
                        fontWeight = FontWeight.Medium,
                    ),
                maxLines = 1,
            )
        }
    }
}

// Shrinks the font for texts longer than three characters
fun adjustedFontSize(text: String, originalSize: TextUnit): TextUnit {
    // For example, "1000" at 20sp becomes floor(14.0) = 14sp, and 15sp becomes floor(10.5) = 10sp;
    // "999" keeps its original size.
    return if (text.length > 3) {
        floor(originalSize.value * 0.7).toInt().sp
    } else {
        originalSize
    }
}

fun GlanceModifier.appWidgetBackgroundCornerRadius(): GlanceModifier {
    // The outer radius is 28dp, twice the inner radius, so nested content fits inside the widget's
    // curve.
    return cornerRadius(28.dp)
}

@Composable
fun appWidgetBackgroundModifier(): GlanceModifier {
    // fillMaxSize runs before appWidgetBackground, so the element marked as the background covers
    // the whole widget.
    return GlanceModifier.fillMaxSize().appWidgetBackground()
}

fun GlanceModifier.appWidgetInnerCornerRadius(): GlanceModifier {
    return cornerRadius(14.dp)
}

fun aqiToColor(context: Context, aqi: Int): Color {
    return Color(
        ContextCompat.getColor(
            context,
            when {
                // The bands are 0–50 green, 51–100 yellow, 101–150 orange, 151–200 red and 201–300
                // violet, with 301 and above maroon; checks run in ascending order, so negative
                // values are green.
                aqi < 51 -> R.color.aqi_green
                aqi < 101 -> R.color.aqi_yellow
                aqi < 151 -> R.color.aqi_orange
                aqi < 201 -> R.color.aqi_red
                aqi < 301 -> R.color.aqi_violet
                else -> R.color.aqi_maroon
            },
        ),
    )
}

// Cancels the user's font scale so the text fits its fixed-size container
@Composable
fun getNonScaledSp(size: TextUnit): TextUnit {
    // Density is built from the current context, so at a font scale of 1.5 a 12sp request becomes
    // 8sp, which the system scales back to the size of 12 unscaled sp.
    return (size.value / Density(LocalContext.current).fontScale).sp
}

fun Float.getToPx(): Float {
    // Uses the system display density, not the density of any context; for example, 10f at density
    // 2.75 gives 27.5 pixels.
    return (this.times(Resources.getSystem().displayMetrics.density))
}

fun symbolToTheme(symbol: String): String {
    // The first letter selects day or night. Night codes never map to the rainy or thunder themes,
    // so "n240" is night-cloudy while "d240" is day-thunder. Any unlisted code falls back to
    // day-clear.
    return when (symbol) {
        "d000", "d100", "d200" -> "weather-day-clear"
        "d212", "d222",
        "d300",
        "d312",
        "d322",
        "d500" -> "weather-day-cloudy"
        "d400",
        "d412",
        "d422",
        "d432",
        "d600" -> "weather-day-very-cloudy"
        "d210", "d211", "d220", "d221", "d310", "d311", "d320", "d321", "d410", "d411", "d420",
        "d421", "d430", "d431" -> "weather-day-rainy"
        "d240", "d340", "d440" -> "weather-day-thunder"
        "n000", "n100" -> "weather-night-clear"

        "n200",
        "n210",
        "n211",
        "n212",
        "n220",
        "n221",
        "n222",
        "n240",
        "n300",
        "n310",
        "n311",
        "n312",
        "n320",
        "n321",
        "n322",
        "n340",
        "n400",
        "n410",
        "n411",
        "n412",
        "n420",
        "n421",
        "n422",
        "n430",
        "n431",
        "n432",
        "n440",
        "n500",
        "n600" -> "weather-night-cloudy"
        else -> "weather-day-clear"
    }
}

fun themeToBackground(theme: String): Int {
    // "dark" is AppWidgetColumn's default theme, and any unmatched string also gets the dark
    // background.
    return when (theme) {
        "weather-day-clear" -> R.drawable.bg_weather_day_clear
        "weather-day-rainy" -> R.drawable.bg_weather_day_rainy
        "weather-day-very-cloudy" -> R.drawable.bg_weather_day_very_cloudy
        "weather-day-thunder" -> R.drawable.bg_weather_day_thunder
        "weather-night-clear" -> R.drawable.bg_weather_night_clear
        "dark" -> R.drawable.bg_dark
        "light" -> R.drawable.bg_light
        "weather-day-cloudy" -> R.drawable.bg_weather_day_cloudy
        "weather-night-cloudy" -> R.drawable.bg_weather_night_cloudy
        else -> R.drawable.bg_dark
    }
}

fun themeToRainColor(theme: String): Int {
    // Returns a color resource id rather than a resolved color. Themes not listed, such as
    // "light", "weather-day-clear" and "weather-day-thunder", get rain_fg_1.
    return when (theme) {
        "weather-day-cloudy",
        "dark",
        "weather-night-cloudy",
        "weather-day-rainy",
        "weather-day-very-cloudy",
        "weather-night-clear" -> R.color.rain_fg_2
        else -> R.color.rain_fg_1
    }
}

/**
 * Resolves the chosen color resource through ContextCompat, so the result follows the context's
 * resources.
 */
fun uviToColor(context: Context, uvi: Int): Color {
    return Color(
        ContextCompat.getColor(
            context,
            when {
                // The bands are 0–2, 3–5, 6–7 and 8–10, and 11 and above is violet. Checks run in
                // ascending order, so negative values are green.
                uvi < 3 -> R.color.uvi_green
                uvi < 6 -> R.color.uvi_yellow
                uvi < 8 -> R.color.uvi_orange
                uvi < 11 -> R.color.uvi_red
                else -> R.color.uvi_violet
            },
        ),
    )
}
