/*
 * Downloads a location's hourly meteogram as JSON, parses up to 72 hours into MeteogramHour values
 * and picks temperature and rain axis ranges for them. fetchWeatherData reads the unit settings
 * from shared preferences and requests the data. On an OK response it passes the body to
 * parseMeteogramInfo, which parses each hour and then calls getRange once for temperature and once
 * for rain. The returned flow runs on the IO dispatcher and emits Loading, followed by an
 * Available or Unavailable result.
 */
package com.rallelix.widgetmodule.glance.meteogram

import com.rallelix.android.weather.service.api.http.HTTPCall
import android.annotation.SuppressLint
import android.content.Context
import com.rallelix.widgetmodule.R
import com.rallelix.widgetmodule.glance.MeteogramHour
import com.rallelix.widgetmodule.glance.MeteogramInfo
import com.rallelix.widgetmodule.util.formatTemp
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

/**
 * Used as the fallback when the "rain" preference is missing or null.
 */
var DEFAULT_RAIN_UNIT = "mm"
var DEFAULT_TEMP_UNIT = "C"
val SHARED_PREFERENCES_KEY = "wit_player_shared_preferences"
var URL_BASE = "https://api.meteo-widget.example/mobile/widget/meteogram"

/**
 * Celsius to Fahrenheit, for example 20.0 gives 68.0.
 */
fun cToF(c: Double): Double {
    return c * 1.8 + 32.0
}

/**
 * Millimetres to inches, for example 25.4 gives 1.0.
 */
fun mmToIn(mm: Double): Double {
    return mm / 25.4
}

/**
 * Picks an axis range for the given value span: first from the standard ranges,
 * otherwise (temperature only) by fitting four steps of the smallest step size that covers it.
 */
fun getRange(type: String, unit: String, min: Double, max: Double): UnitRange {
    if (type == "rain") {
        val isMillimeters = unit == "mm"
        val rain = UnitRanges.standard.rain
        val ranges = if (isMillimeters) rain.millimeters else rain.inches
        // Headroom is added before matching, for example 3.2 mm becomes 3.7, while 10 mm becomes
        // about 0.39 in plus 0.2, so about 0.59. Any unit other than "mm" is treated as inches.
        val top = (if (isMillimeters) max else mmToIn(max)) + (if (isMillimeters) 0.5 else 0.2)
        // Takes the first listed range that starts at or below zero and reaches the padded top,
        // and falls back to the first range in the list.
        return ranges.firstOrNull { 0.0 >= it.start && top <= it.end } ?: ranges.first()
    }

    val isCelsius = unit == "C"
    val temperature = UnitRanges.standard.temperature
    val ranges = if (isCelsius) temperature.celsius else temperature.fahrenheit
    // The low side gets 1 degree of margin in both units, and the high side gets 2 in Celsius or 5
    // in Fahrenheit.
    val low = (if (isCelsius) min else cToF(min)) - 1.0
    val high = if (isCelsius) max + 2.0 else cToF(max) + 5.0

    val standardRange = ranges.firstOrNull { low >= it.start && high <= it.end }
    if (standardRange != null) {
        return standardRange
    }

    val steps = if (isCelsius) listOf(5.0, 10.0, 15.0, 20.0) else listOf(10.0, 15.0, 20.0, 25.0, 30.0)
    // Above this middle value the extra padding goes mostly to the top, otherwise to the bottom
    val middleThreshold = if (isCelsius) 10.0 else 50.0

    // Smaller steps are tried first. For example, 20 to 25 °C gives low 19 and high 27 if no
    // standard range fits. Step 5 rounds this to 15..30, a span of 15 within 20, so the padding is
    // 5 and half is 0.5. The middle is 23, which is above 10, so the bottom gets 0 and the top
    // gets 5, giving 15..35 with step 5.
    for (step in steps) {
        val maxSpan = 4 * step
        val start = floor(low / step) * step
        val end = ceil(high / step) * step
        val span = end - start
        if (!(span > maxSpan)) {
            val padding = maxSpan - span
            val middle = low + (high - low) / 2
            val half = padding / step / 2
            val below = (if (middle > middleThreshold) floor(half) else ceil(half)) * step
            val above = if (middle > middleThreshold) ceil(half) else floor(half)
            return UnitRange(start - below, end + above * step, step)
        }
    }
    // Reached only when even the largest step cannot fit the span in four steps.
    return ranges.first()
}

class MeteogramRepo(private val id: Int, context: Context) {

    /**
     * Holds the last parsed result. It is written only by fetchWeatherData.
     */
    private var data: MeteogramInfo = MeteogramInfo.Loading
    val preferences =  context.getSharedPreferences(
        SHARED_PREFERENCES_KEY,
        Context.MODE_PRIVATE
    )
    /**
     * Captured once at construction and sent as the lang query parameter.
     */
    val locale: Locale = Locale.getDefault()


    @SuppressLint("DiscouragedApi")
    private fun getDrawableResId(resName: String): Int {
        // Looks up the drawable field by name through reflection, so an unknown name throws
        // instead of returning a value.
        return R.drawable::class.java.getField(resName).getInt(null)
    }

    private fun parseMeteogramHour(
        json: JSONObject,
        tempUnit: String,
        rainUnit: String
    ): MeteogramHour {
        // ISO_DATE_TIME also accepts an offset or zone, but only the local date and time are kept.
        val time = LocalDateTime.parse(
            json.getString("time"),
            DateTimeFormatter.ISO_DATE_TIME
        )
        // The integer "temp" is formatted for display, while "temp_raw" feeds the axis range
        // calculation.
        val temperature = json.getInt("temp")
        val temperatureRaw = json.getDouble("temp_raw")
        val rainLocal = json.getDouble("prl")
        val rainSea = json.getDouble("prs")

        // The last argument is the total of local and sea rain.
        return MeteogramHour(
            time,
            formatTemp(temperature, tempUnit, Locale.getDefault()),
            temperatureRaw,
            rainLocal,
            rainSea,
            rainLocal + rainSea
        )
    }


    private fun parseMeteogramInfo(jsonString: String, tempUnit: String, rainUnit: String): MeteogramInfo {
        // Any missing key or malformed value, including a bad hour time, ends in Unavailable with
        // errorType 2.
        try {
            val root = JSONObject(jsonString)
            val locationId = root.getString("location_id")
            val longitude = root.getDouble("longitude")
            val latitude = root.getDouble("latitude")
            val timezone = root.getString("timezone")
            val name = root.getString("name")
            val admName = root.getString("adm_name")
            val countryName = root.getString("country_name")

            val hourly = root.getJSONArray("hourly")
            val hourlyList = mutableListOf<MeteogramHour>()

            // At most the first 72 hourly entries are kept, and any further entries are ignored.
            for (i in 0 until minOf(hourly.length(), 72)) {
                hourlyList.add(parseMeteogramHour(hourly.getJSONObject(i), tempUnit, rainUnit))
            }

            // If the list is empty, the defaults 0 to 10 degrees and 8 rain units feed getRange.
            val minTemperature = hourlyList.minByOrNull { it.tempRaw }?.tempRaw ?: 0.0
            val maxTemperature = hourlyList.maxByOrNull { it.tempRaw }?.tempRaw ?: 10.0
            val maxRainUnits = hourlyList.maxByOrNull { it.prec }?.prec ?: 8.0

            val rangeTemperature = getRange("temperature", tempUnit, minTemperature, maxTemperature)
            val rangeRain = getRange("rain", rainUnit, 0.0, maxRainUnits)

            return MeteogramInfo.Available(
                    locationId,
                    longitude,
                    latitude,
                    timezone,
                    name,
                    admName,
                    countryName,
                    hourlyList,
                    rangeTemperature,
                    rangeRain
                )

        } catch (e: Exception) {
            "Failed to parse weather data. Error: ${e.message}"
            return MeteogramInfo.Unavailable(errorType = 2)
        }
    }

    /**
     * Each collection reads the current unit preferences and makes a new request.
     */
    suspend fun fetchWeatherData(locationId: String): Flow<MeteogramInfo> = flow {
        emit(MeteogramInfo.Loading)

        val temperatureUnit = preferences.getString("temperature", DEFAULT_TEMP_UNIT) ?: DEFAULT_TEMP_UNIT
        val rainUnit = preferences.getString("rain", DEFAULT_RAIN_UNIT) ?: DEFAULT_RAIN_UNIT

        var connection: HttpURLConnection? = null
        try {
            val url =
                URL("$URL_BASE/$locationId.json?lang=${locale.language}")

            // The URL built here is passed through HTTPCall.serverUrl before the connection is
            // opened.
            connection = URL(HTTPCall.serverUrl(url.toString())).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"

            val responseCode = connection.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val reader = BufferedReader(InputStreamReader(connection.inputStream))
                val response = StringBuilder()
                var line: String?

                try {
                    // Lines are appended without separators, which leaves the JSON content
                    // unchanged.
                    while (reader.readLine().also { line = it } != null) {
                        response.append(line)
                    }
                } finally {
                    reader.close()
                }

                data = parseMeteogramInfo(
                    response.toString(),
                    if (temperatureUnit == "F") "F" else "C",
                    rainUnit
                )

                emit(data)
            } else {
                "Failed to fetch weather data. Response code: $responseCode"
                // A non-OK status and a thrown exception both yield errorType 1, which separates
                // them from parse failures.
                emit(MeteogramInfo.Unavailable(errorType =  1))
            }
        } catch (e: Exception) {
            "Failed to fetch weather data. Error: ${e.message}"
            emit(MeteogramInfo.Unavailable(errorType = 1))
        } finally {
            // Disconnects on every path, including after errors.
            connection?.disconnect()
        }
    }.flowOn(Dispatchers.IO)

}
