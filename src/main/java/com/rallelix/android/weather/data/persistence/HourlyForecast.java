package com.rallelix.android.weather.data.persistence;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.data.ParseHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Hourly weather forecast entry
 * 
 */
public class HourlyForecast {
	/**
	 * One hourly entry. Each numeric field is null where its field in the source string was empty.
	 * Only the source and forced24Hour can change after construction.
	 */
	private static final String TAG = HourlyForecast.class.getSimpleName();
	
    private Date utc;
    private Date local;
    private Integer temperature;
    private Integer feelsLike;
    private Double rain;
    private Double rainp;
    private Integer windDirection;
    private Integer windSpeed;
    private Integer relativeHumidity;
    private String symbol;
    private String summary;
    
    private String mSource;
    
    /**
     * Neither the constructor nor parse sets this, so it starts false. clone does not carry it
     * over.
     */
    private boolean forced24Hour;

    
    
    /**
     * Constructor
     * @param utc the utc date and time of forecast
     * @param local the local date and time of forecast
     * @param temperature the temperature 
     * @param feelsLike the temperature feels like
     * @param rain amount of rain
     * @param windDirection wind direction
     * @param windSpeed wind speed
     * @param relativeHumidity relative humidity
     * @param symbol Rallelix weather symbol
     * @param summary textual summary
     */
    public HourlyForecast(Date utc, Date local, Integer temperature, Integer feelsLike, Double rain, Double rainp, 
            Integer windDirection, Integer windSpeed, Integer relativeHumidity, String symbol, String summary) {
        super();
        this.utc = utc;
        this.local = local;
        this.temperature = temperature;
        this.feelsLike = feelsLike;
        this.rain = rain;
        this.rainp = rainp;
        this.windDirection = windDirection;
        this.windSpeed = windSpeed;
        this.relativeHumidity = relativeHumidity;
        this.symbol = symbol;
        this.summary = summary;
    }
    
    /**
     * Returns HourlyForecast parsed from string.
     * Returns <code>null</code> if input parameter is invalid.  
     * @param hourlyForecastString
     * @return
     */
    public static HourlyForecast parse(String hourlyForecastString) {
        // String.split drops trailing empty strings. An empty summary therefore leaves exactly 9
        // elements. An empty symbol together with an empty summary leaves 8, and the entry is
        // rejected.
        String[] elements = hourlyForecastString.split("#");
        if(elements.length < 9) {
            return null;
        }
        
        // Only element 9 becomes the summary. Text after a further '#' is dropped, so a summary
        // containing '#' is cut at that character.
        String summary = (elements.length == 9) ? "" : elements[9];
        
        //Dates
        String[] dates = elements[0].split(":");
        // Element 0 must be "utc:local" with exactly one ':'. A date text that itself contains ':'
        // makes the entry invalid.
        if(dates.length != 2) {
            return null;
        }
        Date utc = ParseHelper.parseDate(dates[0]);
        Date local = ParseHelper.parseDate(dates[1]);

        //Basic elements
        Integer temperature = null;
        Integer feelsLike = null;
        Double rain = null;
        Double rainp = null;
        Integer windDirection = null;
        Integer windSpeed = null;
        Integer relativeHumidity = null;
        try {
            if(!TextUtils.isEmpty(elements[1])) {
            	temperature = Integer.parseInt(elements[1]);
            }
            // Feels-like and humidity accept decimals and are truncated toward zero: "-3.7" gives
            // -3 and "85.9" gives 85. Temperature, direction and speed must be plain integers, so
            // "5.0" in any of them rejects the entry.
            if(!TextUtils.isEmpty(elements[2])) {
            	feelsLike = (int) Double.parseDouble(elements[2]);
            }
            if(!TextUtils.isEmpty(elements[3])) {
            	rain = Double.parseDouble(elements[3]);
            }
            if(!TextUtils.isEmpty(elements[4])) {
            	rainp = Double.parseDouble(elements[4]);
            }
            if(!TextUtils.isEmpty(elements[5])) {
            	windDirection = Integer.parseInt(elements[5]);
            }
            if(!TextUtils.isEmpty(elements[6])) {
            	windSpeed = Integer.parseInt(elements[6]);
            }
            if(!TextUtils.isEmpty(elements[7])) {
            	relativeHumidity = (int) Double.parseDouble(elements[7]);
            }
        }
        catch (NumberFormatException ex) {
        	// One malformed number discards the whole entry rather than leaving only that field
        	// null.
        	Log.e(TAG, "HourlyForecast.parse", ex);
            return null;
        }        
        
        HourlyForecast hf = new HourlyForecast(utc, local, temperature, feelsLike, rain, rainp, windDirection, windSpeed, relativeHumidity, elements[8], summary);
        hf.setSource(hourlyForecastString);
        return hf;
    }
    
    /*
     * Getters
     */

    
    /**
     * Sets the source from which this item was parsed
     */
    public void setSource(String source) {
    	mSource = source;
    }
    
    /**
     * Returns the source from which this item was parsed
     * @return
     */
    public String getSource() {
    	return mSource;
    }
    
    
    
    /**
     * Returns the utc
     * @return the utc
     */
    public Date getUTC() {
        return utc;
    }
    /**
     * Returns the local
     * @return the local
     */
    public Date getLocal() {
        return local;
    }
    /**
     * Returns the temperature
     * @return the temperature
     */
    public Integer getTemperature() {
        return temperature;
    }
    /**
     * Returns the feelsLike
     * @return the feelsLike
     */
    public Integer getFeelsLike() {
        return feelsLike;
    }
    /**
     * Returns the rain
     * @return the rain
     */
    public Double getRain() {
        return rain;
    }
    /**
     * Returns the rain percentage
     * @return the rain
     */
    public Double getRainP() {
        return rainp;
    }    
    /**
     * Returns the windDirection
     * @return the windDirection
     */
    public Integer getWindDirection() {
        return windDirection;
    }
    /**
     * Returns the windSpeed
     * @return the windSpeed
     */
    public Integer getWindSpeed() {
        return windSpeed;
    }
    /**
     * Returns the relativeHumidity
     * @return the relativeHumidity
     */
    public Integer getRelativeHumidity() {
        return relativeHumidity;
    }
    /**
     * Returns the symbol
     * @return the symbol
     */
    public String getSymbol() {
        return symbol;
    }
    /**
     * Returns the summary
     * @return the summary
     */
    public String getSummary() {
        return summary;
    }

	public boolean isForced24Hour() {
		return forced24Hour;
	}

	public void setForced24Hour(boolean forced24Hour) {
		this.forced24Hour = forced24Hour;
	}
    
	

    @Override
    public String toString() {
        return "utc: " + utc + "; local: " + local + "; temperature: " + temperature
                + "; feels like: " + feelsLike + "; rain: " + rain + "; rainp: " + rainp + "; windDirection: " + windDirection
                + "; windSpeed: " + windSpeed + "; relativeHumidity: " + relativeHumidity
                + "; symbol: " + symbol + "; summary: " + summary;
    }
    
    /**
     * The copy shares the same Date objects as the original. Source and forced24Hour are not
     * copied, so the copy has a null source and forced24Hour false.
     */
    public static HourlyForecast clone(HourlyForecast hf) {
    	HourlyForecast newHf = new HourlyForecast(hf.utc, hf.local, hf.temperature, hf.feelsLike, hf.rain, hf.rainp, 
                hf.windDirection, hf.windSpeed, hf.relativeHumidity, hf.symbol, hf.summary);
    	return newHf;
    }
    
    
    /**
     * Formats the local time by the device's 12/24-hour setting, using the locale from the current
     * configuration.
     */
    public String get24HourTweak() {
    	String returnValue = "";
		Locale locale = RallelixWeatherApplication.getAppContext().getResources().getConfiguration().locale;
		
		if(DateFormat.is24HourFormat(RallelixWeatherApplication.getAppContext())) {
			String formatterTemplate = RallelixWeatherApplication.getAppContext().getString(R.string.dateFormatHourMinute);
			// In SimpleDateFormat "kk" counts hours 1 to 24. If the template contains "HH",
			// midnight then shows as 24 instead of 00, so 00:30 becomes "24:30".
			formatterTemplate = formatterTemplate.replaceFirst("HH", "kk");
			SimpleDateFormat tweak24HourDateFomat = new SimpleDateFormat(formatterTemplate, locale);
    	
			returnValue = tweak24HourDateFomat.format(local);
		}
		else {
			String formatterTemplate = RallelixWeatherApplication.getAppContext().getString(R.string.dateFormatHourMinute12Hour);
			// Only the first 'H' in the 12-hour template is replaced. A template without 'H' is
			// used unchanged.
			formatterTemplate = formatterTemplate.replaceFirst("H", "k");
			SimpleDateFormat tweak24HourDateFomat = new SimpleDateFormat(formatterTemplate, locale);
			// The calendar uses the default time zone, the same zone as the formatter, so the hour
			// tested is the hour of the formatted time.
			GregorianCalendar cal = new GregorianCalendar();
			cal.setTime(local);
			// Hours shown with one digit on the 12-hour clock, 1 to 9, get two leading spaces:
			// 7:15 AM and 1:15 PM are prefixed with "  ", 12:15 AM is not.
			if(cal.get(Calendar.HOUR) != 0 && cal.get(Calendar.HOUR) < 10 ) {
				returnValue = "  " + tweak24HourDateFomat.format(local);
			}
			else {
				returnValue = tweak24HourDateFomat.format(local);
			}
		}
    	
		return returnValue;  	
    }
    
}
