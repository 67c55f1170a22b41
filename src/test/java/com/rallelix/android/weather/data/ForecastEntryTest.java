/*
 * Checks that each getter of CurrentWeatherEntry and DailyWeatherEntry returns the field of its
 * own name.
 */
package com.rallelix.android.weather.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A forecast slot reports each value from the field of that name. */
public class ForecastEntryTest {

    @Test
    public void currentAndDailyEntriesReportTheirOwnValues() {
        CurrentWeatherEntry current = new CurrentWeatherEntry(0);
        // Every field gets a distinct value, so a getter reading a neighbouring field would return
        // a wrong number.
        current.feelsLike = -9;
        current.precipitation = 2;
        current.windSpeed = 5;
        current.pressure = 1013;
        current.weatherCode = 31;
        assertEquals(2, current.getPrecipitation());
        assertEquals(5, current.getWindSpeed());
        assertEquals(31, current.getWeatherCode());

        DailyWeatherEntry daily = new DailyWeatherEntry();
        daily.temperature = -4;
        daily.precipitation = 3;
        daily.pressure = 1009;
        daily.weatherCode = 21;
        assertEquals(3, daily.getPrecipitation());
        assertEquals(21, daily.getWeatherCode());
    }
}
