/*
 * Fetches a location's weather over HTTP and turns the JSON reply into widget-ready models with
 * formatted strings and Android resource ids. fetchWeatherData reads unit and icon-style
 * preferences, picks the current, hourly or daily endpoint, downloads the body and passes it to
 * parseWeatherData. parseWeatherData builds the nowcast, the daily list and, for hourly replies,
 * the hourly list through parseNowcast, parseDay and parseHour. Those parsers resolve drawables
 * and strings by name through reflection and snap wind bearings to eight compass icons. Network,
 * HTTP-status and parsing failures end as an Unavailable value carrying a message rather than as a
 * thrown exception.
 */
package com.rallelix.widgetmodule.glance

import com.rallelix.android.weather.service.api.http.HTTPCall
import android.content.Context
import android.content.SharedPreferences
import com.rallelix.widgetmodule.R
import com.rallelix.widgetmodule.util.RainType
import com.rallelix.widgetmodule.util.formatTemp
import com.rallelix.widgetmodule.util.formatWind
import com.rallelix.widgetmodule.util.precAndType
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

/**
 * Each call to fetchWeatherData builds a fresh flow. The instance itself keeps only the
 * preferences, the locale taken at construction and the last result.
 */
class WeatherRepo(private val id: Int, context: Context) {
    /**
     * Last value produced by a fetch. It starts as Loading and is replaced only after a 200
     * response has been parsed, so a failed fetch leaves the previous result here.
     */
    private var weatherInfo : BaseWeatherInfo = BaseWeatherInfo.Loading
    val preferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)
    /**
     * Captured once at construction and used for the lang query parameter. The parsers read
     * Locale.getDefault() on every call, so a locale change after construction alters formatting
     * but not the requested language.
     */
    val locale: Locale = Locale.getDefault()
    /**
     * Eight compass points 45 degrees apart. Their order cannot change the result, because an
     * integer bearing is never equally close to two of them; the midpoints fall on half degrees.
     */
    private val availableDirections =  listOf(0, 135, 180, 225, 270, 315, 45, 90)
    /**
     * Snaps a bearing to the nearest entry of availableDirections by angular difference around the
     * circle, e.g. 100 gives "90", 120 gives "135" and 350 gives "0". The result becomes part of the "wind…" and "gust…"
     * drawable names.
     */
    private fun formatWindDirection(degrees: Int): String {
        // Find the closest direction from the available list
        val closest = availableDirections.minByOrNull { val d = abs(it - degrees) % 360; minOf(d, 360 - d) } ?: 0
        return closest.toString()
    }
    // Resolves a drawable resource id by its name via reflection
    private fun getDrawableResId(resName: String): Int {
        // getField throws NoSuchFieldException when no drawable has that name, and
        // parseWeatherData's catch turns that into Unavailable. The field is static, so getInt
        // takes null as its receiver.
        val clazz = R.drawable::class.java
        return clazz.getField(resName).getInt(null)
    }

    /**
     * Drops the symbol's first character and prefixes "obs_", so a symbol "x12" maps to the string
     * resource obs_12. An empty symbol makes substring throw.
     */
    private fun getObservationStringResId(symbName: String): Int {
        val clazz = R.string::class.java
        return clazz.getField("obs_${symbName.substring(1)}").getInt(null)
    }

    /**
     * The icon name is the symbol plus the style suffix, so symbol "x12" with the classic style
     * gives "x12c", while the description uses the bare symbol. A missing key, a bad timestamp or
     * an unknown resource throws to the caller, and getInt truncates a fractional number.
     */
    private fun parseDay(dayData: JSONObject, unitSet: UnitSet, appendToSymbol: String = ""): Day {
        val symbDayRes = getDrawableResId(dayData.getString("symb") + appendToSymbol)
        val symbObservRes = getObservationStringResId(dayData.getString("symb"))
        val ts = LocalDateTime.parse(dayData.getString("time"), DateTimeFormatter.ISO_DATE_TIME)
        val temp_min = dayData.getInt("temp_min")
        val temp_max = dayData.getInt("temp_max")
        val prec = dayData.getDouble("prec")
        val wind_dir = dayData.getInt("wind_dir")
        val wind_speed = dayData.getInt("wind_speed")
        val wind_speed_max = dayData.getInt("wind_speed_max")
        // Both icons use the same snapped bearing and differ only in the "wind" or "gust" prefix,
        // so a bearing of 200 gives wind180 and gust180.
        val wind_dir_icon = getDrawableResId("wind${formatWindDirection(wind_dir)}")
        val wind_gust_icon = getDrawableResId("gust${formatWindDirection(wind_dir)}")
        val water = dayData.getDouble("water")
        val sleet = dayData.getDouble("sleet")
        val snow = dayData.getDouble("snow")
        val uvi = dayData.getInt("uvi")
        val locale = Locale.getDefault()
        val temp_max_str = formatTemp(temp_max, unitSet.temperature, locale)
        val temp_min_str = formatTemp(temp_min, unitSet.temperature, locale)
        // formatWind receives a flag that is false only when the default locale's country is "US".
        val wind_str = formatWind(wind_speed, unitSet.wind, locale.country != "US")
        val wind_max_str = formatWind(wind_speed_max, unitSet.wind, locale.country != "US")
        // precAndType gets the total plus the water, sleet and snow parts, with null as the last
        // argument. It returns the display string paired with the RainType.
        val rain_opt = precAndType(prec, water, sleet, snow, locale, unitSet.rain, null)
        val rain_str = rain_opt.first
        val rain_type = rain_opt.second
        // SNOW selects legend_snow and SLEET selects legend_sleet. Every other type falls back to
        // legend_rain.
        val rainIconRes = getDrawableResId(if (rain_type == RainType.SNOW) "legend_snow" else
            if (rain_type == RainType.SLEET ) "legend_sleet" else
                "legend_rain")
        return Day(symbolImage = symbDayRes,
                    description = symbObservRes,
                    time = ts,
                    tempMin = temp_min,
                    tempMinFormatted = temp_min_str,
                    tempMax = temp_max,
                    tempMaxFormatted = temp_max_str,
                    prec = prec,
                    rain = rain_str,
                    rainProbability = dayData.getInt("rain_probability"),
                    rainType = rain_type,
                    rainImage = rainIconRes,
                    windDirection = wind_dir,
                    windSpeed = wind_speed,
                    windSpeedFormatted = wind_str,
                    gustSpeed = wind_speed_max,
                    gustSpeedFormatted = wind_max_str,
                    windImage = wind_dir_icon,
                    gustImage = wind_gust_icon,
                    water = water,
                    sleet = sleet,
                    snow = snow,
                    uvi = uvi
                )
        }
    /**
     * Hourly keys differ from the daily ones (windd, winds and winds_max instead of wind_dir,
     * wind_speed and wind_speed_max). An hour carries feels-like, AQI and snow probability but no
     * rain icon.
     */
    private fun parseHour(hourData: JSONObject, unitSet: UnitSet, appendToSymbol: String = ""): Hour {
        val symbDayRes = getDrawableResId(hourData.getString("symb") + appendToSymbol)
        val symbObservRes = getObservationStringResId(hourData.getString("symb"))
        val ts = LocalDateTime.parse(hourData.getString("time"), DateTimeFormatter.ISO_DATE_TIME)
        val temp = hourData.getInt("temp")
        val temp_raw = hourData.getDouble("temp_raw")
        val feels_like = hourData.getInt("feels_like")
        val prec = hourData.getDouble("prec")
        val wind_dir = hourData.getInt("windd")
        val wind_speed = hourData.getInt("winds")
        val wind_speed_max = hourData.getInt("winds_max")
        val wind_icon = getDrawableResId("wind${formatWindDirection(wind_dir)}")
        val wind_gust_icon = getDrawableResId("gust${formatWindDirection(wind_dir)}")
        val uvi = hourData.getInt("uvi")
        val aqi = hourData.getInt("aqi")
        val snow_prob = hourData.getInt("snow_probability")
        val snow = hourData.getDouble("snow")
        val locale = Locale.getDefault()
        val temp_str = formatTemp(temp, unitSet.temperature, locale)
        val wind_str = formatWind(wind_speed, unitSet.wind, locale.country != "US")
        val wind_max_str = formatWind(wind_speed_max, unitSet.wind, locale.country != "US")
        // Hourly data has no separate water or sleet amounts, so the total precipitation doubles
        // as the water part and sleet is 0.0. The snow probability fills the last argument.
        val rain_opt =precAndType(prec, prec, 0.0, snow, locale, unitSet.rain, snow_prob)

        // Inch values are shortened after formatting, so "0.2 in" becomes 0.2" with a double
        // quote. Other units pass through unchanged.
        return Hour(symbolImage = symbDayRes,
            description = symbObservRes, time = ts,
            temp = temp, tempRaw = temp_raw,
            tempFormatted = temp_str, feelsLike = feels_like,
            prec = prec, rain = rain_opt.first.replace(" in", "\""), rainType = rain_opt.second,
            windDirection = wind_dir, windSpeed = wind_speed, windSpeedFormatted = wind_str,
            gustSpeed = wind_speed_max, gustSpeedFormatted = wind_max_str,
            uvi = uvi, aqi = aqi, snowProbability = snow_prob,
            rainProbability = hourData.getInt("rain_probability"),
            windImage = wind_icon, gustImage = wind_gust_icon)
    }

    /**
     * Builds the current conditions. Unlike days and hours, no rain string, rain type, UV or AQI
     * is derived here.
     */
    private fun parseNowcast(nowcastData: JSONObject, unitSet: UnitSet, appendToSymbol: String = ""): Nowcast {
        val ts = LocalDateTime.parse(nowcastData.getString("time"), DateTimeFormatter.ISO_DATE_TIME)
        val symbObservRes =  getObservationStringResId(nowcastData.getString("symb"))
        val temp = nowcastData.getInt("temp")
        val temp_raw = nowcastData.getDouble("temp_raw")
        val feels_like = nowcastData.getInt("feels_like")
        val prec = nowcastData.getDouble("prec")
        val wind_dir = nowcastData.getInt("windd")
        val wind_speed = nowcastData.getInt("winds")
        val wind_speed_max = nowcastData.getInt("winds_max")
        val wind_icon = getDrawableResId("wind${formatWindDirection(wind_dir)}")
        val wind_gust_icon = getDrawableResId("gust${formatWindDirection(wind_dir)}")
        val symb = nowcastData.getString("symb")
        val symbDayRes = getDrawableResId(nowcastData.getString("symb") + appendToSymbol)
        val locale = Locale.getDefault()
        val temp_str = formatTemp(temp, unitSet.temperature, locale)
        val wind_str = formatWind(wind_speed, unitSet.wind, locale.country != "US")
        val wind_max_str = formatWind(wind_speed_max, unitSet.wind, locale.country != "US")

        // Arguments are positional, so their order must match Nowcast's constructor. The raw
        // symbol is kept alongside its resolved icon.
        return Nowcast(symb, symbDayRes, symbObservRes, ts, temp, temp_raw,
            temp_str, feels_like, prec, wind_dir, wind_speed, wind_str, wind_speed_max,
            wind_max_str, wind_icon, wind_gust_icon)
    }

    /**
     * Any exception thrown here or in the helper parsers, such as a missing key, a wrong type or
     * an unknown resource name, is returned as Unavailable with its message instead of
     * propagating.
     */
    private fun parseWeatherData(responseData: String, unitSet: UnitSet,
                                 appendToSymbol: String = "", responseType: String? = null): BaseWeatherInfo {
        return try {
            val jsonData = JSONObject(responseData)

            val location_id = jsonData.getString("location_id")
            val country_id = jsonData.getString("country_id")
            val lon = jsonData.getDouble("longitude")
            val lat = jsonData.getDouble("latitude")
            val timezone = jsonData.getString("timezone")
            val name = jsonData.getString("name")
            val adm_name = jsonData.getString("adm_name")
            val country_name = jsonData.getString("country_name")
            val update_time = jsonData.getString("update_time")
            val update_time_utc = jsonData.getString("update_time_utc")
            val warnings = jsonData.getBoolean("warnings")

            // The nowcast object and the daily array are required for every response type. If
            // either is absent, control goes to the catch.
            val nowcast = jsonData.getJSONObject("nowcast")
            val nowcastData = parseNowcast(nowcast, unitSet, appendToSymbol)

            // Days keep the order of the JSON array.
            val daily = jsonData.getJSONArray("daily")
            val dailyData = arrayListOf<Day>()
            (0 until daily.length()).forEach { k ->
                val d = daily.getJSONObject(k)
                dailyData.add(parseDay(d, unitSet, appendToSymbol))
            }

            var info: BaseWeatherInfo = BaseWeatherInfo.Loading
            info =
            if (responseType == "hourly") {
                    val hourly = jsonData.getJSONArray("hourly")
                    val hourlyData = arrayListOf<Hour>()
                    (0 until hourly.length()).forEach { k ->
                        val h = hourly.getJSONObject(k)
                        hourlyData.add(parseHour(h, unitSet, appendToSymbol))
                    }

                    WeatherInfoExtHourly.Available(location_id, country_id,
                        lon, lat, timezone, name, adm_name,
                        country_name, update_time, update_time_utc, nowcastData, dailyData,
                        warnings, hourlyData, unitSet.wind)


                } else {
                WeatherInfo.Available(location_id, country_id,
                    lon, lat, timezone, name, adm_name,
                    country_name, update_time, update_time_utc, nowcastData, dailyData,
                    warnings, unitSet.wind)
            }

            return if (info is BaseWeatherInfo.Loading) BaseWeatherInfo.Loading
                else if (responseType == "hourly") info as WeatherInfoExtHourly.Available
                else info as WeatherInfo.Available
        } catch (e: Exception) {
            val err = "Failed to parse weather data. Error: ${e.message}"
            BaseWeatherInfo.Unavailable(err)
        }
    }

    /**
     * Returns a cold flow. Each collection reads the current preferences, emits Loading and then
     * one further value: the parsed result, or Unavailable for a non-200 status or any exception.
     * flowOn runs the network work and parsing on Dispatchers.IO.
     */
    suspend fun fetchWeatherData(locationId: String?, extended: String?): Flow<BaseWeatherInfo> {
        return flow {
                emit(BaseWeatherInfo.Loading)
                val tempUnit = preferences.getString("temperature", DEFAULT_TEMP_UNIT) ?: DEFAULT_TEMP_UNIT
                val rainUnit = preferences.getString("rain", DEFAULT_RAIN_UNIT) ?: DEFAULT_RAIN_UNIT
                val windUnit = preferences.getString("wind", DEFAULT_WIND_UNIT) ?: DEFAULT_WIND_UNIT
                val style = preferences.getString("iconSymbolStyle", DEFAULT_SYMBOL_STYLE) ?: DEFAULT_SYMBOL_STYLE
                // Suffix appended to symbol drawable names for the chosen icon style
                val actAppendToSymbol = if (style == "classic") "c" else if (style == "basic") "b" else ""

                var connection: HttpURLConnection? = null
                try {
                    // extended selects the endpoint: "hourly" and "daily" pick their own paths,
                    // and anything else, including null, keeps the current one. A null locationId
                    // is interpolated as the text "null".
                    var myUrl = URL("$URL_BASE/current/$locationId.json?lang=${locale.language}")
                    if (extended == "hourly") {
                        myUrl = URL("$URL_BASE/hourly/$locationId.json?lang=${locale.language}")
                    }  else if (extended == "daily") {
                        myUrl = URL("$URL_BASE/daily/$locationId.json?lang=${locale.language}")
                    }
                    // The built address is passed through HTTPCall.serverUrl, and the string it
                    // returns is what gets opened. The connection lives in a nullable var outside
                    // the try so that finally can disconnect it.
                    connection = URL(HTTPCall.serverUrl(myUrl.toString())).openConnection() as HttpURLConnection
                    connection.requestMethod = "GET"

                    val responseCode = connection.responseCode
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        val inputStream = BufferedReader(InputStreamReader(connection.inputStream))
                        val response = StringBuilder()
                        try {
                            // readLine strips line terminators, so the body is joined without
                            // newlines, which JSON parsing does not need. The reader is closed in
                            // finally even when reading fails.
                            var line: String? = inputStream.readLine()
                            while (line != null) {
                                response.append(line)
                                line = inputStream.readLine()
                            }
                        } finally {
                            inputStream.close()
                        }
                        val responseData = response.toString()

                        // Only "hourly" is forwarded as responseType, so a daily reply is parsed
                        // the same way as a current one.
                        weatherInfo = if (extended == "hourly")
                            parseWeatherData(responseData, UnitSet(tempUnit, rainUnit, windUnit),
                            actAppendToSymbol, extended)
                            else
                                parseWeatherData(responseData, UnitSet(tempUnit, rainUnit, windUnit),
                                    actAppendToSymbol)
                        emit(weatherInfo)
                    } else {
                        val err = "Failed to fetch weather data. Response code: $responseCode"
                        emit(BaseWeatherInfo.Unavailable(err))
                    }
                } catch (e: Exception) {
                    val err = "Failed to fetch weather data. Error: ${e.message}"
                    emit(BaseWeatherInfo.Unavailable(err))
                } finally {
                    // Runs after success, an error status or an exception alike.
                    connection?.disconnect()
                }

        }.flowOn(Dispatchers.IO)
    }


}
