/*
 * Extends BaseWeatherInfo with five accessors: availability, items, summary, nowcast and name.
 */
package com.rallelix.widgetmodule.glance;

import java.util.List;

public interface WeatherInfo extends BaseWeatherInfo {
    boolean isAvailable();
    List getItems();
    String getSummary();
    Nowcast getNowcast();
    String getName();
}
