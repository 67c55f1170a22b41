package com.rallelix.widgetmodule.glance

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Returns null rather than throwing on malformed JSON, or on unknown keys under default Json
 * settings, so callers must treat null as missing data.
 */
fun String.meteogramInfoFromJson(): MeteogramInfo? {
    return try {
        Json.decodeFromString<MeteogramInfo>(this)
    } catch (e: Exception) {
        null
    }
}

fun String.radarMetadataFromJson(): RadarMetadata? {
    return try {
        Json.decodeFromString<RadarMetadata>(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * Uses the same default Json as the decoders, so the output reads back unchanged.
 */
fun MeteogramInfo.toJson(): String {
    return Json.encodeToString(this)
}

fun RadarMetadata.toJson(): String {
    return Json.encodeToString(this)
}

fun WeatherInfo.toJson(): String {
    return Json.encodeToString(this)
}

fun WeatherInfoExtHourly.toJson(): String {
    return Json.encodeToString(this)
}


fun String.weatherInfoFromJson(): WeatherInfo? {
    return try {
        Json.decodeFromString<WeatherInfo>(this)
    } catch (e: Exception) {
        null
    }
}

fun String.weatherInfoHourlyFromJson(): WeatherInfoExtHourly? {
    return try {
        Json.decodeFromString<WeatherInfoExtHourly>(this)
    } catch (e: Exception) {
        null
    }
}
