/*
 * Pairs a saved location with display values (symbol, temperature text, summary, obsolete flag,
 * temperature colour int) for a list of locations. Only the location reaches the file:
 * toFileFormatString writes its six-field line. parse turns such a line, or a three-field one,
 * back into an item with the display fields unset. Equality also looks only at the location.
 */
package com.rallelix.android.weather.data.parcelable;

import android.util.Log;

public class LocationHistoryItem {

    private static String TAG = LocationHistoryItem.class.getSimpleName();

    private LocationParcelable location;
    private String symbol;
    private String temperature;
    private String summary;
    private boolean obsolete;
    private int temperatureColor;

    public LocationHistoryItem(LocationParcelable location) {
        this.location = location;
    }

    public LocationParcelable getLocation() {
        return location;
    }

    public long getLocationId() {
        return location.getLocationId();
    }

    public String getLocationName() {
        return location.getLocationName();
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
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

    public void setObsolete(boolean obsolete) {
        this.obsolete = obsolete;
    }

    public int getTemperatureColor() {
        return temperatureColor;
    }

    public void setTemperatureColor(int temperatureColor) {
        this.temperatureColor = temperatureColor;
    }

    /**
     * Accepts two line forms. The first has three fields, "name#longitude#latitude", with
     * longitude first. The second is the six-field form written by LocationParcelable. Any other
     * field count returns null, as does a bad number in either form.
     */
    public static LocationHistoryItem parse(String line) {
        LocationHistoryItem locationHistoryItem = null;
        String[] elements = line.split("#");
        // split drops trailing empty strings, so a line ending in '#' has fewer fields and can
        // miss both branches, giving null.
        if (elements.length == 3) {
            try {
                double lng = Double.parseDouble(elements[1]);
                double lat = Double.parseDouble(elements[2]);
                // The three-field form carries no id, country or preference, so the location keeps
                // id -1, a null country and preference 0.
                LocationParcelable loc = new LocationParcelable(elements[0], lat, lng);
                locationHistoryItem = new LocationHistoryItem(loc);
            } catch (NumberFormatException e) {
                Log.w(TAG, "Invalid line: '" + line + "'");
            }
        } else if (elements.length == 6) {
            // LocationParcelable.parse returns null on a bad number, so no item is made then.
            LocationParcelable loc = LocationParcelable.parse(line);
            if (loc != null) {
                locationHistoryItem = new LocationHistoryItem(loc);
            }
        }
        return locationHistoryItem;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Meant for logs; it appends the display values, space-separated, after the location's '#'
        // line.
        sb.append(location.toString()).append(" ")
                .append(symbol).append(" ")
                .append(temperature).append(" ")
                .append(summary).append(" ")
                .append("obsolote: ").append(obsolete).append(" ")
        ;
        return sb.toString();
    }

    /**
     * Writes only the location's line, so an item read back by parse has symbol, temperature and
     * summary null, obsolete false and colour 0.
     */
    public String toFileFormatString() {
        StringBuilder sb = new StringBuilder();
        sb.append(location.toString());
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LocationHistoryItem)) {
            return false;
        }
        LocationHistoryItem other = (LocationHistoryItem) o;
        // Delegates to LocationParcelable.equals, so items match when location name and id match,
        // whatever their display values.
        return location.equals(other.location);
    }


}
