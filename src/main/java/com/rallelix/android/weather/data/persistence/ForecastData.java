/*
 * Bundles one latest-observations record with one hourly and one daily forecast record; it only
 * stores and returns the three references given to its constructor, any of which may be null.
 */
package com.rallelix.android.weather.data.persistence;

/**
 * Stores the forecast and observations info from file
 */
public class ForecastData {

    private LatestObservations mLatestObservations;
    private HourlyForecast mHourlyForecast;
    private DailyForecast mDailyForecast;

    public ForecastData(LatestObservations latestObservations,
                        HourlyForecast hourlyForecasts,
                        DailyForecast dailyForecasts) {
        mLatestObservations = latestObservations;
        mHourlyForecast = hourlyForecasts;
        mDailyForecast = dailyForecasts;
    }


    public LatestObservations getLatestObservations() {
        return mLatestObservations;
    }

    public DailyForecast getDailyForecast() {
        return mDailyForecast;
    }

    public HourlyForecast getHourlyForecast() {
        return mHourlyForecast;
    }
}
