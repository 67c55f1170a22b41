/*
 * Supplies list rows for remembered locations, each showing the location name on a background
 * chosen from the row position and list length, plus a favourites button. locationLookup records
 * which item each button was last bound to. The click listener reads the item back by the clicked
 * view and starts FavouritesActivity for a result, passing the name and coordinates as extras.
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

public class LocationHistoryAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Activity context;
    private List<LocationHistoryItem> history;
    /**
     * Keyed by button view; recycled rows reuse their button, so each bind overwrites the entry
     * and the map grows only with the number of buttons inflated.
     */
    private HashMap<View, LocationHistoryItem> locationLookup;

    public LocationHistoryAdapter(Activity context, List<LocationHistoryItem> history) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.history = history;
        this.locationLookup = new HashMap<View, LocationHistoryItem>();
    }

    @Override
    public int getCount() {
        return history.size();
    }

    @Override
    public Object getItem(int position) {
        return history.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever the history list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationHistoryItem item = history.get(position);
        final View v;
        // A recycled row is reused instead of inflated; it must come from the same row layout so
        // both ids are found.
        if (convertView != null) {
            v = convertView;
        } else {
            v = inflater.inflate(R.layout.locationhistoryrow, parent, false);
        }
        // Reset on every bind because a recycled row still carries the colour of its previous
        // position.
        v.setBackgroundResource(Common.getListBkgColour(position,
            history.size()));

        String location = item.getLocation();
        TextView stationTV = (TextView) v
                .findViewById(R.id.locationhistoryrow_item);
        stationTV.setText(location);

        ImageButton addToFavouritesButton = (ImageButton) v
                .findViewById(R.id.locationhistoryrow_favourite);
        // Must run on every bind so a recycled button points at the item now shown, not the one it
        // showed before.
        locationLookup.put(addToFavouritesButton, item);

        if (addToFavouritesButton != null) {
            addToFavouritesButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Looking the item up by the clicked view, rather than capturing it, makes the
                    // listener follow the latest binding.
                    LocationHistoryItem item = locationLookup.get(v);
                    if (item != null) {
                        Intent intent = new Intent(context, FavouritesActivity.class);
                        intent.putExtra("add_location", item.getLocation());
                        intent.putExtra("add_longitude", item.getLongitude());
                        intent.putExtra("add_latitude", item.getLatitude());
                        // The result comes back to the owning Activity's onActivityResult with
                        // request code 2.
                        context.startActivityForResult(intent, 2);
                    }
                }
            });
        }
        return v;
    }

}
