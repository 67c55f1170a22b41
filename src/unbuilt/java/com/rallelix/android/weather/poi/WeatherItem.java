/*
 * A map overlay item carrying a weather symbol code, with the place name used as both title and
 * snippet.
 */
package com.rallelix.android.weather.poi;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.OverlayItem;

public class WeatherItem extends OverlayItem {
	private String symbol;

	public WeatherItem(GeoPoint point, String title, String symbol) {
		super(point, title, title);
		this.symbol = symbol;
	}

	public String getSymbol() {
		return symbol;
	}

}
