package com.rallelix.widgetmodule.glance

/** Preferences file of the app's settings (units, symbol style) and saved locations. */
const val SHARED_PREFERENCES_KEY = "wit_player_shared_preferences"

/** The widget API: URL_BASE/{current|hourly|daily}/{location}.json?lang= */
const val URL_BASE = "https://api.weather-service.example/mobile/widget/android"

const val DEFAULT_TEMP_UNIT = "C"
const val DEFAULT_RAIN_UNIT = "mm"
const val DEFAULT_WIND_UNIT = "ms"
const val DEFAULT_SYMBOL_STYLE = "modern"
