/*
 * Declares a weather-info type whose Companion refers to WeatherInfo$Companion.INSTANCE.
 */
package com.rallelix.widgetmodule.glance;

public interface LocationList extends BaseWeatherInfo {
    WeatherInfo$Companion Companion = WeatherInfo$Companion.INSTANCE;
}
