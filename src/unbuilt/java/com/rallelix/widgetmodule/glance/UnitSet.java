/*
 * Value holding three unit strings for temperature, rain and wind. equals compares all three with
 * String.equals in that order, so a null field in the receiver throws NullPointerException once
 * the comparison reaches it. hashCode adds wind's hash to a helper result built from temperature's
 * hash times 31, the number 31 and rain. toString passes the literal labels and the field values,
 * in order, to helper calls.
 */
package com.rallelix.widgetmodule.glance;

public final class UnitSet {
    public final String temperature;
    public final String rain;
    public final String wind;

    public UnitSet(String temperature, String rain, String wind) {
        this.temperature = temperature;
        this.rain = rain;
        this.wind = wind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UnitSet) {
            UnitSet other = (UnitSet) obj;
            return temperature.equals(other.temperature) && rain.equals(other.rain) && wind.equals(other.wind);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return wind.hashCode() + androidx.compose.foundation.y.d(temperature.hashCode() * 31, 31, rain);
    }

    @Override
    public final String toString() {
        return androidx.compose.foundation.y.p(androidx.privacysandbox.ads.adservices.java.internal.a.z("UnitSet(temperature=", this.temperature, ", rain=", this.rain, ", wind="), this.wind, ")");
    }
}
