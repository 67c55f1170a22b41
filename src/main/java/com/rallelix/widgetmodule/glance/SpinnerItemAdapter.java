/*
 * Array adapter over SpinnerItem objects. The framework's simple spinner layouts inflate and
 * recycle the rows, and the adapter then overwrites each row's text with the item's displayName.
 * That value goes to TextView.setText as a string resource id, in place of the toString text
 * ArrayAdapter would show by default. The closed view and the drop-down rows go through the same
 * replacement.
 */
package com.rallelix.widgetmodule.glance;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public final class SpinnerItemAdapter extends ArrayAdapter {
    public final List items;

    public SpinnerItemAdapter(LocationConfigurationActivity activity, List items) {
        super(activity, android.R.layout.simple_spinner_item, items);
        this.items = items;
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Calling getClass on a null parent throws NullPointerException here, before any view work
        // is done; the view returned by super gets the same check.
        parent.getClass();
        View dropDownView = super.getDropDownView(position, convertView, parent);
        TextView textView = dropDownView instanceof TextView ? (TextView) dropDownView : null;
        if (textView != null) {
            SpinnerItem item = (SpinnerItem) getItem(position);
            textView.setText(item != null ? item.displayName : 0);
        }
        dropDownView.getClass();
        return dropDownView;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        parent.getClass();
        View view = super.getView(position, convertView, parent);
        view.getClass();
        TextView textView = view instanceof TextView ? (TextView) view : null;
        if (textView != null) {
            SpinnerItem item = (SpinnerItem) getItem(position);
            textView.setText(item != null ? item.displayName : 0);
        }
        return view;
    }
}
