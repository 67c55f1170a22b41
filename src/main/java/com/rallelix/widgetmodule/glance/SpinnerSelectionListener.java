/*
 * Selection listener for a spinner backed by SpinnerItemAdapter. On a selection it reads the item
 * at the chosen position and casts it to SpinnerItem, which throws ClassCastException if the list
 * holds any other type. Mode 0 and every other mode take separate branches that do this same
 * lookup. When nothing is selected, it only reads mode.
 */
package com.rallelix.widgetmodule.glance;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final SpinnerItemAdapter adapter;

    public SpinnerSelectionListener(SpinnerItemAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    private final void ignoreDeselection(AdapterView parent) {
    }

    private final void ignoreSelection(AdapterView parent) {
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        int mode = this.mode;
        ArrayAdapter adapter = this.adapter;
        switch (mode) {
            case 0:
                SpinnerItem item = (SpinnerItem) adapter.getItem(position);
                break;
            default:
                SpinnerItem item2 = (SpinnerItem) adapter.getItem(position);
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        int mode = this.mode;
    }
}
