/*
 * Holds one forecast day as a WidgetItem. The constructor stores the time, symbol, low and high,
 * wind, gusts and wind direction, and each getter returns its value unchanged.
 */
package com.rallelix.android.weather.data;

import com.rallelix.android.weather.interfaces.WidgetItem;

/**
 * One forecast day: low and high temperature, wind and the day's symbol. With no separate
 * feels-like value, it returns its high for feels-like.
 */
public class Day implements WidgetItem {

    public Day(
            String time,
            String symbol,
            int minTemperature,
            int maxTemperature,
            int wind,
            int gusts,
            int windd) {
        this.time = time;
        this.symbol = symbol;
        this.minTemperature = minTemperature;
        this.maxTemperature = maxTemperature;
        this.wind = wind;
        this.gusts = gusts;
        this.windd = windd;
    }


    @Override
    public boolean isCurrentCondition() {
        // Always false, which tells WidgetItem callers that this item is a forecast day rather
        // than current conditions.
        return false;
    }

    @Override
    public int getFeelsLikeTemperature() {
        return maxTemperature;
    }

    @Override
    public int getGusts() {
        return gusts;
    }

    @Override
    public int getMaxTemperature() {
        return maxTemperature;
    }

    @Override
    public int getMinTemperature() {
        return minTemperature;
    }

    @Override
    public String getSymbol() {
        return symbol;
    }

    /**
     * Picks the symbol variant for a style, ignoring case: "modern" gives the bare symbol, "basic"
     * appends "b", and any other style appends "c". For example, "d210" gives "d210b" for "Basic"
     * and "d210c" for "classic". style must be non-null, since equalsIgnoreCase is called on it.
     */
    @Override
    public String getSymbol(String style) {
        // the same style suffixes as Hour and CurrentConditions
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

    /**
     * Set only by the constructor; no method here changes them.
     */
    private String time;
    private String symbol;
    private int minTemperature;
    private int maxTemperature;
    private int wind;
    private int gusts;
    private int windd;
}
