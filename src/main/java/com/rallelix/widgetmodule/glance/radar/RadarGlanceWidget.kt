/*
 * Renders a Glance home-screen widget that stacks three radar images for one widget instance. It
 * reads the widget's theme and location from default shared preferences, the rain unit from a
 * named preferences file, and radar metadata as JSON from a DataStore entry keyed by the widget
 * id. provideGlance hands composition to radarContent, which picks the light or dark and inch or
 * mm image URLs from that metadata. It loads them through loadBitmap in a retrying effect and
 * scales all three to the widget size before layering them. All widget instances share one lazily
 * built Coil ImageLoader held in the companion object, and a progress indicator shows until the
 * metadata and every bitmap are present.
 */
package com.rallelix.widgetmodule.glance.radar

import com.rallelix.android.weather.service.api.http.HTTPCall
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalGlanceId
import androidx.glance.LocalSize
import androidx.glance.action.clickable
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import android.preference.PreferenceManager
import com.rallelix.widgetmodule.glance.ImageUrlTheme
import com.rallelix.widgetmodule.glance.RadarMetadata
import com.rallelix.widgetmodule.glance.RadarMetadata.Available
import com.rallelix.widgetmodule.glance.RadarMetadata.Unavailable
import com.rallelix.widgetmodule.glance.RadarStep
import com.rallelix.widgetmodule.glance.radarMetadataFromJson
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.map
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.request.ErrorResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.math.max

/**
 * Glance widget that shows the radar images stored for the widget, layered and scaled
 * to the widget size. Tapping it opens the app on the radar map.
 */
class RadarGlanceWidget() : GlanceAppWidget() {

    /**
     * Responsive mode makes Glance compose the content once for each listed size, so LocalSize in
     * radarContent gives one of these four sizes rather than the exact widget bounds.
     */
    override val sizeMode: SizeMode = SizeMode.Responsive(
        setOf(smallSize, mediumSize, largeSize, extraLargeSize)
    )

    /**
     * Renders the radar widget content.
     *
     * Loads the base, overlay and radar step images for the widget's theme and rain unit,
     * retrying up to 4 times, and shows a loading indicator until all of them are available.
     */
    @Composable
    fun radarContent() {
        val context = LocalContext.current
        // The integer widget id keys every per-widget preference and the DataStore entry below, so
        // two widgets can show different themes and locations.
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(LocalGlanceId.current)
        val size = LocalSize.current
        val density = context.resources.displayMetrics.density
        val sharedPreferences = context.getSharedPreferences("wit_player_shared_preferences", Context.MODE_PRIVATE)
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // The rain unit is shared by all widgets; only "in" selects the inch images, and any other
        // value selects mm.
        val rainUnit = sharedPreferences.getString("rain", "mm") ?: "mm"
        val theme = preferences.getString("widgetPreferenceTheme$appWidgetId", "dark") ?: "dark"
        val location = preferences.getString("widgetPreferenceLocation$appWidgetId", "105128581")
        // 1 when the widget follows the device location, else 0
        val gpsFlag = if ((location ?: "105128581") == "GPS") 1 else 0
        val radarDataKey = "radar_data_$appWidgetId"
        val data = with(RadarDataStore) { context.dataStore }.data
        // This is null before the store emits its first value, when the key is absent, or when
        // parsing yields null, and each of these falls through to the final spinner branch.
        val radarMetadata: RadarMetadata? =
            data.map { it[stringPreferencesKey(radarDataKey)]?.radarMetadataFromJson() }.collectAsState(initial = null).value

        if (radarMetadata is Available) {
            val intent = Intent()
            intent.component = ComponentName(context, "com.rallelix.android.weather.MainActivity")
            // setAction and setFlags return the same Intent, so the data set on viewIntent below
            // also reaches the intent passed to actionStartActivity.
            val viewIntent = intent.setAction(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val step: RadarStep = radarMetadata.currentStep
            val uri = Uri.parse(
                "exampleapp://\$" + radarMetadata.longitude + "/" + radarMetadata.latitude + "\$map\$" + gpsFlag
            )
            viewIntent.data = uri
            val startAction = actionStartActivity(intent)

            val baseImage: ImageUrlTheme = radarMetadata.background
            // Any theme other than "light" selects the dark image, matching the "dark" default
            // read above.
            val baseUrl = if (theme == "light") baseImage.light else baseImage.dark
            val overlayImage: ImageUrlTheme = radarMetadata.foreground
            val overlayUrl = if (theme == "light") overlayImage.light else overlayImage.dark

            // Keying remember on the URL drops the held bitmap when a theme or metadata change
            // alters the URL, so an image for the old URL is not layered with the new ones.
            val baseBitmapState = remember(baseUrl) { mutableStateOf<Bitmap?>(null) }
            val overlayBitmapState = remember(overlayUrl) { mutableStateOf<Bitmap?>(null) }

            var stepUrl = ""
            stepUrl = if (theme == "light") {
                if (rainUnit == "in") step.lightImageUrl.inch else step.lightImageUrl.mm
            } else {
                if (rainUnit == "in") step.darkImageUrl.inch else step.darkImageUrl.mm
            }
            val stepBitmapState = remember(stepUrl) { mutableStateOf<Bitmap?>(null) }

            // The effect restarts whenever any of the three URLs changes. Each pass loads only the
            // layers that are still null, so a layer that succeeded is not fetched again. After
            // four passes with three 5-second pauses it stops, and the spinner stays until a URL
            // changes or the widget is composed again.
            LaunchedEffect(baseUrl, overlayUrl, stepUrl) {
                var attempts = 0
                while (attempts < 4) {
                    if (baseBitmapState.value == null) {
                        baseBitmapState.value = loadBitmap(context, baseUrl)
                    }

                    if (overlayBitmapState.value == null) {
                        overlayBitmapState.value = loadBitmap(context, overlayUrl)
                    }

                    if (stepBitmapState.value == null) {
                        stepBitmapState.value = loadBitmap(context, stepUrl)
                    }

                    // Exit the loop if all bitmap are successfully loaded
                    if (baseBitmapState.value != null && overlayBitmapState.value != null && stepBitmapState.value != null) {
                        break
                    }

                    attempts++

                    if (attempts < 4) {
                        delay(5000) // wait 5 seconds before next attempt
                    }
                }
            }

            // Each state write from the effect recomposes this branch, and the images are drawn
            // only once all three layers are present.
            if (baseBitmapState.value != null && overlayBitmapState.value != null && stepBitmapState.value != null) {
                // Glance sizes are in dp, and multiplying by the display density gives pixels. For
                // example, 150 dp at density 2.0 gives 300 px, which is raised to the 320 px
                // floor, while 250 dp gives 500 px. All three layers get the same target size so
                // they line up when stacked.
                val widthPx = (size.width.value * density).toInt()
                val heightPx = (size.height.value * density).toInt()
                val baseBitmap = scaleBitmap(
                    baseBitmapState.value!!, max(minBitmapWidth, widthPx), max(minBitmapHeight, heightPx)
                )
                val stepBitmap = scaleBitmap(
                    stepBitmapState.value!!, max(minBitmapWidth, widthPx), max(minBitmapHeight, heightPx)
                )
                val overlayBitmap = scaleBitmap(
                    overlayBitmapState.value!!, max(minBitmapWidth, widthPx), max(minBitmapHeight, heightPx)
                )
                Box(
                    modifier = GlanceModifier.fillMaxSize().clickable(startAction),
                    contentAlignment = Alignment.Center
                ) {
                    RadarImageLayers(baseBitmap, stepBitmap, overlayBitmap, context, radarMetadata)
                }
            } else {
                WidgetTheme(null) {
                    CircularProgressIndicator()
                }
            }
        } else if (radarMetadata is Unavailable) {
            WidgetTheme(null) {
                RadarUnavailableContent(radarMetadata, context)
            }
        } else {
            WidgetTheme(null) {
                CircularProgressIndicator()
            }
        }
    }

    /**
     * Returns the image as a bitmap at its intrinsic size. It returns null on a Coil error result
     * or for a BitmapDrawable without a bitmap, and radarContent treats null as a reason to try
     * again.
     */
    suspend fun loadBitmap(context: Context, url: String): Bitmap? {
        val request = ImageRequest.Builder(context)
            .data(HTTPCall.serverUrl(url))
            .build()

        // With double-checked locking, the unlocked read costs little after the first call, and
        // the second read inside the lock stops two callers from both building a loader. The
        // application context keeps the shared loader from holding the caller's context.
        val imageLoader = imageLoader ?: synchronized(Companion) {
            imageLoader
                ?: ImageLoader.Builder(context.applicationContext)
                    .respectCacheHeaders(false)
                    .build()
                    .also { imageLoader = it }
        }

        // SuccessResult and ErrorResult are the two ImageResult subclasses, which makes this when
        // exhaustive without an else branch.
        return when (val result: ImageResult = withContext(Dispatchers.Main.immediate) { imageLoader.execute(request) }) {
            is SuccessResult -> {
                // Handle success by accessing the drawable
                val drawable = result.drawable
                val width = drawable.intrinsicWidth
                val height = drawable.intrinsicHeight

                // This return leaves loadBitmap itself, not just the when branch.
                if (drawable is BitmapDrawable && drawable.bitmap == null) {
                    return null
                }

                return drawable.toBitmap(width = width, height = height)
            }

            is ErrorResult -> {
                // Handle error by extracting the throwable
                Log.d("RadarGlanceWidget", "Failed to load image. Error: ${result.throwable.message}")
                null
            }
        }
    }

    companion object {
        private val smallSize = DpSize(
            width = 100.dp,
            height = 100.dp
        )

        private val mediumSize = DpSize(
            width = 150.dp,
            height = 150.dp
        )

        private val largeSize = DpSize(
            width = 250.dp,
            height = 250.dp
        )

        private val extraLargeSize = DpSize(
            width = 330.dp,
            height = 380.dp
        )

        /**
         * Volatile makes a loader published inside the lock visible to threads doing the unlocked
         * read in loadBitmap.
         */
        @Volatile
        private var imageLoader: ImageLoader? = null

        /**
         * These are pixel floors applied to width and height separately, so even the 100 dp size
         * gets layers of at least 320 by 320 px.
         */
        private val minBitmapWidth = 320
        private val minBitmapHeight = 320
    }

    /**
     * Glance calls this for each widget instance. provideContent keeps composing radarContent, so
     * state changes such as newly loaded bitmaps redraw the widget.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            radarContent()
        }
    }

}
