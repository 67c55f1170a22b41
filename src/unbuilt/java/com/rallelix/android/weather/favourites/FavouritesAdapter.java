/*
 * Shows saved locations as list rows. Each row holds a LocationHistoryItem's location name, a
 * weather symbol image, a coloured temperature and a summary. The list passed to the constructor
 * is held by reference and read on every getCount, getItem and getView call, and getView fills
 * recycled rows as well as new ones.
 */
package com.rallelix.android.weather.favourites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallelix.android.weather.Common;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.location.LocationHistoryItem;

import java.util.List;

public class FavouritesAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<LocationHistoryItem> favourites;

    public FavouritesAdapter(Context context, List<LocationHistoryItem> favourites) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.favourites = favourites;
    }

    @Override
    public int getCount() {
        return favourites.size();
    }

    @Override
    public Object getItem(int position) {
        return favourites.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when earlier items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationHistoryItem item = favourites.get(position);       
        View v;
        
        // A recycled row still holds the previous item's content, which is why every field below
        // is set on every call, including fallback values.
        if (convertView != null) {
            v = convertView;
        } else {
            v = inflater.inflate(R.layout.favouritesrow, parent, false);
        }

        // The background depends on both the position and the total count, so it is set again on
        // each bind rather than kept from a recycled row.
        v.setBackgroundResource(Common.getListBkgColour(position, favourites.size()));

        String station = item.getLocation();
        TextView stationTV = (TextView) v.findViewById(R.id.favourites_station);
        stationTV.setText(station);

        String symbol = item.getSymbol();        
        ImageView symbolView = (ImageView) v.findViewById(R.id.favourites_symbol);
        // Falls back to a transparent drawable when the symbol is null or maps to a negative id,
        // so a reused row never keeps the old icon.
        int resID = R.drawable.transparent;
        if (symbol != null) {
            int tr = Common.getResIdForSymbol(symbol);
            if (tr >= 0) {
                resID = tr;
            }
        }
        symbolView.setImageResource(resID);

        String temperature = item.getTemperature();
        // Null becomes an empty string so a reused row's text is cleared instead of left stale;
        // the summary below follows the same rule.
        if (temperature == null) {
            temperature = "";
        }
        TextView temperatureTV = (TextView) v.findViewById(R.id.favourites_temperature);
        temperatureTV.setText(temperature);
        temperatureTV.setTextColor(item.getTemperatureColor());

        String summary = item.getSummary();
        if (summary == null) {
            summary = "";
        }       
        TextView summaryTV = (TextView) v.findViewById(R.id.favourites_summary);
        summaryTV.setText(summary);
        
        return v;
    }

}
