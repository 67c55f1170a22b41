/*
 * Holds an immutable snapshot of current weather as a WidgetItem, with wind, gusts, direction,
 * time and a symbol. Its single temperature is returned as both minimum and maximum, and it keeps
 * a separate feels-like value. isCurrentCondition is true for it, unlike Hour.
 */
package com.rallelix.android.weather.data;

import com.rallelix.android.weather.interfaces.WidgetItem;

public class CurrentConditions implements WidgetItem {

    public CurrentConditions(
            String time,
            String symbol,
            int temperature,
            int feels_like,
            int wind,
            int gusts,
            int windd) {
        this.time = time;
        this.symbol = symbol;
        this.temperature = temperature;
        this.feels_like = feels_like;
        this.wind = wind;
        this.gusts = gusts;
        this.windd = windd;
    }


    @Override
    public boolean isCurrentCondition() {
        return true;
    }

    @Override
    public int getFeelsLikeTemperature() {
        return feels_like;
    }

    @Override
    public int getGusts() {
        return gusts;
    }

    @Override
    public int getMaxTemperature() {
        // Min and max both report the one measured temperature.
        return temperature;
    }

    @Override
    public int getMinTemperature() {
        return temperature;
    }

    @Override
    public String getSymbol() {
        return symbol;
    }

    /**
     * A case-insensitive "modern" returns the symbol unchanged, "basic" appends "b", and any other
     * style appends "c". For example, symbol "x" with "Basic" gives "xb". A null style throws
     * NullPointerException.
     */
    @Override
    public String getSymbol(String style) {
        return (style.equalsIgnoreCase("modern")
                ? symbol
                : (style.equalsIgnoreCase("basic")
                ? symbol + "b"
                : symbol + "c"
        )
        );
    }


    @Override
    public String getTime() {
        return time;
    }

    @Override
    public int getWind() {
        return wind;
    }

    @Override
    public int getWindDirection() {
        return windd;
    }

    private String time;
    private String symbol;
    private int temperature;
    private int feels_like;
    private int wind;
    private int gusts;
    private int windd;
}
