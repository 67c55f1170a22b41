/*
 * Turns a list of Location items into rows: each row shows the location's drawable, its name and
 * its country, and hides the country line when that string is empty. Rows are reused through
 * convertView.
 */
package com.rallelix.android.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.data.Location;

import java.util.ArrayList;

/**
 * Rows of the widget location list: icon, name and country (hidden when empty).
 */
public class LocationAdapter extends ArrayAdapter<Location> {

    public LocationAdapter(Context context, ArrayList<Location> locations) {
        // Resource 0 is passed because getView below inflates list_item itself, so ArrayAdapter's
        // own row layout is never used.
        super(context, 0, locations);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.list_item, parent, false);
        }
        Location location = getItem(position);
        ((ImageView) row.findViewById(R.id.list_image)).setImageResource(location.getDrawable());
        ((TextView) row.findViewById(R.id.list_name)).setText(location.getName());
        TextView country = (TextView) row.findViewById(R.id.list_subname);
        country.setText(location.getCountry());
        // Visibility is set both ways because a reused row may still be hidden from an earlier
        // location. getCountry must not return null, since isEmpty is called on it.
        country.setVisibility(location.getCountry().isEmpty() ? View.GONE : View.VISIBLE);
        return row;
    }
}
