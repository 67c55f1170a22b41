/*
 * Formats metric weather values into display strings: temperature, wind speed, precipitation with
 * its type, and hour, time and weekday labels. Numbers go through ICU NumberFormatter; temperature
 * and precipitation use the given locale, while wind and dates use the device default. precAndType
 * classifies precipitation and then asks precPrecision how many decimals its unit needs, and
 * formatWind uses msToBft for Beaufort.
 */
package com.rallelix.widgetmodule.util

import android.content.Context
import android.icu.number.NumberFormatter
import android.icu.number.Precision
import android.icu.util.MeasureUnit
import android.icu.util.ULocale
import android.text.format.DateFormat

import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlin.math.roundToInt

fun formatTemp(rawTemp: Int, temperatureUnit: String, locale: Locale): String {
    val isUsLocale = locale.country.equals("US", ignoreCase = true)
    // Fahrenheit applies for an explicit "F", or for a US locale when no unit is given; "C" always
    // means Celsius.
    val isFahrenheit = (temperatureUnit.equals("F", ignoreCase = true) ||
            (isUsLocale && temperatureUnit.isEmpty())) &&
            !temperatureUnit.equals("C", ignoreCase = true)
    // Conversion happens before rounding, so 20 °C gives 20 * 9 / 5 + 32 = 68, shown as "68°".
    val temp = if (isFahrenheit) (rawTemp * 9.0 / 5 + 32).roundToInt() else rawTemp
    val formattedTemp =
        NumberFormatter.withLocale(ULocale.forLocale(locale))
            .precision(Precision.integer())
            .format(temp.toDouble())
    return "$formattedTemp°"
}

fun formatWind(windSpeedMs: Int, windUnit: String, isMetric: Boolean): String {
    val numberFormatter =
        NumberFormatter.withLocale(ULocale.getDefault())
            .precision(Precision.integer())
    // The unit match ignores case, and each factor converts from m/s: 5 m/s gives 18 km/h, about
    // 9.7 kn, about 11 mph and Beaufort 3.
    val formatted =
        when (windUnit.lowercase()) {
            "ms" -> numberFormatter.format(windSpeedMs).toString()
            "kn" -> numberFormatter.format(windSpeedMs * 1.943844).toString()
            "mph" -> numberFormatter.format(windSpeedMs / 0.44704).toString()
            "kmh" -> numberFormatter.format(windSpeedMs * 3.6).toString()

            "bft" -> numberFormatter.format(msToBft(windSpeedMs)).toString()
            else ->
                if (isMetric) {
                    // An unknown or empty unit falls back on isMetric, which shows plain m/s when
                    // true.
                    numberFormatter.format(windSpeedMs).toString()
                    // use mile per hour in non-metric
                } else {
                    numberFormatter.format(windSpeedMs / 0.44704).toString()
                }
        }
    return formatted
}

fun getLocalizedHour(
    context: Context,
    dateTime: LocalDateTime,
): String {
    // Follows the device's 24-hour setting, so 15:00 formats as "15", or as "3 PM" in an English
    // default locale.
    val is24Hour = DateFormat.is24HourFormat(context)
    val pattern = if (is24Hour) "HH" else "h a"
    val formatter = DateTimeFormatter.ofPattern(pattern, Locale.getDefault())
    return dateTime.format(formatter)
}

fun getLocalizedTimestamp(
    context: Context,
    dateTime: ZonedDateTime,
): String {
    val is24Hour = DateFormat.is24HourFormat(context)
    val pattern =
        if (is24Hour) {
            "HH:mm"
        } else {
            "h:mm a"
        }
    val formatter = DateTimeFormatter.ofPattern(pattern, Locale.getDefault())
    return dateTime.format(formatter)
}

fun getWeekday(dateTime: LocalDateTime): String {
    val formatter = DateTimeFormatter.ofPattern("EEE", Locale.getDefault())
    return dateTime.format(formatter)
}

fun getWeekdayLong(dateTime: LocalDateTime): String {
    val formatter = DateTimeFormatter.ofPattern("EEEE", Locale.getDefault())
    return dateTime.format(formatter)
}

fun msToBft(ms: Int): Int {
    // Upper wind speed limits (m/s) of Beaufort levels 0..11
    val bftLimits =
        doubleArrayOf(
            0.5, 1.5, 3.4, 5.5, 7.9, 10.7, 13.8, 17.1, 20.7, 24.4, 28.4, 32.6,
        )
    // Returns the first level whose limit exceeds the speed: 5 m/s is below 5.5 but not 3.4, so it
    // is level 3, while 33 m/s or more passes every limit and gives 12.
    for (bft in bftLimits.indices) {
        if (ms < bftLimits[bft]) return bft
    }
    return 12
}

fun precAndType(
    prec: Double,
    water: Double,
    sleet: Double,
    snow: Double,
    locale: Locale,
    rainUnit: String,
    snowProbability: Int?,
): Pair<String, RainType> {
    var type = RainType.NONE

    // Checks run in order and the first match wins: amounts below 0.05 are NONE, a snow
    // probability of 75 or more forces SNOW, any sleet or a snow-and-water mix is SLEET, then pure
    // snow, then rain; if none applies the type stays NONE.
    if (prec < 0.05) {
        type = RainType.NONE
    } else if (snowProbability != null && snowProbability >= 75) {
        type = RainType.SNOW
    } else if (sleet > 0 || (snow > 0 && water > 0)) {
        type = RainType.SLEET
    } else if (snow > 0) {
        type = RainType.SNOW
    } else if (water > 0) {
        type = RainType.RAIN
    }

    // Snow is reported by its own amount in centimetres; every other type, NONE included, reports
    // the total prec in millimetres.
    val rawPrec = if (type == RainType.SNOW) snow else prec
    val precision = Precision.fixedFraction(precPrecision(rawPrec, type, rainUnit))
    val uLocale = ULocale.forLocale(locale)
    val numberFormatter =
        NumberFormatter
            .with()
            .precision(precision)
            .roundingMode(RoundingMode.HALF_UP)
            .locale(uLocale)

    val precipitation =
        if (rainUnit == "in") {
            val preciseValue =
                when (type) {
                    // Centimetres and millimetres convert to inches by 2.54 and 25.4, so 50.8 mm
                    // of rain becomes 2.00 in.
                    RainType.SNOW -> snow / 2.54
                    else -> prec / 25.4
                }
            numberFormatter
                .unit(MeasureUnit.INCH)
                .format(preciseValue)
                .toString()
        } else {
            when (type) {
                RainType.SNOW -> numberFormatter.unit(MeasureUnit.CENTIMETER).format(snow).toString()
                else -> numberFormatter.unit(MeasureUnit.MILLIMETER).format(prec).toString()
            }
        }

    return Pair(precipitation, type)
}

fun precPrecision(
    value: Double,
    type: RainType,
    unit: String,
): Int {
    // in inches
    if (unit == "in") {
        // Inches drop decimals from 10 inches up and otherwise keep two; snow is first checked
        // against its centimetre-to-inch value.
        if (type == RainType.SNOW && value / 2.54 >= 10) {
            return 0
        }
        if (value / 25.4 >= 10) {
            return 0
        }
        return 2
    } else {
        // Metric amounts keep one decimal from 0.05 up to 10 and none outside that range, so 12.34
        // mm shows as 12 mm.
        if (value < 0.05) {
            return 0
        }
        if (value >= 10) {
            return 0
        }
        return 1
    }
}
