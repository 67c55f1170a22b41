/*
 * Holds one weather reading and reports it through the ForecastEntry getters. The style passed to
 * the constructor changes two of them: with style 0 the entry counts as current conditions and
 * getMinTemp returns temperature, and with any other style it is not current and getMinTemp
 * returns feelsLike. Every other getter returns the same field for all styles, and getIconName
 * turns iconCode into an icon name for the chosen symbol style.
 */
package com.rallelix.android.weather.data;

import com.rallelix.android.weather.interfaces.ForecastEntry;

public final class CurrentWeatherEntry implements ForecastEntry {
    public String name;

    public String iconCode;

    public int temperature;

    public int feelsLike;

    public int humidity;

    public int windSpeed;

    public int pressure;

    public int weatherCode;

    public int precipitation;

    /**
     * Fixed at construction; only 0 is tested, and every other value takes the default branches.
     */
    public final int style;

    public CurrentWeatherEntry(int style) {
        this.style = style;
    }

    /**
     * Example: iconCode "x" gives "x" for "modern", "xb" for "basic" and "xc" for any other value,
     * case ignored; a null iconSymbolStyle throws NullPointerException.
     */
    @Override
    public String getIconName(String iconSymbolStyle) {
        String iconName = this.iconCode;
        if (!iconSymbolStyle.equalsIgnoreCase("modern")) {
            if (iconSymbolStyle.equalsIgnoreCase("basic")) {
                iconName = iconName + "b";
            } else {
                iconName = iconName + "c";
            }
        }
        return iconName;
    }

    @Override
    public String getTimestamp() {
        String result;
        switch (this.style) {
            case 0:
                result = this.name;
                break;
            default:
                result = this.name;
        }
        return result;
    }

    @Override
    public String getLabel() {
        String result;
        switch (this.style) {
            case 0:
                result = this.iconCode;
                break;
            default:
                result = this.iconCode;
        }
        return result;
    }

    @Override
    public int getMinTemp() {
        int result;
        switch (this.style) {
            case 0:
                result = this.temperature;
                break;
            default:
                result = this.feelsLike;
        }
        return result;
    }

    @Override
    public int getPrecipitation() {
        int result;
        switch (this.style) {
            case 0:
                result = this.precipitation;
                break;
            default:
                result = this.precipitation;
        }
        return result;
    }

    @Override
    public int getHumidity() {
        int result;
        switch (this.style) {
            case 0:
                result = this.humidity;
                break;
            default:
                result = this.humidity;
        }
        return result;
    }

    @Override
    public int getMaxTemp() {
        int result;
        switch (this.style) {
            case 0:
                result = this.temperature;
                break;
            default:
                result = this.temperature;
        }
        return result;
    }

    @Override
    public int getWindSpeed() {
        int result;
        switch (this.style) {
            case 0:
                result = this.windSpeed;
                break;
            default:
                result = this.windSpeed;
        }
        return result;
    }

    @Override
    public boolean isCurrentConditions() {
        boolean result;
        switch (this.style) {
            case 0:
                result = true;
                break;
            default:
                result = false;
        }
        return result;
    }

    @Override
    public int getWeatherCode() {
        int result;
        switch (this.style) {
            case 0:
                result = this.weatherCode;
                break;
            default:
                result = this.weatherCode;
        }
        return result;
    }
}
