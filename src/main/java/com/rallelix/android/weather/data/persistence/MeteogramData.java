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
 * Meteogram data entry
 * 
 */
public class MeteogramData {
	private static final String TAG = MeteogramData.class.getSimpleName();
	
    /**
     * One meteogram point. Each numeric field is null where its source field was empty. Only the
     * source and forced24Hour change after construction.
     */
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
     * Left false by the constructor and by parse, and not copied by clone.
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
    public MeteogramData(Date utc, Date local, Integer temperature, Integer feelsLike, Double rain, Double rainp, 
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
     * Returns MeteogramData parsed from string.
     * Returns <code>null</code> if input parameter is invalid.  
     * @param meteogramString
     * @return
     */
    public static MeteogramData parse(String meteogramString) {
        // String.split removes trailing empty strings. With an empty summary exactly 9 elements
        // remain. With the symbol and summary both empty only 8 remain, and the entry is rejected.
        String[] elements = meteogramString.split("#");
        if(elements.length < 9) {
            return null;
        }
        
        // Element 9 alone is the summary. A '#' inside it truncates the summary at that point.
        String summary = (elements.length == 9) ? "" : elements[9];
        
        //Dates
        String[] dates = elements[0].split(":");
        // Element 0 must split into exactly two parts, utc and local, on ':'.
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
            // Feels-like and humidity are read as decimals and truncated toward zero: "-0.9" gives
            // 0 and "70.5" gives 70. The other integer fields reject decimal text such as "5.0".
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
        	// One malformed number discards the entire entry.
        	Log.e(TAG, "HourlyForecast.parse", ex);
            return null;
        }        

        MeteogramData hf = new MeteogramData(utc, local, temperature, feelsLike, rain, rainp, windDirection, windSpeed, relativeHumidity, elements[8], summary);
        hf.setSource(meteogramString);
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
     * The copy shares the Date objects with the original. It has a null source and forced24Hour
     * false.
     */
    public static MeteogramData clone(MeteogramData metData) {
    	MeteogramData newMetData = new MeteogramData(metData.utc, metData.local, metData.temperature, metData.feelsLike, metData.rain, metData.rainp, 
                metData.windDirection, metData.windSpeed, metData.relativeHumidity, metData.symbol, metData.summary);
    	return newMetData;
    }
    
    
    /**
     * Formats the local time following the device's 12/24-hour preference and the configuration
     * locale.
     */
    public String get24HourTweak() {
    	String returnValue = "";
		Locale locale = RallelixWeatherApplication.getAppContext().getResources().getConfiguration().locale;
		
		if(DateFormat.is24HourFormat(RallelixWeatherApplication.getAppContext())) {
			String formatterTemplate = RallelixWeatherApplication.getAppContext().getString(R.string.dateFormatHourMinute);
			// "kk" is hour-in-day 1 to 24, so with an "HH" template midnight prints as 24: 00:05
			// becomes "24:05".
			formatterTemplate = formatterTemplate.replaceFirst("HH", "kk");
			SimpleDateFormat tweak24HourDateFomat = new SimpleDateFormat(formatterTemplate, locale);
    	
			returnValue = tweak24HourDateFomat.format(local);
		}
		else {
			String formatterTemplate = RallelixWeatherApplication.getAppContext().getString(R.string.dateFormatHourMinute12Hour);
			// Only the first 'H' is swapped for 'k'. A template without 'H' is unchanged.
			formatterTemplate = formatterTemplate.replaceFirst("H", "k");
			SimpleDateFormat tweak24HourDateFomat = new SimpleDateFormat(formatterTemplate, locale);
			GregorianCalendar cal = new GregorianCalendar();
			cal.setTime(local);
			// Hours shown with one digit on the 12-hour clock, 1 to 9, get two leading spaces. The
			// test uses the default time zone, as the formatter does.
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
