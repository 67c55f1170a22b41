/*
 * Read-only view of one forecast entry as the widget shows it: time, symbol, temperatures and wind
 * values, plus a flag marking the current-conditions entry.
 */
package com.rallelix.android.weather.interfaces;

public interface WidgetItem {

    boolean isCurrentCondition();

    String getTime();

    String getSymbol();

    String getSymbol(String id);

    int getMaxTemperature();

    int getMinTemperature();

    int getFeelsLikeTemperature();

    int getWind();

    int getGusts();

    int getWindDirection();

}
