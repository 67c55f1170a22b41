/*
 * Binds place search results to list rows showing the place name and its country, plus a
 * favourites button. The country column turns a code into a display name through two parallel
 * arrays, countryCodes and countryNames. Each bind records in locationLookup which LocItem its
 * button stands for, and the click listener reads it back to start FavouritesActivity for a result
 * with the place name and coordinates.
 */
package com.rallelix.android.weather.location;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.rallelix.android.weather.Common;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.favourites.FavouritesActivity;

import java.util.HashMap;
import java.util.List;

public class SelectLocationAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Activity context;
    private List<LocItem> locations;
    /**
     * Parallel with countryNames: the index found in this array is used directly into
     * countryNames, so that array must be at least as long.
     */
    private String[] countryCodes;
    private String[] countryNames;
    /**
     * Keyed by button view and overwritten on each bind, so a recycled row's button always maps to
     * the place it currently shows.
     */
    private HashMap<View, LocItem> locationLookup;

    public SelectLocationAdapter(Activity context, List<LocItem> locations,
        		String[] countryCodes, String[] countryNames) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.locations = locations;
        this.countryCodes = countryCodes;
        this.countryNames = countryNames;
        this.locationLookup = new HashMap<View, LocItem>();
    }

    @Override
    public int getCount() {
        return locations.size();
    }

    @Override
    public Object getItem(int position) {
        return locations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change if the locations list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	final View v;
    	// A recycled row is reused; it must come from selectlocationrow so both text ids and the
    	// button id are found.
    	if (convertView != null)
    		v = convertView;
    	else
    		v = inflater.inflate(R.layout.selectlocationrow, parent, false);
    	
    	LocItem li = locations.get(position);
        // Set on every bind because a recycled row keeps the background of its previous position.
        v.setBackgroundResource(Common.getListBkgColour(position, locations.size()));
        String item = li.getLocName();
        TextView stationTV = (TextView) v.findViewById(R.id.selectlocationrow_location);
        stationTV.setText(item);
        // The same variable now holds the country code, later replaced by the matching country
        // name when one is found.
        item = li.getCountryCode();
        int index = Common.getValueIndex(item, countryCodes);
        // unknown codes are shown as they are
        if (index >= 0)
        	item = countryNames[index];
        stationTV = (TextView) v.findViewById(R.id.selectlocationrow_country);
        stationTV.setText(item);
        
        ImageButton addToFavouritesButton = (ImageButton) v
                .findViewById(R.id.selectlocationrow_favourite);
        // Rebinding here is what keeps a recycled button from opening favourites for a place that
        // has scrolled away.
        locationLookup.put(addToFavouritesButton, li);

        if (addToFavouritesButton != null) {
            addToFavouritesButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Reading the place by the clicked view makes the listener follow the latest
                    // binding rather than the row it was first made for.
                    LocItem item = locationLookup.get(v);
                    if (item != null) {
                        Intent intent = new Intent(context, FavouritesActivity.class);
                        intent.putExtra("add_location", item.getLocName());
                        intent.putExtra("add_longitude", item.getLongitude());
                        intent.putExtra("add_latitude", item.getLatitude());
                        // The result returns to the owning Activity with request code 2.
                        context.startActivityForResult(intent, 2);
                    }
                }
            });
        }
        
        return v;
    }

}
