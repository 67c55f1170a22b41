/*
 * Holds one hour of forecast data: UTC and local times, temperature, rain and rainp, wind
 * direction and speed, relative humidity, symbol and summary. Instances come from parse, which
 * reads a single '#'-separated line, or from the constructor, and are then read through getters.
 */
package com.rallelix.android.weather.forecast;

import com.rallelix.android.weather.Common;

import java.util.Date;

public class HourlyForecast {
	Date local, utc;
	int temperature;
    double rain, rainp;
	int windDirection, windSpeed;
	double relativeHumidity;
	String symbol, summary;

	public HourlyForecast(Date utc, Date local, int temperature, double rain, double rainp,
			int windDirection, int windSpeed, double relativeHumidity,
			String symbol, String summary) {
		this.utc = utc;
		this.local = local;
		this.temperature = temperature;
        this.rain = rain;
        this.rainp = rainp;
		this.windDirection = windDirection;
		this.windSpeed = windSpeed;
		this.relativeHumidity = relativeHumidity;
		this.symbol = symbol;
		this.summary = summary;
	}

	/**
	 * Expects "utc:local#temperature#rain#rainp#windDirection#windSpeed#humidity#symbol#summary";
	 * fields after the ninth are ignored. Returns null if there are fewer than nine fields, if the
	 * time part does not split into exactly two pieces on ':', or if a number fails to parse.
	 */
	public static HourlyForecast parse(String hourlyForecastString) {
		String elems[] = hourlyForecastString.split("#");
		if (elems.length < 9)
			return null;
		String dates[] = elems[0].split(":");
		if (dates.length != 2)
			return null;

		Date utc = Common.parseDate(dates[0]);
		Date local = Common.parseDate(dates[1]);

		try {
			// Temperature and both wind fields are read as integers, so a value such as "12.5" in
			// any of them makes parse return null.
			int temperature = Integer.parseInt(elems[1]);
			double rain = Double.parseDouble(elems[2]);
			double rainp = Double.parseDouble(elems[3]);
            int windDirection = Integer.parseInt(elems[4]);
			int windSpeed = Integer.parseInt(elems[5]);
			double relativeHumidity = Double.parseDouble(elems[6]);

			return new HourlyForecast(utc, local, temperature, rain, rainp,
					windDirection, windSpeed, relativeHumidity, elems[7],
					elems[8]);
		} catch (NumberFormatException nfe) {
			/* noop */
		}
		return null;
	}

	public Date getUTC() {
		return utc;
	}
	
	public Date getLocal() {
		return local;
	}

	public int getTemperature() {
		return temperature;
	}

	public double getRain() {
        return rain;   
    }

    public double getRainP() {
        return rainp;
    }

	public int getWindDirection() {
		return windDirection;
	}

	public int getWindSpeed() {
		return windSpeed;
	}

	public double getRelativeHumidity() {
		return relativeHumidity;
	}

	public String getSymbol() {
		return symbol;
	}

	public String getSummary() {
		return summary;
	}

	@Override
	public String toString() {
		// Lists every field as "name: value" pairs separated by semicolons.
		return "utc: " + utc + "; local: " + local + "; temperature: "
				+ temperature + "; rain: " + rain + "; rainp: " + rainp
				+ "; windDirection: " + windDirection + "; windSpeed: "
				+ windSpeed + "; relativeHumidity: " + relativeHumidity
				+ "; symbol: " + symbol + "; summary: " + summary;
	}
}
