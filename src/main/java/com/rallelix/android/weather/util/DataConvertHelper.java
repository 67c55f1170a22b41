/*
 * Trims a daily forecast list so that it starts no earlier than the day of the latest observations
 * and holds at most ten days. The list passed in is changed in place and returned.
 */
package com.rallelix.android.weather.util;

import com.rallelix.android.weather.data.persistence.DailyForecast;
import com.rallelix.android.weather.data.persistence.LatestObservations;

import java.util.ArrayList;
import java.util.Date;

public class DataConvertHelper {

    public static ArrayList<DailyForecast> fixDailyForecastList(LatestObservations latestObservations, ArrayList<DailyForecast> dailyForecastList) {
        // Drop the first forecast day if it lies before the day of the latest observations
        if (dailyForecastList == null || latestObservations == null || dailyForecastList.isEmpty()) {
            return dailyForecastList;
        }

        Date startDate = dailyForecastList.get(0).getLocal();
        Date latestUpdateDate = latestObservations.getLocal();

        // Only one leading day is dropped, even if the second day is also earlier. A missing date
        // on either side leaves the list as it is.
        if (startDate != null && latestUpdateDate != null && !DateUtils.sameDay(startDate, latestUpdateDate) && startDate.before(latestUpdateDate)) {
            dailyForecastList.remove(0);
        }

        final int MAX_FORECAST_DATE_SIZE = 10; // We need only 10 forecast dates

        // Removing at index 10 again and again cuts the tail: a list of 13 loses three items and
        // keeps indices 0 to 9.
        if (dailyForecastList.size() > MAX_FORECAST_DATE_SIZE) {
            int overSizeOfList = dailyForecastList.size() - MAX_FORECAST_DATE_SIZE;
            for (int i = 0; i < overSizeOfList; i++) {
                dailyForecastList.remove(MAX_FORECAST_DATE_SIZE);
            }
        }

        return dailyForecastList;
    }

}
