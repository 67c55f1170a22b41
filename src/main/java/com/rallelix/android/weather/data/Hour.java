/*
 * Holds one immutable hourly forecast entry as a WidgetItem. It carries no feels-like or min/max
 * values, so a single temperature answers all three. isCurrentCondition is false for it, unlike
 * CurrentConditions.
 */
package com.rallelix.android.weather.data;

import com.rallelix.android.weather.interfaces.WidgetItem;

public class Hour implements WidgetItem {

    public Hour(
            String time,
            String symbol,
            int temperature,
            int wind,
            int gusts,
            int windd) {
        this.time = time;
        this.symbol = symbol;
        this.temperature = temperature;
        this.wind = wind;
        this.gusts = gusts;
        this.windd = windd;
    }


    @Override
    public boolean isCurrentCondition() {
        return false;
    }

    /**
     * No separate feels-like value exists, so the plain temperature is returned.
     */
    @Override
    public int getFeelsLikeTemperature() {
        return temperature;
    }

    @Override
    public int getGusts() {
        return gusts;
    }

    @Override
    public int getMaxTemperature() {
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
     * Same mapping as CurrentConditions: "modern" keeps the symbol, "basic" adds "b", and any
     * other style adds "c", all case-insensitive.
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
    private int wind;
    private int gusts;
    private int windd;
}
