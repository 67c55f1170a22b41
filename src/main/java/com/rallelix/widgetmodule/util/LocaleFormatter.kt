package com.rallelix.widgetmodule.util

import android.content.Context
import android.icu.number.NumberFormatter
import android.icu.number.Precision
import android.icu.text.DateFormatSymbols
import android.icu.text.DecimalFormatSymbols
import android.icu.text.NumberFormat
import android.icu.util.MeasureUnit
import android.icu.util.ULocale
import android.text.format.DateFormat
import com.rallelix.android.weather.notifications.NotificationUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.IllformedLocaleException
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Lookup tables are keyed by Locale.language; a language missing from numberingSystems gets Latin
 * digits everywhere below.
 */
object LocaleFormatter {

    // Weekday name width used for these languages
    val weekdayOffsets = mapOf(
        "ar" to 3,
        "fa" to 3,
    )

    val englishNumeralLanguages = setOf(
        "fa"
    )

    val numberingSystems = mapOf(
        // Add more languages here if they need non-Latin numbers
        "fa" to "arabext",
    )


    val percentSigns = mapOf(
        // Languages in the map add a special character at the end the string
        "fa" to "\u066a"
    )


    val languageAliases = mapOf(
        "nb" to "no",  // Norwegian Bokmål -> Norwegian
    )

    val signCharacters = setOf('-', '+', '\u2212', '<', '>')

    /**
     * Always sets "nu", replacing any the user chose: fa-IR becomes fa-IR-u-nu-arabext and de-DE
     * becomes de-DE-u-nu-latn.
     */
    fun adjustedLocale(locale: Locale): Locale {
        val baseLanguage = locale.language
        return applyNumberingSystem(baseLanguage, locale)
    }

    /**
     * Returns the alias of the locale's language if there is one,
     * otherwise the language itself.
     */
    fun resolveLanguage(locale: Locale): String {
        // Return the alias if it exists, otherwise return the standard language
        return languageAliases[locale.language] ?: locale.language
    }

    /**
     * Returns a locale with Unicode extension "nu" set to the numbering system
     * of the language, or "latn" if it has none. Falls back to the given
     * locale if the result is ill-formed.
     */
    fun applyNumberingSystem(language: String, locale: Locale): Locale = try {
        Locale.Builder().setLocale(locale)
            .setUnicodeLocaleKeyword("nu", numberingSystems[language] ?: "latn")
            .build()
    } catch (_: IllformedLocaleException) {
        // If the locale cannot be rebuilt, it is returned unchanged, with its own digits.
        locale
    }


    fun formatNumber(value: Int): String {
        val locale = Locale.getDefault()
        val language = locale.language
        // Unlisted languages skip ICU and always get ASCII digits with no grouping.
        if (!numberingSystems.containsKey(language)) {
            return value.toString()
        }

        // For an Int the fraction and rounding settings change nothing; grouping is off, so 12345
        // stays one run of digits.
        return NumberFormat.getInstance(ULocale.forLocale(adjustedLocale(locale))).apply {
            maximumFractionDigits = 0
            minimumFractionDigits = 0
            roundingMode = BigDecimal.ROUND_HALF_UP
            isGroupingUsed = false
        }.format(value.toLong())
    }

    fun formatPercent(value: Int): String {
        val locale = Locale.getDefault()
        val language = locale.language
        val formattedNumber = if (!numberingSystems.containsKey(language)) {
            value.toString()
        } else {
            NumberFormat.getInstance(ULocale.forLocale(adjustedLocale(locale))).apply {
                maximumFractionDigits = 0
                minimumFractionDigits = 0
                roundingMode = BigDecimal.ROUND_HALF_UP
                isGroupingUsed = false
            }.format(value.toLong())
        }

        // The sign always follows the number, so 45 in fa gives arabext digits followed by U+066A.
        val percentSign = percentSigns[language] ?: "%"
        return "$formattedNumber$percentSign"
    }


    /** Formats a temperature from Celsius to the specified unit, or the default for the given Locale */
    fun formatTemperature(value: Int, unit: String, locale: Locale): String {
        // Fahrenheit applies for "F" in any case, or for an empty unit in a US locale; an explicit
        // "C" always wins. For example, 21 gives 69.8, shown as 70.
        val final = if (((unit.equals("F", ignoreCase = true) || (locale.country.contains("US") && unit.isEmpty()))) && !unit.equals("C", ignoreCase = true)) {
            // Convert °C to °F: (°C × 9/5) + 32
            ((value * 9.0 / 5.0) + 32).roundToInt()
        } else {
            // Default to Celsius
            value
        }
        return NumberFormatter.withLocale(ULocale.forLocale(adjustedLocale(locale))).precision(Precision.integer())
            .format(final.toDouble()).toString() + "°"
    }

    /** Formats a wind speed value with the specified unit */
    fun formatWindSpeed(unit: String, speed: Int, metric: Boolean): String {
        val locale = Locale.getDefault()
        val formatter = NumberFormatter.withLocale(ULocale.forLocale(adjustedLocale(locale)))
            .precision(Precision.integer())
        // Speed is in m/s. For example, 10 gives 36 km/h, 22 mph and 19 kn after rounding to an
        // integer.
        return when (unit.lowercase()) {
            "ms"  -> formatter.format(speed).toString()
            "kmh" -> formatter.format(speed * 3.6).toString() // m/s → km/h
            "mph" -> formatter.format(speed / 0.44704).toString()// m/s → mph
            "kn"  -> formatter.format(speed * 1.943844).toString()// m/s → knots
            "bft" -> {
                // m/s → Beaufort roughly
                val bft = when {
                    // Because speed is an Int, 3 gives 2, 10 gives 5, 33 and above give 12, and
                    // negative speeds give 0.
                    speed < 0.5  -> 0
                    speed < 1.5  -> 1
                    speed < 3.4  -> 2
                    speed < 5.5  -> 3
                    speed < 7.9  -> 4
                    speed < 10.7 -> 5
                    speed < 13.8 -> 6
                    speed < 17.1 -> 7
                    speed < 20.7 -> 8
                    speed < 24.4 -> 9
                    speed < 28.4 -> 10
                    speed < 32.6 -> 11
                    else         -> 12
                }
                formatter.format(bft).toString()
            }
            // If the unit doesn't match any case and the system is imperial, it defaults to mph.
            else -> if(metric) formatter.format(speed).toString() else formatter.format(speed / 0.44704).toString()
        }
    }

    /** Formats the hour in 24/12-hr format */
    fun formatHour(context: Context, time: LocalDateTime): String {
        // "HH" pads to two digits, as in "07"; "h a" does not pad.
        val pattern = if (DateFormat.is24HourFormat(context)) "HH" else "h a"
        return time.format(localizedPattern(pattern, Locale.getDefault()))
    }

    /** Formats the day of the week for the timestamp */
    fun formatDayOfWeek(time: LocalDateTime): String {
        val locale = Locale.getDefault()
        // DayOfWeek runs 1 = Monday to 7 = Sunday, while DateFormatSymbols arrays run 1 = Sunday
        // to 7 = Saturday. So Monday 1 maps to 2 and Sunday 7 maps to 1.
        val dayOfWeekNumber = when (time.dayOfWeek.value) {
            7 -> 1 // Sunday
            else -> time.dayOfWeek.value + 1 // Offset for other days
        }
        val custom = weekdayName(dayOfWeekNumber, locale)
        if (custom != null) return custom
        val formatter = NotificationUtils.localizedAbbreviatedDayFormatter(Locale.getDefault())
        return time.format(formatter)
    }


    /** Formats the date of a [LocalDateTime] for the default locale */
    fun formatDate(time: LocalDateTime): String {
        val locale = Locale.getDefault()
        val formatter = NotificationUtils.fullDayFormatter(locale)
        return time.format(formatter)
    }

    fun weekdayName(javaDow: Int, locale: Locale): String? {
        // Null for unlisted languages sends the caller to the abbreviated formatter; the mapped
        // value is passed as the name width.
        val weekStartOffset = weekdayOffsets[locale.language] ?: return null
        // Names come from the Gregorian calendar even where the locale's default calendar is
        // another one.
        val icuLocale = ULocale.forLocale(locale).setKeywordValue("calendar", "gregorian")
        val symbols = DateFormatSymbols.getInstance(icuLocale)

        // javaDow must be 1..7; index 0 is not a weekday.
        val shortWeekday = symbols.getWeekdays(DateFormatSymbols.STANDALONE, weekStartOffset)[javaDow]

        // If the chosen width is the same as the abbreviated name, use the narrow name instead
        val abbreviated = symbols.getWeekdays(DateFormatSymbols.STANDALONE, DateFormatSymbols.ABBREVIATED)
        return if (shortWeekday == abbreviated[javaDow]) {
            symbols.getWeekdays(DateFormatSymbols.STANDALONE, DateFormatSymbols.NARROW)[javaDow]
        } else shortWeekday
    }

    // Uses the native digits of languages that have their own numbering system
    fun localizedPattern(pattern: String, locale: Locale): DateTimeFormatter {
        val formatter = DateTimeFormatter.ofPattern(pattern, locale)
        if (!numberingSystems.containsKey(locale.language)) return formatter

        // The shadowing locale carries "nu", so zeroDigit is that system's zero, and date digits
        // count up from it.
        val locale = adjustedLocale(locale)
        return formatter.withDecimalStyle(
            NotificationUtils.decimalStyleWithZero(
                DecimalFormatSymbols.getInstance(ULocale.forLocale(locale)).zeroDigit,
            ),
        )
    }


    // Add a left-to-right mark when the value starts with a sign character
    fun withDirectionMark(value: String): String {
        // The left-to-right mark keeps a leading sign beside its number inside right-to-left text;
        // an empty string is returned unchanged.
        return if (value.firstOrNull() in signCharacters) "\u200E$value" else value
    }

    fun formatPrecipitation(
        precipAmount: Double,
        rainAmount: Double,
        sleetAmount: Double,
        snowAmount: Double,
        locale: Locale,
        unit:String,
        probability: Int?,
    ): Pair<String, PrecipitationType> {
        // The first match wins: any total under 0.05 is NONE, and snow together with rain counts
        // as SLEET.
        val type = when {
            precipAmount < 0.05 -> PrecipitationType.NONE
            probability != null && probability >= 75 -> PrecipitationType.SNOW
            sleetAmount > 0 -> PrecipitationType.SLEET
            snowAmount > 0 && rainAmount > 0 -> PrecipitationType.SLEET
            snowAmount > 0 -> PrecipitationType.SNOW
            rainAmount > 0 -> PrecipitationType.RAIN
            else -> PrecipitationType.NONE
        }

        val chosenAmount = if (type == PrecipitationType.SNOW) snowAmount else precipAmount

        // In inches, 5 mm gives 0.20 and values of 10 in or more drop decimals. In millimetres,
        // 3.27 gives 3.3 and 12.6 gives 13.
        val decimals = when {
            unit == "in" && type == PrecipitationType.SNOW && (chosenAmount/2.54) >= 10.0 -> 0
            unit == "in" && chosenAmount/25.4 >= 10.0 -> 0
            unit == "in" -> 2
            chosenAmount < 0.05 -> 0
            chosenAmount >= 10.0 -> 0
            else -> 1
        }

       // For these languages the unit text and separators come from English, while digits still
       // follow numberingSystems.
       val numberLocale = if (locale.language in englishNumeralLanguages) {
           ULocale.forLocale(applyNumberingSystem(locale.language, Locale.ENGLISH))
       } else ULocale.forLocale(adjustedLocale(locale))

        // fixedFraction pads zeros, so 0.1 with two decimals prints "0.10".
        val displayValue =   NumberFormatter.with().precision(Precision.fixedFraction(decimals)).roundingMode(RoundingMode.HALF_UP)
            .locale(numberLocale).let { formatter ->
                    if(unit == "in"){
                            val amount = when (type) {
                                PrecipitationType.SNOW -> snowAmount / 2.54 // snow is given in centimetres, other precipitation in millimetres
                                else ->  precipAmount / 25.4
                            }
                        formatter.unit(MeasureUnit.INCH).format(amount).toString()
                    }else if (type == PrecipitationType.SNOW) formatter.unit(MeasureUnit.CENTIMETER).format(snowAmount).toString()
                    else formatter.unit(MeasureUnit.MILLIMETER).format(precipAmount).toString()

                }



        return Pair(displayValue, type)
    }
}
