package com.rallelix.widgetmodule.glance

import java.util.regex.Matcher

/** Preferences file of the app's settings (units, symbol style) and saved locations. */
const val SHARED_PREFERENCES_KEY = "wit_player_shared_preferences"

/** The widget API: URL_BASE/{current|hourly|daily}/{location}.json?lang= */
const val URL_BASE = "https://api.weather-service.example/mobile/widget/android"

const val DEFAULT_TEMP_UNIT = "C"
const val DEFAULT_RAIN_UNIT = "mm"
const val DEFAULT_WIND_UNIT = "ms"
const val DEFAULT_SYMBOL_STYLE = "modern"

/**
 * The URL to open: when the system property rallelix.weather.server is set (e.g.
 * "http://127.0.0.1:8765", as the main app's HTTPCall reads it), it replaces the scheme://host of
 * the written URL, so the widgets reach a local stand-in server. Unset, the URL is kept.
 */
fun serverUrl(url: String): String {
    val server = System.getProperty("rallelix.weather.server")
    return if (server.isNullOrEmpty()) url
    else url.replaceFirst(Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/?#]*"), Matcher.quoteReplacement(server))
}
