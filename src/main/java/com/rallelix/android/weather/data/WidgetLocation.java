/*
 * Holds one widget location's id, name and a single weather list that two indices split into a
 * daily section and an hourly section.
 */
package com.rallelix.android.weather.data;

import com.rallelix.android.weather.interfaces.WidgetItem;

import java.util.List;

/**
 *
 * Data class to organise a location and its weather for the widget.
 *
 */

public class WidgetLocation {

    private String id, name;
    private List<WidgetItem> weather;
    /**
     * Daily items run from dailyIndex up to but not including hourlyIndex, and hourly items run
     * from hourlyIndex to the end.
     */
    private int dailyIndex, hourlyIndex;

    public WidgetLocation(String id, String name, List<WidgetItem> weather, int dailyIndex, int hourlyIndex) {

        this.id = id;
        this.name = name;
        this.weather  = weather;
        this.dailyIndex = dailyIndex;
        this.hourlyIndex = hourlyIndex;
    }

    public String getId() {

        return id;
    }

    public String getName() {

        return name;
    }

    public List<WidgetItem> getWeather() {

        return weather;
    }

    public List<WidgetItem> getDaily() {

        // The indices need 0 <= dailyIndex <= hourlyIndex <= size, or subList throws
        // IndexOutOfBoundsException; with 1 and 4, items 1 to 3 are daily.
        return weather.subList(dailyIndex, hourlyIndex);
    }

    public List<WidgetItem> getHourly() {

        return weather.subList(hourlyIndex, weather.size());
    }

}
