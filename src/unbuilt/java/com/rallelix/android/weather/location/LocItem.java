/*
 * Holds a named place with coordinates and a preference rank, and orders places relative to a
 * reference point set through setRefCoord. compareTo puts places within NEAR_DISTANCE of that
 * point ahead of farther ones, then sorts by ascending preference, then by name. Distances come
 * from the haversine great-circle formula on a 6371 km sphere. Every item in a list must get the
 * same reference before sorting, because compareTo measures both items against the receiver's
 * reference only.
 */
package com.rallelix.android.weather.location;

public class LocItem implements Comparable {
	/**
	 * A distance exactly equal to this value matches neither near/far branch, so such a pair falls
	 * through to preference and name.
	 */
	static final double NEAR_DISTANCE = 100; // km

	/**
	 * Zero until setRefCoord is called, so an unset item measures distances from latitude 0,
	 * longitude 0.
	 */
	private float refLongitude;
	private float refLatitude;

	public String locName;

	public String countryCode;

	public float longitude;
	public float latitude;
	public int preference;

	public LocItem(String locName, String countryCode, float longitude,
			float latitude, int preference) {
		this.locName = locName;
		this.countryCode = countryCode;
		this.longitude = longitude;
		this.latitude = latitude;
		this.preference = preference;
	}

	public void setRefCoord(float longitude, float latitude) {
		refLongitude = longitude;
		refLatitude = latitude;
	}

	@Override
	public String toString() {
		return locName;
	}

	public String getLocName() {
		return locName;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public float getLongitude() {
		return longitude;
	}

	public float getLatitude() {
		return latitude;
	}

	public int getPreference() {
		return preference;
	}

	public String dump() {
		return "locName: " + locName + "; countryCode: " + countryCode
				+ "; latitude: " + latitude + "; longitude: " + longitude;
	}

	@Override
	public int compareTo(Object obj) {
		LocItem other = (LocItem) obj;
		double distance1 = calculateDistance(this.getLongitude(), this
				.getLatitude(), refLongitude, refLatitude);
		double distance2 = calculateDistance(other.getLongitude(), other
				.getLatitude(), refLongitude, refLatitude);
		if (distance1 < NEAR_DISTANCE && distance2 > NEAR_DISTANCE) {
			return -1;
		} else if (distance1 > NEAR_DISTANCE && distance2 < NEAR_DISTANCE) {
			return 1;
		} else {
			// tikrinam pagal preferances
			int otherPreference = other.getPreference();
			// Lower preference sorts first, e.g. 1 against 3 returns -2.
			if (this.preference != otherPreference)
				return this.preference - otherPreference;
			// compare names
			else
				return locName.compareTo(other.getLocName());
		}
	}

	/**
	 * Returns kilometres; e.g. two points one degree of latitude apart on the same meridian give
	 * dLat 0.01745 rad, a about 7.6e-5, c about 0.01745, so d is about 111.2 km.
	 */
	private double calculateDistance(float longitude1, float latitude1,
			float longitude2, float latitude2) {
		// haversine formula
		double R = 6371; // Radius of the earth in km
		double dLat = toRad(latitude2 - latitude1);
		double dLon = toRad(longitude2 - longitude1);
		double rlat1 = toRad(latitude1);
		double rlat2 = toRad(latitude2);

		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.sin(dLon / 2)
				* Math.sin(dLon / 2) * Math.cos(rlat1) * Math.cos(rlat2);
		double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		double d = R * c;
		return d;
	}

	private double toRad(double d) {
		// Degrees to radians, e.g. 90 becomes PI/2.
		return d / 180 * Math.PI;
	}

}
