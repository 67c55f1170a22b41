/*
 * Declares a weather-info type whose Companion refers to WeatherInfoExtHourly$Companion.INSTANCE.
 */
package com.rallelix.widgetmodule.glance;

public interface CurrentWeather extends BaseWeatherInfo {
    WeatherInfoExtHourly$Companion Companion = WeatherInfoExtHourly$Companion.INSTANCE;
}
