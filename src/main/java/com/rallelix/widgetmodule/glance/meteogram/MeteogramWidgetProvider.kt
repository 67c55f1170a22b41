/*
 * Renders an hourly temperature and precipitation chart into a bitmap for each home-screen widget
 * instance and publishes it through RemoteViews. A refresh resolves the widget's stored location,
 * or the device's last known position, and fetches data through MeteogramRepo on the IO
 * dispatcher. It then hands the final result to applyWidgetState, which chooses between the chart,
 * a cached chart, the loading skeleton and an error view. Each successful fresh render is cached
 * per widget id in the default shared preferences with a timestamp, and the cache is ignored once
 * it is more than 24 hours old. Resizes re-render from that cache, onUpdate also enqueues a
 * 15-minute periodic WorkManager job per widget, and deletion cancels the job and clears the
 * cache.
 */
package com.rallelix.widgetmodule.glance.meteogram

import android.Manifest
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Typeface
import android.icu.math.BigDecimal
import android.icu.text.NumberFormat
import android.icu.util.ULocale
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.util.SizeF
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.ActivityCompat
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.rallelix.android.weather.R
import com.rallelix.android.weather.notifications.NotificationUtils
import com.rallelix.widgetmodule.glance.MeteogramInfo
import com.rallelix.widgetmodule.util.LocaleFormatter
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * Widget receiver that turns MeteogramInfo results into widget layouts; every render path ends in
 * one of showErrorState, the loading skeleton inside applyWidgetState, or buildWidgetViews.
 */
class MeteogramWidgetProvider : AppWidgetProvider() {

    /**
     * The SupervisorJob keeps one failing refresh from cancelling the others, and Main.immediate
     * makes collect blocks and widget updates run on the main thread. onDisabled cancels this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    companion object {
        private const val TAG = "MeteogramWidget"
        // Custom broadcast action that onReceive treats, like a restore, as a request to refresh
        // every instance.
        private const val ACTION_REFRESH = "com.rallelix.METEOGRAM_START"
    }

    /**
     * Shows only the error view, hiding loading and content. errorType codes used in this class
     * are 1 for a failed refresh, 2 for unusable data and 4 for location problems; any unknown
     * code falls through to the data error text.
     */
    private fun showErrorState(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, errorType: Int) {
        val views = RemoteViews(context.packageName, R.layout.widget_meteogram)
        views.setViewVisibility(R.id.loading_view, View.GONE)
        views.setViewVisibility(R.id.content_view, View.GONE)
        views.setViewVisibility(R.id.error_view, View.VISIBLE)

        val messageRes = when (errorType) {
            2 -> com.rallelix.android.weather.R.string.dataError
            1 -> com.rallelix.android.weather.R.string.networkUnavailable
            4 -> com.rallelix.android.weather.R.string.locationUnavailable
            else -> com.rallelix.android.weather.R.string.dataError
        }
        views.setTextViewText(R.id.error_message, context.getString(messageRes))

        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Removing both keys makes loadCachedData see a zero timestamp and return null, so the next
     * render or resize cannot fall back to stale content.
     */
    private fun clearCachedData(context: Context, appWidgetId: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .remove("meteogram_data_$appWidgetId")
            .remove("meteogram_data_time_$appWidgetId")
            .apply()
    }

    /**
     * Returns the cached Available result only if a timestamp exists, it is at most 24 hours old,
     * the JSON decodes, and the decoded value is Available; any other case yields null.
     */
    private fun loadCachedData(context: Context, appWidgetId: Int): MeteogramInfo.Available? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val time = prefs.getLong("meteogram_data_time_$appWidgetId", 0)
        // 24 * 60 * 60 * 1000 is 86,400,000 ms. Example: data saved 25 hours ago is 90,000,000 ms
        // old, exceeds the limit, and is treated as missing.
        if (time == 0L || System.currentTimeMillis() - time > 24 * 60 * 60 * 1000) return null
        return prefs.getString("meteogram_data_$appWidgetId", null)?.let {
            try {
                // A stored Unavailable or Loading value would decode but fail the cast and return
                // null.
                Json.decodeFromString(MeteogramInfo.serializer(), it) as? MeteogramInfo.Available
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Shared fallback for failed fetches: keep showing the last good chart if one is cached,
     * otherwise show the given error.
     */
    private fun updateWidgetFromCacheOrError(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, errorType: Int) {
        val cached = loadCachedData(context, appWidgetId)
        if (cached != null) {
            // saveCache is false, so the timestamp is not refreshed and the 24-hour limit still
            // counts from the original fetch.
            applyWidgetState(context, appWidgetManager, appWidgetId, cached, false)
        } else {
            showErrorState(context, appWidgetManager, appWidgetId, errorType)
        }
    }

    /**
     * Central state dispatcher. saveCache is true only for freshly fetched data, and it decides
     * both whether a good render is persisted and how a bad result is handled.
     */
    private fun applyWidgetState(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        weather: MeteogramInfo,
        saveCache: Boolean
    ) {
        when (weather) {
            is MeteogramInfo.Available -> {
                // Fewer than two hourly points cannot form a chart, because buildWidgetViews
                // spaces points over hours.size - 1 gaps. Fresh bad data keeps any older cached
                // chart, while bad cached data is deleted.
                if (weather.hourly.size < 2) {
                    if (saveCache) {
                        updateWidgetFromCacheOrError(context, appWidgetManager, appWidgetId, 2)
                    } else {
                        clearCachedData(context, appWidgetId)
                        showErrorState(context, appWidgetManager, appWidgetId, 2)
                    }
                    return
                }

                // Size buckets reported by the launcher, in dp.
                val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
                // Android 13 and later have the typed getter; older releases read the same key
                // through the deprecated untyped call. Zero-sized entries are dropped and
                // duplicates removed, so each bucket is rendered once and the pixel budget is
                // split correctly.
                val sizes: List<SizeF> = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    options.getParcelableArrayList(AppWidgetManager.OPTION_APPWIDGET_SIZES, SizeF::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    options.getParcelableArrayList<SizeF>("appWidgetSizes")
                } ?: emptyList())
                    .filter { it.width > 0 && it.height > 0 }
                    .distinct()
                // No sizes reported — derive them from the min/max options, or fall back
                // to the default chart size.
                val effectiveSizes: List<SizeF> = if (sizes.isNotEmpty()) sizes else {
                    // These option values are dp. When all four are present, two buckets are
                    // built: minimum width with maximum height, and maximum width with minimum
                    // height.
                    val minW = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
                    val maxW = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
                    val minH = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
                    val maxH = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
                    if (minW > 0 && maxW > 0 && minH > 0 && maxH > 0) {
                        // Example: min 250x110 and max 320x180 give buckets 250x180 and 320x110;
                        // equal pairs collapse to one via distinct.
                        listOf(SizeF(minW.toFloat(), maxH.toFloat()), SizeF(maxW.toFloat(), minH.toFloat())).distinct()
                    } else {
                        // With no usable options, one bucket is built from the chart dimension
                        // resources converted from pixels to dp by dividing by density.
                        val metrics = context.resources.displayMetrics
                        val density = metrics.density
                        val headerDp = context.resources.getDimension(R.dimen.chart_header_height) / density
                        val widthDp = context.resources.getDimension(R.dimen.chart_width) / density
                        val heightDp = headerDp + context.resources.getDimension(R.dimen.chart_height) / density
                        listOf(SizeF(widthDp, heightDp))
                    }
                }

                // Bitmap pixel budget: 1.25× the screen area shared across all sizes,
                // capped at 2M pixels.
                val metrics = context.resources.displayMetrics
                // The screen area is scaled by 1.25, divided among the buckets and capped.
                // Example: 1080x2400 is 2,592,000 px, times 1.25 is 3,240,000, and over 2 buckets
                // that is 1,620,000 px each, under the 2,000,000 cap.
                val baseMaxPx = minOf(
                    metrics.widthPixels.toFloat() * metrics.heightPixels * 1.25f / effectiveSizes.size,
                    2_000_000f
                )

                // Try to render for all size buckets, halving the bitmap budget after each failed attempt.
                var updated = false
                var attempt = 0
                var maxPx = baseMaxPx
                // Up to four attempts. With the example budget they use 1,620,000, 810,000,
                // 405,000 and 202,500 px per bitmap. OutOfMemoryError is caught separately because
                // it is not an Exception.
                while (attempt < 4 && !updated) {
                    try {
                        // All buckets are rendered before any update is sent, so a failure on one
                        // bucket retries the whole set at the smaller budget.
                        val viewsMap = effectiveSizes.associateWith { size ->
                            buildWidgetViews(context, appWidgetId, weather, size, maxPx)
                        }
                        // A single bucket is sent as a plain RemoteViews. Several buckets use the
                        // size-mapped constructor, which lets the launcher pick the layout closest
                        // to the current size.
                        appWidgetManager.updateAppWidget(
                            appWidgetId,
                            if (viewsMap.size == 1) viewsMap.values.first() else RemoteViews(viewsMap)
                        )
                        updated = true
                    } catch (e: Exception) {
                        Log.w(TAG, "Sized update attempt $attempt failed for widget $appWidgetId", e)
                    } catch (e: OutOfMemoryError) {
                        Log.w(TAG, "Sized update attempt $attempt failed for widget $appWidgetId", e)
                    }
                    // The budget is halved even after a success, but the loop condition ends
                    // iteration then.
                    maxPx /= 2f
                    attempt++
                }

                // Last-resort fallback: single fixed-size bitmap so the launcher still shows
                // something rather than keeping the loading skeleton.
                if (!updated) {
                    // Runs only after all four sized attempts fail: one bitmap at the
                    // resource-defined chart size with a fixed 250,000 px budget.
                    try {
                        val metrics2 = context.resources.displayMetrics
                        val density2 = metrics2.density
                        val headerDp2 = context.resources.getDimension(R.dimen.chart_header_height) / density2
                        val widthDp2 = context.resources.getDimension(R.dimen.chart_width) / density2
                        val heightDp2 = headerDp2 + context.resources.getDimension(R.dimen.chart_height) / density2
                        appWidgetManager.updateAppWidget(
                            appWidgetId,
                            buildWidgetViews(context, appWidgetId, weather, SizeF(widthDp2, heightDp2), 250_000f)
                        )
                        updated = true
                    } catch (e: Exception) {
                        Log.w(TAG, "Fixed-size fallback failed for widget $appWidgetId", e)
                    } catch (e: OutOfMemoryError) {
                        Log.w(TAG, "Fixed-size fallback failed for widget $appWidgetId", e)
                    }
                }

                // Only a fresh render that actually reached the launcher is cached, so the cache
                // always holds data that has rendered at least once.
                if (updated) {
                    if (saveCache) {
                        // Both keys are written in the same editor, so the JSON and its timestamp
                        // are applied together.
                        PreferenceManager.getDefaultSharedPreferences(context).edit()
                            .putString("meteogram_data_$appWidgetId", Json.encodeToString(MeteogramInfo.serializer(), weather))
                            .putLong("meteogram_data_time_$appWidgetId", System.currentTimeMillis())
                            .apply()
                    }
                } else {
                    // Nothing could be drawn; clearing the cache prevents a resize from retrying
                    // the same failing data.
                    clearCachedData(context, appWidgetId)
                    showErrorState(context, appWidgetManager, appWidgetId, 2)
                }
            }
            is MeteogramInfo.Unavailable -> {
                // The fetch reported a failure, so its own errorType is shown only when no cached
                // chart exists.
                updateWidgetFromCacheOrError(context, appWidgetManager, appWidgetId, weather.errorType)
            }
            is MeteogramInfo.Loading -> {
                // Keep any cached content visible while the fresh fetch is in flight.
                // Only fall back to the loading skeleton when this widget has no cached
                // render to show yet.
                if (loadCachedData(context, appWidgetId) == null) {
                    // Shown only for a widget without a cache entry; content and error views are
                    // hidden so only the skeleton remains.
                    val views = RemoteViews(context.packageName, R.layout.widget_meteogram)
                    views.setViewVisibility(R.id.content_view, View.GONE)
                    views.setViewVisibility(R.id.error_view, View.GONE)
                    views.setViewVisibility(R.id.loading_view, View.VISIBLE)
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                }
            }
        }
    }

    /**
     * Handles the "GPS" location setting by reading the fused provider's last known location
     * instead of a stored location.
     */
    private suspend fun fetchLocationAndUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val hasFine = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val hasCoarse = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        // Either permission is enough; with neither, the location error is shown directly and any
        // cached chart is not used.
        if (!hasFine && !hasCoarse) {
            showErrorState(context, appWidgetManager, appWidgetId, 4)
            return
        }
        val fusedClient = LocationServices.getFusedLocationProviderClient(context)
        try {
            // Both a null last location and a lookup longer than 10 seconds become null here, and
            // both fall back to cache or the location error.
            val lastLocation = withTimeoutOrNull(10_000L) { fusedClient.lastLocation.await() }
            if (lastLocation == null) {
                updateWidgetFromCacheOrError(context, appWidgetManager, appWidgetId, 4)
                return
            }
            val repository = MeteogramRepo(appWidgetId, context)
            // Coordinates are passed longitude first, then latitude, as one comma-separated
            // string.
            val locationStr = "${lastLocation.longitude},${lastLocation.latitude}"
            // Only the last value emitted by the repository flow is applied. flowOn moves the
            // fetch to IO while collect, and so applyWidgetState, runs in the calling coroutine's
            // context.
            flow { emit(repository.fetchWeatherData(locationStr).last()) }
                .flowOn(Dispatchers.IO)
                .collect { weather ->
                    applyWidgetState(context, appWidgetManager, appWidgetId, weather, saveCache = true)
                }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being reported as a
            // location failure; kotlinx's CancellationException is this same Java type.
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "GPS location lookup failed for widget $appWidgetId", e)
            // Any other failure during lookup or fetch is treated as a location problem, code 4.
            updateWidgetFromCacheOrError(context, appWidgetManager, appWidgetId, 4)
        }
    }

    /**
     * Refreshes one widget. It reads its location setting off the main thread and branches to the
     * GPS path or a direct fetch, and on failure shows the cached chart or the network error, code
     * 1.
     */
    suspend fun refreshWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        try {
            val locationStr = withContext(Dispatchers.IO) {
                // The stored value is either the literal "GPS" or a location string handed to the
                // repository as is; the fallback literal applies when nothing is stored.
                PreferenceManager.getDefaultSharedPreferences(context).getString("widgetPreferenceLocation$appWidgetId", "105128581") ?: "105128581"
            }
            if (locationStr == "GPS") {
                fetchLocationAndUpdate(context, appWidgetManager, appWidgetId)
                return
            }
            val repository = MeteogramRepo(appWidgetId, context)
            flow { emit(repository.fetchWeatherData(locationStr).last()) }
                .flowOn(Dispatchers.IO)
                .collect { weather ->
                    applyWidgetState(context, appWidgetManager, appWidgetId, weather, saveCache = true)
                }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "Refresh failed for widget $appWidgetId", e)
            // Failures that are not cancellation keep the cached chart if available, otherwise
            // show the network error.
            updateWidgetFromCacheOrError(context, appWidgetManager, appWidgetId, 1)
        }
    }

    /**
     * Draws the whole chart for one size bucket into a bitmap and returns a RemoteViews with
     * content visible. It may throw or run out of memory, which applyWidgetState catches to retry
     * with a smaller maxBitmapPx.
     */
    private fun buildWidgetViews(
        context: Context,
        appWidgetId: Int,
        available: MeteogramInfo.Available,
        size: SizeF,
        maxBitmapPx: Float
    ): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_meteogram)

        // Tap to open app
        val clickIntent = Intent(Intent.ACTION_VIEW).apply {
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        val locationId = available.locationId
        val locationName = available.name
        // Only the "GPS" value matters here; any other stored value, or the default, yields the
        // non-GPS flag.
        val locationType = PreferenceManager.getDefaultSharedPreferences(context).getString("widgetPreferenceLocation$appWidgetId", "nearest") ?: "nearest"
        val isGps = locationType == "GPS"
        clickIntent.data = Uri.parse("rallelix://\$$locationId\$$locationName\$${if (isGps) 1 else 0}")
        views.setOnClickPendingIntent(
            R.id.content_view,
            PendingIntent.getActivity(context, appWidgetId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )

        // States
        views.setViewVisibility(R.id.loading_view, View.GONE)
        views.setViewVisibility(R.id.error_view, View.GONE)
        views.setViewVisibility(R.id.content_view, View.VISIBLE)

        // Location name
        views.setTextViewText(R.id.location_name, locationName)

        val theme = PreferenceManager.getDefaultSharedPreferences(context).getString("widgetPreferenceTheme$appWidgetId", "light") ?: "light"
        val isDark = theme == "dark"

        // Only the dark theme changes text colors and background; the light theme keeps the
        // layout's own styling.
        if (isDark) {
            views.setTextColor(R.id.location_name, context.getColor(R.color.chart_highlight_dark))
            views.setTextColor(R.id.legend_rain_text, context.getColor(R.color.chart_grid_light))
            views.setTextColor(R.id.legend_showers_text, context.getColor(R.color.chart_grid_light))
            views.setInt(R.id.content_view, "setBackgroundResource", com.rallelix.android.weather.R.drawable.bg_dark_meteogram)
        }

        // Size-aware layout: small (height < 110dp) hides the header and insets the
        // bitmap; larger sizes keep everything.
        val metrics = context.resources.displayMetrics
        val density = metrics.density

        val headerHeightDp =
            context.resources.getDimension(R.dimen.chart_header_height) / density
        // Buckets under 110 dp tall hide the header row and add a 4 dp inset on every side, so 8
        // dp is removed from each dimension.
        val isSmall = size.height < 110f
        views.setViewVisibility(R.id.top_container, if (isSmall) View.GONE else View.VISIBLE)

        val bitmapWidthDp: Float
        val bitmapHeightDp: Float
        if (isSmall) {
            val insetPx = (4 * density).toInt()
            views.setViewPadding(R.id.chart_image, insetPx, insetPx, insetPx, insetPx)
            // Example: a 250x100 dp bucket is small and gives a 242x92 dp bitmap; both sides are
            // kept at 16 dp or more.
            bitmapWidthDp = (size.width - 8f).coerceAtLeast(16f)
            bitmapHeightDp = (size.height - 8f).coerceAtLeast(16f)
        } else {
            bitmapWidthDp = size.width
            // Larger buckets use the full width and subtract only the header height from the
            // height.
            bitmapHeightDp = (size.height - headerHeightDp).coerceAtLeast(16f)
        }

        val hours = available.hourly

        // ChartScale maps the dp bitmap size to a pixel size within maxBitmapPx and supplies the
        // scaled dimensions and line widths used below.
        val chartScale = ChartScale(context, bitmapWidthDp, bitmapHeightDp, maxBitmapPx, isSmall)

        val tempRange = available.tempRange
        val rainVals = available.rainRange

        // paddingLeft is also used as the right inset, so the plot runs from paddingLeft to w -
        // paddingLeft.
        val paddingLeft = chartScale.dimenPx(R.dimen.chart_axis_area_horizontal)
        val paddingBottom = chartScale.dimenPx(R.dimen.chart_axis_area_vertical)
        val scaledPaddingTop = chartScale.dimenPx(R.dimen.chart_empty_area_top)
        val textSize = chartScale.dimenPx(R.dimen.chart_axis_label)
        val weekdaySize = chartScale.dimenPx(R.dimen.chart_weekday_label)
        val minmaxLabelSize = chartScale.dimenPx(R.dimen.chart_minmax_label)

        val w = chartScale.width.toFloat()
        val right = w - paddingLeft
        val bottom = chartScale.height - paddingBottom

        // Create bitmap using config and sizes from ChartScale
        val bitmap = Bitmap.createBitmap(
            chartScale.width,
            chartScale.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)

        val isLTR = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR

        // Units come from a separate preferences file; any temperature value other than "F" is
        // treated as Celsius.
        val temperatureUnit = if ((context.getSharedPreferences("wit_player_shared_preferences", Context.MODE_PRIVATE).getString("temperature", "C") ?: "C") == "F") "F" else "C"

        val rainUnit = context.getSharedPreferences("wit_player_shared_preferences", Context.MODE_PRIVATE).getString("rain", "mm") ?: "mm"
        val isInches = rainUnit == "in"

        val chartTheme: ChartTheme = if (isDark) {
            ChartTheme(
                rain = context.resources.getColor(R.color.chart_rain_dark),
                showers = context.resources.getColor(R.color.chart_showers_dark),
                grid = context.resources.getColor(R.color.chart_grid_dark),
                highlight = context.resources.getColor(R.color.chart_highlight_dark),
                highlightBorder = context.resources.getColor(R.color.chart_highlight_border_dark),
                temperature = context.resources.getColor(R.color.chart_temperature_dark),
                temperatureCold = context.resources.getColor(R.color.chart_cold_dark)
            )
        } else {
            ChartTheme(
                rain = context.resources.getColor(R.color.chart_rain_light),
                showers = context.resources.getColor(R.color.chart_showers_light),
                grid = context.resources.getColor(R.color.chart_grid_light),
                highlight = context.resources.getColor(R.color.chart_highlight_light),
                highlightBorder = context.resources.getColor(R.color.chart_highlight_border_light),
                temperature = context.resources.getColor(R.color.chart_temperature_light),
                temperatureCold = context.resources.getColor(R.color.chart_cold_light)
            )
        }

        // Precalculate Points
        val temperaturePoints = ArrayList<Point>(hours.size)
        // Each x is spaced evenly over count - 1 gaps from paddingLeft to right, and y is the
        // temperature normalised between tempRange.start and end. Example: start -5, end 15 and 5°
        // give norm 0.5, so the point sits halfway between bottom and the top padding.
        run {
            var i = 0
            for (hour in hours) {
                run {
                    val hourIndex = i++
                    if (hourIndex < 0) {
                        throw ArithmeticException("Index overflow has happened.")
                    }

                    val count = hours.size
                    // The value is converted to Fahrenheit when needed before normalising, and is
                    // then compared with tempRange as given.
                    val interConverted = if (temperatureUnit == "F") {
                        ((hour.tempRaw * 9.0) / 5.0) + 32
                    } else {
                        hour.tempRaw
                    }
                    // Values outside tempRange give norm below 0 or above 1 and are drawn below
                    // bottom or above the top padding.
                    val norm = (interConverted - tempRange.start) / (tempRange.end - tempRange.start)
                    temperaturePoints.add(Point(
                        (paddingLeft + (hourIndex.toFloat() / (count - 1)) * (right - paddingLeft)).toInt(),
                        (bottom - norm * (bottom - scaledPaddingTop)).toInt()
                    ))
                }
            }
        }

        // Rain bars are stacked: y1 marks the top of plain rain, y2 the top of rain plus showers,
        // both scaled against rainVals.end. Example: rain 2 mm, showers 1 mm and end 4 put y1 at
        // half height and y2 at three quarters.
        val rainAxisMax = rainVals.end
        val rainPoints = ArrayList<Pair<Point, Point>>(hours.size)
        run {
            var i = 0
            for (hour in hours) {
                run {
                    val hourIndex = i++
                    if (hourIndex < 0) {
                        throw ArithmeticException("Index overflow has happened.")
                    }

                    val count = hours.size
                    // Millimetres become inches by dividing by 25.4 before scaling.
                    val valRainUnit = if (isInches) hour.rain / 25.4 else hour.rain
                    val valShowersUnit = if (isInches) (hour.rain + hour.showers) / 25.4 else hour.rain + hour.showers

                    val normalizedHeightRain = valRainUnit / rainAxisMax
                    val normalizedHeightShowers = valShowersUnit / rainAxisMax

                    val xPos = (paddingLeft + (hourIndex.toFloat() / (count - 1)) * (right - paddingLeft)).toInt()
                    val y1 = (bottom - normalizedHeightRain * (bottom - scaledPaddingTop)).toInt()
                    val y2 = (bottom - normalizedHeightShowers * (bottom - scaledPaddingTop)).toInt()

                    rainPoints.add(Pair(Point(xPos, y1), Point(xPos, y2)))
                }
            }
        }

        // Day boundary indices
        val dayBoundaryIndices = ArrayList<Int>()
        run {
            var i = 0
            for (hour in hours) {
                run {
                    val hourIndex = i++
                    if (hourIndex < 0) {
                        throw ArithmeticException("Index overflow has happened.")
                    }

                    // Any hour whose time is midnight marks a new day; these indices drive the
                    // dashed lines, the noon lines and the weekday labels.
                    if (hour.time.hour == 0) {
                        dayBoundaryIndices.add(hourIndex)
                    }
                }
            }
        }

        // Selection uses tempRaw, and the first index wins on ties. The fallbacks only apply to an
        // empty list, which applyWidgetState rules out.
        val maxTemperatureIndex = hours.withIndex().maxByOrNull { it.value.tempRaw }?.index ?: 0
        val minTemperatureIndex = hours.withIndex().minByOrNull { it.value.tempRaw }?.index ?: (hours.size - 1)

        // Paints
        val tempLinePaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = chartScale.lineDimenPx(R.dimen.chart_temp_line_width)
            color = chartTheme.temperature
            isAntiAlias = true
        }
        val scalePaint = Paint().apply {
            this.textSize = textSize
            color = chartTheme.grid
            isAntiAlias = true
            typeface = Typeface.MONOSPACE
        }
        val weekdayPaint = Paint().apply {
            this.textSize = weekdaySize
            color = chartTheme.grid
            isAntiAlias = true
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.LEFT
        }

        // Mirror the canvas for RTL layouts.
        canvas.save()
        // In RTL the grid, bars and temperature line are mirrored around the bitmap's horizontal
        // centre; text is drawn after the restore so it is not mirrored.
        if (!isLTR) canvas.scale(-1f, 1f, w / 2f, 0f)

        // Horizontal grid lines
        val horizontalGridPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = chartScale.lineDimenPx(R.dimen.chart_grid_horizontal_line_width)
            color = chartTheme.grid
            alpha = 128
        }
        val chartWidth = right - paddingLeft
        val chartHeight = bottom - scaledPaddingTop
        // Four equal bands give five lines, top and bottom included, matching the five labels on
        // each axis.
        val gridStepY = chartHeight / 4f
        for (i in 0 until 5) {
            val y = scaledPaddingTop + i * gridStepY
            canvas.drawLine(paddingLeft, y, paddingLeft + chartWidth, y, horizontalGridPaint)
        }

        // Draw dashed day boundary lines
        val dayLinePaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = chartScale.lineDimenPx(R.dimen.chart_grid_vertical_width)
            color = chartTheme.grid
            alpha = 128
            pathEffect = DashPathEffect(floatArrayOf(3.5f * chartScale.scale, 2f * chartScale.scale), 0f)
        }
        val axisTickLength = chartScale.lineDimenPx(R.dimen.chart_axis_tick_length)
        for (idx in dayBoundaryIndices) {
            // Day lines use a slot width of chartWidth / hours.size and extend axisTickLength
            // below the plot as a tick. Example: chartWidth 480 and 48 hours give 10 px per slot,
            // so index 24 sits 240 px right of paddingLeft.
            val x = paddingLeft + (chartWidth / hours.size) * idx.toFloat()
            canvas.drawLine(x, scaledPaddingTop, x, bottom + axisTickLength, dayLinePaint)
        }

        // Intermediate vertical lines at 12-hour marks
        var dayPhaseIndex = 0
        for (dayStartIndex in dayBoundaryIndices) {
            val boundaryOrdinal = dayPhaseIndex++
            if (boundaryOrdinal < 0) {
                throw ArithmeticException("Index overflow has happened.")
            }
            // The shared paint is thinned only after every day line has been drawn, so only the
            // noon lines use this width.
            dayLinePaint.strokeWidth = chartScale.lineDimenPx(R.dimen.chart_grid_horizontal_line_width)

            if (boundaryOrdinal == 0) {
                val noonIndex = dayStartIndex - 12
                if (noonIndex >= 0) {
                    val x = paddingLeft + chartWidth / hours.size * noonIndex
                    canvas.drawLine(x, scaledPaddingTop, x, bottom, dayLinePaint)
                }
            }

            val midDayIndex = dayStartIndex + 12
            if (midDayIndex <= hours.size) {
                val x = paddingLeft + chartWidth / hours.size * midDayIndex
                canvas.drawLine(x, scaledPaddingTop, x, bottom, dayLinePaint)
            }
        }

        // Bar width: 65% of an hour's slot, clamped to the scaled limits.
        val barWidth = (chartWidth / (if (hours.size - 1 < 1) 1 else hours.size - 1)) * 0.65f
        // The width is clamped between 0.75 scaled px and twice the scaled bar-width dimension.
        val strokeWidth = barWidth.coerceIn(0.75f * chartScale.scale, chartScale.lineDimenPx(R.dimen.chart_bar_width) * 2)

        val rainPaint = Paint().apply {
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
            color = chartTheme.rain
            isAntiAlias = true
        }
        val showerPaint = Paint().apply {
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
            color = chartTheme.showers
            isAntiAlias = true
        }
        // Each bar is one thick vertical stroke: the showers segment from its top down to the rain
        // top, then rain from there to the baseline.
        for ((rainHigh, showersHigh) in rainPoints) {
            val x = rainHigh.x.toFloat()
            val rainLineY = rainHigh.y.toFloat()
            val showersLineY = showersHigh.y.toFloat()
            val baseY = bottom.toFloat()
            canvas.drawLine(x, showersLineY, x, rainLineY, showerPaint)
            canvas.drawLine(x, rainLineY, x, baseY, rainPaint)
        }

        // Temperature line: in Celsius, split the line at the zero crossing
        // so the portion below 0° draws in `chart_cold`.
        if (temperatureUnit == "C" && tempRange.start < 0.0) {
            // Example: range -10 to 10 gives zeroFraction 0.5, so the split is halfway between
            // bottom and the top padding.
            val zeroFraction = (0.0 - tempRange.start) / (tempRange.end - tempRange.start)
            val zeroY = (bottom - zeroFraction.toFloat() * (bottom - scaledPaddingTop))
            canvas.save()
            canvas.clipRect(0f, 0f, canvas.width.toFloat(), zeroY)
            drawPolyline(canvas, temperaturePoints, tempLinePaint)
            canvas.restore()
            canvas.save()
            // The paint colour is changed only after the upper pass, so the two clipped halves
            // differ in colour.
            tempLinePaint.color = chartTheme.temperatureCold
            canvas.clipRect(0f, zeroY, canvas.width.toFloat(), canvas.height.toFloat())
            drawPolyline(canvas, temperaturePoints, tempLinePaint)
            canvas.restore()
        } else {
            drawPolyline(canvas, temperaturePoints, tempLinePaint)
        }
        // Restore the canvas before drawing text so labels render upright in RTL.
        canvas.restore()

        // Left axis labels (temperature), positioned manually for RTL on the
        // restored canvas.
        val leftAxisAlign = if (isLTR) Paint.Align.RIGHT else Paint.Align.LEFT
        scalePaint.textAlign = leftAxisAlign
        val tempLabels = ArrayList<String>()
        for (i in 0 until 5) {
            // Five labels run upward from tempRange.start in tempRange.step increments and are
            // truncated with toInt. Example: start -5, step 5 gives -5, 0, 5, 10, 15, and label 0
            // sits at the baseline.
            val temp = i * tempRange.step + tempRange.start
            tempLabels.add(LocaleFormatter.formatNumber(temp.toInt()))
        }
        val leftAxisOffsetX = chartScale.dimenPx(R.dimen.chart_left_axis_offset_x)
        val leftAxisOffsetY = chartScale.dimenPx(R.dimen.chart_left_axis_offset_y)
        var gridIndex = 0
        for (label in tempLabels) {
            val i = gridIndex++
            if (i < 0) {
                throw ArithmeticException("Index overflow has happened.")
            }
            val text = "$label°"
            val baseX = paddingLeft + leftAxisOffsetX
            val anchorX = if (isLTR) baseX else (canvas.width - baseX)
            canvas.drawText(
                text,
                anchorX,
                scaledPaddingTop + chartHeight - i * gridStepY + leftAxisOffsetY,
                scalePaint
            )
        }

        // Draw Rain Axis on the right
        val rainRightAxisAlign = if (isLTR) Paint.Align.LEFT else Paint.Align.RIGHT
        scalePaint.textAlign = rainRightAxisAlign
        val rainLabels = ArrayList<String>()
        // Inches use a double-prime symbol with no space, millimetres a spaced " mm".
        val rainUnitSuffix = if (isInches) "″" else " mm"
        for (i in 0 until 5) {
            val rainLabelValue = rainVals.step * i + rainVals.start
            // Steps of 1 or more show integers, smaller steps one decimal rounded half up.
            // Example: start 0, step 0.25 gives 0.0, 0.3, 0.5, 0.8, 1.0 with the unit suffix.
            val valDisplay = if (rainVals.step >= 1.0) {
                LocaleFormatter.formatNumber(rainLabelValue.toInt()) + rainUnitSuffix
            } else {
                val locale = Locale.getDefault()
                // The ICU path is used only for languages listed in numberingSystems. Other languages
                // use String.format.
                val formatted = if (LocaleFormatter.numberingSystems.containsKey(locale.language)) {
                    // Languages listed in LocaleFormatter.numberingSystems use ICU formatting with
                    // grouping off and exactly one fraction digit.
                    val numberFormat = NumberFormat.getInstance(ULocale.forLocale(LocaleFormatter.adjustedLocale(locale)))
                    numberFormat.isGroupingUsed = false
                    numberFormat.minimumFractionDigits = 1
                    numberFormat.maximumFractionDigits = 1
                    numberFormat.roundingMode = BigDecimal.ROUND_HALF_UP
                    numberFormat.format(rainLabelValue)
                } else {
                    String.format(LocaleFormatter.adjustedLocale(locale), "%.1f", rainLabelValue)
                }
                formatted + rainUnitSuffix
            }
            rainLabels.add(valDisplay)
        }

        var rainGridIndex = 0
        val rightAxisOffsetX = chartScale.dimenPx(R.dimen.chart_right_axis_offset_x)
        val rightAxisOffsetY = chartScale.dimenPx(R.dimen.chart_right_axis_offset_y)
        for (label in rainLabels) {
            val i = rainGridIndex++
            if (i < 0) {
                throw ArithmeticException("Index overflow has happened.")
            }
            // The right-axis anchor sits just past the plot's right edge plus a scaled offset,
            // mirrored in RTL like the left axis.
            val baseX = paddingLeft + chartWidth + rightAxisOffsetX
            val anchorX = if (isLTR) baseX else (canvas.width - baseX)
            canvas.drawText(
                label,
                anchorX,
                scaledPaddingTop + chartHeight - i * gridStepY + rightAxisOffsetY,
                scalePaint
            )
        }

        // Draw Day Abbreviations
        val dayFormatter = NotificationUtils.abbreviatedDayFormatter()
        val bottomAxisOffsetX = chartScale.dimenPx(R.dimen.chart_bottom_axis_offset_x)
        val bottomAxisOffsetY = chartScale.dimenPx(R.dimen.chart_bottom_axis_offset_y)

        // Day labels anchor at their start tick; left-anchored in LTR, RHS in RTL.
        weekdayPaint.textAlign = if (isLTR) Paint.Align.LEFT else Paint.Align.RIGHT

        for (dayStartIndex in dayBoundaryIndices) {
            // Each weekday label uses the hour at its midnight index, formatted and then
            // uppercased with Locale.ROOT.
            val dayStr = hours[dayStartIndex].time.format(dayFormatter)
            val dayText = dayStr.uppercase(Locale.ROOT)
            // Uses the same chartWidth / hours.size slot as the dashed day lines, so each label
            // starts at its line plus an offset.
            val baseXBoundary = paddingLeft + (chartWidth / hours.size) * dayStartIndex + bottomAxisOffsetX
            val anchorX = if (isLTR) baseXBoundary else (canvas.width - baseXBoundary)
            canvas.drawText(
                dayText,
                anchorX,
                scaledPaddingTop + chartHeight + bottomAxisOffsetY,
                weekdayPaint
            )
        }

        // Min/max temperature labels
        val minPoint = temperaturePoints[minTemperatureIndex]
        val maxPoint = temperaturePoints[maxTemperatureIndex]

        // The indices came from tempRaw, but the text drawn is the hour's temp value.
        val minApprox = hours[minTemperatureIndex].temp
        val maxApprox = hours[maxTemperatureIndex].temp

        // Outline and fill paints share size and alignment; the outline is drawn first so the
        // filled text sits inside a contrasting border.
        val minMaxTextBorderPaint = Paint().apply {
            this.textSize = minmaxLabelSize
            color = chartTheme.highlightBorder
            isAntiAlias = true
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
            style = Paint.Style.STROKE
            this.strokeWidth = chartScale.dimenPx(R.dimen.chart_minmax_stroke_width)
        }
        val minMaxTextPaint = Paint().apply {
            this.textSize = minmaxLabelSize
            color = chartTheme.highlight
            isAntiAlias = true
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
            style = Paint.Style.FILL
            this.strokeWidth = chartScale.dimenPx(R.dimen.chart_minmax_stroke_width)
        }

        val minLabelY = minPoint.y + chartScale.dimenPx(R.dimen.chart_min_label_offset_y)
        val maxLabelY = maxPoint.y + chartScale.dimenPx(R.dimen.chart_max_label_offset_y)

        val minTextWidthHalf = minMaxTextBorderPaint.measureText(minApprox) / 2f
        val maxTextWidthHalf = minMaxTextBorderPaint.measureText(maxApprox) / 2f

        // The points were computed before the canvas mirror was undone, so in RTL their x is
        // mirrored by hand to match the drawn line.
        val rawMinX = if (isLTR) minPoint.x.toFloat() else (canvas.width.toFloat() - minPoint.x)
        val rawMaxX = if (isLTR) maxPoint.x.toFloat() else (canvas.width.toFloat() - maxPoint.x)
        // Centred labels are kept fully inside the bitmap; the clamp is skipped when the text is
        // wider than the bitmap, because coerceIn throws on an empty range.
        val minX = if (canvas.width > minTextWidthHalf * 2) rawMinX.coerceIn(minTextWidthHalf, canvas.width.toFloat() - minTextWidthHalf) else rawMinX
        val maxX = if (canvas.width > maxTextWidthHalf * 2) rawMaxX.coerceIn(maxTextWidthHalf, canvas.width.toFloat() - maxTextWidthHalf) else rawMaxX

        canvas.drawText(minApprox, minX, minLabelY, minMaxTextBorderPaint)
        canvas.drawText(maxApprox, maxX, maxLabelY, minMaxTextBorderPaint)

        canvas.drawText(minApprox, minX, minLabelY, minMaxTextPaint)
        canvas.drawText(maxApprox, maxX, maxLabelY, minMaxTextPaint)

        // The finished bitmap is placed in the RemoteViews and is sent with it to the launcher.
        views.setImageViewBitmap(R.id.chart_image, bitmap)

        return views
    }


    /**
     * Joins points in order with straight segments; an empty list draws nothing and a single point
     * only sets the start.
     */
    private fun drawPolyline(canvas: Canvas, points: ArrayList<Point>, paint: Paint) {
        val path = Path()
        if (points.isEmpty()) return
        path.moveTo(points[0].x.toFloat(), points[0].y.toFloat())
        for (i in 1 until points.size) {
            path.lineTo(points[i].x.toFloat(), points[i].y.toFloat())
        }
        canvas.drawPath(path, paint)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // goAsync keeps the broadcast alive until every widget has been refreshed one after
        // another and finish runs, even on failure.
        val pendingResult = goAsync()
        scope.launch {
            try {
                appWidgetIds.forEach { refreshWidget(context, appWidgetManager, it) }
            } finally {
                pendingResult.finish()
            }
        }

        // Schedule a periodic background refresh for every widget.
        appWidgetIds.forEach { appWidgetId ->
            val inputData = workDataOf("appWidgetId" to appWidgetId)
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            // Fifteen minutes is WorkManager's minimum periodic interval; the worker needs a
            // connected network and receives the widget id.
            val workRequest = PeriodicWorkRequestBuilder<WeatherUpdateWorker>(15L, TimeUnit.MINUTES)
                .setInputData(inputData)
                .setConstraints(constraints)
                .build()
            // One unique job per widget; REPLACE swaps any existing schedule on every update, and
            // onDeleted cancels by the same name.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "meteogram_work_$appWidgetId",
                ExistingPeriodicWorkPolicy.REPLACE,
                workRequest
            )
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // super.onReceive first handles the standard widget actions; the custom refresh action and
        // a restore then trigger a full update of all instances.
        if (intent.action == ACTION_REFRESH || intent.action == AppWidgetManager.ACTION_APPWIDGET_RESTORED) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, MeteogramWidgetProvider::class.java))
            onUpdate(context, appWidgetManager, appWidgetIds)
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        // Cancelling the scope stops any coroutines this instance still runs once the last widget
        // is removed.
        scope.cancel()
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // Each removed widget loses its periodic job and cached chart, so a later widget with the
        // same id starts empty.
        appWidgetIds.forEach { appWidgetId ->
            WorkManager.getInstance(context).cancelUniqueWork("meteogram_work_$appWidgetId")
            clearCachedData(context, appWidgetId)
        }
    }

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // Resize happened; re-render with the cached data so the new bitmap matches the new size.
        val cached = loadCachedData(context, appWidgetId)
        if (cached != null) {
            applyWidgetState(context, appWidgetManager, appWidgetId, cached, saveCache = false)
        } else {
            // Nothing cached yet; refresh in the background.
            val pendingResult = goAsync()
            scope.launch {
                try {
                    refreshWidget(context, appWidgetManager, appWidgetId)
                } finally {
                    pendingResult.finish()
                }
            }
        }
    }
}
