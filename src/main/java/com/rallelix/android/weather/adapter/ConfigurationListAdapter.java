/*
 * Binds each row of the configuration screen's location list: it takes a ListItemData from items,
 * shows its icon tinted with a theme color, its name and optional subname, and highlights the row
 * whose position equals ConfigurationActivity.selectedLocation. activity and items must be
 * assigned before the list is drawn, because getView reads them instead of the context and list
 * passed to the constructor.
 */
package com.rallelix.android.weather.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.ConfigurationActivity;
import com.rallelix.android.weather.data.ListItemData;

import java.util.ArrayList;
import java.util.List;

public final class ConfigurationListAdapter extends ArrayAdapter {
    public ConfigurationActivity activity;
    public ArrayList items;

    @Override
    public final View getView(int i, View convertView, ViewGroup parent) {
        Context context = this.activity;
        View rowView = convertView;
        // A new row is inflated only when no recycled view is offered, so every property below is
        // set on both branches and a reused row keeps nothing from its previous position.
        if (rowView == null) {
            rowView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        }
        ListItemData data = (ListItemData) this.items.get(i);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.list_image);
        int iconRes = data.iconRes;
        String subname = data.subname;
        imageView.setImageResource(iconRes);
        TypedValue typedValue = new TypedValue();
        // The theme attribute resolves to a resource id, then to a color; SRC_IN paints that color
        // only where the icon is opaque.
        context.getTheme().resolveAttribute(16842806, typedValue, true);
        int colorPrimary = context.getResources().getColor(typedValue.resourceId, context.getTheme());
        imageView.setColorFilter(colorPrimary, PorterDuff.Mode.SRC_IN);
        ((TextView) rowView.findViewById(R.id.list_name)).setText(data.name);
        TextView textView = (TextView) rowView.findViewById(R.id.list_subname);
        // subname must be non-null; an empty one sets visibility 8 (View.GONE), so the line takes
        // no space.
        if (subname.isEmpty()) {
            textView.setVisibility(8);
        } else {
            // Recycled rows may have hidden the subname before
            textView.setVisibility(0);
            textView.setText(subname);
        }
        ImageView imageView2 = (ImageView) rowView.findViewById(R.id.list_check);
        // Other rows get visibility 4 (View.INVISIBLE) for the check, which keeps its space so
        // text stays aligned; the null checks let layouts without list_check work.
        if (i == ConfigurationActivity.selectedLocation) {
            rowView.setBackgroundResource(R.color.row_highlight);
            if (imageView2 != null) {
                imageView2.setVisibility(0);
            }
        } else {
            rowView.setBackgroundResource(R.color.transparent);
            if (imageView2 != null) {
                imageView2.setVisibility(4);
            }
        }
        return rowView;
    }

    public ConfigurationListAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
    }
}
