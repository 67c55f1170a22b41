package com.rallelix.widgetmodule.glance.radar

import android.content.Context
import android.graphics.Bitmap
import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.color.ColorProviders
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.rallelix.widgetmodule.R
import com.rallelix.widgetmodule.glance.AppWidgetBox
import com.rallelix.widgetmodule.glance.RadarMetadata
import com.rallelix.widgetmodule.glance.getNonScaledSp
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The radar widget's frame for the loading and unavailable states: the Glance theme (or the given
 * colours) over the dark widget background.
 */
@Composable
fun WidgetTheme(colors: ColorProviders?, content: @Composable () -> Unit) {
    val body = @Composable {
        AppWidgetBox(
            modifier = GlanceModifier.background(ImageProvider(R.drawable.bg_dark)),
            alignment = Alignment.Center,
            content = content
        )
    }
    if (colors == null) GlanceTheme(content = body) else GlanceTheme(colors = colors, content = body)
}

/**
 * The map: base layer, the rain of the shown step and the overlay (borders, names) stacked, with
 * the step's local time in the corner.
 */
@Composable
fun RadarImageLayers(
    baseImage: Bitmap,
    stepImage: Bitmap,
    overlayImage: Bitmap,
    context: Context,
    metadata: RadarMetadata.Available
) {
    val pattern = if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"
    val time = metadata.currentStep.time.format(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()))
    Box(modifier = GlanceModifier.fillMaxSize()) {
        Image(ImageProvider(baseImage), null, GlanceModifier.fillMaxSize(), ContentScale.Crop)
        Image(ImageProvider(stepImage), null, GlanceModifier.fillMaxSize(), ContentScale.Crop)
        Image(ImageProvider(overlayImage), null, GlanceModifier.fillMaxSize(), ContentScale.Crop)
        Box(modifier = GlanceModifier.fillMaxSize().padding(8.dp), contentAlignment = Alignment.TopStart) {
            Text(
                text = time,
                modifier = GlanceModifier.background(Color(0x99000000)).cornerRadius(6.dp).padding(horizontal = 6.dp, vertical = 2.dp),
                style = TextStyle(color = ColorProvider(Color.White), fontSize = getNonScaledSp(15.sp), fontWeight = FontWeight.Medium),
                maxLines = 1
            )
        }
    }
}

/**
 * Icon and message of an unavailable radar: 1 no network, 2 data error, 3 no radar for the place,
 * anything else no location.
 */
@Composable
fun RadarUnavailableContent(metadata: RadarMetadata.Unavailable, context: Context) {
    val errorType = metadata.errorType
    val icon = when (errorType) {
        1 -> R.drawable.ic_signal_wifi_off
        2 -> R.drawable.thermometer_slash
        3 -> R.drawable.globe
        else -> R.drawable.location_slash
    }
    val message = when (errorType) {
        1 -> context.getString(R.string.networkUnavailable)
        2 -> context.getString(R.string.dataError)
        3 -> context.getString(R.string.radarNotAvailable)
        else -> context.getString(R.string.locationUnavailable)
    }
    Column(
        modifier = GlanceModifier.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            ImageProvider(icon), "Error image", GlanceModifier.size(26.dp),
            colorFilter = ColorFilter.tint(ColorProvider(Color.White))
        )
        Text(
            text = message,
            modifier = GlanceModifier.padding(top = 8.dp),
            style = TextStyle(color = ColorProvider(Color.White), fontSize = getNonScaledSp(14.sp), fontWeight = FontWeight.Medium)
        )
    }
}

/**
 * Scales the bitmap to cover width x height and crops the centre, so every layer gets the same
 * size and map section.
 */
fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
    val factor = max(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
    val scaled = Bitmap.createScaledBitmap(
        bitmap, max(width, (bitmap.width * factor).roundToInt()), max(height, (bitmap.height * factor).roundToInt()), true
    )
    return cropCenter(scaled, width, height)
}

/**
 * A centred w by h window, clamped to the bitmap's own size.
 */
fun cropCenter(bitmap: Bitmap, w: Int, h: Int): Bitmap {
    val x = (bitmap.width - minOf(bitmap.width, w)) / 2
    val y = (bitmap.height - minOf(bitmap.height, h)) / 2
    return Bitmap.createBitmap(bitmap, x, y, minOf(bitmap.width, w), minOf(bitmap.height, h))
}
