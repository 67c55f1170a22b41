/*
 * Declares getters for one forecast record: time and label strings, integer weather readings, a
 * current-conditions flag and an icon name chosen by style.
 */
package com.rallelix.android.weather.interfaces;

public interface ForecastEntry {

	public String getTimestamp();

	public String getLabel();

	public int getMinTemp();

	public int getWeatherCode();

	public int getPrecipitation();

	public int getMaxTemp();

	public int getHumidity();

	public boolean isCurrentConditions();

	public String getIconName(String iconStyle);

	public int getWindSpeed();

}
