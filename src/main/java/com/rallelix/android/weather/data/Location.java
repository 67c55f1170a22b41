/*
 * Holds one immutable location row: id, display name, country and the drawable resource shown
 * beside it.
 */
package com.rallelix.android.weather.data;

public class Location {

    public Location(String id, String name, String country, int drawable) {
        this.id = id;
        this.name = name;
        this.country = country;
        this.drawable = drawable;
    }

    public String getCountry() {
        return country;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    private String id;
    private String name;
    private String country;
    /**
     * Drawable resource id for the row icon.
     */
    private int drawable;
}
