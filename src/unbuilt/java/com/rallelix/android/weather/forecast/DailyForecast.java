/*
 * Parses one forecast day from a '#'-separated record and holds the hourly forecasts that fall on
 * the same local calendar date. parse builds an instance, or returns null on malformed input. The
 * constructor starts with an empty hourly list, which addHourlyForecasts fills by date match and
 * getHourlyForecast reads by position. Apart from the hourly list, fields are package-visible and
 * set only by the constructor.
 */
package com.rallelix.android.weather.forecast;

import com.rallelix.android.weather.Common;
import com.rallelix.android.weather.util.FileLogger;

import java.util.ArrayList;
import java.util.Date;

public class DailyForecast {
    private final static String LOG_TAG = "HourlyForecast";
    private static FileLogger.Logger logger = FileLogger.getLogger(DailyForecast.class.getSimpleName());
    
    Date local;
    Date utc;
    int minTemperature;
    int maxTemperature;
    int windSpeed;
    int windDirection;
    int rain;
    int rainProbability;
    String symbol;
    int relativeHumidity;
    Date sunrise;
    Date sunset;
    String summary;
    
    /**
     * The constructor replaces this with a new empty list, so it is non-null unless
     * setHourlyForecastList is given null.
     */
    ArrayList<HourlyForecast> hourlyForecastList = null;

    public DailyForecast (Date utc, Date local, int minTemperature, int maxTemperature, int windSpeed, int windDirection,
            int rain, int rainProbability, String symbol, int relativeHumidity, Date sunrise, Date sunset, String summary) {
        this.utc = utc ;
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
        hourlyForecastList = new ArrayList<HourlyForecast>();
    }

    /**
     * Expects
     * "utc:local#min#max#windSpeed#windDirection#rain#rainProbability#symbol#humidity#sunrise#sunset"
     * with an optional twelfth summary element. Returns null and logs when there are fewer than 11
     * elements, when the first element does not split into exactly two parts, or when a number
     * field is not an integer. Empty number fields become 0, and elements after the twelfth are
     * ignored.
     */
    public static DailyForecast parse(String dailyForecastString) {
        // String.split drops trailing empty strings, so a record ending in an empty summary yields
        // 11 elements and takes the empty-summary branch; if sunset is empty too, only 10 remain
        // and the record is rejected.
        String[] elements = dailyForecastString.split("#");
        DailyForecast dailyForecast = null;
        if (elements.length < 11) {
            logger.e("DailyForecast.parse: only " + elements.length + " elements");
        }
        else {
            String[] dates = elements[0].split(":");
            if (dates.length != 2) {
                logger.e("DailyForecast.parse: only " + dates.length + " dates");
            }
            else {
                Date utc = Common.parseDate(dates[0]);
                Date local = Common.parseDate(dates[1]);
                int minTemperature = 0;
                int maxTemperature = 0;
                int windSpeed = 0;
                int windDirection = 0;
                int rain = 0;
                int rainProbability = 0;
                int relativeHumidity = 0;
                // Tracks the element currently being parsed so the error log can quote the value
                // that failed, e.g. "12a" in the max temperature slot.
                String valueStr = null;
                try {
                    valueStr = elements[1];
                    if (valueStr.length() > 0) {
                        minTemperature = Integer.parseInt(valueStr);
                    }
                    valueStr = elements[2];
                    if (valueStr.length() > 0) {
                        maxTemperature = Integer.parseInt(valueStr);
                    }
                    valueStr = elements[3];
                    if (valueStr.length() > 0) {
                        windSpeed = Integer.parseInt(valueStr);
                    }
                    valueStr = elements[4];
                    if (valueStr.length() > 0) {
                        windDirection = Integer.parseInt(valueStr);
                    }
                    valueStr = elements[5];
                    if (valueStr.length() > 0) {
                        rain = Integer.parseInt(valueStr);
                    }
                    valueStr = elements[6];
                    if (valueStr.length() > 0) {
                        rainProbability = Integer.parseInt(valueStr);
                    }
                    // Element 7 is skipped because it is the symbol string, passed unparsed to the
                    // constructor.
                    valueStr = elements[8];
                    if (valueStr.length() > 0) {
                        relativeHumidity = Integer.parseInt(valueStr);
                    }
                }
                catch (NumberFormatException e) {
                    logger.e("DailyForecast.parse: could not parse: '" + valueStr + "'");
                    return null;
                }
                Date sunrise = Common.parseDate(elements[9]);
                Date sunset = Common.parseDate(elements[10]);
                String s = "";
                // Only a twelfth element supplies the summary; otherwise it stays empty rather
                // than null.
                if (elements.length == 11) {
                    s = "";
                }
                else {
                    s = elements[11];
                }
                
                dailyForecast = new DailyForecast(utc, local, minTemperature, maxTemperature, windSpeed, windDirection,
                        rain, rainProbability, elements[7], relativeHumidity, sunrise, sunset, s);
            }
        }
        
        return dailyForecast;
    }

    public Date getLocal() {
        return local;
    }
    
    public Date getUTC() {
        return utc;
    }

    public int getMinTemperature() {
        return minTemperature;
    }

    public int getMaxTemperature() {
        return maxTemperature;
    }

    public int getWindSpeed() {
        return windSpeed;
    }

    public int getWindDirection() {
        return windDirection;
    }

    public int getRain() {
        return rain;
    }

    public int getRainProbability() {
        return rainProbability;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getRelativeHumidity() {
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
    
    public ArrayList<HourlyForecast> getHourlyForecastList() {
        return hourlyForecastList;
    }
    
    public void setHourlyForecastList(ArrayList<HourlyForecast> list) {
        hourlyForecastList = list;
    }
    
    /**
     * Appends every entry whose local date equals this day's local date, keeping input order.
     * Nothing is cleared first, so calling it twice with the same list adds each match twice.
     */
    public void addHourlyForecasts(ArrayList<HourlyForecast> hourlyForecasts) {
        for (int i = 0; i < hourlyForecasts.size(); i++) {
            HourlyForecast hf = hourlyForecasts.get(i);
            if (sameDay(hf.getLocal(), getLocal())) {
                hourlyForecastList.add(hf);
            }
        }
    }
    
    /**
     * Returns null instead of throwing when childPosition is at or past the end, e.g. position 5
     * on a day with 5 hours.
     */
    public HourlyForecast getHourlyForecast(int childPosition) {
        HourlyForecast hf = null;
        if (childPosition < hourlyForecastList.size()) {
            hf = hourlyForecastList.get(childPosition);
        }
        
        return hf;
    }
    
    @Override
    public String toString() {
        return "local: " + local + "; utc: " + utc + "; minTemperature: " + minTemperature + "; maxTemperature: " + maxTemperature +
                "; windSpeed: " + windSpeed + "; windDirection: " + windDirection + "; rain: " + rain +
                "; rainProbability: " + rainProbability + "; symbol: " + symbol + "; relativeHumidity: " + relativeHumidity +
                "; sunrise: " + sunrise + "; sunset: " + sunset + "; summary: " + summary;
    }
    
    /**
     * Compares year, month and day of month as Date reports them in the default time zone,
     * ignoring the time of day, so 00:00 and 23:59 on one date match.
     */
    private boolean sameDay(Date d1, Date d2) {
        return (d1.getYear() == d2.getYear()) && (d1.getMonth() == d2.getMonth()) && (d1.getDate() == d2.getDate());
    }
    
}
