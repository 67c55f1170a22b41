package com.rallelix.android.weather.data.persistence;

import android.util.Log;

import com.rallelix.android.weather.data.ParseHelper;

import java.util.Date;

/**
 * Latest observations of Rallelix
 * 
 */
public class LatestObservations {
	/**
	 * The latest observation at one station. Numeric fields are null where the source field was
	 * empty. After parse the summary is never null, only possibly empty.
	 */
	private static final String TAG = LatestObservations.class.getSimpleName();

	
    //Dates
    private Date utc;
    private Date local;
    private String station;
    
    //Data
    private Integer temperature;
    private Integer feelsLike;
    private Integer dewPoint;
    private Integer relativeHumidity;
    private Double rain;
    private Integer visibility;
    private Double airPressure;
    private Integer windSpeed;
    private Integer windDirection;
    private String symbol;
    private Date sunrise;
    private Date sunset;
    //Summary
    private String summary;

	// Field indicates from which string this entry was parsed
    private String mSource;

    
    public LatestObservations(Date utc, Date local, String station,
            Integer temperature, Integer feelsLike, Integer dewPoint,
            Integer relativeHumidity, Double rain, Integer visibility,
            Double airPressure, Integer windSpeed, Integer windDirection,
            String symbol, Date sunrise, Date sunset, String summary) {
        super();
        this.utc = utc;
        this.local = local;
        this.station = station;
        this.temperature = temperature;
        this.feelsLike = feelsLike;
        this.dewPoint = dewPoint;
        this.relativeHumidity = relativeHumidity;
        this.rain = rain;
        this.visibility = visibility;
        this.airPressure = airPressure;
        this.windSpeed = windSpeed;
        this.windDirection = windDirection;
        this.symbol = symbol;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.summary = summary;
    }
    
    /**
     * Returns LatestObservations parsed from input string.
     * Returns <code>null</code> if parsing failed.
     * @param latestObservationsString
     * @return
     */
    public static LatestObservations parse(String latestObservationsString) {
    	Log.d(TAG, "LatestObservations.parse");
        // Field layout: 0 dates, 1 station, 2 to 10 numbers, 11 symbol, 12 sunrise, 13 sunset, 14
        // optional summary. split drops trailing empty strings, so an empty summary still leaves
        // 14 elements. An empty sunset together with an empty summary leaves 13, and the
        // observation is rejected.
        String[] elements = latestObservationsString.split("#");
        Log.d(TAG, "Split parts: " + elements.length);
        if(elements.length < 14) {
        	Log.e(TAG, "LatestObservations.parse: only " + elements.length + " elements");
            return null;
        }
        
        //Extract dates
        String[] dates = elements[0].split(":");
        // Element 0 must be "utc:local" with exactly one ':'. Any other count rejects the
        // observation.
        if(dates.length != 2) {
        	Log.e(TAG, "LatestObservations.parse: only " + dates.length + " dates");
            return null;
        }
        Date utc = ParseHelper.parseDate(dates[0]);
        Date local = ParseHelper.parseDate(dates[1]);
        
        
        // Missing values stay null
        Integer temperature = null;
        Integer feelsLike = null;
        Integer dewPoint = null;
        Integer relativeHumidity = null;
        Double rain = null;
        Integer visibility = null;
        Double airPressure = null;
        Integer windSpeed = null;
        Integer windDirection = null;
        // Holds the text of the field being parsed, so the error log shows the exact value that
        // failed.
        String valueStr = null;
    	String station;
    	String symbol;
        
        try {
        	// Station and symbol are stored as given and may be empty strings.
        	station = elements[1];
            valueStr = elements[2];
            if (valueStr.length() > 0){
            	temperature = Integer.parseInt(valueStr);
            }
            valueStr = elements[3];
            if (valueStr.length() > 0){ 
            	// Only feels-like accepts a decimal, truncated toward zero, so "-2.6" gives -2.
            	// Every other integer field, humidity included, must be a plain integer; "46.0"
            	// there rejects the whole observation.
            	feelsLike = (int)Double.parseDouble(valueStr);
            }
            valueStr = elements[4];
            if (valueStr.length() > 0){
            	dewPoint = Integer.parseInt(valueStr);
            }
            valueStr = elements[5];
            if (valueStr.length() > 0){ 
                relativeHumidity = Integer.parseInt(valueStr);
            }
            valueStr = elements[6];
            if (valueStr.length() > 0){ 
                rain = Double.parseDouble(valueStr);
            }
            valueStr = elements[7];
            if (valueStr.length() > 0){ 
                visibility = Integer.parseInt(valueStr);
            }
            valueStr = elements[8];
            if (valueStr.length() > 0){ 
                airPressure = Double.parseDouble(valueStr);
            }
            valueStr = elements[9];
            if (valueStr.length() > 0){ 
                windSpeed = Integer.parseInt(valueStr);
            }
            valueStr = elements[10];
            if (valueStr.length() > 0){ 
                windDirection = Integer.parseInt(valueStr);
            }
            symbol = elements[11];
        }
        catch (NumberFormatException ex) {
        	// One bad number discards the whole observation, not just that field. Fields parsed
        	// before it are lost as well.
        	Log.e(TAG,"LatestObservations.parse: could not parse: '" + valueStr + "'");
            return null;
        }
        
        // Sunrise and sunset are read only after every numeric field has parsed.
        Date sunrise = ParseHelper.parseDate(elements[12]);
        Date sunset = ParseHelper.parseDate(elements[13]);
        
        // Only element 14 becomes the summary. Text after a further '#' is dropped.
        String summary = elements.length == 14 ? "" : elements[14];
        LatestObservations returnValue =  new LatestObservations(utc, local, station, temperature, feelsLike, dewPoint, relativeHumidity, rain, 
                visibility, airPressure, windSpeed, windDirection, symbol, sunrise, sunset, summary);
        returnValue.setSource(latestObservationsString);
        
        return  returnValue;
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
     * Returns the local
     * @return the local
     */
    public Date getLocal() {
        return local;
    }
    /**
     * Returns the utc
     * @return the utc
     */
    public Date getUtc() {
        return utc;
    }
    /**
     * Returns the station
     * @return the station
     */
    public String getStation() {
        return station;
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
     * Returns the dewPoint
     * @return the dewPoint
     */
    public Integer getDewPoint() {
        return dewPoint;
    }
    /**
     * Returns the relativeHumidity
     * @return the relativeHumidity
     */
    public Integer getRelativeHumidity() {
        return relativeHumidity;
    }
    /**
     * Returns the rain
     * @return the rain
     */
    public Double getRain() {
        return rain;
    }
    /**
     * Returns the visibility
     * @return the visibility
     */
    public Integer getVisibility() {
        return visibility;
    }
    /**
     * Returns the airPressure
     * @return the airPressure
     */
    public Double getAirPressure() {
        return airPressure;
    }
    /**
     * Returns the windSpeed
     * @return the windSpeed
     */
    public Integer getWindSpeed() {
        return windSpeed;
    }
    /**
     * Returns the windDirection
     * @return the windDirection
     */
    public Integer getWindDirection() {
        return windDirection;
    }
    /**
     * Returns the symbol
     * @return the symbol
     */
    public String getSymbol() {
        return symbol;
    }
    /**
     * Returns the sunrise
     * @return the sunrise
     */
    public Date getSunrise() {
        return sunrise;
    }
    /**
     * Returns the sunset
     * @return the sunset
     */
    public Date getSunset() {
        return sunset;
    }
    /**
     * Returns the summary
     * @return the summary
     */
    public String getSummary() {
        return summary;
    }
    
    /**
     * Returns a sample instance with fixed values.
     * @return
     */
    public static LatestObservations getSampleInstance() {
        // Fixed demonstration values. All four dates are the moment of the call, so sunrise equals
        // sunset.
        LatestObservations sample = new LatestObservations(new Date(), new Date(), "Helsinki", 5, 4, 1, 46, 24.0, 30, 1120.0, 5, 100, "d220", new Date(), new Date(), "Cloudy");
        return sample;
    }
    
    @Override
    public String toString() {
		StringBuilder sb = new StringBuilder();
		// Prints only station, temperature and symbol. The other fields do not appear.
		sb.append("LatestConditions [");
		sb.append(station).append(",").append(" temp:").append(temperature).append(", symbol:").append(symbol);
		sb.append("]");
		return sb.toString();
    }
}
