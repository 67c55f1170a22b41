/*
 * Holds one day's forecast values and returns them through ForecastEntry without any style switch.
 * Its fields are assigned directly after the no-argument constructor. getMinTemp and getMaxTemp
 * both return temperature, and isCurrentConditions is always false.
 */
package com.rallelix.android.weather.data;

import com.rallelix.android.weather.interfaces.ForecastEntry;

public final class DailyWeatherEntry implements ForecastEntry {
    public String name;

    public String iconCode;

    public int temperature;

    public int humidity;

    public int pressure;

    public int weatherCode;

    public int precipitation;

    public int windSpeed;

    /**
     * "modern" keeps iconCode, "basic" appends "b" and any other value appends "c", case ignored;
     * iconSymbolStyle must be non-null.
     */
    @Override
    public String getIconName(String iconSymbolStyle) {
        String iconName = this.iconCode;
        if (iconSymbolStyle.equalsIgnoreCase("modern")) {
            return iconName;
        }
        return iconName + (iconSymbolStyle.equalsIgnoreCase("basic") ? "b" : "c");
    }

    @Override
    public int getHumidity() {
        return this.humidity;
    }

    @Override
    public int getMaxTemp() {
        return this.temperature;
    }

    @Override
    public int getWeatherCode() {
        return this.weatherCode;
    }

    @Override
    public String getTimestamp() {
        return this.name;
    }

    @Override
    public String getLabel() {
        return this.iconCode;
    }

    @Override
    public int getMinTemp() {
        return this.temperature;
    }

    @Override
    public int getPrecipitation() {
        return this.precipitation;
    }

    @Override
    public boolean isCurrentConditions() {
        return false;
    }

    @Override
    public int getWindSpeed() {
        return this.windSpeed;
    }

    public DailyWeatherEntry() {
    }
}
