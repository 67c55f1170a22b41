/*
 * Models one day's forecast and builds it from a '#'-separated text line, leaving a numeric field
 * null when its text is empty. FileHandler.readDailyForecast calls parse once for each data line.
 * After parsing, the record keeps the raw line as its source.
 */
package com.rallelix.android.weather.data.persistence;

import android.util.Log;

import com.rallelix.android.weather.data.ParseHelper;

import java.util.Date;

/**
 * Represents a single daily forecast record
 */
public class DailyForecast {

    private final static String TAG = DailyForecast.class.getSimpleName();

    /**
     * utc and local hold the same forecast day, parsed from the two halves of field 0.
     */
    private Date utc;
    private Date local;
    private Integer windSpeed;
    private Double rain;
    private Date sunset;
    private Date sunrise;
    private String symbol;
    private Integer rainProbability;
    private Integer maxTemperature;
    private Integer relativeHumidity;
    private Integer windDirection;
    private Integer minTemperature;
    private String summary;

    /**
     * Raw input line this record was parsed from; parse sets it after construction, and it stays
     * null for records built directly.
     */
    private String mSource;

    public DailyForecast(
            Date utc,
            Date local,
            Integer minTemperature,
            Integer maxTemperature,
            Integer windSpeed,
            Integer windDirection,
            Double rain,
            Integer rainProbability,
            String symbol,
            Integer relativeHumidity,
            Date sunrise,
            Date sunset,
            String summary) {

        this.utc = utc;
        this.local = local;
        this.minTemperature = minTemperature;
        this.maxTemperature = maxTemperature;
        this.windSpeed = windSpeed;
        this.windDirection = windDirection;
        this.rain = rain;
        this.rainProbability = rainProbability;
        this.symbol = symbol;
        this.relativeHumidity = relativeHumidity;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.summary = summary;
    }

    /**
     * Field layout: 0 'utc:local', 1 min temperature, 2 max temperature, 3 wind speed, 4 wind
     * direction, 5 rain, 6 rain probability, 7 symbol, 8 relative humidity, 9 sunrise, 10 sunset,
     * 11 optional summary; fields past 11 are ignored. Returns null on fewer than 11 fields, on a
     * date field without exactly one colon, or on any non-numeric value.
     */
    public static DailyForecast parse(String dailyForecastString) {

        String[] elements = dailyForecastString.split("#");
        // String.split drops trailing empty strings, so a line that ends in '#' with an empty
        // summary still yields 11 fields, while a line with both sunset and summary empty falls
        // below 11 and is rejected.
        if (elements.length < 11) {
            Log.e(TAG, "DailyForecast.parse: only " + elements.length + " elements");
            return null;
        }
        else {
            String[] dates = elements[0].split(":");
            if (dates.length != 2) {
                Log.e(TAG, "DailyForecast.parse: only " + dates.length + " dates");
                return null;
            }

            Date utc    = ParseHelper.parseDate(dates[0]);
            Date local  = ParseHelper.parseDate(dates[1]);

            Integer minTemperature      = null;
            Integer maxTemperature      = null;
            Integer windSpeed           = null;
            Integer windDirection       = null;
            Double rain                 = null;
            Integer rainProbability     = null;
            Integer relativeHumidity    = null;
            // Holds the field currently being parsed so the catch block can log the exact text
            // that failed.
            String  valueStr            = null;

            try {
                valueStr = elements[1];
                // An empty field leaves the value null rather than zero, so callers must
                // null-check each numeric getter.
                if (valueStr.length() > 0)
                    minTemperature = Integer.parseInt(valueStr);

                valueStr = elements[2];
                if (valueStr.length() > 0)
                    maxTemperature = Integer.parseInt(valueStr);

                valueStr = elements[3];
                if (valueStr.length() > 0)
                    windSpeed = Integer.parseInt(valueStr);

                valueStr = elements[4];
                if (valueStr.length() > 0)
                    windDirection = Integer.parseInt(valueStr);

                valueStr = elements[5];
                if (valueStr.length() > 0)
                    rain = Double.parseDouble(valueStr);

                valueStr = elements[6];
                if (valueStr.length() > 0)
                    rainProbability = Integer.parseInt(valueStr);

                // Element 7 is skipped here because it is the symbol, which is passed to the
                // constructor as text.
                valueStr = elements[8];
                if (valueStr.length() > 0)
                    relativeHumidity = Integer.parseInt(valueStr);
            } catch(NumberFormatException e) {
                Log.e(TAG, "DailyForecast.parse: could not parse: '" + valueStr + "'");
                return null;
            }

            Date sunrise            = ParseHelper.parseDate(elements[9]);
            Date sunset             = ParseHelper.parseDate(elements[10]);
            // Exactly 11 fields means no summary was present, so an empty string is used instead
            // of null.
            String summary          = (elements.length == 11) ? "" : elements[11];
            DailyForecast forecast  = new DailyForecast(utc, local, minTemperature, maxTemperature, windSpeed, windDirection, rain,
                                        rainProbability, elements[7], relativeHumidity, sunrise, sunset, summary);
            forecast.setSource(dailyForecastString);

            return forecast;
        }
    }

    public void setSource(String source) {
        mSource = source;
    }

    public String getSource() {
        return mSource;
    }

    public Date getLocal() {
        return local;
    }

    public Date getUTC() {
        return utc;
    }

    public Integer getMinTemperature() {
        return minTemperature;
    }

    public Integer getMaxTemperature() {
        return maxTemperature;
    }

    public Integer getWindSpeed() {
        return windSpeed;
    }

    public Integer getWindDirection() {
        return windDirection;
    }

    public Double getRain() {
        return rain;
    }

    public Integer getRainProbability() {
        return rainProbability;
    }

    public String getSymbol() {
        return symbol;
    }

    public Integer getRelativeHumidity() {
        return relativeHumidity;
    }

    public Date getSunrise() {
        return sunrise;
    }

    public Date getSunset() {
        return sunset;
    }

    public String getSummary() {
        return summary;
    }

    @Override
    public String toString() {
        return "local: " + local + "; utc: " + utc + "; minTemperature: " + minTemperature + "; maxTemperature: " + maxTemperature +
                "; windSpeed: " + windSpeed + "; windDirection: " + windDirection + "; rain: " + rain + "; rainProbability: " +
                rainProbability + "; symbol: " + symbol + "; relativeHumidity: " + relativeHumidity + "; sunrise: " + sunrise +
                "; sunset: " + sunset +
                    "; summary: " + summary;
    }

    /**
     * Builds a record with fixed values and the current time for all four dates; its source stays
     * null.
     */
    public static DailyForecast getSampleInstance() {

        DailyForecast sample = new DailyForecast(new Date(), new Date(), -3, 4, 5,
                100, 12.0, 34, "d221", 42,
                new Date(), new Date(),
                "Rainy");

        return sample;
    }
}
