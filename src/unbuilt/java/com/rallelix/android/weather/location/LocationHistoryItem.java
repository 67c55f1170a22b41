/*
 * Holds one remembered location, a name and coordinates, plus weather display fields that are
 * filled in through setters after construction. Entries are stored one per line as
 * name#longitude#latitude: toFileFormatString writes that form and parse reads it back. Equality
 * looks only at the name.
 */
package com.rallelix.android.weather.location;

import com.rallelix.android.weather.util.FileLogger;

public class LocationHistoryItem {
	private static FileLogger.Logger logger = FileLogger.getLogger(LocationHistoryItem.class.getSimpleName());

	/**
	 * These display fields stay false, null or 0 until their setters are called.
	 */
	private boolean obsolete;
	private String temperature;
	private String symbol;
	private String location;
	private float longitude;
	private float latitude;
	private String summary;
	private int temperatureColor;

	/** Initialize a basic LocationHistoryItem which has no weather data. */
	public LocationHistoryItem(String location, float longitude, float latitude) {
		this.location = location;
		this.longitude = longitude;
		this.latitude = latitude;
	}

	public String getLocation() {
		return location;
	}

	public float getLongitude() {
		return longitude;
	}

	public float getLatitude() {
		return latitude;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public boolean isObsolete() {
		return obsolete;
	}

	public void setObsolete(boolean isObsolete) {
		this.obsolete = isObsolete;
	}

	public int getTemperatureColor() {
		return temperatureColor;
	}

	public void setTemperatureColor(int temperatureColor) {
		this.temperatureColor = temperatureColor;
	}
	
	
	/**
	 * Returns null when the line has fewer than three fields or a coordinate is not a number;
	 * extra fields are ignored. A name holding '#' shifts the fields, e.g. "A#B#1#2" puts "B"
	 * where the longitude goes, so parsing fails and null is returned.
	 */
	public static LocationHistoryItem parse(String line) {
		LocationHistoryItem lci = null;
		String[] elements = line.split("#");
		if (elements.length >= 3) {
			try {
				float longitude = Float.parseFloat(elements[1]);
				float latitude = Float.parseFloat(elements[2]);
				
															lci = new LocationHistoryItem(elements[0], longitude, latitude);
			} catch (NumberFormatException nfe) {
				logger.w("Invalid line: '" + line + "'");
			}
		}
		
		return lci;
	}
	
	@Override
	public String toString() {
		return location;
	}

	public String toFileFormatString() {
		// String.valueOf writes a null location as "null".
		return new StringBuilder(String.valueOf(location))
			.append("#").append(Float.toString(longitude))
			.append("#").append(Float.toString(latitude)).toString();
	}
	
	public boolean equals(Object obj) {
		if (!(obj instanceof LocationHistoryItem)) {
			return false;
		}
		
		LocationHistoryItem oo = (LocationHistoryItem) obj;
		// Two items with the same name but different coordinates count as equal.
		return getLocation().equals(oo.getLocation());
	
	}

}
