/*
 * Fetches radar map metadata for a longitude and latitude over HTTP and turns the JSON reply into
 * RadarMetadata. fetchRadarMetadata sizes the request from the screen through
 * getScreenSizeInPixels and bitmapMemoryAdjustedResolution, builds the URL under URL_BASE, reads
 * the body and hands it to parseRadarMetadata. parseRadarMetadata then uses parseImageUrlTheme,
 * parseRadarStep and parseImageUrlUnit to turn every image path into an absolute URL under HOST.
 * The last parsed result is kept in metadata. Fetch failures become Unavailable with errorType 1,
 * and parse failures become errorType 2 or 3.
 */
package com.rallelix.widgetmodule.glance.radar

import com.rallelix.android.weather.service.api.http.HTTPCall
import android.content.Context
import android.content.SharedPreferences
import android.util.DisplayMetrics
import android.view.WindowManager
import com.rallelix.widgetmodule.glance.ImageUrlTheme
import com.rallelix.widgetmodule.glance.ImageUrlUnit
import com.rallelix.widgetmodule.glance.RadarMetadata
import com.rallelix.widgetmodule.glance.RadarStep
import com.rallelix.widgetmodule.glance.SHARED_PREFERENCES_KEY
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

/**
 * Every image path in a response is made absolute against HOST, and the constructor's context is
 * used only to open the shared preferences.
 */
class RadarRepo(private val id: Int, context: Context) {
    private val HOST = "https://radar-maps.example"
    internal val URL_BASE = HOST + "/teaser/map"

    val preferences: SharedPreferences  = context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)
    val locale: Locale = Locale.getDefault()

    /**
     * Passed as the cap to bitmapMemoryAdjustedResolution, so the requested image side never
     * exceeds 599.
     */
    internal val MAX_IMAGE_SIDE = 599
    /**
     * Starts as Loading and is reassigned only after a 200 response has been parsed, so a failed
     * fetch leaves the previous value in place.
     */
    internal var metadata: RadarMetadata = RadarMetadata.Loading


    private fun parseImageUrlTheme(jsonObject: JSONObject): ImageUrlTheme {
        var lightPath = jsonObject.getString("light").replace("@2x", "")
        var darkPath = jsonObject.getString("dark").replace("@2x", "")

        return ImageUrlTheme(
            light = HOST + lightPath,
            dark = HOST + darkPath
        )
    }

    /**
     * Uses the same rewriting as parseImageUrlTheme, but keyed by "mm" and "in", and the "in"
     * value lands in the inch field.
     */
    private fun parseImageUrlUnit(jsonObject: JSONObject): ImageUrlUnit {
        var mmPath = jsonObject.getString("mm").replace("@2x", "")
        var inchPath = jsonObject.getString("in").replace("@2x", "")
        return ImageUrlUnit(
            mm = HOST + mmPath,
            inch = HOST + inchPath
        )
    }

    /**
     * The pattern carries no offset, so the zone is what makes the 14-digit step time parse as a
     * UTC instant.
     */
    private val wsfFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
        .withZone(ZoneId.of("UTC"))

    /**
     * The UTC step time is shifted to the same instant in the response's timezone, so the hour is
     * local there. An unknown zone id makes ZoneId.of throw, which ends in errorType 2.
     */
    private fun parseRadarStep(jsonObject: JSONObject, timezone: String): RadarStep {
        val time = jsonObject.getString("time") // Example: "20210317150000"
        val urlObject = jsonObject.getJSONObject("url")

        // Map URLs for both light and dark themes
        val light = parseImageUrlUnit(urlObject.getJSONObject("light"))
        val dark = parseImageUrlUnit(urlObject.getJSONObject("dark"))
        // Create ZonedDateTime with the correct format
        val zonedDateTime = ZonedDateTime.parse(time, wsfFormatter).withZoneSameInstant(ZoneId.of(timezone))
        return RadarStep(
            time = zonedDateTime,
            lightImageUrl = light,
            darkImageUrl = dark
        )
    }

    internal fun parseRadarMetadata(jsonString: String, longitude: String, latitude: String): RadarMetadata {
        try {
            // Parse the JSON string into a JSONObject
            val root = JSONObject(jsonString)

            // Check if there's an "error" key indicating unavailability
            val error = try {
                // getString throws when the key is missing, which maps to null. Any value present
                // under "error" yields Unavailable(errorType = 3).
                root.getString("error")
            } catch (e: Exception) {
                null
            }
            // The error check runs before any required field is read, so an error reply with no
            // other fields still gives errorType 3 rather than 2.
            if (error != null) {
                return RadarMetadata.Unavailable(errorType = 3)
            }

            // Parse the required fields from the JSON object
            val timezone = root.getString("timezone")
            val basetime = root.getString("basetime")
            // The step after startIndex is the one used, so a startIndex of 4 selects steps[5].
            val startIndex = root.getInt("startIndex")

            // Map foreground and background objects
            val foregroundJson = root.getJSONObject("foreground")
            val foreground = parseImageUrlTheme(foregroundJson)

            val backgroundJson = root.getJSONObject("background")
            val background = parseImageUrlTheme(backgroundJson)

            // Map steps array
            val stepsArray = root.getJSONArray("steps")
            val steps = mutableListOf<RadarStep>()
            for (i in 0 until stepsArray.length()) {
                val stepJson = stepsArray.getJSONObject(i)
                // All steps share one timezone, and a single malformed step fails the whole parse.
                steps.add(parseRadarStep(stepJson, timezone))
            }

            // Create and return the RadarMetadata instance if all fields are valid
            val radarMetadata: RadarMetadata = RadarMetadata.Loading

            // The actual step is the one after startIndex. If that index lies outside steps, the
            // exception below turns it into Unavailable(errorType = 2).
            val currentStep = steps[startIndex + 1]

            val available: RadarMetadata = RadarMetadata.Available(
                timezone = timezone,
                basetime = basetime,
                startIndex = startIndex,
                foreground = foreground,
                background = background,
                currentStep = currentStep,
                longitude = longitude,
                latitude = latitude
            )
            return available.takeIf { it is RadarMetadata.Available } ?: radarMetadata

        } catch (e: Exception) {
            val message = "Failed to parse radar metadata. Error: ${e.message}"

            // Any JSON, date or index failure lands here, so callers cannot tell which field was
            // bad.
            return RadarMetadata.Unavailable(errorType = 2)

        }


    }

    /**
     * Emits Loading first, then exactly one result. A non-200 response or any fetch failure gives
     * Unavailable(errorType = 1). Otherwise it emits the parsed metadata, where parse failures
     * carry errorType 2 or 3. The blocking connection runs on Dispatchers.IO.
     */
    suspend fun fetchRadarMetadata(longitude: String, latitude: String, context: Context): Flow<RadarMetadata> = flow {
        emit(RadarMetadata.Loading)

        try {

            // A 1080×2220 screen gives a res of 380 (traced at bitmapMemoryAdjustedResolution).
            var screenDimensions = getScreenSizeInPixels(context)
            var res = bitmapMemoryAdjustedResolution(screenDimensions.first, screenDimensions.second, MAX_IMAGE_SIDE)
            // The same res is used for both width and height, so the request is always square.
            val url = URL("$URL_BASE/radar/8/$longitude/$latitude/$res/$res.json")
            val connection = URL(HTTPCall.serverUrl(url.toString())).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "GET"

                val responseCode = connection.responseCode

                // For any code other than 200, the body is never read and errorType 1 is emitted.
                if (responseCode != 200) {
                    val message = "Failed to fetch radar metadata. Response code: $responseCode"
                    emit(RadarMetadata.Unavailable(errorType = 1))
                } else {
                    val reader = BufferedReader(InputStreamReader(connection.inputStream))
                    val response = StringBuilder()
                    // Lines are joined without separators, which leaves the JSON unchanged in
                    // meaning because newlines there are only whitespace between tokens.
                    reader.use {
                        var line: String?
                        while (reader.readLine().also { line = it } != null) {
                            response.append(line)
                        }
                    }

                    // Parse the metadata response
                    metadata = parseRadarMetadata(response.toString(), longitude, latitude)
                    emit(metadata)
                }
            } finally {
                // Runs on both branches and also when reading throws, so the connection is
                // released before the outer catch emits errorType 1.
                connection.disconnect()
            }

        } catch (e: Exception) {
            val message = "Failed to fetch radar metadata. Error: ${e.message}"
            // Also catches failures from getScreenSizeInPixels and from building the URL, since
            // they run inside the same try.
            emit(RadarMetadata.Unavailable(errorType = 1))
        }
    }.flowOn(Dispatchers.IO)

}
/**
 * Worked example for 1080×2220: 2,397,600 / 2,396,520 ≈ 1.00045, minus 0.05 gives 0.95045, times
 * 400 gives 380.18, toInt truncates to 380, and minOf with 599 keeps 380. For 1440×3200: 4,608,000
 * / 2,396,520 ≈ 1.9228, minus 0.05 gives 1.8728, times 400 gives 749.1, which truncates to 749 and
 * is capped to 599.
 */
fun bitmapMemoryAdjustedResolution(screenWidth: Int, screenHeight: Int, maxSide: Int): Int{
    var pixelsViewport = screenWidth.toDouble() * screenHeight
    var ratio = pixelsViewport/2396520.0
    // Adjust the ratio to calculate the resolution, capped at maxSide
    var ratioadjusted = ratio - 0.05
    var calculatedres = (400*ratioadjusted).toInt()
    calculatedres = minOf(calculatedres, maxSide)
    return calculatedres
}

/**
 * Width and height come from the default display's current metrics, so they swap on rotation.
 * Since bitmapMemoryAdjustedResolution uses only their product, the result does not change.
 */
fun getScreenSizeInPixels(context: Context): Pair<Int, Int> {
    val displayMetrics = DisplayMetrics()
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    val screenWidth = displayMetrics.widthPixels
    val screenHeight = displayMetrics.heightPixels
    return Pair(screenWidth, screenHeight)
}
